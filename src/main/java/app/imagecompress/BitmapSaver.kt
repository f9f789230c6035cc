/*
 * Provides the bitmap file steps used during compression: copy the image into the cache, decode it
 * whole or downsampled, turn it upright from its EXIF orientation, and write it back. Both decode
 * paths run through rotate, so callers get upright pixels. overWrite may return a different File
 * when the chosen format changes the extension.
 */
package app.imagecompress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * 压缩用到的位图读写：工作副本、按采样解码、按 EXIF 方向摆正、写回文件
 */
object BitmapSaver {

    /** 复制到缓存目录 compress/ 下，之后的处理都在副本上进行 */
    fun copyToWorkingFile(context: Context, imageFile: File): File {
        // An existing copy with the same name in compress/ is overwritten, so two source files
        // with the same name share one working file.
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        return imageFile.copyTo(File(dir, imageFile.name), true)
    }

    fun save(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat, quality: Int) {
        // Parent directories are created first, so writing into a new folder works.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(format, quality, it) }
    }

    /** 写回 file；格式与扩展名不同时换成对应扩展名的新文件并删除原文件 */
    fun overWrite(
        file: File,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = formatOf(file),
        quality: Int = 100
    ): File {
        // For example, photo.png saved as JPEG becomes photo.jpg, and photo.png is deleted before
        // the new file is written.
        val result = if (format == formatOf(file)) file
        else File(file.parentFile, "${file.nameWithoutExtension}.${extensionOf(format)}")
        if (result != file) file.delete()
        save(bitmap, result, format, quality)
        return result
    }

    fun loadBitmap(file: File): Bitmap = rotate(file, BitmapFactory.decodeFile(file.absolutePath))

    fun decodeSampled(file: File, width: Int, height: Int): Bitmap {
        // inSampleSize divides each side, so a sample of 4 decodes 4000x3000 as 1000x750.
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(file, width, height) }
        return rotate(file, BitmapFactory.decodeFile(file.absolutePath, options))
    }

    /** 2 的倍数的采样值：取最大的、采样后仍不小于 width x height 的一个 */
    fun sampleSize(file: File, width: Int, height: Int): Int {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        var sample = 1
        // An image that already fits within width x height keeps a sample of 1.
        if (options.outHeight > height || options.outWidth > width) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            // The sample doubles each time, so it is always a power of two. For example, 4000x3000
            // with a 1000x1000 target gives halves of 2000x1500. Sample 1 passes and doubles to 2.
            // At sample 2 the height gives 750, which is below 1000, so the loop stops. The result
            // is 2, which decodes at 2000x1500.
            while (halfHeight / sample >= height && halfWidth / sample >= width) {
                sample *= 2
            }
        }
        return sample
    }

    /**
     * Unknown or missing extensions are treated as JPEG. On API 30 and above webp maps to
     * WEBP_LOSSY, and on earlier versions to the deprecated WEBP.
     */
    fun formatOf(file: File): Bitmap.CompressFormat = when (file.extension.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY
        else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

    /**
     * Every format other than PNG and JPEG, including both WebP constants, maps to webp.
     */
    private fun extensionOf(format: Bitmap.CompressFormat): String = when (format) {
        Bitmap.CompressFormat.PNG -> "png"
        Bitmap.CompressFormat.JPEG -> "jpg"
        else -> "webp"
    }

    private fun rotate(file: File, bitmap: Bitmap): Bitmap {
        // Only 90, 180 and 270 degree rotations are applied; normal orientation and the flipped or
        // transposed values return the bitmap unchanged.
        val degrees = when (ExifInterface(file.absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
