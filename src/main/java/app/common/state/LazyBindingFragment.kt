/*
 * Fragment base that defers inflating its data-binding layout until the first onResume. Until then
 * onCreateView returns a full-size clickable FrameLayout holding a loading layout, and the first
 * onResume swaps that frame's children for the bound layout, then runs init and initViews. Views
 * created after the first resume are bound directly in onCreateView, and onViewCreated runs
 * initViews for them.
 */
package app.common.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.mibevo.mall.R
import com.solbebex.baselib.ui.BaseFragment

abstract class LazyBindingFragment<D : ViewDataBinding, VM : BaseViewModel>
    : BaseFragment<D, VM>() {

    /**
     * Set on the first onResume and never cleared here, so it outlives view destruction and
     * decides whether onCreateView shows the placeholder or binds the real layout.
     */
    private var resumed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 首次 onResume 之前只显示加载占位视图
        if (!resumed) {
            return FrameLayout(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Clickable so touches on the placeholder are consumed instead of reaching views
                // behind it.
                isClickable = true
                addView(inflater.inflate(R.layout.baselib_layout_holder_loading_view, this, false))
            }
        }
        setBinding(DataBindingUtil.inflate(inflater, layoutId, container, false))
        requireBinding().lifecycleOwner = viewLifecycleOwner
        init(savedInstanceState)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding()?.unbind()
        setBinding(null)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Only the first resume swaps in the content; later resumes find the flag set and do
        // nothing.
        if (!resumed) {
            resumed = true
            inflateContent()
        }
    }

    /**
     * 用真正的布局替换加载占位视图
     */
    fun inflateContent() {
        (view as? ViewGroup)?.let { container ->
            val binding = DataBindingUtil.inflate<D>(layoutInflater, layoutId, container, false)
            setBinding(binding)
            // The placeholder frame is kept as the container: its loading view is removed and the
            // bound root is added at full size.
            container.removeAllViews()
            container.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.lifecycleOwner = viewLifecycleOwner
            // This runs from onResume, which has no savedInstanceState argument, so the state
            // comes from getSavedState.
            init(getSavedState())
            initViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Before the first resume the view is only the placeholder, so setup is left to
        // inflateContent.
        if (resumed) {
            initViews()
        }
    }

    fun initViews() {
        initLiveObserver()
        if (!isPageLoaded()) {
            initObserver()
            initView()
        }
        onPageShow()
        initData()
        if (!isPageLoaded() || isAutoLoad()) {
            setAutoLoad(false)
            initLifecycle()
        }
        initLiveBus()
        applySystemBarStyle()
        setPageLoaded(true)
    }

}
