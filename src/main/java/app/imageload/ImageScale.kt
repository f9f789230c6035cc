package app.imageload

/**
 * 看图时图片的缩放方式：DEFAULT 完整居中显示，FIT_WIDTH 宽度铺满自顶部排起
 */
enum class ImageScale {
    DEFAULT,
    FIT_WIDTH
}
