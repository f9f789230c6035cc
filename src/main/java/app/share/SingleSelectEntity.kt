package app.share

/**
 * One option of a single-choice list: id is what the choice sends, title what it shows.
 * check is a var so the selection can change without copying the entity.
 */
data class SingleSelectEntity(
    val id: String = "",
    val title: String = "",
    val subTitle: String = "",
    var check: Boolean = false
)
