/*
 * Shows a web page in a WebView under a toolbar title, both read from the launching intent's
 * extras under the two companion keys.
 */
package com.talsanix.cfhk.salemanager.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsanix.cfhk.databinding.ActivityWebBinding
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class WebActivity : BaseToolBarBindingActivity<ActivityWebBinding>() {
    companion object {
        const val ARG_STRING_TITLE = "ARG_STRING_TITLE"
        const val ARG_STRING_URL = "ARG_STRING_URL"
    }
    /**
     * Read lazily on first use in initView; a missing intent or extra gives an empty string, not
     * null.
     */
    private val argTitle by lazy {  intent?.getStringExtra(ARG_STRING_TITLE)?:"" }
    private val argUrl by lazy {  intent?.getStringExtra(ARG_STRING_URL)?:"" }

    override fun initView() {
        setToolBarTitle(argTitle)
        vb.webview.loadUrl(argUrl)
    }

    /**
     * Left empty because this screen observes no data.
     */
    override fun registerObserver() {
    }

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, att: Boolean): ActivityWebBinding {
        return ActivityWebBinding.inflate(inflater, container, true)
    }

}
