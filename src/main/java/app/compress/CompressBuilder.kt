/*
 * Image compression as an ordered list of steps. Each CompressPatch tells with isFulfilled whether
 * a file meets its goal and, if not, returns a rewritten file from process, and CompressBuilder
 * keeps the steps in the order added. The extension functions add a one-time downscale and
 * re-encode, a resolution cap, a format change or a copy to a target file, while CompressOptions
 * lowers quality toward a size limit. Every step but the copy rewrites through
 * BitmapSaver.overWrite.
 */
package app.compress

import android.graphics.Bitmap
import app.imagecompress.BitmapSaver
import java.io.File

/**
 * 一步压缩：isFulfilled 不成立时由 process 处理文件，直到成立
 */
interface CompressPatch {
    fun isFulfilled(imageFile: File): Boolean
    fun process(imageFile: File): File
}

/**
 * 压缩的配置：按加入的顺序执行各步
 */
class CompressBuilder {
    val patches: MutableList<CompressPatch> = mutableListOf()

    fun addConstraint(patch: CompressPatch) {
        patches.add(patch)
    }
}

/**
 * 按体积压缩：每次把质量降低 stepSize（不低于 minQuality），直到文件不超过 maxSize 字节或达到 maxIteration 次
 */
class CompressOptions(
    private val maxSize: Long,
    private val stepSize: Int = 10,
    private val maxIteration: Int = 10,
    private val minQuality: Int = 10
) : CompressPatch {
    /**
     * The count lives in the instance, so one instance serves one image, and reusing it starts
     * from the earlier count.
     */
    private var iteration = 0

    override fun isFulfilled(imageFile: File): Boolean =
        imageFile.length() <= maxSize || iteration >= maxIteration

    /**
     * Quality falls by stepSize per call, floored at minQuality: with defaults 90, 80, ... 10, 10.
     * The maxIteration check ends after ten rewrites even if the file is still over maxSize.
     */
    override fun process(imageFile: File): File {
        iteration++
        val quality = (100 - iteration * stepSize).coerceAtLeast(minQuality)
        return BitmapSaver.overWrite(imageFile, BitmapSaver.loadBitmap(imageFile), quality = quality)
    }
}

/** 缩小到不超过 width x height 附近（按 2 的倍数采样），并以 format、quality 写出一次 */
private class DefaultPatch(
    private val width: Int,
    private val height: Int,
    private val format: Bitmap.CompressFormat,
    private val quality: Int
) : CompressPatch {
    private var done = false

    override fun isFulfilled(imageFile: File): Boolean = done

    override fun process(imageFile: File): File {
        val bitmap = BitmapSaver.decodeSampled(imageFile, width, height)
        done = true
        return BitmapSaver.overWrite(imageFile, bitmap, format, quality)
    }
}

/** 分辨率：采样后仍大于 width x height 时缩小，保留原格式 */
private class SizePatch(private val width: Int, private val height: Int) : CompressPatch {
    /**
     * A sample size of 1 or less counts as fitting, so no rewrite is needed.
     */
    override fun isFulfilled(imageFile: File): Boolean =
        BitmapSaver.sampleSize(imageFile, width, height) <= 1

    override fun process(imageFile: File): File =
        BitmapSaver.overWrite(imageFile, BitmapSaver.decodeSampled(imageFile, width, height))
}

/** 格式：文件格式（按扩展名）不同时转成 format */
private class FormatPatch(private val format: Bitmap.CompressFormat) : CompressPatch {
    override fun isFulfilled(imageFile: File): Boolean = BitmapSaver.formatOf(imageFile) == format

    override fun process(imageFile: File): File =
        BitmapSaver.overWrite(imageFile, BitmapSaver.loadBitmap(imageFile), format)
}

/** 输出位置：把当前结果复制到 file */
private class FilePatch(private val file: File) : CompressPatch {
    /**
     * After process returns the copy at file, the path check passes, so the copy happens once;
     * copyTo overwrites an existing target.
     */
    override fun isFulfilled(imageFile: File): Boolean = imageFile.absolutePath == file.absolutePath

    override fun process(imageFile: File): File = imageFile.copyTo(file, true)
}

/**
 * useDefaults and setBitmapSize add the same DefaultPatch; useDefaults fills in 612 x 816, JPEG
 * and quality 80.
 */
fun CompressBuilder.useDefaults(
    width: Int = 612,
    height: Int = 816,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80
) {
    addConstraint(DefaultPatch(width, height, format, quality))
}

fun CompressBuilder.setBitmapSize(width: Int, height: Int, format: Bitmap.CompressFormat, quality: Int = 80) {
    addConstraint(DefaultPatch(width, height, format, quality))
}

fun CompressBuilder.setSize(width: Int, height: Int) {
    addConstraint(SizePatch(width, height))
}

fun CompressBuilder.setFormat(format: Bitmap.CompressFormat) {
    addConstraint(FormatPatch(format))
}

fun CompressBuilder.setFile(file: File) {
    addConstraint(FilePatch(file))
}
