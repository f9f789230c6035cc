/*
 * Turns image addresses into resized, compressed image-service URLs and loads them into ImageViews
 * with Glide. Remote URLs on the listed hosts get an x-oss-process=image query built from dp sizes
 * scaled by a display factor clamped to 2..3; other URLs pass through unchanged. loadImage and the
 * data-binding adapter setImageUrl share one flow: stop on a destroyed Activity, choose fit-width
 * or fill-resize URL building, and in fit-width mode compress local content/file URIs to WebP on a
 * coroutine first. Both end in a private helper that either keeps the original size or applies a
 * 150 ms cross-fade.
 */
package app.imageload

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import app.config.AppEnvironment
import app.util.ImageUtils
import app.util.parseIntOrDefault
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.solbebex.baselib.Environment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.net.URL
import kotlin.math.roundToInt

/**
 * Computed once from the system density, rounded to the nearest integer and clamped to 2..3:
 * density 2.625 gives 3, 1.5 gives 2, 0.75 rounds to 1 and is raised to 2, and 4.0 is capped at 3.
 */
private val displayScale = lazy {
    val scale = Resources.getSystem().displayMetrics.density
    val ds = scale.roundToInt()
    if (ds > 3) 3 else ds.coerceAtLeast(2)
}

/**
 * buildResizeUrl matches these as case-insensitive substrings of the host, so subdomains also
 * match; buildFitWidthUrl and buildQualityUrl require the host to equal an entry exactly.
 */
private val ossHosts = arrayOf(
    "aliyuncs.com", "idcard.imgsite.example", "idcard-test.imgsite-dev.example", "imimg.imgsite.example", "imimg-test.imgsite-dev.example",
    "img.imgsite.example", "img-test.imgsite-dev.example", "static.imgsite.example", "static-test.imgsite-dev.example",
    "cdnimg.imgsite.example"
)

/** 同 buildResizeUrl(imageUrl, w, h)，接收者为图片地址 */
@JvmName("buildResizeUrlOf")
fun String?.buildResizeUrl(w: Float, h: Float): String? = buildResizeUrl(this, w, h)

fun buildResizeUrl(imageUrl: String?, w: Float, h: Float): String? {
    var url = imageUrl
    if (url != null && url.startsWith("http") && !url.contains("x-oss-process")) {
        val originUrl = URL(url)
        val matchHost = ossHosts.find { originUrl.host.contains(it, true) }
        if (matchHost != null) {
            if (url.contains("?x-oss-process")) {
                return url
            }
            val sb = StringBuilder()
            sb.append(originUrl.protocol).append("://").append(originUrl.host).append(originUrl.path)
                .append("?x-oss-process=image")
            // Sizes are in dp: with scale 3, w=100f and h=0f give w_300,h_0. URLs ending in .gif
            // are not converted to WebP.
            if (w > 0f || h > 0f) {
                sb.append("/resize,m_fill,w_${w.toPx()},h_${h.toPx()}")
                sb.append("/quality,q_70")
                if (!url.endsWith(".gif")) {
                    sb.append("/format,webp")
                }
            } else {
                // Without explicit sizes, the file name may carry them: "750_1334_abc.jpg" splits
                // into at least three parts and yields w_750,h_1334. From here url holds only the
                // file name, which the .gif test below checks.
                url = url.substring(url.lastIndexOf("/") + 1)
                if (url.contains("_")) {
                    val splitWH = url.split("_")
                    if (splitWH.size>=3) {
                        val ossW = splitWH[0].parseIntOrDefault()
                        val ossH = splitWH[1].parseIntOrDefault()
                        // Either side above 16384, or both zero or negative, leaves the bare
                        // ?x-oss-process=image query with no resize, quality or format step.
                        if (ossW > 16384 || ossH > 16384 || (ossW <= 0 && ossH <= 0)) {
                            //申请尺寸太大或无效
                        } else {
                            sb.append("/resize,m_fill,w_${ossW},h_${ossH}")
                            sb.append("/quality,q_70")
                            if (!url.endsWith(".gif")) {
                                sb.append("/format,webp")
                            }
                        }
                    }
                }
            }
            return sb.toString()
        }
    }
    return url
}

/**
 * Fit-width variant: exact host match and resize mode m_mfit bounded by width only, with quality
 * and WebP steps added even when w is 0. Only "?x-oss-process" stops rebuilding here, so a URL
 * carrying it after '&' is rebuilt.
 */
