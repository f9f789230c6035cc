/*
 * A shared, settable list of highlight strings, empty until assigned.
 */
package app.link

object AgreementKeywords {

    /** 高亮 */
    var highlights: List<String> = emptyList()

}
