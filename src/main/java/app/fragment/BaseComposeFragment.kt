/*
 * Base fragment that draws its screen in a ComposeView: the subclass's Content plus a
 * LoadingDialog driven by the view model's loadingVisible and loadingMessage. Two MutableState
 * fields connect the parts: LiveData observers write to them and LoadingDialog reads them.
 * onCreateView builds the compose content. onViewCreated then runs initView once per fragment
 * instance and calls observeViewModel for every new view.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.common.state.BaseViewModel
import app.titlebar.LoadingDialog
import com.solbebex.baselib.ui.NActivity

abstract class BaseComposeFragment<VM : BaseViewModel> : Fragment() {

    abstract val viewModel: VM
    private var dataLoaded = false
    /**
     * Null while the fragment is not added, so callers must handle null instead of calling
     * findNavController at that point.
     */
    val navController: NavController?
        get() = if (isAdded) findNavController() else null

    /**
     * 注册返回键监听，此监听的生命周期和当前Fragment视图生命周期一致
     */
    fun registerBackCallback(block: () -> Unit) {
        // The callback is created enabled, so while the view exists it takes every back press, and
        // the default back handling does not run unless block triggers it.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    block.invoke()
                }
            })
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun observeViewModel() {
        //观察显示对话框
        viewModel.loadingVisible.observe(viewLifecycleOwner) {
            // The message is read at the moment visibility changes, so a message set before
            // loadingVisible is toggled is the one the dialog shows.
            dialogStateMessage.value = viewModel.loadingMessage
            dialogStateController.value = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ComposeView(requireContext())
        view.setContent {
            Content()
            // remember keeps one state object across recompositions, seeded from the field's
            // current value; the field is then pointed at that object, so later observer writes
            // reach the state LoadingDialog reads.
            dialogStateController = remember { mutableStateOf(dialogStateController.value) }
            // Seeded from the view model rather than the field, so the first composition shows the
            // view model's current message.
            dialogStateMessage = remember { mutableStateOf(viewModel.loadingMessage) }
            LoadingDialog(show = dialogStateController, state = dialogStateMessage)
        }
        return view
    }

    @Composable
    abstract fun Content()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs only on the first view creation of this fragment instance; observers
        // are bound to each new view lifecycle.
        if (!dataLoaded) {
            initView(savedInstanceState)
            dataLoaded = true
        }
        observeViewModel()
    }

    val baseActivity: NActivity<*, *>?
        get() = activity as? NActivity<*, *>

    /**
     * Starts hidden; replaced during composition by the remembered state.
     */
    private var dialogStateController: MutableState<Boolean> = mutableStateOf(false)
    private var dialogStateMessage: MutableState<String> = mutableStateOf("")

    fun observeDialog(vm: BaseViewModel) {
        // Observed with the fragment as owner rather than viewLifecycleOwner, so it survives view
        // recreation and lets another view model drive the same dialog.
        vm.loadingVisible.observe(this) {
            dialogStateMessage.value = vm.loadingMessage
            dialogStateController.value = it
        }
    }

}
