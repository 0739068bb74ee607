/*
 * Base activity that places each screen's view binding inside a shared toolbar layout. onCreate
 * colours the status bar, inflates the toolbar root and wires its navigation, right-text and
 * right-image clicks to overridable hooks. It then builds the binding into that root, sets the
 * root as content, and calls initView and registerObserver. A progress dialog is created for each
 * activity and closed in onDestroy, and a touch outside a focused EditText hides the soft
 * keyboard.
 */
package com.talsanix.miniarch.viewbinding

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.talsanix.cfhk.R
import com.talsanix.miniarch.base.view.ProgressDialogView

/**
 * 带title的activity页面基类
 * <ViewBinding>
 */
abstract class BaseToolBarBindingActivity<VB : ViewBinding> : AppCompatActivity(), ViewBindingTwo<VB>{
    /**
     * Lazy, so it is built on first access with whatever root holds at that moment; onCreate first
     * reads it only after root is inflated.
     */
    override val vb: VB by lazy { assignViewBinding(layoutInflater, root, true) }
    @JvmName("vbValue") fun getVb() = vb
    private var root: ViewGroup? = null
    private var toolBar:Toolbar? = null
    private var tv:TextView? = null
    private var tvTitle: TextView? = null
    private var toolbarIv:ImageView? = null
    private var processDialog: ProgressDialogView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // The status bar colour only shows with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // translucent status cleared, hence both flag calls.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.toolbar)
        }
        root = layoutInflater.inflate(R.layout.activity_base_view_binding, null) as ViewGroup
        toolBar = root?.findViewById(R.id.common_activity_toolbar)
        tv = root?.findViewById(R.id.title_rightTv)
        tvTitle = root?.findViewById(R.id.title_name)
        toolbarIv = root?.findViewById(R.id.toolbar_iv_right)
        toolBar?.setNavigationOnClickListener {
            onNavigationOnClick()
        }
        tv?.setOnClickListener {
            onRightViewClick()
        }
        toolbarIv?.setOnClickListener(
            {
            onToolbarImageViewClick()
        })
        // 子布局在此处加载并附加到根布局
        vb
        setContentView(root)
        processDialog = ProgressDialogView.create(this, "正在加载中...", true)
        // initView runs after the content view and progress dialog exist, so subclasses can read
        // vb, set titles and show the dialog there.
        initView()
        registerObserver()
        toolBar?.setOnMenuItemClickListener {
            this.onMenuClick(it)
            true
        }
    }

    /**
     * The dialog is closed before super.onDestroy, and releaseData runs afterwards.
     */
    override fun onDestroy() {
        closeProgressDialog()
        super.onDestroy()
        releaseData()
    }

    open fun onNavigationOnClick() {
        finish()
    }

    fun showProgressDialog() {
        if (processDialog != null && !processDialog!!.isShowing) {
            processDialog!!.show()
        }
    }

    fun closeProgressDialog() {
        if (processDialog != null && processDialog!!.isShowing) {
            processDialog!!.dismiss()
        }
    }

    // 子类要实现的方法
    abstract fun initView()

    /**
     * 子类订阅观察者模式
     */
    abstract fun registerObserver()

    /**
     * 释放数据
     */
    fun releaseData() {}

    /**
     * 右边textview点击回调
     */
    open fun onRightViewClick() {}

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in the
     * window, with strict bounds. Example: left 100, top 200, width 300, height 50 give right 400
     * and bottom 250. A touch at (50, 220) returns true, one at (150, 220) returns false, and one
     * exactly at x=100 counts as outside.
     */
    private fun isShouldHideKeyBord(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.height
            val right = left + v.width
            return !(ev.x > left && ev.x < right
                    && ev.y > top && ev.y < bottom)
        }
        return false
    }

    /**
     * Only ACTION_DOWN is checked, and the event always goes on to super, so hiding the keyboard
     * never swallows the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev!=null && ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideKeyBord(v, ev) && v!=null && v.windowToken != null) {
                hideSoftInput(v.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hideSoftInput(token: IBinder?) {
        if (null != token) {
            val im = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun getStringExtra(key: String): String? {
        return this.intent.getStringExtra(key)
    }

    fun setToolBarTitle(title: String) {
        tvTitle?.text = title
    }

    /**
     * Counts below 1, negatives included, show as 0: ("Orders", -3) gives "Orders(0)" and
     * ("Orders", 5) gives "Orders(5)".
     */
    fun setToolBarTitleByCount(title: String, count: Int) {
        if (count < 1) {
            tvTitle?.text = "$title(0)"
        } else {
            tvTitle?.text = "$title($count)"
        }
    }

    /**
     * If the right TextView is missing, the ?. call yields null and toString returns the text
     * "null"; getRightTitle behaves the same way.
     */
    fun getRightContent(): String {
        return tv?.text.toString()
    }

    open fun onMenuClick(menuItem: MenuItem?) {

    }

    open fun onToolbarImageViewClick() {

    }

    fun setToolBarTitle(title: Int) {
        tvTitle?.text = resources.getString(title)
    }

    /**
     * 设置右边文本
     */
    fun setRightView(content: String) {
        // Only GONE is switched to VISIBLE here; an INVISIBLE right view gets its text but stays
        // hidden.
        if (tv != null && tv?.visibility == View.GONE) {
            tv?.visibility = View.VISIBLE
        }
        tv?.text = content
    }

    fun setRightImageView(show: Boolean) {
        if (show) {
            toolbarIv?.visibility = View.VISIBLE
        } else {
            toolbarIv?.visibility = View.GONE
        }
    }

    fun setRightViewVisible(show: Boolean) {
        if (show) {
            tv?.visibility = View.VISIBLE
        } else {
            tv?.visibility = View.GONE
        }
    }

    fun getRightTitle(): String {
        return tv?.text.toString()
    }

    fun inflateMenu(menuId: Int) {
        toolBar?.inflateMenu(menuId)
    }
}
