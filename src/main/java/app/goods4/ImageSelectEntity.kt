/*
 * Holds an image's index, URL and a changeable number, with defaults for all three.
 */
package app.goods4

data class ImageSelectEntity(val index: Int = 0,
                             var url: String = "",
                             var number: Int = 0)
