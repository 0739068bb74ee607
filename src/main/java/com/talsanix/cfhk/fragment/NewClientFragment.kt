/*
 * Shows a tab strip in which the first three tabs each swap a NewClientChildFragment into one
 * frame, and the fourth shows the same child for a date range chosen in SelectDateActivity. The
 * shared state is indexOfClientStatistic in the activity-scoped MainModel. Tab clicks and picker
 * results write one reused record into it, and an observer reads it back to keep the selected tab
 * and the child in step. onViewCreated works in a fixed order: restore the tab, attach the
 * listener, load the first child, then observe. Picker results return through onActivityResult and
 * are matched by request code.
 */
package com.talsanix.cfhk.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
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
import com.talsanix.cfhk.databinding.FragmentNewClientBinding
import com.talsanix.cfhk.entity.IndexOfClientStatistic
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NewClientFragment : BaseViewBindingFragment<FragmentNewClientBinding>() {

    companion object {
        /**
         * Passed with every picker launch and checked in onActivityResult to tell this fragment's
         * result apart from others.
         */
        const val REQUEST_CODE_PICK_DATE = 10001
    }

    private val vmParent: MainModel by activityViewModels()
    /**
     * Position last handled by the listener or by the first load, and -1 until onViewCreated sets
     * it. The observer compares against it so it does not reselect the tab already shown.
     */
    private var currentTabIndex = -1
    /**
     * The single record written to the model every time. Tabs 0–2 change only its index, so dates
     * from an earlier pick stay in it.
     */
    private val ics = IndexOfClientStatistic(0, "", "")
    /**
     * Yields eight digits in year, month, day order with no separators, the same form picked dates
     * take once their dashes are removed.
     */
    private val dateFormatYmd by lazy {
        SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentNewClientBinding.inflate(inflater, container, false)

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tab 3 gets a centred TextView drawn in an icon font from assets. Its colour comes from a
        // selector state list, so the glyph follows the tab's selected state.
        vb.ncTab.getTabAt(3)?.let {
            it.customView = layoutInflater.inflate(
                android.R.layout.simple_list_item_1, null, false
            ).apply {
                (this as TextView).run {
                    textSize = 20.0f
                    gravity = Gravity.CENTER
                    setTextColor(
                        AppCompatResources.getColorStateList(
                            requireContext(), R.color.selector_calendar
                        )
                    )
                    typeface = Typeface.createFromAsset(resources.assets, "iconfont/iconfont.ttf")
                }
            }
        }

        // Select the stored tab before the listener is attached, so no picker or child replace runs.
        vb.ncTab.getTabAt(vmParent.indexOfClientStatistic.value!!.index)?.select()
        vb.ncTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.e("NewClientFragment.onTabSelected() : tab.position = ${tab.position}")
                currentTabIndex = tab.position

                // Tabs 0–2 store the index in the model and replace the child at once. Each
                // child's tag ends with its position.
                when (tab.position) {
                    0 -> {
                        ics.index = tab.position
                        vmParent.setIndexOfClientStatistic(ics)
                        childFragmentManager.beginTransaction().replace(
                            vb.ncFl.id, NewClientChildFragment.newInstance(0),
                            "NewClientFragment.NewClientChildFragment.0"
                        ).commit()
                    }
                    1 -> {
                        ics.index = tab.position
                        vmParent.setIndexOfClientStatistic(ics)
                        childFragmentManager.beginTransaction().replace(
                            vb.ncFl.id, NewClientChildFragment.newInstance(1),
                            "NewClientFragment.NewClientChildFragment.1"
                        ).commit()
                    }
                    2 -> {
                        ics.index = tab.position
                        vmParent.setIndexOfClientStatistic(ics)
                        childFragmentManager.beginTransaction().replace(
                            vb.ncFl.id, NewClientChildFragment.newInstance(2),
                            "NewClientFragment.NewClientChildFragment.2"
                        ).commit()
                    }
                    // Stored dates are reused only when the model already points at tab 3. Coming
                    // from tab 1, with index 1 in the model, the picker opens even if dates remain
                    // in the record. The child is then replaced once a result arrives.
                    3 -> {
                        val tabInfo = vmParent.indexOfClientStatistic.value!!
                        if (
                            tabInfo.index == 3
                            && tabInfo.startDate.isNotEmpty()
                            && tabInfo.endDate.isNotEmpty()
                        ) {
                            childFragmentManager.beginTransaction().replace(
                                vb.ncFl.id, NewClientChildFragment.newInstance(
                                    3, tabInfo.startDate, tabInfo.endDate
                                ), "NewClientFragment.NewClientChildFragment.3"
                            ).commit()
                        } else startActivityForResult(
                            Intent(requireContext(), SelectDateActivity::class.java),
                            REQUEST_CODE_PICK_DATE
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Tapping tab 3 again always reopens the picker so a new range can be chosen.
            // Reselecting any other tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.e("FollowUpRecordFragment.onTabReselected() : tab.position = ${tab.position}")
                if (tab.position == 3) {
                    startActivityForResult(
                        Intent(requireContext(), SelectDateActivity::class.java),
                        REQUEST_CODE_PICK_DATE
                    )
                }
            }
        })

        // The first child is loaded here because the restoring select ran before the listener
        // existed. Only the index is passed. For tab 3 the dated child comes from the observer's
        // first delivery of the current value.
        val initTabIndex = vmParent.indexOfClientStatistic.value!!.index
        Log.e("NewClientFragment.initTabIndex = $initTabIndex")
        childFragmentManager.beginTransaction()
            .replace(
                vb.ncFl.id, NewClientChildFragment.newInstance(initTabIndex),
                "NewClientFragment.NewClientChildFragment.$initTabIndex"
            ).commit()
        // Set to the loaded index so the observer's first delivery for tabs 0–2 finds a match and
        // stops in the else branch.
        currentTabIndex = initTabIndex

        vmParent.indexOfClientStatistic.observe(viewLifecycleOwner) { tabInfo ->
            Log.e("NewClientFragment.observe().tabInfo = $tabInfo")
            Log.e("NewClientFragment.observe().currentTabIndex = $currentTabIndex")
            // For index 3 the child is replaced on every change, even while tab 3 is already
            // showing, so a new range always reloads it.
            if (tabInfo.index == 3) {
                Log.e("NewClientFragment.observe() do tab select 3")
                // Tab 3 is selected only if it is not selected yet, so reselection does not reopen
                // the picker.
                if (vb.ncTab.selectedTabPosition != 3) vb.ncTab.getTabAt(3)?.select()
                childFragmentManager.beginTransaction().replace(
                    vb.ncFl.id, NewClientChildFragment.newInstance(
                        3, tabInfo.startDate, tabInfo.endDate
                    ), "NewClientFragment.NewClientChildFragment.3"
                ).commit()
                return@observe
            }
            // Trace: the model becomes 1 while currentTabIndex is 0. Tab 1 is selected, and the
            // listener sets currentTabIndex to 1 and writes the model again. The next delivery
            // sees 1 equal to 1 and stops.
            if (tabInfo.index != currentTabIndex) {
                Log.e("NewClientFragment.observe() do tab select ${tabInfo.index}")
                vb.ncTab.getTabAt(tabInfo.index)?.select()
            } else {
                Log.e("NewClientFragment.observe().currentTabIndex equal to tabInfo.index, return!")
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (REQUEST_CODE_PICK_DATE == requestCode) {
            // Both extras must be present and non-empty. A cancel, a null intent or one missing
            // date all drop to the default range below.
            if (RESULT_OK == resultCode && null != data) {
                val resultStartDate = data.getStringExtra("result_data_start_date") ?: ""
                val resultEndDate = data.getStringExtra("result_data_end_date") ?: ""
                if (resultStartDate.isNotEmpty() && resultEndDate.isNotEmpty()) {
                    // Removing dashes turns a dashed date into the eight-digit form that
                    // dateFormatYmd produces.
                    val formattedStartDate = resultStartDate.replace("-", "")
                    val formattedEndDate = resultEndDate.replace("-", "")
                    Log.e("formattedStartDate=$formattedStartDate, formattedEndDate=$formattedEndDate")
                    ics.index = 3
                    ics.startDate = formattedStartDate
                    ics.endDate = formattedEndDate
                    vmParent.setIndexOfClientStatistic(ics)

                    childFragmentManager.beginTransaction().replace(
                        vb.ncFl.id, NewClientChildFragment.newInstance(
                            3, formattedStartDate, formattedEndDate
                        ), "NewClientFragment.NewClientChildFragment.3"
                    ).commit()
                    return
                }
            }
            // No usable range picked: fall back to the last three months
            Log.e("NewClientFragment.onActivityResult() : use default date scope")
            // The end is today and the start is the same day three months back. Calendar lowers
            // the day when that month is shorter, so an end on the 31st can give a start on the
            // 30th.
            val calendar = Calendar.getInstance()
            val defaultEndDate = dateFormatYmd.format(calendar.time)
            calendar.add(Calendar.MONTH, -3)
            val defaultStartDate = dateFormatYmd.format(calendar.time)
            ics.index = 3
            ics.startDate = defaultStartDate
            ics.endDate = defaultEndDate
            // Unlike a picked range, the default range reaches the child only through the
            // observer, which handles index 3 by replacing the child.
            vmParent.setIndexOfClientStatistic(ics)
        } else {
            // Results for any other request code are passed to the base fragment unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
