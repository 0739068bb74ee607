/*
 * Shows the quick-entry screen as a vertical list of the two QuickActionAdapter sections,
 * separated by gray dividers. Views are set up in onViewCreated, and the adapter reads
 * QuickEntryManager.list, so that manager's init should have run before the view is created.
 */
package com.talsanix.cfhk.quickentry.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.FragmentDailyApplicationBinding
import com.talsanix.cfhk.quickentry.QuickEntryManager
import com.talsanix.cfhk.quickentry.adapter.QuickActionAdapter
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment

class DailyApplicationFragment : BaseViewBindingFragment<FragmentDailyApplicationBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // QuickEntryManager.list supplies the two row items; what each row shows comes from the
        // manager's other lists.
        adapter = QuickActionAdapter(R.layout.item_quick_action, QuickEntryManager.list)
        vb.menuQuickRv.adapter = adapter
        // 设置RecyclerView 布局
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vb.menuQuickRv.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(
            activity,
            layoutManager.orientation
        )
        // The !! throws if the fragment has no activity or the drawable cannot be loaded, so this
        // must run while the fragment is attached.
        dividerItemDecoration.setDrawable(this.activity?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.divide_gray_ten
            )
        }!!)
        vb.menuQuickRv.addItemDecoration(dividerItemDecoration)
    }

    private lateinit var adapter: QuickActionAdapter

    /**
     * Passing false leaves attaching the inflated view to the container to the caller.
     */
    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDailyApplicationBinding.inflate(inflater, container, false)


}
