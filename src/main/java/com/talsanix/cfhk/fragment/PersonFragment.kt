package com.talsanix.cfhk.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.ATTATION_CUSTOMER
import com.talsanix.cfhk.base.AppApplicationContext
import com.talsanix.cfhk.base.ClientUser
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.HttpResp
import com.talsanix.cfhk.customercenter.activity.CustomerListActivity
import com.talsanix.cfhk.databinding.FragmentPersonBinding
import com.talsanix.cfhk.event.HomeMainCountEvent
import com.talsanix.cfhk.personcenter.activity.AboutUsActivity
import com.talsanix.cfhk.personcenter.activity.LogoutActivity
import com.talsanix.cfhk.personcenter.activity.MessageActivity
import com.talsanix.cfhk.personcenter.viewmodel.MessageModel
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.MarketUtils
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonFragment : BaseViewBindingFragment<FragmentPersonBinding>(), View.OnClickListener {

    private val vm: MessageModel by viewModels()

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPersonBinding {
        return FragmentPersonBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The avatar is reloaded on every resume so a changed head icon shows when returning; an
        // empty icon leaves the current image as is.
        if (!TextUtils.isEmpty(ClientUser.getHeadIcon())) {
            Glide.with(this).load(ClientUser.getHeadIcon())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.female)
                .into(vb.personIvAvatar)
        }
        // The count is re-read here as well because events posted while stopped are not delivered
        // to this fragment.
        setMessageCount()
    }

    private fun setMessageCount() {
        // A null count at any level leaves the label untouched; zero drops the suffix, so 3 gives
        // "消息通知(3)" and 0 gives "消息通知".
        val messageCount = ClientUser.getRespMainCount()?.data?.unReadMessageCount
        if (messageCount != null) {
            if (messageCount > 0) {
                vb.personSvMessage.labelView?.text = "消息通知($messageCount)"
            } else {
                vb.personSvMessage.labelView?.text = "消息通知"
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop so the fragment gets count events only while started;
        // EventBus rejects registering the same subscriber twice, so do not also register
        // elsewhere.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeMainCountEvent) {
        Log.d("onMessageEvent HomeMainCountEvent")
        setMessageCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.personRlAvatar.setOnClickListener(this)
        vb.personSvAbout.setOnClickListener(this)
        vb.personSvMessage.setOnClickListener(this)
        vb.personSvUpdate.setOnClickListener(this)
        vb.personSvAboutUs.setOnClickListener(this)
        vb.personIbSet.setOnClickListener(this)
        // Identities other than 0 to 3 leave the mobile text as laid out.
        when (ClientUser.getIdentity()) {
            0 -> vb.personTvMobile.setText(ConfigProvider.selectProjectData.projectName + "-置业顾问")
            1 -> vb.personTvMobile.setText(ConfigProvider.selectProjectData.projectName + "-销售组长")
            2 -> vb.personTvMobile.setText(ConfigProvider.selectProjectData.projectName + "-团队经理")
            3 -> vb.personTvMobile.setText(ConfigProvider.selectProjectData.projectName + "-销售经理")
        }

        vb.personToolBar.commonActivityToolBar.findViewById<TextView>(R.id.title_name).setText("个人中心")
        vb.personTvName.text = context?.let { AuthUtil.getName(it) }
        vb.personTvRole.text = context?.let { AuthUtil.getPhoneNumber(it) }

        // Bound to the view lifecycle so the callback never touches the binding after the view is
        // gone. The progress dialog opened in onClick is closed on every result, but a non-200
        // status shows nothing further.
        vm.obUpdateVersion().observe(viewLifecycleOwner) { soft ->
            closeProgressDialog()
            if (soft.status == HttpResp.STATUS_OK) {
                if (AppApplicationContext.isNewVersion(soft.data.version)) {
                    DialogUtils.showCFAlertDialog(
                        requireContext(),
                        "有新版本,是否去更新版本?"
                    ) { _: DialogInterface?, _: Int ->
                        // Prefer an installed vendor app store, otherwise open the download link
                        if (MarketUtils.isInstalled("com.xiaomi.market", requireContext())) {
                            // The stores are checked in this fixed order and the first one
                            // installed wins; only when none is installed is the returned link
                            // opened.
                            MarketUtils.startMarket(requireContext(), "com.talsanix.cfhk", "com.xiaomi.market")
                        } else if (MarketUtils.isInstalled("com.huawei.appmarket", requireContext())) {
                            MarketUtils.startMarket(requireContext(), "com.talsanix.cfhk", "com.huawei.appmarket")
                        } else if (MarketUtils.isInstalled("com.oppo.market", requireContext())) {
                            MarketUtils.startMarket(requireContext(), "com.talsanix.cfhk", "com.oppo.market")
                        } else if (MarketUtils.isInstalled("com.bbk.appstore", requireContext())) {
                            MarketUtils.startMarket(requireContext(), "com.talsanix.cfhk", "com.bbk.appstore")
                        } else {
                            val uri = Uri.parse(soft.data.uri)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }
                    }
                } else {
                    ToastUtil.showMessage(R.string.current_is_new)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.person_ib_set) {
            startActivity(Intent(activity, LogoutActivity::class.java))

        } else if (v?.id == R.id.person_sv_message) {
            startActivity(Intent(activity, MessageActivity::class.java))

        } else if (v?.id == R.id.person_sv_about_us) {
            startActivity(Intent(activity, AboutUsActivity::class.java))

        } else if (v?.id == R.id.person_sv_update) {
            // The dialog stays up until the update observer receives a result.
            showProgressDialog()
            vm.updateVersion()

        } else if (v?.id == R.id.person_sv_about) {
            startActivity(Intent(activity, CustomerListActivity::class.java).putExtra("com.cf.customerType", ATTATION_CUSTOMER))
        }
    }
}