fun buildFitWidthUrl(imageUrl: String?, w: Float = 0f, h: Float = 0f): String? {
    var url = imageUrl
    if (url != null && url.startsWith("http")) {
        val originUrl = URL(url)
        val matchHost = ossHosts.find { originUrl.host == it }
        if (matchHost != null) {
            if (url.contains("?x-oss-process")) {
                return url
            }
            val sb = StringBuilder()
            sb.append(originUrl.protocol).append("://").append(originUrl.host).append(originUrl.path)
                .append("?x-oss-process=image")
            if (w > 0f) {
                sb.append("/resize,m_mfit,w_${w.toPx()}")
            }
            sb.append("/quality,q_70")
            if (!url.endsWith(".gif")) {
                sb.append("/format,webp")
            }
            url = sb.toString()
        }
    }
    return url
}

/**
 * Same rebuilding as buildFitWidthUrl with only quality 70 and, for non-.gif URLs, WebP format;
 * there is no resize step.
 */
fun buildQualityUrl(imageUrl: String?): String? {
    var url = imageUrl
    if (url != null && url.startsWith("http")) {
        val originUrl = URL(url)
        val matchHost = ossHosts.find { originUrl.host == it }
        if (matchHost != null) {
            if (url.contains("?x-oss-process")) {
                return url
            }
            val sb = StringBuilder()
            sb.append(originUrl.protocol).append("://").append(originUrl.host).append(originUrl.path)
                .append("?x-oss-process=image")
            sb.append("/quality,q_70")
            if (!url.endsWith(".gif")) {
                sb.append("/format,webp")
            }
            url = sb.toString()
        }
    }
    return url
}


fun getDisplayScale(): Int {
    return displayScale.value
}

/**
 * Converts dp to pixels by truncation: 33.5f at scale 3 is 100.5, giving 100.
 */
private fun Float.toPx(): Int {
    return (this * getDisplayScale()).toInt()
}


/**
 * Sizes are in dp and 0 means unspecified. Returns without loading when the view's context is a
 * destroyed Activity, since Glide refuses to start a request for one.
 */
fun ImageView.loadImage(
    inputImgUrl: String?,
    inputImgWidth: Float = 0f,
    inputImgHeight: Float = 0f,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    isFitWidth: Boolean = false,
    fadeAnime: Boolean = true
) {
    if (this@loadImage.context is Activity) {
        if ((this@loadImage.context as Activity).isDestroyed) {
            return
        }
    }
    var imgUrl: String? = inputImgUrl
    var imgWidth: Float = inputImgWidth
    var imgHeight: Float = inputImgHeight

    if (isFitWidth) {
        // A null URL fails both startsWith checks and so takes the remote branch, where
        // buildFitWidthUrl returns null unchanged.
        if (imgUrl?.startsWith("content") != true && imgUrl?.startsWith("file") != true) {
            imgUrl = buildFitWidthUrl(imgUrl, imgWidth, imgHeight)
            if (AppEnvironment.current() != Environment.RELEASE) {
                "$imgUrl***dp -> w=$imgWidth***h=$imgHeight"
            }
            showImage(imgUrl, fadeAnime = fadeAnime, placeholder = placeholder, error = error, important = true)
        } else {
            //本地图片先压缩再加载
            MainScope().launch {
                // Runs in a main-dispatcher scope; non-positive sizes are passed as Int.MAX_VALUE
                // and the rest are converted to pixels.
                val compressFile =
                    ImageUtils.compressToWebp(context, Uri.parse(imgUrl),
                        if (imgWidth <= 0)
                            Int.MAX_VALUE
                        else
                            imgWidth.toPx(),
                        if (imgHeight <= 0)
                            Int.MAX_VALUE
                        else
                            imgHeight.toPx()
                    )
                // If compression returns null, an empty path is handed to Glide instead.
                val compressPath = compressFile?.absolutePath ?: ""
                if (AppEnvironment.current() != Environment.RELEASE) {
                    "$compressPath***dp -> w=$imgWidth***h=$imgHeight"
                }
                val hostContext = this@loadImage.context
                // Checked again because the Activity can be destroyed while compression suspends.
                if (hostContext is Activity && hostContext.isDestroyed) {
                    return@launch
                }
                this@loadImage.showImage(compressPath, important = true, placeholder = placeholder, error = error, fadeAnime = fadeAnime)
            }
        }
    } else {
        // Non-fit-width loads never compress local URIs; buildResizeUrl leaves content and file
        // URIs unchanged because they do not start with http.
        imgUrl = buildResizeUrl(imgUrl, imgWidth, imgHeight)
        if (AppEnvironment.current() != Environment.RELEASE) {
            "$imgUrl***dp -> w=$imgWidth***h=$imgHeight"
        }
        showImage(imgUrl, fadeAnime = fadeAnime, placeholder = placeholder, error = error, important = false)
    }
}

