/*
 * Base activity that applies an ImmersionBar status bar colour from R.color.toolbar right after
 * super.onCreate. Subclasses may override initImmersionBar to change or skip it.
 */
package com.talsanix.miniarch.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talsanix.cfhk.R
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
    }

    /**
     * 初始化沉浸式状态栏
     */
    open fun initImmersionBar() {
        //在BaseActivity里初始化
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.toolbar)
        mImmersionBar.init()   //所有子类都将继承这些相同的属性
    }
}
