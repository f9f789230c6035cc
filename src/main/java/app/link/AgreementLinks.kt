package app.link

import app.config.AppContextHolder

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
}
