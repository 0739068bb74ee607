/*
 * Displays a QR image for the current project and gives access to the list of QR entries. On view
 * creation it first observes GuideModel's QR-code result. It then builds a ReqQrcode from the
 * stored tenant and project ids and sends it. A successful response's inner data is loaded into
 * the image view by Glide, and the register button opens QrCodeListActivity and closes the hosting
 * activity.
 */
package com.talsanix.cfhk.guide.vm.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.talsanix.cfhk.databinding.FragmentQrCodeBinding
import com.talsanix.cfhk.entity.ReqQrcode
import com.talsanix.cfhk.guide.vm.GuideModel
import com.talsanix.cfhk.guide.vm.QrCodeListActivity
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

class QrCodeFragment : BaseViewBindingFragment<FragmentQrCodeBinding>() {

    private val vm by viewModels<GuideModel>()

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQrCodeBinding {
        return FragmentQrCodeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before vm.qrCode is called so the response is caught, and tied to
        // viewLifecycleOwner so updates stop once the view is destroyed.
        vm.obqrCode().observe(viewLifecycleOwner) {
            if (it.isOk()) {
                Glide.with(requireContext()).load(it.data?.data).into(getVb().ivQrcode)
            }
        }
        getVb().buRegister.setOnClickListener {
            startActivity(Intent(requireContext(), QrCodeListActivity::class.java))
            activity?.finish()
        }
        val ctx = requireContext()
        val tId = AuthUtil.getTenantId(ctx)
        val pId = AuthUtil.getProjectId(ctx)
        val req = ReqQrcode().apply {
            // Puts the project id in as a query parameter, e.g. project id 42 gives
            // /pages/mine/guide/guide?projectId=42.
            path = "/pages/mine/guide/guide?projectId=${pId}"
            projectId = pId
            tenantId = tId
        }
        vm.qrCode(req)
    }
}
