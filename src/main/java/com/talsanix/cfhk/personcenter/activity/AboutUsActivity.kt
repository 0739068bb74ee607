package com.talsanix.cfhk.personcenter.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivityAboutUsBinding
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.salemanager.activity.WebActivity
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class AboutUsActivity :
    BaseToolBarBindingActivity<ActivityAboutUsBinding>(),
    View.OnClickListener {
    override fun registerObserver() {
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(inflater, container, true)
    }

    override fun initView() {
        setToolBarTitle(R.string.person_about_us)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.tvDisclaimer.setOnClickListener(this)
        vb.tvPolicy.setOnClickListener(this)
        // Registered after super.onCreate returns; all three views share the single onClick
        // handler below.
        vb.tvIcp.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_disclaimer -> {
                // Each entry opens WebActivity with a page title and address; the bundle keys are
                // plain strings and have to match the ones WebActivity reads.
                startActivitySafely(WebActivity::class, Bundle().apply {
                    putString("ARG_STRING_TITLE", "用户协议")
                    putString("ARG_STRING_URL", "https://docs.example/digital-manager/disclaimer.html")
                })
            }
            R.id.tv_policy -> {
                startActivitySafely(WebActivity::class, Bundle().apply {
                    putString("ARG_STRING_TITLE", "隐私政策")
                    putString("ARG_STRING_URL", "https://docs.example/digital-manager/policy.html")
                })
            }
            R.id.tv_icp -> {
                // The filing entry opens the public government filing lookup rather than a page of
                // this app.
                startActivitySafely(WebActivity::class, Bundle().apply {
                    putString("ARG_STRING_TITLE", "备案查询")
                    putString("ARG_STRING_URL", "https://beian.miit.gov.cn")
                })
            }
        }
    }

}
