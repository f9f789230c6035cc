package stubserver

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseHomeModuleFragment
import app.common.state.BaseViewModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import app.share.PermissionCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.HomeEntity
import com.mibevo.mall.ui.main.MainActivity
import com.mibevo.mall.ui.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.DeviceInfo
import session.UserSession
import java.time.Duration

/**
 * Base of the tests against the server stand-in: one server for the run, signed in as the seeded
 * owner on shop v1001; MainActivity as the program starts it for that owner, the home page's module
 * routes, and helpers that run the main looper until an answer arrives.
 */
abstract class SignedInTest {
    companion object {
        private val server by lazy { StubServer().apply { start() } }
        private var lastClass: Class<*>? = null

        /**
         * The run's one server stand-in (ApiProvider keeps the service it built first, so one
         * server serves every class), back on the seed's data when a new test class starts.
         */
        fun serverFor(testClass: Class<*>): StubServer {
            if (lastClass != testClass) server.reset()
            lastClass = testClass
            return server
        }
    }

    @Before
    fun signIn() = runBlocking {
        AppContextHolder.releaseBaseUrl = serverFor(this@SignedInTest.javaClass).baseUrl()
        DeviceInfo.updateNeedShowPrivacy(false)
        // A device has an ANDROID_ID; Robolectric's is unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val login = BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to "Shop@2024", "loginType" to 1)))
        assertTrue(login.message, login.isSuccess)
        val vendor = BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1001")))
        assertTrue(vendor.isSuccess)
        // The shop's menu codes, as ChooseVendorViewModel keeps them after the shop is chosen.
        PermissionCache.updatePermissions(vendor.data!!.sellerMenuListRespDTOList.map { it.code })
        // An analytics SDK that an earlier test started ends the JVM on an uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(null)
        UserSession.save(BaseViewModel.request(ApiProvider.api().getUserInfo()).data!!)
    }

    /** The activities the test started. */
    private val started = mutableListOf<ActivityController<*>>()

    /** Starts [type] (for [intent]) as the system does; it ends with the test. */
    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

    /** The last started activity as the user finds it again: after a rotation, or after the system ended the app in the background (a new one, from its saved state put through a parcel). */
    fun restarted(processDeath: Boolean): Activity {
        val last = started.last()
        if (!processDeath) return last.recreate().get()
        val state = android.os.Bundle()
        last.pause().stop().saveInstanceState(state).destroy()
        val parcel = android.os.Parcel.obtain().apply { state.writeToParcel(this, 0); setDataPosition(0) }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(last.get().javaClass as Class<Activity>, last.get().intent)
            .setup(android.os.Bundle.CREATOR.createFromParcel(parcel)).also { started += it }.get()
    }

    /** MainActivity, started on its main page. */
    val main: MainActivity by lazy {
        start(MainActivity::class.java).also { a -> until { a.navController.currentDestination?.id == R.id.mainFragment } }
    }

    /**
     * Ends the test's activities as the system does when their pages are left for good (pause, stop,
     * destroy), so none of their observers or requests answers into the next test; what that posts
     * runs before the looper is cleared for the next test (Compose's main dispatcher would wait for it for good).
     */
    @After
    fun closeActivities() {
        started.asReversed().forEach { it.close() }
        idle()
    }

    /** Opens a home-page module as a tap on its tile does (BaseHomeModuleFragment.openModule), and waits for the screen. */
    fun openModule(type: String, name: String = "", link: String = "") {
        val mainPage = host().childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val home = mainPage.childFragmentManager.fragments.filterIsInstance<BaseHomeModuleFragment<*, *>>().first()
        val before = destination()
        home.openModule(HomeEntity.ModuleEntity(type = type, name = name, link = link))
        until { destination() != before && screen() != null }
    }

    private fun host(activity: androidx.fragment.app.FragmentActivity = main) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!

    /** The id of the destination now shown. */
    fun destination() = main.navController.currentDestination?.id

