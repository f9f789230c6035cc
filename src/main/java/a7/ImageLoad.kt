package a7

import android.widget.ImageView
import app.imageload.loadImage

/** 加载网络图片，width/height 为 dp 尺寸 */
fun ImageView.imgLoad(url: String, width: Float = 0f, height: Float = 0f) = loadImage(url, width, height)
