package start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.ui.login.LoginContainerActivity
import com.mibevo.mall.ui.splash.PermissionNotifyActivity
import com.mibevo.mall.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The README's start command: the server stand-in, then App and the launcher activity under
 * Robolectric, following the activities the program starts. Where a screen waits for the user it
 * prints that screen and answers as the seeded shop owner would (agree to the privacy terms, allow
 * notifications, log in as 13800138000 / Shop@2024, pick the first shop), until MainActivity shows;
 * with -Dstart.firstScreen=true it stops at the first screen that waits. Prints the last screen and
 * saves it as target/start.png. Not a test of a job (surefire leaves start/ out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val firstScreenOnly = System.getProperty("start.firstScreen") == "true"

    private fun settle(until: () -> Boolean = { false }) {
        // Requests run on OkHttp's threads; their results come back through the main looper.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun shownDialog(screen: Activity) = (screen as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.filterIsInstance<DialogFragment>()?.lastOrNull { it.dialog?.isShowing == true }

    private fun composeNodes(root: View): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return find(root)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    /** Plays the user's part on a screen that waits; false when it doesn't know the screen. */
    private fun answer(screen: Activity): Boolean {
        when (screen) {
            is SplashActivity -> shownDialog(screen)?.dialog?.findViewById<View>(R.id.tvAgree)?.performClick() ?: return false
            is PermissionNotifyActivity -> {
                shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                screen.findViewById<View>(R.id.tv_confirm).performClick()
            }
            is LoginContainerActivity -> {
                val nav = screen.navController
                if (nav.currentDestination?.id == R.id.loginFragment) {
                    val root = screen.window.decorView
                    val fields = composeNodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
                    fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("13800138000"))
                    fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Shop@2024"))
                    settle()
                    val clickable = composeNodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
                    // The agreement tick: the last clickable icon of the password screen (below the form).
                    clickable.last { it.texts().isEmpty() }
                        .config[SemanticsActions.OnClick].action!!()
                    settle()
                    composeNodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts() == listOf("登录") }
                        .config[SemanticsActions.OnClick].action!!()
                    settle { nav.currentDestination?.id != R.id.loginFragment }
                }
                if (nav.currentDestination?.id == R.id.chooseVendorFragment) {
                    val list = { screen.findViewById<RecyclerView>(R.id.empty_layout) }  // the binding's recyclerList
                    settle { (list()?.childCount ?: 0) > 0 }
                    println("START screen: ${screen.javaClass.name} (shop choice) -> the first shop")
                    list()?.getChildAt(0)?.performClick() ?: return false
                }
            }
            else -> return false
        }
        return true
    }

    @Test
    fun start() {
        val server = StubServer()
        AppContextHolder.releaseBaseUrl = server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // A device has an ANDROID_ID; Robolectric's is unset.
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            while (intent != null) {
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val current = Robolectric.buildActivity(cls, intent).setup().get()
                activity = current
                settle()
                intent = shadowOf(current).nextStartedActivity
                if (intent == null && !firstScreenOnly) {
                    println("START screen: ${current.javaClass.name} waits for the user; answering as the seeded owner")
                    if (answer(current)) {
                        settle { shadowOf(current).peekNextStartedActivity() != null }
                        intent = shadowOf(current).nextStartedActivity
                    }
                }
            }
            val screen = activity!!
            val dialog = shownDialog(screen)
            println("START screen: ${screen.javaClass.name}" + (dialog?.let { " with dialog ${it.javaClass.name}" } ?: ""))
            val view: View = dialog?.dialog?.window?.decorView ?: screen.window.decorView
            val bmp = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bmp))
            val out = File("target/start.png")
            out.parentFile.mkdirs()
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("START saved ${out.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
