/*
 * Holds one selectable row; check is mutable so selection toggles in place.
 */
package app.share

data class MultipleSelectEntity(
    val id: String = "",
    val title: String = "",
    val subTitle: String = "",
    var check: Boolean = false
)
