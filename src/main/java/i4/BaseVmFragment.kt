/*
 * Base fragment that inflates the layout, creates a data binding tied to the view lifecycle, then
 * calls a fixed sequence of empty hooks for subclasses. View-setup and load hooks run on every
 * view creation, observer hooks only once per fragment instance. The binding exists only between
 * onCreateView and onDestroyView; the other helpers cover back handling, keyboard hiding and
 * passing results between back-stack entries.
 */
package i4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.lang.reflect.ParameterizedType

/**
 * 带 ViewModel 与 DataBinding 的 Fragment 基类（钱包/支付设置/认证等页面）。
 * 子类给出 layoutId（或 getLayoutResId()）与 viewModel，并按需重写下面的各个钩子：
 * 视图创建后依次调用 初始化视图 -> 观察数据 -> 首次加载。
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    abstract val viewModel: VM

    /**
     * With neither layoutId nor getLayoutResId overridden the id is 0 and inflation throws.
     */
    open val layoutId: Int = 0
    open fun getLayoutResId(): Int = layoutId

    open val lightStatusBar: Boolean = true
    open val isImmersive: Boolean = false

    private var _binding: B? = null

    /** 观察钩子每个 Fragment 只跑一次：以 Fragment 为 owner 的 observer 不随视图重建再加一遍 */
    private var observersAdded = false

    /**
     * The JVM name avoids clashing with getBinding(); reading it outside the view's lifetime
     * throws a NullPointerException.
     */
    @get:JvmName("bindingValue")
    val binding: B get() = _binding!!

    @get:JvmName("bindingOrNullValue")
    val bindingOrNull: B? get() = _binding
    fun bindingOrNull(): B? = _binding
    val mBinding: B? get() = _binding
    fun getBinding(): B = binding

    /** 视图存在时的导航控制器，否则为 null */
    @get:JvmName("navControllerValue")
    val navController: NavController?
        get() = if (isAdded) runCatching { NavHostFragment.findNavController(this) }.getOrNull() else null
    /**
     * The property above is null when not added and also when findNavController throws for lack of
     * a NavHost; these three functions all return that same value.
     */
    fun navController(): NavController? = navController
    fun requireHostActivity(): NavController? = navController
    fun hostActivity(): NavController? = navController

    /**
     * Renamed on the JVM for the same reason, to avoid clashing with getHostActivity(); null when
     * detached or not an AppCompatActivity.
     */
    @get:JvmName("hostActivityValue")
    val hostActivity: AppCompatActivity? get() = activity as? AppCompatActivity
    fun getHostActivity(): AppCompatActivity? = hostActivity
    val baseActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    @get:JvmName("nActivityValue")
    val nActivity: AppCompatActivity? get() = activity as? AppCompatActivity
    fun nActivity(): AppCompatActivity? = nActivity
    fun getNActivity(): AppCompatActivity? = nActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutResId(), container, false)
        @Suppress("UNCHECKED_CAST")
        _binding = createBinding(view) as B
        // The view's lifecycle owner stops binding LiveData updates once the view is destroyed.
        _binding?.lifecycleOwner = viewLifecycleOwner
        return view
    }

    /** 绑定类有 (View) 构造器时直接用它，否则交给 DataBindingUtil */
    private fun createBinding(view: View): ViewDataBinding {
        // Walks up from the concrete class to the level that extends BaseVmFragment directly, e.g.
        // for XFragment : BaseVmFragment<XBinding, XViewModel> the first step finds XBinding.
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseVmFragment::class.java) {
                // Null when the first type argument is not a class, e.g. a type variable left open
                // by a generic intermediate class, which falls back to DataBindingUtil.
                val bindingClass = superType.actualTypeArguments[0] as? Class<*>
                val constructor = bindingClass?.constructors?.firstOrNull {
                    it.parameterTypes.size == 1 && it.parameterTypes[0] == View::class.java
                }
                if (constructor != null) return constructor.newInstance(view) as ViewDataBinding
                // Only the first BaseVmFragment level is searched; a missing constructor falls
                // back too.
                break
            }
            type = type.superclass
        }
        return DataBindingUtil.bind(view)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFromArguments()
        setupBinding(savedInstanceState)
        init(savedInstanceState)
        initView(savedInstanceState)
        initViews(savedInstanceState)
        setupPage(savedInstanceState)
        onViewReady()
        afterViewCreated()
        observeViewCreated()
        initLifecycle()
        initActivityOrFragmentSharedViewModel()
        postKeyboardObserver()
        postBottomMarginObserver()
        initKeyboardObserver()

        // The flag is never reset, so after the view is recreated from the back stack these hooks
        // are skipped; observers they add must use the fragment, not viewLifecycleOwner, as owner.
        if (!observersAdded) {
            observersAdded = true
            observeData()
            observeViewModel()
            observeLiveData()
            initObserver()
            initObservers()
            initLiveObserve()
            observeStates()
            observeFields()
        }
        // Observers owned by the view (viewLifecycleOwner) go with it, so each new view adds its own.
        observeViewLiveData()

        // These load hooks run on every view creation, including a return from the back stack.
        fillFormFromEntity()
        loadData()
        initData()
        loadInitialData()
        loadFirstPage()
        refresh()
        refreshList()
        onRefresh()
        resetScrollAndReload()
        resetSubmitState()
        retry()
        // Runs later on the main thread, not inside onViewCreated; the check skips it if the view
        // was destroyed meanwhile.
        view.post { if (_binding != null) initViewDelay() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding views while it sits on the back
        // stack.
        _binding = null
    }

    // 视图
    open fun initFromArguments() {}
    open fun setupBinding(savedInstanceState: Bundle?) {}
    open fun init(savedInstanceState: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun setupPage(savedInstanceState: Bundle?) {}
    open fun onViewReady() {}
    open fun afterViewCreated() {}
    open fun observeViewCreated() {}
    open fun initLifecycle() {}
    open fun initActivityOrFragmentSharedViewModel() {}
    open fun postKeyboardObserver() {}
    open fun postBottomMarginObserver() {}
    open fun initKeyboardObserver() {}
    open fun initViewDelay() {}

    // 观察
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun observeLiveData() {}
    open fun initObserver() {}
    open fun initObservers() {}
    open fun initLiveObserve() {}
    open fun observeViewLiveData() {}
    open fun observeStates() {}
    open fun observeFields() {}

    // 首次加载与重试
    open fun fillFormFromEntity() {}
    open fun loadData() {}
    open fun initData() {}
    open fun loadInitialData() {}
    open fun loadFirstPage() {}
    open fun refresh() {}
    open fun refreshList() {}
    open fun onRefresh() {}
    open fun resetScrollAndReload() {}
    open fun resetSubmitState() {}
    open fun retry() {}

    /** 返回键：交给 block 处理（如先收起筛选面板） */
    fun fixMiuiHistoryBack(block: () -> Unit) {
        // Tied to viewLifecycleOwner, so it goes with the view; enabled from the start, it takes
        // over back entirely, and block must navigate itself if needed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = block()
        })
    }

    /** 输入框获得焦点时把光标放到末尾 */
    fun addInputFixListener(vararg editTexts: EditText) {
        // Replaces any earlier focus listener; e.g. with text "abc" the cursor goes to 3.
        editTexts.forEach { et ->
            et.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) et.setSelection(et.text?.length ?: 0) }
        }
    }

    /** 让 observer 跟随本页面的生命周期 */
    fun registerLifecycleObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    /**
     * Adds to the fragment's lifecycle, not the view's, so the observer lasts the fragment's whole
     * life.
     */
    fun registerEvents(observer: LifecycleObserver) = registerLifecycleObserver(observer)

    /** 把结果交给上一页（上一页用 registerResultListener 接收） */
    fun <T> setNavResult(key: String, value: T) {
        // Without a controller or a previous entry the value is dropped silently.
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** 接收下一页用 setNavResult 交回的结果 */
    fun registerResultListener(key: String, onResult: (Boolean) -> Unit) {
        val handle = navController?.currentBackStackEntry?.savedStateHandle ?: return
        // Must be called after the view exists, since it observes with viewLifecycleOwner; null
        // values are ignored.
        handle.getLiveData<Boolean>(key).observe(viewLifecycleOwner) { value ->
            if (value != null) {
                // Removing the key after delivery stops the same result from firing again when the
                // view is recreated.
                handle.remove<Boolean>(key)
                onResult(value)
            }
        }
    }

    fun <T> setResult(key: String, value: T) = setNavResult(key, value)

    /** 点输入框以外的地方时收起键盘 */
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    fun hideKeyboardOnTouch(editText: EditText) {
        // Replaces any earlier touch listener on the root; it receives only touches that reach the
        // root itself, not ones a child handles.
        view?.setOnTouchListener { v, _ ->
            if (editText.hasFocus()) {
                editText.clearFocus()
                val imm = v.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
            false
        }
    }

    /** 接收下一页交回的结果（同 registerResultListener，值的类型由调用处给出） */
    fun <T> listenFragmentResult(key: String, onResult: (T) -> Unit) {
        val handle = navController?.currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<T>(key).observe(viewLifecycleOwner) { value ->
            if (value != null) {
                handle.remove<T>(key)
                onResult(value)
            }
        }
    }
}
