/*
 * Prepares local photos and videos and uploads them to Alibaba Cloud OSS, returning the public URL
 * or an empty string on failure. uploadResource first asks the backend for upload settings. It
 * passes them through Uri.uploadImage to uploadImageToOss, which fetches temporary STS
 * credentials, builds the object key and puts the file, and it can then register the URL as a
 * material. compressPhoto and getVideoCover are separate helpers that rotate and re-encode a
 * picked photo or save a video frame as a cover. Each suspend function here switches to
 * Dispatchers.IO.
 */
package app.imageload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.loggertools.logger.LogKit
import com.mibevo.mall.App
import com.mibevo.mall.repository.entity.ImageEntity
import com.mibevo.mall.repository.entity.ImageUploadInfoEntity
import app.network.ApiCaller.Companion.request
import app.network2.ApiProvider
import app.share.FileNames
import app.util.ImageUtils.compressImage
import app.util.copyUriToFile
import app.util.extractUrlPath
import app.util.getImageOrientation
import app.util.getImageSize
import app.util.isVideo
import app.util.mimeSubType
import app.util.postEvent
import app.util.rotateBitmap
import app.util.ImageUtils.saveToJpeg
import app.util.showShortToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Sizes the view off-screen with an exact width and a height that is only a ceiling, then lays it
 * out at the measured size: with width 1080, height 5000 and content 800 tall, the view ends at
 * 1080×800.
 */
fun View.measureAndLayout(width: Int, height: Int) {
    layout(0, 0, width, height)
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
    )
    layout(0, 0, measuredWidth, measuredHeight)
}

/**
 * 上传图片
 * @return 图片地址
 */
suspend fun Uri.uploadImage(
    result: ImageUploadInfoEntity
): String {
    // Delegates unchanged, so an empty string still means the upload failed.
    return uploadImageToOss(this, result)
}

/**
 * 压缩图片
 * @param photo 图片
 */
suspend fun Context.compressPhoto(
    photo: Photo
) = withContext(Dispatchers.IO) {
    // Decodes the full image, applies EXIF rotation, re-encodes it into the external cache and
    // points photo at the new file; on a caught failure a toast is shown and photo keeps its old
    // values.
    try {
        val inputStream = contentResolver.openInputStream(photo.uri)
        if (inputStream != null) {
            var bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            // The input stream is already closed when this check runs.
            if (bitmap == null) {
                showShortToast("未找到文件")
                return@withContext
            }
            // Only the 90, 180 and 270 rotations are handled; any other orientation leaves the
            // bitmap as decoded.
            when (getImageOrientation(photo.uri)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    bitmap = bitmap.rotateBitmap(90f)
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    bitmap = bitmap.rotateBitmap(180f)
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    bitmap = bitmap.rotateBitmap(270f)
                }
            }
            // The subtype becomes both the file extension and the encoder choice; when it is
            // unknown, the file is written with a .jpeg extension.
            val subType = photo.uri.mimeSubType ?: "jpeg"
            val file = File(externalCacheDir, "${FileNames.createUniqueName()}.$subType")
            val outputStream = FileOutputStream(file)
            // PNG and WEBP keep their format and every other subtype is encoded as JPEG; the
            // quality of 98 has no effect on PNG, which is lossless.
            bitmap.compress(
                when (subType) {
                    "png" -> Bitmap.CompressFormat.PNG
                    "webp" -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }, 98, outputStream
            )
            outputStream.close()
            photo.uri = Uri.fromFile(file)
            photo.path = file.absolutePath
            // Width and height are read after rotation, so a 4000×3000 image tagged ROTATE_90 is
            // recorded as 3000×4000.
            photo.width = bitmap.width
            photo.height = bitmap.height
        } else {
            showShortToast("未找到文件")
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        showShortToast("未找到文件")
    } catch (e: IOException) {
        e.printStackTrace()
        showShortToast("未找到文件")
    }
}

/**
 * 获取视频封面
 * @param uri 视频链接
 */
suspend fun getVideoCover(uri: Uri) = withContext(Dispatchers.IO) {
    // Returns whatever saveToJpeg returns for the frame, or null when no frame is found or
    // anything throws; the retriever is released in every case.
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(App.instance, uri)
        val frameAtTime =
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        if (frameAtTime == null) {
            null
        } else {
            frameAtTime.saveToJpeg()
        }
    } catch (e: Exception) {
        LogKit.i("获取视频封面失败")
        e.printStackTrace()
        null
    } finally {
        retriever.release()
    }
}

/**
 * oss上传
 * @param uri uri
 * @param result 上传配置
 */
