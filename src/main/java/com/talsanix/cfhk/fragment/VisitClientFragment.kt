/*
 * Shows a tab bar over a child container: tabs 0 to 2 each show a VisitClientChildFragment for
 * their position, and tab 3 shows one limited to a start and end date chosen in
 * SelectDateActivity. The chosen tab and dates live in an IndexOfClientStatistic held by the
 * activity-scoped MainModel, so the tab listener, the LiveData observer and onActivityResult all
 * write to and react to the same state. On view creation the stored tab is selected, the listener
 * is attached, the stored child is shown, and the observer is registered, in that order.
 */
package com.talsanix.cfhk.fragment

import android.annotation.SuppressLint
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
import com.talsanix.cfhk.databinding.FragmentVisitClientBinding
import com.talsanix.cfhk.entity.IndexOfClientStatistic
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 拜访客户
 */
class VisitClientFragment : BaseViewBindingFragment<FragmentVisitClientBinding>() {

    companion object {
        /**
         * Used both to launch the date picker and to recognise its result in onActivityResult.
         */
        const val REQUEST_CODE_PICK_DATE = 10002
    }

    /**
     * Scoped to the host activity, so the stored tab and dates outlive this fragment's view.
     */
    private val vmParent: MainModel by activityViewModels()

    /**
     * Remembers the last tab this fragment handled, so the observer can skip a tab change the
     * listener has already processed; -1 only until onViewCreated sets it.
     */
    private var currentTabIndex = -1
    /**
     * A single instance that is mutated and passed back to the view model on each change, rather
     * than a new object per change.
     */
    private val ics: IndexOfClientStatistic = IndexOfClientStatistic(0, "", "")
    private val dateFormatYmd by lazy { SimpleDateFormat("yyyyMMdd", Locale.getDefault()) }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVisitClientBinding {
        return FragmentVisitClientBinding.inflate(inflater, container, false)
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tab 3 gets a larger, centred text view whose colour follows a state selector and whose
        // font is loaded from the app's assets.
        vb.vcTab.getTabAt(3)?.let {
            val customView =
                layoutInflater.inflate(android.R.layout.simple_list_item_1, null, false) as TextView
            customView.textSize = 20F
            customView.gravity = Gravity.CENTER
            customView.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.selector_calendar
                )
            )
            customView.typeface = Typeface.createFromAsset(resources.assets, "iconfont/iconfont.ttf")
            it.customView = customView
        }


        // Selected before the listener is added, so restoring the stored tab fires no callback.
        vb.vcTab.getTabAt(vmParent.getIndexOfClientStatistic().value!!.index)?.select()
        // Tabs 0 to 2 save their index and swap the child directly; tab 3 reuses stored dates when
        // it has them and otherwise asks for a date range.
        vb.vcTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.e("VisitClientFragment.onTabSelected() : tab.position = ${tab.position}")
                currentTabIndex = tab.position
                when (tab.position) {
                    0, 1, 2 -> {
                        // Saving the index triggers the observer, but currentTabIndex already
                        // equals it, so the observer returns without selecting again.
                        ics.index = tab.position
                        vmParent.setIndexOfClientStatistic(ics)

                        // Each tag carries the position, so every tab's child has its own tag.
                        childFragmentManager.beginTransaction()
                            .replace(
                                vb.vcFl.id,
                                VisitClientChildFragment.newInstance(tab.position),
                                "VisitClientFragment.VisitClientChildFragment.${tab.position}"
                            ).commit()
                    }

                    3 -> {
                        val statistic = vmParent.getIndexOfClientStatistic().value!!
                        // Dates are reused only if the stored state already belongs to tab 3 and
                        // both dates are non-empty; otherwise the picker opens.
                        if (
                            statistic.index == 3 &&
                            statistic.startDate.isNotEmpty() && statistic.endDate.isNotEmpty()
                        ) {
                            childFragmentManager.beginTransaction()
                                .replace(
                                    vb.vcFl.id,
                                    VisitClientChildFragment.newInstance(
                                        3,
                                        statistic.startDate,
                                        statistic.endDate
                                    ),
                                    "VisitClientFragment.VisitClientChildFragment.3"
                                )
                                .commit()
                        } else {
                            startActivityForResult(
                                Intent(requireContext(), SelectDateActivity::class.java),
                                REQUEST_CODE_PICK_DATE
                            )
                        }
                    }
                }
            }

            // Tapping tab 3 while it is already selected always reopens the picker, so the range
            // can be changed.
            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.e("VisitClientFragment.onTabReselected() : tab.position = ${tab.position}")
                when (tab.position) {
                    3 -> {
                        startActivityForResult(
                            Intent(requireContext(), SelectDateActivity::class.java),
                            REQUEST_CODE_PICK_DATE
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        // The initial child uses only the index, with no dates; for tab 3 the observer below
        // replaces it with a dated child.
        val indexOfClientStatistic = vmParent.getIndexOfClientStatistic().value!!
        val initTabIndex = indexOfClientStatistic.index
        Log.e("VisitClientFragment.initTabIndex = $initTabIndex")
        childFragmentManager.beginTransaction()
            .replace(
                vb.vcFl.id,
                VisitClientChildFragment.newInstance(initTabIndex),
                "VisitClientFragment.VisitClientChildFragment.$initTabIndex"
            ).commit()
        // Set so that the observer's first call, which passes the current value, is skipped for
        // tabs 0 to 2.
        currentTabIndex = initTabIndex


        vmParent.getIndexOfClientStatistic().observe(viewLifecycleOwner) { tabInfo ->
            Log.e("VisitClientFragment.observe().tabInfo = $tabInfo")
            Log.e("VisitClientFragment.observe().currentTabIndex = $currentTabIndex")
            // Index 3 always rebuilds the dated child, even when tab 3 is already selected,
            // because new dates can arrive without a tab change.
            if (tabInfo.index == 3) { // 特殊处理
                Log.e("VisitClientFragment.observe() do tab select 3")
                // Selecting tab 3 here also runs onTabSelected, which with stored dates commits
                // its own replacement before this one.
                if (vb.vcTab.selectedTabPosition != 3) vb.vcTab.getTabAt(3)?.select()
                childFragmentManager.beginTransaction()
                    .replace(
                        vb.vcFl.id,
                        VisitClientChildFragment.newInstance(
                            3,
                            tabInfo.startDate,
                            tabInfo.endDate
                        ),
                        "VisitClientFragment.VisitClientChildFragment.3"
                    )
                    .commit()
            } else {
                // Skipping equal indices stops the listener and the observer from triggering each
                // other in a loop.
                if (tabInfo.index != currentTabIndex) {
                    Log.e("VisitClientFragment.observe() do tab select ${tabInfo.index}")
                    vb.vcTab.getTabAt(tabInfo.index)?.select()
                } else {
                    Log.e("VisitClientFragment.observe().currentTabIndex equal to tabIndex, return!")
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results for other request codes go to the superclass.
        if (REQUEST_CODE_PICK_DATE == requestCode) {
            var startDate: String? = null
            var endDate: String? = null // yyyy-MM-dd
            // A cancelled result or missing extras leave both dates null and lead to the default
            // range.
            if (Activity.RESULT_OK == resultCode && data != null) {
                startDate = data.getStringExtra("result_data_start_date") ?: ""
                endDate = data.getStringExtra("result_data_end_date") ?: ""
            }

            // yyyyMMdd
            if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) { // 这里使用当前日期和前三个月的日期
                Log.e("VisitClientFragment.onActivityResult() : use default date scope")
                // The end date is today and the start is three calendar months earlier; Calendar
                // clamps the day, so the 31st becomes the last day of a shorter month.
                val now = Calendar.getInstance()
                endDate = dateFormatYmd.format(now.time)

                now.add(Calendar.MONTH, -3)
                startDate = dateFormatYmd.format(now.time)

                ics.index = 3
                ics.startDate = startDate
                ics.endDate = endDate
                // This branch does not swap the child itself; the observer sees index 3 and builds
                // the child from these dates.
                vmParent.setIndexOfClientStatistic(ics)
            } else {
                // Removing the hyphens turns yyyy-MM-dd into the yyyyMMdd form used by the default
                // range.
                startDate = startDate.replace("-", "")
                endDate = endDate.replace("-", "")
                Log.e("formattedStartDate=$startDate, formattedEndDate=$endDate")

                ics.index = 3
                ics.startDate = startDate
                ics.endDate = endDate
                // The observer also reacts to this update and commits a dated child for tab 3, so
                // the child is replaced both there and just below.
                vmParent.setIndexOfClientStatistic(ics)
                childFragmentManager.beginTransaction()
                    .replace(
                        vb.vcFl.id,
                        VisitClientChildFragment.newInstance(3, startDate, endDate),
                        "VisitClientFragment.VisitClientChildFragment.3"
                    )
                    .commit()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
