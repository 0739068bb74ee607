/*
 * Keeps the binding on the same view lifecycle as the base fragment, with no dialog. initData and
 * then registerOb are deferred to the first onResume, so a page that is never resumed runs
 * neither. isFirstLoad keeps them to one run per instance, even when the view is recreated, unless
 * the flag is set back to true.
 */
package com.talsanix.miniarch.viewbinding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsanix.miniarch.base.BaseFragment

/**
 * @description: VP2方式
 *
 */
abstract class LazyViewPage2BindingFragment<VB : ViewBinding> : BaseFragment(), ViewBindingAssign<VB> {

    private var _viewBinding: VB? = null

    override val vb: VB get() = _viewBinding!!

    /**
     * 标记首次加载
     */
    var isFirstLoad: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = assignViewBinding(inflater, container)
        if (_viewBinding == null) {
            Log.e("DEBUG", "_viewBinding is null...")
        }
        return vb.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Data loads before observers are registered, and the flag is cleared only after both have
        // returned.
        if (isFirstLoad) {
            initData()
            registerOb()
            isFirstLoad = false
        }
    }


    /**
     * 加载数据
     */
    abstract fun initData()

    /**
     * 注册配置观察者
     */
    abstract fun registerOb()

}
