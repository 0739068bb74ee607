package com.talsanix.cfhk.personcenter.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.databinding.ActivityAboutBinding
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.salemanager.activity.WebActivity
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class AboutActivity :
    BaseToolBarBindingActivity<ActivityAboutBinding>(),
    View.OnClickListener {
    override fun registerObserver() {
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityAboutBinding {
        // The att argument is ignored; the binding is always inflated attached to container.
        return ActivityAboutBinding.inflate(inflater, container, true)
    }

    override fun initView() {
        setToolBarTitle(R.string.person_about)
        vb.tvUserAgree.apply {
            text ="<<用户协议>>"
            // Assigning flags replaces every other paint flag, so underline becomes the only flag
            // this text is drawn with.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(this@AboutActivity)
        }
        vb.tvUserNotice.apply {
            text = "<<隐私政策>>"
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(this@AboutActivity)
        }
        // App name and version are joined with no separator between them.
        vb.aboutTvVersion.text = resources.getString(R.string.app_name) + AppApplicationContext.getAppVersion()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_user_agree -> {
                startActivitySafely(WebActivity::class, Bundle().apply {
                    putString("ARG_STRING_TITLE", "用户协议")
                    putString("ARG_STRING_URL", "https://scrm.example/digital-manager/disclaimer.html")
                })
            }
            R.id.tv_user_notice -> {
                startActivitySafely(WebActivity::class, Bundle().apply {
                    putString("ARG_STRING_TITLE", "隐私政策")
                    putString("ARG_STRING_URL", "https://scrm.example/digital-manager/policy.html")
                })
            }
        }
    }

}
