/*
 * Turns a click offset in an annotated agreement text into opening the matching web page. It looks
 * up annotations at that offset under two tags and opens a WebActivity for each tag found, passing
 * the fragment's activity.
 */
package com.mibevo.mall.ui.login

import androidx.compose.ui.text.AnnotatedString
import com.mibevo.mall.ui.common.WebActivity
import app.link.AgreementLinks

class LinkClickHandler(
    private val annotated: AnnotatedString,
    private val fragment: LoginFragment
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        // Start and end are both the click offset, so only annotations at the clicked position are
        // considered.
        annotated.getStringAnnotations(
            tag = "千络服务协议",
            start = offset, end = offset
        ).firstOrNull()?.let {
            WebActivity.start(
                activity = fragment.activity,
                title = "云帆服务协议",
                url = AgreementLinks.userAgreement()
            )
        }

        // This check runs independently of the first tag, so if both tags cover the offset, both
        // pages are opened.
        annotated.getStringAnnotations(
            tag = "隐私政策",
            start = offset, end = offset
        ).firstOrNull()?.let {
            WebActivity.start(
                activity = fragment.activity,
                title = "隐私政策",
                url = AgreementLinks.privacyPolicy()
            )
        }
    }
}