suspend fun uploadImageToOss(
    uri: Uri,
    result: ImageUploadInfoEntity,
): String = withContext(Dispatchers.IO) {
    // Any exception thrown here is caught below, so callers always get a URL or an empty string; a
    // null from compressImage returns an empty string without a toast.
    try {
        // Videos are copied as they are, while images go through compressImage, so the uploaded
        // file can differ from the source in size and extension.
        val file = if (uri.isVideo) {
            App.instance.copyUriToFile(uri) ?: kotlin.run {
                showShortToast("图片上传失败")
                return@withContext ""
            }
        } else {
            App.instance.compressImage(uri) ?: return@withContext ""
        }
        // Temporary credentials are requested on every call and used only for this one client.
        val ossResult = request(ApiProvider.api().ossCredential())
        val data = ossResult.data
        if (ossResult.isSuccess && data != null) {
            val credentialProvider =
                OSSStsTokenCredentialProvider(data.accessKeyId, data.accessKeySecret, data.securityToken)
            val domain = when {
                result.domain.startsWith("http://") -> {
                    result.domain.replace("http://", "https://")
                }

                !result.domain.startsWith("https://") -> {
                    "https://${result.domain}"
                }

                else -> {
                    result.domain
                }
            }
            val ossClient = OSSClient(App.instance, domain, credentialProvider)
            // Splits objectName at its last slash: "img/a/b" gives folder "img/a/" and name "b";
            // with no slash lastIndexOf is -1, so the folder is empty and the name is the whole
            // string.
            val folder =
                result.objectName.substring(0, result.objectName.lastIndexOf("/") + 1)
            val fileName =
                result.objectName.substring(result.objectName.lastIndexOf("/") + 1)
            // The size is read from the original uri, not from the file being uploaded.
            val imageSize = App.instance.getImageSize(uri)
            val sizedFileName = "${imageSize[0]}_${imageSize[1]}_$fileName"
            // With folder "img/", size entries 800 and 600, name "abc" and a jpg file, the key is
            // "img/800_600_abc.jpg".
            val objectKey = "${folder}${sizedFileName}.${file.extension}"
            val objectPath = file.absolutePath
            // putObject blocks until the upload completes and throws on failure, which lands in
            // the catch below.
            ossClient.putObject(PutObjectRequest(result.bucketName, objectKey, objectPath))
            LogKit.i("path：/$objectKey    https://${result.bucketName}.${result.domain}/${objectKey}${result.watermarkExt}")
            // Built from the normalized `domain` without its scheme, with `watermarkExt` appended.
            return@withContext "https://${result.bucketName}.${domain.removePrefix("https://")}/${objectKey}${result.watermarkExt}"
        }
        // Reached when the credential request fails or returns no data.
        showShortToast("图片上传失败")
    } catch (e: Exception) {
        showShortToast("图片上传失败")
        e.printStackTrace()
    }
    ""
}

/**
 * 上传图片
 * @param type 上传类型
 * @param materialFlag 是否保存到素材
 */
suspend fun uploadResource(type: String, materialFlag: Boolean, uri: Uri, fileName: String? = null): String =
    withContext(Dispatchers.IO) {
        // The type and materialFlag are sent as the request map; the returned entity supplies the
        // bucket, domain, object name and watermark suffix.
        val result =
            request(ApiProvider.api().uploadInfo(mapOf("type" to type, "materialFlag" to materialFlag)))
        val data = result.data
        if (result.isSuccess && data != null) {
            val ossResult = uri.uploadImage(data)
            // Without materialFlag the upload result is returned as it is, including an empty
            // string on failure.
            if (!materialFlag) return@withContext ossResult
            if (ossResult.isEmpty()) return@withContext ""
            // Registers the upload as a material using only the path part of the URL; a null
            // fileName or path is sent as an empty string.
            val saveResult = request(ApiProvider.api().saveMaterials(
                mapOf("materialInfoList" to listOf(ImageEntity(name = fileName ?: "", picPath = ossResult.extractUrlPath() ?: ""))),
            ))
            return@withContext if (saveResult.isSuccess) {
                ossResult
            } else {
                // A failed save makes the whole call return an empty string even though the upload
                // itself succeeded.
                showShortToast(saveResult.message)
                ""
            }
        }
        // When upload info is unavailable, the server message is posted as an event under this key
        // and no toast is shown.
        postEvent("BUS_PUT_RESOURCE_LIMIT", result.message)
        ""
    }

/**
 * 上传图片并以 fileName 作为素材名称（如头像裁剪后仍用原图文件名）
 */
suspend fun uploadResourceReplacing(type: String, materialFlag: Boolean, uri: Uri, fileName: String): String =
    uploadResource(type, materialFlag, uri, fileName)
