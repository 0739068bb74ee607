/*
 * Shows the tags fetched for the current consultant in a TagContainerLayout and passes a tapped
 * tag on to the search screen. onCreate requests the tags through CustomerModel and observes the
 * reply, while onCreateView builds the tag view and replays any reply already held, so tags show
 * whichever step finishes first.
 */
package com.talsanix.cfhk.customercenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.widget.TagContainerLayout
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil

class TagFragment : Fragment(), TagContainerLayout.TagListener {
    private var tagView: TagContainerLayout? = null
    private val vm: CustomerModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TagFragment")
        // The consultant id comes from AuthUtil, and the fetch runs on every onCreate.
        vm.getTags(AuthUtil.getConsultantId(requireContext()))
        vm.obTag().observe(this) { resp ->
            if (resp.isOk()) {
                notifyData(resp)
            }else ToastUtil.showMessage(resp.message)
        }
    }

    private fun notifyData(resp: BaseResp<ArrayList<Tag>>){
        tagView?.setTags(resp.data)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view  = inflater.inflate(R.layout.fragment_tag, container, false)
        tagView = view.findViewById(R.id.tagview)
        tagView?.setGone()
        tagView?.setOnTagListener(this)
        // Only a successful stored reply is replayed; a failed one was already toasted by the
        // observer.
        vm.obTag().value?.takeIf { it.isOk() }?.let { notifyData(it) }
        return view
    }

    override fun onResume() {
        super.onResume()

    }

    override fun removeTag(position: Int) {

    }

    override fun onTagClick(position: Int) {
        // The position indexes mTags, the same list setTags filled.
        Log.e(tagView?.mTags?.get(position).toString())
        // The hosting activity must hold a SearchCustomerFragment under this tag
        var fragment = (activity?.supportFragmentManager?.findFragmentByTag("SearchCustomerFragment")) as SearchCustomerFragment
        tagView?.mTags?.get(position)?.let { fragment.onTagDialogClick(it) }
        }



    companion object {
        @JvmStatic fun newInstance() : TagFragment{
            return TagFragment()

        }

    }


}
