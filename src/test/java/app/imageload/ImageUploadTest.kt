package app.imageload

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.mibevo.mall.ui.message.ChatStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI
import java.net.URL

/** Image upload with compression (job 88): a picture goes up through the storage client and is kept by the server. */
@RunWith(RobolectricTestRunner::class)
class ImageUploadTest {

    @Test
    fun uploadedPictureIsKeptUnderItsKey() {
        ChatStandIn.signIn()
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val url = runBlocking { uploadResource("1", false, Uri.fromFile(png)) }
        assertTrue(url, url.startsWith("https://"))
        val key = URI(url).path.trimStart('/')
        assertTrue(key, key.contains("400_300_"))
        val kept = URL(ChatStandIn.baseUrl.trimEnd('/') + "/" + key).readBytes()
        assertTrue(kept.isNotEmpty())
    }
}
