package app.link

import app.config.AppContextHolder
import com.mibevo.mall.R

object AgreementLinks {

    /**
     * Computed once, when AgreementLinks is first accessed. It is built from baseUrl with every
     * "seller" replaced by "art", and every URL below shares it.
     */
    private val host = AppContextHolder.AppInstance.baseUrl().replace("seller", "art")

    val article78Url = "$host/simple/article_detail.html?id=78&hid_title=yes"

    val article99Url = "$host/simple/article_detail.html?id=99&hid_title=yes"

    val article104847646438616Url = "$host/simple/article_detail.html?id=104847646438616&hid_title=yes"

    val article100Url = "$host/simple/article_detail.html?id=100&hid_title=yes"

    val article104863831760384Url = "$host/simple/article_detail.html?id=104863831760384&hid_title=yes"

    /**
     * The login screen opens its service agreement link at agreement_a_link (titled as the
     * merchant agreement) and its privacy link at agreement_p_link; the other screens' agreement
     * and privacy links open the same two pages.
     */
    fun merchantAgreementUrl(): String = AppContextHolder.appContext.getString(R.string.agreement_a_link)

    fun privacyPolicyUrl(): String = AppContextHolder.appContext.getString(R.string.agreement_p_link)

    val serviceAgreementUrl: String get() = merchantAgreementUrl()

    val privacyPolicyUrl: String get() = privacyPolicyUrl()

    fun userAgreement(): String = merchantAgreementUrl()

    fun privacyPolicy(): String = privacyPolicyUrl()

    /**
     * The account-closing notice opened from CancelAccountFragment: the page the shop server keeps
     * under files/pages/, at the app's base-URL setting.
     */
    fun cancelAccountUrl(): String = AppContextHolder.AppInstance.baseUrl().trimEnd('/') + "/files/pages/cancel-account.html"
}