private fun ImageView.showImage(
    imageUrl: String?,
    important: Boolean,
    @DrawableRes placeholder: Int,
    @DrawableRes error: Int,
    fadeAnime: Boolean = true
) {
    val builder = Glide.with(this@showImage).load(imageUrl)
        .placeholder(placeholder)
        .error(error)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.AUTO)

    // Important loads request the source at its original pixel size with no cross-fade; other
    // loads cross-fade over 150 ms only when fadeAnime is true.
    if (important) {
        builder.override(Target.SIZE_ORIGINAL)
    } else if (fadeAnime) {
        builder.dontAnimate().transition(DrawableTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder(150).setCrossFadeEnabled(true).build()))
    }
    builder.into(this@showImage)
}


/**
 * The attribute order maps img_url, img_w, img_h, img_original (fit width), img_placeholder and
 * img_error to the parameters. With requireAll = false, data binding fills unset attributes with
 * Java defaults (null, 0, false), not the Kotlin default values.
 */
@BindingAdapter(requireAll = false, value = ["img_url", "img_w", "img_h", "img_original", "img_placeholder", "img_error"])
fun ImageView.setImageUrl(
    inputImgUrl: String?,
    inputImgWidth: Float,
    inputImgHeight: Float,
    isFitWidth: Boolean = false,
    placeholderDrawable: Drawable? = null,
    errorDrawable: Drawable? = null
) {
    if (this@setImageUrl.context is Activity) {
        if ((this@setImageUrl.context as Activity).isDestroyed) {
            return
        }
    }
    var imgUrl: String? = inputImgUrl
    var imgWidth: Float = inputImgWidth
    var imgHeight: Float = inputImgHeight

    if (isFitWidth) {
        if (imgUrl?.startsWith("content") != true && imgUrl?.startsWith("file") != true) {
            imgUrl = buildFitWidthUrl(imgUrl, imgWidth, imgHeight)
            if (AppEnvironment.current() != Environment.RELEASE) {
                "$imgUrl***dp -> w=$imgWidth***h=$imgHeight"
            }
            showImageWithDrawables(imageUrl = imgUrl, important = true, placeholderDrawable = placeholderDrawable, errorDrawable = errorDrawable)
        } else {
            //本地图片先压缩再加载
            MainScope().launch {
                val compressFile =
                    ImageUtils.compressToWebp(context, Uri.parse(imgUrl),
                        if (imgWidth <= 0)
                            Int.MAX_VALUE
                        else
                            imgWidth.toPx(),
                        if (imgHeight <= 0)
                            Int.MAX_VALUE
                        else
                            imgHeight.toPx()
                    )
                val compressPath = compressFile?.absolutePath ?: ""
                if (AppEnvironment.current() != Environment.RELEASE) {
                    "$compressPath***dp -> w=$imgWidth***h=$imgHeight"
                }
                // Unlike loadImage, the result is shown without re-checking whether the Activity
                // was destroyed during compression.
                this@setImageUrl.showImageWithDrawables(
                    compressPath,
                    important = true,
                    placeholderDrawable = placeholderDrawable, errorDrawable = errorDrawable
                )
            }
        }
    } else {
        imgUrl = buildResizeUrl(imgUrl, imgWidth, imgHeight)
        if (AppEnvironment.current() != Environment.RELEASE) {
            "$imgUrl***dp -> w=$imgWidth***h=$imgHeight"
        }
        showImageWithDrawables(imgUrl, important = false, placeholderDrawable = placeholderDrawable, errorDrawable = errorDrawable)
    }
}



/**
 * # Glide加载重载方法2
 * - imageUrl 图片地址
 * - important 是否按重要图片加载
 * - placeholderDrawable 加载占位图
 * - errorDrawable 加载失败占位图
 */
private fun ImageView.showImageWithDrawables(
    imageUrl: String?,
    important: Boolean,
    placeholderDrawable: Drawable?,
    errorDrawable: Drawable?
) {

    val builder = Glide.with(this@showImageWithDrawables).load(imageUrl)
        .placeholder(placeholderDrawable)
        .error(errorDrawable)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.AUTO)

    // Same split as showImage, except that non-important loads always cross-fade because there is
    // no fadeAnime flag.
    if (important) {
        builder.override(Target.SIZE_ORIGINAL)
    } else {
        builder.dontAnimate().transition(DrawableTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder(150).setCrossFadeEnabled(true).build()))
    }
    builder.into(this@showImageWithDrawables)
}
