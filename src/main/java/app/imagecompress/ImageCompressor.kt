package app.imagecompress

import android.content.Context
import app.compression.CompressBuilder
import app.compression.useDefaults
import h8.c1_2
import h8.i_2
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
        coroutineContext: CoroutineContext = c1_2.b(),
        compressionPatch: CompressBuilder.() -> Unit = { useDefaults() }
    ): File {

        return i_2.g(coroutineContext) {
            val compressBuilder = CompressBuilder()
            compressBuilder.compressionPatch()
            var file = BitmapSaver.copyToWorkingFile(context, imageFile)
            // Patches run in list order; each is reapplied to its own output until its isFulfilled
            // check passes.
            compressBuilder.patches.forEach { patch ->
                do {
                    if (patch.isFulfilled(file)) {
                        break
                    } else {
                        file = patch.process(file)
                    }
                } while (true)
            }
            // This is the last patch output, or the copyToWorkingFile result if every check
            // already passed.
            file
        }
    }

}
