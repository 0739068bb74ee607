/*
 * Shows a tab strip of follow-up record filters and puts a FollowUpRecordChildFragment for the
 * chosen tab into the frame furFl. Tabs 0 to 2 pass only their index to the child, while tab 3
 * also passes a start and end date in yyyyMMdd form. The chosen tab and range live in an
 * IndexOfClientStatistic held by the activity-shared MainModel. This fragment writes that value on
 * tab selection and on date-picker results, and it also observes it, so a change made elsewhere
 * moves the tab and child as well. Tab 3 with no stored range opens SelectDateActivity, and its
 * result, or a three-month default, goes back into the model.
 */
package com.talsanix.cfhk.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.SelectDateActivity
import com.talsanix.cfhk.databinding.FragmentFollowUpRecordBinding
import com.talsanix.cfhk.entity.IndexOfClientStatistic
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FollowUpRecordFragment : BaseViewBindingFragment<FragmentFollowUpRecordBinding>() {

    companion object {

        /**
         * Request code for SelectDateActivity; onActivityResult handles only this code and passes
         * any other code to super.
         */
        const val REQUEST_CODE_PICK_DATE = 10003

    }

    /**
     * Shared with the host activity. Its LiveData value is read with !! throughout, so a null
     * value throws.
     */
    private val vmParent by activityViewModels<MainModel>()

    /**
     * Index of the tab whose child was last asked for. It is -1 until onViewCreated copies the
     * stored index.
     */
    private var currentTabIndex = -1

    /**
     * One mutable instance is reused for every write to the model. Tabs 0 to 2 change only its
     * index, so any earlier start and end dates stay in it.
     */
    private val ics = IndexOfClientStatistic(0, "", "")

    /**
     * Same eight-digit form that picker results reach once their dashes are stripped.
     */
    private val dateFormatYmd by lazy { SimpleDateFormat("yyyyMMdd", Locale.getDefault()) }


    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFollowUpRecordBinding {
        return FragmentFollowUpRecordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The date-range tab shows an icon font glyph instead of plain text
        vb.furTab.getTabAt(3)?.let { tab ->
                tab.customView = (layoutInflater.inflate(android.R.layout.simple_list_item_1,
                    null, false) as TextView).apply {
                    textSize = 20f

                    gravity = Gravity.CENTER
                    // The glyph colour comes from a selector, so it follows the tab's selected
                    // state.
                    setTextColor(AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.selector_calendar))
                    typeface = Typeface.createFromAsset(resources.assets, "iconfont/iconfont.ttf")
                }
            }

        // Selected before the listener is added, so restoring the stored tab fires no callback.
        vb.furTab.getTabAt(vmParent.getIndexOfClientStatistic().value!!.index)?.select()
        vb.furTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.e("FollowUpRecordFragment.onTabSelected() : tab.position = ${tab.position}")

                // Set before branching, so the observer's equality check already sees this tab
                // when the model emits below.
                currentTabIndex = tab.position
                when (tab.position) {
                    // The model is written before the child is replaced. Because currentTabIndex
                    // already matches, the observer's emission takes the no-op branch.
                    0 -> {
                        ics.index = tab.position
                        vmParent.setIndexOfClientStatistic(ics)
                        childFragmentManager.beginTransaction()
                            .replace(vb.furFl.id, FollowUpRecordChildFragment.newInstance(0),
                                "FollowUpRecordFragment.FollowUpRecordChildFragment.0")
                            .commit()
                    }
                    1 -> {
                        ics.index = tab.position
                        vmParent.setIndexOfClientStatistic(ics)
                        childFragmentManager.beginTransaction()
                            .replace(vb.furFl.id, FollowUpRecordChildFragment.newInstance(1),
                                "FollowUpRecordFragment.FollowUpRecordChildFragment.1")
                            .commit()
                    }
                    2 -> {
                        ics.index = tab.position
                        vmParent.setIndexOfClientStatistic(ics)
                        childFragmentManager.beginTransaction()
                            .replace(vb.furFl.id, FollowUpRecordChildFragment.newInstance(2),
                                "FollowUpRecordFragment.FollowUpRecordChildFragment.2")
                            .commit()
                    }
                    3 -> {
                        // A stored range is reused only when the model already says tab 3 and both
                        // dates are set. With index 1 and old dates still in ics, the picker opens
                        // instead.
                        val tabInfo = vmParent.getIndexOfClientStatistic().value!!
                        if (tabInfo.index == 3 && tabInfo.startDate.isNotEmpty() && tabInfo.endDate.isNotEmpty()) {
                            childFragmentManager
                                .beginTransaction()
                                .replace(vb.furFl.id,
                                    FollowUpRecordChildFragment.newInstance(3, tabInfo.startDate, tabInfo.endDate),
                                    "FollowUpRecordFragment.FollowUpRecordChildFragment.3")
                                .commit()
                        } else {
                            // The previous child stays in the frame until the picker result
                            // arrives.
                            startActivityForResult(Intent(requireContext(), SelectDateActivity::class.java),
                                REQUEST_CODE_PICK_DATE)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Tapping the already-selected date tab opens the picker, so a new range can replace
            // the current one.
            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.e("FollowUpRecordFragment.onTabReselected() : tab.position = ${tab.position}")
                if (tab.position == 3) {
                    startActivityForResult(Intent(requireContext(), SelectDateActivity::class.java),
                        REQUEST_CODE_PICK_DATE)
                }
            }
        })

        // For index 3 the child is first created without dates. When observe is registered below,
        // LiveData delivers the current value, and the index-3 branch replaces this child with one
        // that has the stored range.
        val tabIndex = vmParent.getIndexOfClientStatistic().value!!.index

        Log.e("FollowUpRecordFragment.initTabIndex = $tabIndex")

        childFragmentManager
            .beginTransaction()
            .replace(vb.furFl.id,
                FollowUpRecordChildFragment.newInstance(tabIndex),
                "FollowUpRecordFragment.FollowUpRecordChildFragment.$tabIndex")
            .commit()

        currentTabIndex = tabIndex

        // Runs for writes from any source, including this fragment's own setIndexOfClientStatistic
        // calls.
        vmParent.getIndexOfClientStatistic().observe(viewLifecycleOwner) { tabInfo ->

            Log.e("FollowUpRecordFragment.observe().tabInfo = $tabInfo")
            Log.e("FollowUpRecordFragment.observe().currentTabIndex = $currentTabIndex")

            // Index 3 always rebuilds the dated child, because a new range arrives while tab 3 may
            // already be selected.
            if (tabInfo.index == 3) {
                Log.e("FollowUpRecordFragment.observe() do tab select 3")

                // Tab 3 is selected only if it is not selected yet, so reselection does not reopen
                // the picker. The child is replaced on every emission with index 3, even if it
                // already shows that range.
                if (vb.furTab.selectedTabPosition != 3) vb.furTab.getTabAt(3)?.select()
                childFragmentManager
                    .beginTransaction()
                    .replace(vb.furFl.id,
                        FollowUpRecordChildFragment.newInstance(3, tabInfo.startDate, tabInfo.endDate),
                        "FollowUpRecordFragment.FollowUpRecordChildFragment.3")
                    .commit()
            } else if (tabInfo.index != currentTabIndex) {
                // Selecting the tab fires onTabSelected, which updates currentTabIndex, writes the
                // model and replaces the child.
                Log.e("FollowUpRecordFragment.observe() do tab select ${tabInfo.index}")

                vb.furTab.getTabAt(tabInfo.index)?.select()
            } else {
                // Same index as the tab last handled, so the child already matches.
                Log.e("FollowUpRecordFragment.observe().currentTabIndex equal to tabIndex, return!")
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (REQUEST_CODE_PICK_DATE == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                // A missing extra becomes an empty string, which leads to the default range below.
                val startDate = data.getStringExtra("result_data_start_date") ?: ""
                val endDate = data.getStringExtra("result_data_end_date") ?: ""
                if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                    // Stripping the dashes makes the dates match the yyyyMMdd form used by the
                    // default range.
                    val formattedStartDate = startDate.replace("-", "")
                    val formattedEndDate = endDate.replace("-", "")
                    Log.e("formattedStartDate=$formattedStartDate, formattedEndDate=$formattedEndDate")
                    ics.index = 3
                    ics.startDate = formattedStartDate
                    ics.endDate = formattedEndDate
                    // The observer also sees index 3 and replaces the child with the same range
                    // again.
                    vmParent.setIndexOfClientStatistic(ics)
                    childFragmentManager
                        .beginTransaction()
                        .replace(vb.furFl.id,
                            FollowUpRecordChildFragment.newInstance(3,
                                formattedStartDate, formattedEndDate),
                            "FollowUpRecordFragment.FollowUpRecordChildFragment.3")
                        .commit()
                    // Skips the default range, which applies only when no usable pair came back.
                    return
                }
            }
            // No usable range picked: fall back to the last three months
            Log.e("FollowUpRecordFragment.onActivityResult() : use default date scope")
            // Reached on cancel, on missing data or on an empty date. The end is today and the
            // start is three months earlier; Calendar clamps day 31 to the last day of a shorter
            // month.
            Calendar.getInstance().run {
                val fysEndDate = dateFormatYmd.format(time)
                add(Calendar.MONTH, -3)
                val fysStartDate = dateFormatYmd.format(time)

                ics.index = 3
                ics.startDate = fysStartDate
                ics.endDate = fysEndDate
                // No child is replaced here. The observer sees index 3, selects tab 3 if needed
                // and shows the child for this range.
                vmParent.setIndexOfClientStatistic(ics)
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

}
