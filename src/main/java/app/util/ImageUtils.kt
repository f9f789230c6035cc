/*
 * Gathers image helpers that move pictures between content URIs, cache files, Glide downloads,
 * uCrop and the system gallery. Most helpers first call copyToFile, which copies a URI's bytes
 * into a uniquely named cache file; the compressors then hand that copy to ImageCompressor.
 * Cropping is split into two calls: startCrop launches uCrop from a fragment, and handleCropResult
 * later reads the cropped URI from that fragment's activity result. Suspend helpers switch to
 * Dispatchers.IO or Default themselves, so callers can invoke them from the main thread. The
 * extensions after the object forward to it so callers need no ImageUtils receiver.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compress.CompressBuilder
import app.compress.CompressOptions
import app.compress.setBitmapSize
import app.compress.setFile
import app.compress.setFormat
import app.compress.setSize
import app.imagecompress.BitmapSaver
import app.imagecompress.ImageCompressor
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Locale

object ImageUtils {

/**
 * Copies the URI to a cache file, then re-encodes it as WebP at the requested bitmap size, e.g.
 * "<id>-300x200.webp". Returns null if the copy fails or anything throws.
 */
suspend fun compressToWebp(
    context: Context,
    uri: Uri,
    width: Int,
    height: Int
): File? =
    withContext(Dispatchers.IO) {
        return@withContext try {
            val fullname = "${generateUniqueId()}-${width}x${height}.webp"
            val outputFile = File(cacheDir(), fullname)
            if (outputFile.exists()) outputFile.delete()
            val inputFile = copyToFile(context, uri) ?: return@withContext null
            ImageCompressor.compressImage(context, inputFile) {
                // Android R and later split WebP into lossy and lossless formats and deprecate the
                // old constant, so the format is picked by SDK level.
                val format =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY
                    else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
                setBitmapSize(width, height, format)
                setFile(outputFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

/**
 * Produces a cache file of at most sizeKB kilobytes. GIFs and files already under the limit come
 * back as the unmodified copy and are not re-encoded. The default of 10240 KB gives a threshold of
 * 10,485,760 bytes.
 */
suspend fun compressImage(
    context: Context,
    uri: Uri,
    sizeKB: Long = 10240,
    width: Int = -1,
    height: Int = -1
): File? = withContext(Dispatchers.IO) {
    return@withContext try {
        val mimeSubtype = uri.getMimeSubtype()
        val lower = (mimeSubtype ?: "jpeg").lowercase(Locale.getDefault())
        // Only GIF keeps its type; every other subtype, such as "png" or an unknown one, is
        // written as JPEG.
        val ext = when (lower) {
            "gif" -> "gif"
            else -> "jpeg"
        }
        val fullname = "${generateUniqueId()}-${sizeKB}.${ext}"
        val existingFile = File(cacheDir(), fullname)
        if (existingFile.exists()) existingFile.delete()
        val inputFile = copyToFile(context, uri) ?: run {
            showShortToast("图片不存在")
            return@withContext null
        }
        // GIFs skip compression because re-encoding them as JPEG would drop their animation.
        if (ext == "gif" || inputFile.length() <= 1024 * sizeKB) {
            return@withContext inputFile
        }
        ImageCompressor.compressImage(context, inputFile) {
            val outputFile = File(cacheDir(), fullname)
            setFile(outputFile)
            // The -1 defaults leave the size unset; a resize happens only when both dimensions are
            // positive.
            if (width > 0 && height > 0) setSize(width, height)
            setFormat(Bitmap.CompressFormat.JPEG)
            // The arguments map to maxSize in bytes, stepSize 10, maxIteration 100 and minQuality
            // 1.
            setCompressOptions(sizeKB * 1024, 10, 100, 1)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


/**
 * Streams the URI's bytes into a cache file named from a fresh unique id and the URI's MIME
 * subtype, defaulting to "jpeg". Returns null when the resolver gives no stream or an IOException
 * occurs.
 */
suspend fun copyToFile(context: Context, uri: Uri): File? = withContext(Dispatchers.IO) {
    val file = File(cacheDir(), "${generateUniqueId()}.${uri.getMimeSubtype() ?: "jpeg"}")
    if (file.exists()) return@withContext file
    try {
        context.contentResolver.openInputStream(uri).use { input ->
            file.outputStream().use { output ->
                if (input == null) return@withContext null
                input.copyTo(output)
                output.flush()
                return@withContext file
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}


/**
 * Creates a PNG entry in external MediaStore images and returns its URI, or null if the insert
 * fails; the caller writes the bytes.
 */
fun Context.insertImageUri(imageName: String): Uri? {
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // DATE_MODIFIED is stored in seconds, while DATE_TAKEN below is in milliseconds.
        put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
    }
    return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
}

/**
 * Launches uCrop on a cache copy of the image and writes JPEG output at quality 95. aspectRatioXY
 * must hold exactly two positive values, otherwise require throws synchronously before anything is
 * launched. A detached fragment with no context returns without any feedback.
 */
fun Fragment.startCrop(
    localImageUri: Uri,
    isCircleCrop: Boolean = false,
    allowFreeStyle: Boolean = false,
    aspectRatioXY: FloatArray? = null
) {
    // A ratio such as floatArrayOf(16f, 9f) passes this check; floatArrayOf(1f) or a zero entry
    // throws IllegalArgumentException.
    aspectRatioXY?.let {
        require(
            it.size == 2 && it[0] > 0 && it[1] > 0
        ) { "bad aspectRatio value: $it" }
    }
    val context = this.context ?: return
    lifecycleScope.launch {
        try {
            val inputFile = copyToFile(context, localImageUri)
            if (null == inputFile) {
                showShortToast("裁剪失败，请重试")
                return@launch
            }
            val cropFile = File(cacheDir(), "${generateUniqueId()}.jpeg")
            val sourceUri = Uri.fromFile(inputFile)
            val destinationUri = Uri.fromFile(cropFile)
            val cropIntent = UCrop.of(sourceUri, destinationUri)
                .withOptions(UCrop.Options().apply {
                    setCircleDimmedLayer(isCircleCrop)
                    setFreeStyleCropEnabled(allowFreeStyle)
                    aspectRatioXY?.let {
                        withAspectRatio(it[0], it[1])
                    }
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    setCompressionQuality(95)
                })
            // The result comes back to this fragment under UCrop.REQUEST_CROP, for
            // handleCropResult.
            // uCrop 2.2.0 starts only from android.app / support fragments, so the androidx
            // fragment starts its intent itself.
            startActivityForResult(cropIntent.getIntent(context), UCrop.REQUEST_CROP)
        } catch (e: IOException) {
            e.printStackTrace()
            showShortToast("裁剪失败，请重试")
        }
    }
}

fun View.captureView(
    config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    @ColorInt color: Int = Color.WHITE,
): Bitmap {
    // Bitmap.createBitmap throws if the view has not been laid out yet, because its width or
    // height is still zero.
    var bitmap = Bitmap.createBitmap(this.width, this.height, config)
    val canvas = Canvas(bitmap)
    // Shifting by the negative scroll offsets draws the currently scrolled content at the bitmap
    // origin.
    canvas.translate(-this.scrollX.toFloat(), -this.scrollY.toFloat())
    this.draw(canvas)
    // Any non-transparent color flattens the capture onto an opaque ARGB_8888 bitmap filled with
    // that color; passing TRANSPARENT keeps the original bitmap and its alpha.
    if (color != Color.TRANSPARENT) {
        // 去除透明通道
        val newBp = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        ).apply {
            eraseColor(Color.WHITE)
        }
        Canvas(newBp).apply {
            drawColor(color)
            drawBitmap(bitmap, 0f, 0f, null)
        }
        bitmap = newBp
    }
    return bitmap
}

/**
 * Returns the cropped URI only for RESULT_OK under UCrop.REQUEST_CROP. An error result from any
 * request shows uCrop's message, and a null intent returns null before either check.
 */
fun handleCropResult(requestCode: Int, resultCode: Int, data: Intent?): Uri? {
    data ?: return null
    if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
        return UCrop.getOutput(data)
    } else if (resultCode == UCrop.RESULT_ERROR) {
        val error = UCrop.getError(data) ?: return null
        showShortToast(error.message)
    }
    return null
}

/**
 * Inserts the gallery entry and writes the bitmap into it as PNG. PNG encoding is lossless, so the
 * quality value has no effect. Returns the new URI, or null if the insert failed.
 */
suspend fun saveBitmapToGallery(
    context: Context,
    bitmap: Bitmap,
    fileName: String
): Uri? = withContext(Dispatchers.IO) {
    context.insertImageUri(fileName)?.also { uri ->
        context.contentResolver.openOutputStream(uri)?.use { output ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, output)
        }
    }
}

/**
 * Below Android Q, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the save waits for
 * the permission result; from Q on, MediaStore inserts need no permission. In every path the
 * callback runs before any success toast, and it receives null on denial or failure.
 */
fun AppCompatActivity.saveBitmap(bitmap: Bitmap, callback: ((Uri?) -> Unit)? = null) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            if (it) {
                lifecycleScope.launch {
                    val uri = saveBitmapToGallery(
                        this@saveBitmap, bitmap,
                        "YT_${System.currentTimeMillis()}"
                    )
                    callback?.invoke(uri)
                    if (uri != null) showShortToast("图片保存成功")
                }
            } else {
                callback?.invoke(null)
                showShortToast("您拒绝授予存储写入权限，无法保存图片到相册")
            }
        }
    } else {
        lifecycleScope.launch {
            val uri = saveBitmapToGallery(
                this@saveBitmap, bitmap,
                "YT_${System.currentTimeMillis()}"
            )
            callback?.invoke(uri)
            if (uri != null) showShortToast("图片保存成功")
        }
    }
}

/**
 * When the download fails, only a toast is shown and the callback is never invoked.
 */
fun AppCompatActivity.loadUrlAndSave(imageUrl: String, callback: ((Uri?) -> Unit)?) {
    lifecycleScope.launch {
        val bitmap = downloadAsBitmap(this@loadUrlAndSave, imageUrl)
        if (null == bitmap) {
            showShortToast("图片下载失败")
        } else {
            saveBitmap(bitmap, callback)
        }
    }
}

/**
 * Returns null if the download fails; otherwise it returns the bitmap saved as a cache JPEG.
 */
suspend fun downloadAndSaveJpeg(context: Context, url: String, width: Int, height: Int): File? =
    withContext(Dispatchers.IO) {
        return@withContext downloadAsBitmap(context, url, width, height)?.saveToJpeg()
    }

suspend fun Bitmap.saveToJpeg(): File = withContext(Dispatchers.IO) {
    val outputFile = File(cacheDir(), "${generateUniqueId()}.jpg")
    // Encodes the bitmap as JPEG at quality 98 into a fresh cache file named "<id>.jpg".
    BitmapSaver.save(this@saveToJpeg, outputFile, Bitmap.CompressFormat.JPEG, 98)
    outputFile
}

suspend fun View.saveAsPNG(@ColorInt color: Int = Color.WHITE): File =
    withContext(Dispatchers.IO) {
        val outputFile = File(cacheDir(), "${generateUniqueId()}.png")
        outputFile.outputStream().use { output ->
            captureView(color = color).compress(Bitmap.CompressFormat.PNG, 95, output)
        }
        outputFile
    }

/**
 * Glide's submit().get() blocks until loading finishes, so it runs on Dispatchers.Default. Any
 * failure, including a bad URL, yields null.
 */
suspend fun downloadAsBitmap(context: Context, url: String, w: Int = 0, h: Int = 0): Bitmap? =
    withContext(Dispatchers.Default) {
        return@withContext try {
            Glide.with(context).asBitmap().apply {
                // A resize is requested only when both dimensions are non-zero; otherwise Glide
                // decodes at its default size.
                if (w != 0 && h != 0) {
                    override(w, h)
                }
            }.load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

/**
 * Reads only the image header with inJustDecodeBounds, so no pixels are allocated. Returns [width,
 * height], or [0, 0] when no stream opens or an IOException occurs.
 */
suspend fun getImageSize(
    context: Context,
    uri: Uri,
    correct: Boolean = false
): IntArray =
    withContext(Dispatchers.IO) {
        try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return@withContext intArrayOf(0, 0)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()

            // When correct is true, a 90° or 270° EXIF rotation swaps the pair, e.g. a stored
            // 4000x3000 image tagged ROTATE_90 reports [3000, 4000].
            if (correct) {
                return@withContext when (uri.getImageOrientation()) {
                    ExifInterface.ORIENTATION_ROTATE_90,
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        intArrayOf(options.outHeight, options.outWidth)
                    }
                    else -> {
                        intArrayOf(options.outWidth, options.outHeight)
                    }
                }
            } else {
                return@withContext intArrayOf(options.outWidth, options.outHeight)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            intArrayOf(0, 0)
        }
    }

/**
 * Wraps the four limits in a CompressOptions and adds it to the builder as a constraint.
 */
fun CompressBuilder.setCompressOptions(
    maxSize: Long,
    stepSize: Int = 10,
    maxIteration: Int = 10,
    minQuality: Int = 10
) {
    addConstraint(CompressOptions(maxSize, stepSize, maxIteration, minQuality))
}

/**
 * Applies the compressImage defaults: a 10240 KB limit and no resize.
 */
suspend fun Context.compressImage(uri: Uri): File? = compressImage(this, uri)

suspend fun copyUriToFile(context: Context, uri: Uri): File? = copyToFile(context, uri)

/** 视图截图存为 PNG 文件（缓存目录） */
suspend fun captureViewToFile(view: View): File = view.saveAsPNG()

/**
 * Returns the same result as captureViewToFile: a white-backed PNG capture in the cache directory.
 */
suspend fun saveViewAsPng(view: View): File = view.saveAsPNG()
}

/**
 * Forwards to ImageUtils so callers can use these helpers without naming the object.
 */
suspend fun Context.copyUriToFile(uri: Uri): File? = ImageUtils.copyToFile(this, uri)

suspend fun Context.downloadAndSaveJpeg(url: String, width: Int, height: Int): File? =
    ImageUtils.downloadAndSaveJpeg(this, url, width, height)

suspend fun Context.downloadAsBitmap(url: String, w: Int = 0, h: Int = 0): Bitmap? =
    ImageUtils.downloadAsBitmap(this, url, w, h)

/**
 * Member extensions declared inside ImageUtils are callable only with the object as a receiver in
 * scope, so with(ImageUtils) supplies that receiver for the call.
 */
fun AppCompatActivity.saveBitmap(bitmap: Bitmap, callback: ((Uri?) -> Unit)? = null) =
    with(ImageUtils) { this@saveBitmap.saveBitmap(bitmap, callback) }

suspend fun Context.getImageSize(uri: Uri, correct: Boolean = false): IntArray =
    ImageUtils.getImageSize(this, uri, correct)