    /** The screen now shown in [activity]. */
    fun screen(activity: androidx.fragment.app.FragmentActivity = main): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }

    /** The screen now shown, as [F] (waits for it). */
    inline fun <reified F : Fragment> shown(): F {
        if (!until { screen() is F }) throw AssertionError("shown: ${screen()?.javaClass?.simpleName}, not ${F::class.simpleName}")
        return screen() as F
    }

    /** Clicks [v] as a user does: the screens drop a second click within 500 ms (on the wall or the looper's clock). */
    fun tap(v: View) {
        Thread.sleep(510)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        idle()
    }

    /** The value [action] brings, once it differs from the one before. */
    fun <T> LiveData<T>.next(action: () -> Unit): T {
        val before = value
        action()
        if (!until { value != null && value !== before }) throw AssertionError("no answer")
        return value!!
    }

    /** The last toast's text. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits for the toast [text]; fails with the last toast shown. */
    protected fun seeToast(text: String) = assertEquals(text, if (until { toast() == text }) text else toast())

    /** The row of [rv] whose item matches, laid out; null while the list hasn't got it. */
    protected fun <T> row(rv: RecyclerView, match: (T) -> Boolean): View? {
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as BaseQuickAdapter<T, *>
        val position = adapter.data.indexOfFirst(match)
        if (position < 0) return null
        rv.scrollToPosition(position + adapter.headerLayoutCount)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position + adapter.headerLayoutCount)?.itemView
    }

    /** Waits for the row of [rv] that matches. */
    protected fun <T> awaitRow(rv: RecyclerView, match: (T) -> Boolean): View {
        var found: View? = null
        if (!until { found = row(rv, match); found != null }) throw AssertionError("no such row among ${(rv.adapter as BaseQuickAdapter<*, *>).data}")
        return found!!
    }

    /** Lays the list out and returns the row of its item [position] (after a quick adapter's headers). */
    protected fun row(list: RecyclerView, position: Int): View {
        var holder: RecyclerView.ViewHolder? = null
        until {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            holder = list.findViewHolderForAdapterPosition(position + ((list.adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0))
            holder != null
        }
        return holder!!.itemView
    }

    /** Taps the row whose item matches, once it is laid out. */
    protected fun tapRow(list: RecyclerView, match: (Any?) -> Boolean) {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(until { adapter.data.any(match) })
        val position = adapter.data.indexOfFirst(match) + adapter.headerLayoutCount
        list.scrollToPosition(position)
        assertTrue(until { list.findViewHolderForAdapterPosition(position) != null })
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Taps the list's row at adapter position [position] once it is laid out. */
    protected fun tapRow(list: RecyclerView, position: Int) {
        assertTrue(until { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The view of the dialog [f] shows now (waits for it). */
    protected fun dialogOf(f: Fragment): View {
        fun open() = f.childFragmentManager.fragments.lastOrNull { it is DialogFragment && it.isAdded } as DialogFragment?
        until { open()?.dialog?.isShowing == true }
        val d = open()!!
        return d.view ?: d.requireDialog().window!!.decorView
    }

    /** The dialog (the last DialogFragment of [host]) whose view holds [id] (waits for it). */
    protected fun dialogWith(host: Fragment, id: Int): Dialog {
        assertTrue(until { host.childFragmentManager.fragments.any { (it as? DialogFragment)?.dialog?.findViewById<View>(id) != null } })
        return host.childFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog }.last { it.findViewById<View>(id) != null }
    }

    /** Clicks the view showing [text] in the dialog [host] has open. */
    protected fun clickInDialog(host: Fragment, text: String) {
        var target: View? = null
        until {
            val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            target = dialog?.dialog?.window?.decorView?.let { find(it, text) }
            target != null
        }
        target?.performClick() ?: throw AssertionError("no \"$text\" in a dialog")
        idle()
    }

    /** Whether [image] shows a loaded picture (a bitmap, or the cross-fade into one), not a placeholder. */
    protected fun picture(image: ImageView) = image.drawable.let { it is BitmapDrawable || it is TransitionDrawable }

    /** The shown text view of [view]'s tree that reads [text]. */
    protected fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        // The last match: a dialog's buttons come after a title of the same text.
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the main looper until the condition holds (10 s at most); its clock moves on, so delayed work comes due. */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** The LiveData's first value. */
    fun <T> await(data: LiveData<T>): T {
        if (!until { data.value != null }) throw AssertionError("no value")
        return data.value!!
    }

    /** Runs a view model's suspend call on the main dispatcher, as the screens do. */
    fun <T> call(block: suspend CoroutineScope.() -> T): T {
        val job = CoroutineScope(Dispatchers.Main).async(block = block)
        if (!until { job.isCompleted }) throw AssertionError("no answer")
        @Suppress("OPT_IN_USAGE")
        return job.getCompleted()
    }

    /** Lets queued main-thread work run. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps a send-code button and waits until it counts down (the stand-in has sent the code). */
    protected fun sendCode(send: android.widget.TextView) {
        val before = send.text.toString()
        tap(send)
        assertTrue(until { send.text.toString() != before })
    }

    /** Moves the main looper's clock on by [millis] ms, running what comes due. */
    protected fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
