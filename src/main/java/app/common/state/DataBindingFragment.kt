/*
 * Fragment base that builds its view through data binding: onCreateView inflates the layout, ties
 * the binding to the view lifecycle and runs init, then onViewCreated runs the page setup
 * sequence. Once-only setup is gated by the page-loaded flag, which is set last, so a recreated
 * view skips it unless auto-load was requested.
 */
package app.common.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.solbebex.baselib.ui.BaseFragment

/**
 * Fragment基类扩展DataBinding视图的快速封装类（精简重复代码）
 *
 */
abstract class DataBindingFragment<D : ViewDataBinding, VM : BaseViewModel>
    : BaseFragment<D, VM>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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

    /**
     * initObserver and initView run only before the first load; initLifecycle also runs when
     * auto-load is set, and clearing that flag first makes each request fire once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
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
