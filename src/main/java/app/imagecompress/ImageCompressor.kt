/*
 * Compresses an image by copying it to a working file and passing that file through each patch set
 * up by the builder lambda, in order, with useDefaults() as the default setup. The work runs on
 * the given coroutine context, which defaults to the IO dispatcher.
 */
package app.imagecompress

import android.content.Context
import app.compress.CompressBuilder
import app.compress.useDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * 图片压缩的逻辑
 */
object ImageCompressor {
    /**
     * 压缩图片
     */
    suspend fun compressImage(
        context: Context,
        imageFile: File,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        compressionPatch: CompressBuilder.() -> Unit = { useDefaults() }
    ): File {

        return withContext(coroutineContext) {
            val compressBuilder = CompressBuilder()
            compressBuilder.compressionPatch()
            // Every patch works on this copy and on the files it returns, never on imageFile
            // itself.
            var file = BitmapSaver.copyToWorkingFile(context, imageFile)
            compressBuilder.patches.forEach { patch ->
                do {
                    // A patch is checked before it runs, so a file that already meets it is left
                    // as it is, and each result of process is checked again.
                    if (patch.isFulfilled(file)) {
                        break
                    } else {
                        file = patch.process(file)
                    }
                } while (true)
            }
            file
        }
    }

}
