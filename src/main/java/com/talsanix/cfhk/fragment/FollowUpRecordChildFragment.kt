/*
 * Shows follow-up record statistics for one time-scope tab (day, week, month or a custom range): a
 * bar chart of follow counts per period and a pie chart that breaks the selected bar down by
 * follow type. onViewCreated checks the tab index, configures both charts, reads the current team
 * or advisor selection from the activity-scoped MainModel, registers observers and requests the
 * scope data. A scope response is reversed and drawn as bars, then refreshPieChart2Data requests
 * the breakdown for the selected bar's date range, and that response fills the pie and the tab
 * list. The selected bar index, the dates, total and tab list are shared fields that the
 * statistics click packs into a Bundle for StatisticsClientListActivity.
 */
package com.talsanix.cfhk.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.BarChartMarkerView
import com.talsanix.cfhk.base.HttpResp
import com.talsanix.cfhk.clientlist.StatisticsClientListActivity
import com.talsanix.cfhk.databinding.FragmentFollowUpRecordChildBinding
import com.talsanix.cfhk.entity.BarChartMarkerItemData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespClientOneSourceData
import com.talsanix.cfhk.entity.RespFollowUpRecordByScopeData
import com.talsanix.cfhk.entity.SelectedTeamOrAdvisor
import com.talsanix.cfhk.entity.StatisticsClientListTabData
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateTimeUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.FollowUpRecordChildModel
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class FollowUpRecordChildFragment : BaseViewBindingFragment<FragmentFollowUpRecordChildBinding>() {

    /**
     * Argument keys and the factory used to build one fragment per tab.
     */
    companion object {
        const val ARG_INT_INDEX = "arg_int_index"
        const val ARG_STRING_SCOPE_CUSTOMIZE_START_DATE = "arg_string_scope_customize_start_date"
        const val ARG_STRING_SCOPE_CUSTOMIZE_END_DATE = "arg_string_scope_customize_end_date"

        /**
         * tabIndex must be 0..3 and the two dates are only checked for tab 3; they default to
         * empty strings, which onViewCreated rejects for that tab.
         */
        fun newInstance(
            tabIndex: Int,
            scopeCustomizeStartDate: String = "",
            scopeCustomizeEndDate: String = ""
        ): FollowUpRecordChildFragment {
            val fragment = FollowUpRecordChildFragment()
            val args = Bundle()
            args.putInt(ARG_INT_INDEX, tabIndex)
            args.putString(ARG_STRING_SCOPE_CUSTOMIZE_START_DATE, scopeCustomizeStartDate)
            args.putString(ARG_STRING_SCOPE_CUSTOMIZE_END_DATE, scopeCustomizeEndDate)
            fragment.arguments = args
            return fragment
        }

        /**
         * Single follow-mode key, sent to reqOneSourceAll and used at index 0 as the lookup key in
         * getCustomizeOptionNameFrom.
         */
        private val listCustomizeDefault = arrayListOf(
            "FollowType"
        )
    }

    /**
     * Falls back to -1 when there are no arguments, which onViewCreated treats as invalid.
     */
    private val argIndex by lazy {
        arguments?.getInt(ARG_INT_INDEX, -1) ?: -1
    }
    /**
     * A missing string becomes "", so an empty value means the date was not supplied.
     */
    private val argScopeCustomizeStartDate by lazy {
        arguments?.getString(ARG_STRING_SCOPE_CUSTOMIZE_START_DATE, null) ?: ""
    }
    private val argScopeCustomizeEndDate by lazy {
        arguments?.getString(ARG_STRING_SCOPE_CUSTOMIZE_END_DATE, null) ?: ""
    }
    private val vm: FollowUpRecordChildModel by viewModels()
    private val vmParent: MainModel by activityViewModels()
    /**
     * Reversed copy of the last successful scope response; null until one arrives, and its indices
     * match the bar x values.
     */
    private var respFollowUpRecordByScopeData: ArrayList<RespFollowUpRecordByScopeData>? = null
    /**
     * Assigned in onViewCreated before initByTabIndex reads it, then replaced on each selection
     * change.
     */
    private lateinit var selectedTeamOrAdvisor: SelectedTeamOrAdvisor
    /**
     * Index into the reversed list; it starts at 0 and is kept when new data arrives, so
     * refreshPieChart2Data guards it with getOrNull.
     */
    internal var barSelectedIndex = 0 //用戶選中的bar index
    /**
     * Only written in refreshPieChart2, from the selected bar's follow count.
     */
    private var childFragmentArgSumTo = 0 //總數量, 用於客戶列表頁面
    /**
     * Written by formatClientSourceAndDate as hyphenated dates; refreshPieChart2Data sends no
     * request while either date is still empty.
     */
    private var childFragmentArgStartDate = "" //統計開始日期
    private var childFragmentArgEndDate = "" //統計結束日期
    /**
     * Built by updateArgTargetValue from the project name plus team or user names.
     */
    private var childFragmentArgTarget = "" //項目/隊伍/個人
    /**
     * Rebuilt on each pie response and passed to the list screen as a parcelable list.
     */
    private val childFragmentArgTabData = ArrayList<StatisticsClientListTabData>() //tab list data
    /**
     * Lazy because getString needs the fragment to be attached to a context.
     */
    private val childFragmentArgTypeFromSource by lazy {
        getString(
            R.string.slash_format,
            getString(R.string.follow_up_record),
            getString(R.string.follow_up_type)
        )
    }
    /**
     * Sent both to reqOneSourceAll and to the client list screen, so both sides query the same
     * statistic type.
     */
    private val urlType = "followlog" //介面參數

    /**
     * Ten slice colours; MPAndroidChart picks a data set colour by index modulo the list size, so
     * an eleventh slice reuses the first colour.
     */
    private val pieChartColorList by lazy {
        listOf(
            Color.parseColor("#F96050"),
            Color.parseColor("#5076F9"),
            Color.parseColor("#FF8E1C"),
            Color.parseColor("#34E77F"),
            Color.parseColor("#FCDE0F"),
            Color.parseColor("#12E6F2"),
            Color.parseColor("#FF3684"),
            Color.parseColor("#FF9520"),
            Color.parseColor("#CAF638"),
            Color.parseColor("#9C32FF")
        )
    }


    /**
     * Inflates without attaching; the base class keeps the result as vb.
     */
    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentFollowUpRecordChildBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An index outside 0..3 returns before charts, the click listener and observers are set
        // up, leaving the view inert.
        if (argIndex !in 0..3) {
            Log.e("ERROR, argIndex=${argIndex}")
            return
        }
        // The custom tab needs both dates for its request, so without them nothing is loaded.
        if (argIndex == 3 && (argScopeCustomizeStartDate.isEmpty() || argScopeCustomizeEndDate.isEmpty())) {
            Log.e("ERROR, when argIndex is 3, argScopeCustomizeStartDate and argScopeCustomizeEndDate must not be empty!")
            return
        }

        //======= chart init start ================
        vb.furcNewClientChart.run {

            // An empty no-data text keeps the chart blank while the first request is pending.
            setNoDataText("") //default: No chart data available

            description.isEnabled = false
            isScaleEnabled = false
            isDoubleTapToZoomEnabled = false

            xAxis.position = XAxis.XAxisPosition.BOTTOM //X軸離開頂部
            xAxis.setDrawGridLines(false) //X軸不畫背景網格線
            // Labels are rotated because week and custom labels hold two dates and would overlap.
            xAxis.labelRotationAngle = 300f

            axisRight.isEnabled = false
            axisLeft.apply {
                //Y軸虛線
                enableGridDashedLine(20f, 5f, 0f)
                // Granularity 1 with minimum 0 and an integer formatter keeps the Y axis on whole
                // counts, e.g. 2.0 shows as "2".
                granularity = 1f //分度值(相鄰的Y刻度之間的间隙)
                axisMinimum = 0f //從0開始
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float) = if (value < 0) "" else value.toInt().toString()
                }
            }

            legend.isEnabled = false

            animateY(2000)
        }

        // The Bundle is built on each click from the current fields, so before any response the
        // list screen gets 0, empty dates and an empty tab list.
        vb.furcViewStatistic.setOnClickListener {
            startActivitySafely(
                StatisticsClientListActivity::class,
                Bundle().apply {
                    putString("ARG_STRING_URL_TYPE", urlType)
                    // 隊伍/顧問2種
                    putString("ARG_STRING_ID_TYPE", selectedTeamOrAdvisor.type)
                    putString("ARG_STRING_ID", selectedTeamOrAdvisor.id)
                    putString("ARG_STRING_STATISTICS_START_DATE", childFragmentArgStartDate)
                    putString("ARG_STRING_STATISTICS_END_DATE", childFragmentArgEndDate)
                    putString("ARG_STRING_STATISTICS_TYPE", childFragmentArgTypeFromSource)
                    putString("ARG_STRING_STATISTICS_TARGET", childFragmentArgTarget)
                    putInt("ARG_INT_SUM_TO", childFragmentArgSumTo)
                    // Unit text appended to the total on the list screen, the same string used for
                    // the pie centre.
                    putString("ARG_STRING_SUM_TO_FORMAT", getString(R.string.group))
                    putParcelableArrayList(
                        "ARG_PARCELABLE_LIST_TAB_DATA",
                        childFragmentArgTabData
                    )
                    // Same follow-mode key as listCustomizeDefault.
                    putString("ARG_STRING_FOLLOW_MODE_NAME", "FollowType")
                }
            )
        }
        //圓餅圖
        vb.furcPieChart.run {
            setNoDataText("") //default: No chart data available
            isRotationEnabled = false //旋轉
            description.isEnabled = false //禁用原本的描述說明
            setDrawEntryLabels(false) //不顯示描述字段
            // the position of the legend and the whole chart is automatically decreased to give
            // space for the legend
            legend.isWordWrapEnabled = true
            legend.textSize = 13f
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        }
        //======= chart init end ==================

        selectedTeamOrAdvisor = vmParent.updateRequestParams()
        updateArgTargetValue()
        // Observers are registered before the first request so its response reaches
        // updateChartByTabIndex.
        registerModelObservers()
        initByTabIndex()
    }

    private fun registerModelObservers() {
        // Each new selection rebuilds the target text and re-requests this tab's scope data, which
        // redraws both charts.
        vmParent.selectedTeamOrAdvisor.observe(viewLifecycleOwner) {
            selectedTeamOrAdvisor = it
            updateArgTargetValue()
            initByTabIndex()
        }
        // Only the live data for this fragment's own scope is observed; the others stay unobserved
        // here.
        when (argIndex) {
            0 -> {
                vm.respFollowUpRecordByDay.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(0, it)
                }
            }

            1 -> {
                vm.respFollowUpRecordByWeek.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(1, it)
                }
            }

            2 -> {
                vm.respFollowUpRecordByMonth.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(2, it)
                }
            }

            3 -> {
                vm.respFollowUpRecordByCustomize.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(3, it)
                }
            }
        }
        // The breakdown response is observed on every tab; it arrives after refreshPieChart2Data
        // issues a request.
        vm.respOneSource.observe(viewLifecycleOwner) {
            refreshPieChart2(it)
        }
    }

    /**
     * Sends the scope request matching the tab; with no authorization or an incomplete selection
     * it returns silently and the charts keep their old content.
     */
    private fun initByTabIndex() {
        val authorization = AuthUtil.getAuthorization(requireContext())
        if (authorization.isEmpty() ||
            selectedTeamOrAdvisor.type.isEmpty() ||
            selectedTeamOrAdvisor.id.isEmpty()
        ) return
        when (argIndex) {
            0 -> {
                vm.reqFollowUpRecordByScope(
                    authorization,
                    "dayscope",
                    selectedTeamOrAdvisor.type,
                    selectedTeamOrAdvisor.id
                )
            }

            1 -> {
                vm.reqFollowUpRecordByScope(
                    authorization,
                    "weekscope",
                    selectedTeamOrAdvisor.type,
                    selectedTeamOrAdvisor.id
                )
            }

            2 -> {
                vm.reqFollowUpRecordByScope(
                    authorization,
                    "monthscope",
                    selectedTeamOrAdvisor.type,
                    selectedTeamOrAdvisor.id
                )
            }

            // Only the custom scope passes the argument dates; the other scopes send just the
            // scope name and selection.
            3 -> {
                vm.reqFollowUpRecordByScope(
                    authorization,
                    "customizescope",
                    selectedTeamOrAdvisor.type,
                    selectedTeamOrAdvisor.id,
                    argScopeCustomizeStartDate,
                    argScopeCustomizeEndDate
                )
            }
        }
    }

    private fun updateChartByTabIndex(
        tabIndex: Int,
        resp: BaseResp<ArrayList<RespFollowUpRecordByScopeData>>
    ) {
        // A failed response shows a toast and leaves the stored list and both charts unchanged.
        if (!resp.isOk()) {
            Toast.makeText(
                context,
                "${getString(R.string.request_api_failed)}, api name: reqNewClientByDay!",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // A reversed copy of the list is stored, leaving the response object untouched, so bar x
        // index, barSelectedIndex and the pie lookups all refer to the reversed order.
        respFollowUpRecordByScopeData = resp.data?.let { ArrayList(it.asReversed()) }
        Log.e("respFollowUpRecordByScope init OK")

        // When the response has no data the stored list becomes null and nothing is redrawn.
        respFollowUpRecordByScopeData?.let {
            setupBarChart(tabIndex, it)

            // Requests the pie data for barSelectedIndex so the pie follows the new bars without a
            // tap.
            refreshPieChart2Data()
        }
    }

    /**
     * @param tabIndex 0: day, 1: week, 2: month, 3: customize scope
     */
    private fun setupBarChart(
        tabIndex: Int,
        respFollowUpRecordByScope: ArrayList<RespFollowUpRecordByScopeData>
    ) {
        // Three lists are filled in step, so entry, label and marker item at index i all describe
        // bar i.
        val entries = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        val markerModels = ArrayList<ArrayList<BarChartMarkerItemData>>()
        // Each bar's x is its list index, so a list of ten gives x values 0 to 9.
        respFollowUpRecordByScope.forEachIndexed { index, data ->
            val newClientCount = data.followCount.toFloat()
            entries.add(BarEntry(index.toFloat(), newClientCount))

            // Drops the first four characters of each date, e.g. "20220929" gives "0929"; a date
            // shorter than four characters throws.
            val label = when (tabIndex) {
                0 -> {
                    data.statisticsDate.substring(4)
                }

                1 -> {
                    val startDate = data.startDate.substring(4)
                    val endDate = data.endDate.substring(4)
                    "$startDate-$endDate"
                }

                2 -> {
                    data.statisticsDate
                }

                3 -> {
                    val startDate = data.startDate.substring(4)
                    val endDate = data.endDate.substring(4)
                    "$startDate-$endDate"
                }

                else -> {
                    ""
                }
            }
            labels.add(label)

            // The marker label text is the same on each pass; only the count differs.
            val markerLabel = getString(
                R.string.colon_suffix_format,
                getString(R.string.follow_up_client_amount_group)
            )
            markerModels.add(
                arrayListOf(
                    BarChartMarkerItemData(R.drawable.bg_dot_1, markerLabel, data.followCount)
                )
            )
        }

        vb.furcNewClientChart.run {

            //======= date start ==========
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The axis can ask for x values outside the data, such as negatives after
                    // moveViewToX(-1f); these return "" instead of indexing out of range.
                    if (value < 0 || value >= respFollowUpRecordByScope.size) return ""
                    //不顯示0到1之間的label
                    if (value > 0 && value < 1) return ""
                    return when (tabIndex) {
                        0 -> respFollowUpRecordByScope[value.toInt()].statisticsDate.substring(4)

                        1 -> {
                            val startDate =
                                respFollowUpRecordByScope[value.toInt()].startDate.substring(4)
                            val endDate =
                                respFollowUpRecordByScope[value.toInt()].endDate.substring(4)
                            "$startDate-$endDate"
                        }

                        2 -> respFollowUpRecordByScope[value.toInt()].statisticsDate

                        3 -> {
                            val startDate =
                                respFollowUpRecordByScope[value.toInt()].startDate.substring(4)
                            val endDate =
                                respFollowUpRecordByScope[value.toInt()].endDate.substring(4)
                            "$startDate-$endDate"
                        }

                        else -> super.getFormattedValue(value)
                    }
                }
            }
            //======= date end ==========

            val dataSet = BarDataSet(entries, "")
            dataSet.setDrawValues(false) //不繪製點的值
            dataSet.color = ContextCompat.getColor(requireContext(), R.color.primaryColor)
            dataSet.highLightColor = ContextCompat.getColor(requireContext(), R.color.other)

            val barData = BarData(dataSet)
            // Bars sit at whole x values, so a width of 0.5 leaves a half-unit gap between them.
            barData.barWidth = 0.5f //bar寬度
            data = barData

            // Always true for tabs that passed the onViewCreated check.
            if (tabIndex in 0..3) {
                // At most eight bars are visible at once; longer lists scroll horizontally.
                setVisibleXRangeMaximum(8f) //設置x軸上顯示的最大entry數（超出以後就可以滑動了）
                moveViewToX(-1f) //移動到x坐標
            }

            // The marker looks up labels and items by the highlighted bar's index, so both lists
            // must stay aligned with the entries.
            val markerView = BarChartMarkerView(
                requireContext(),
                labels,
                markerModels,
                getString(R.string.group)
            )
            // 每点击一个bar(柱形图或折线图的点)就highlight一下，
            // 该Highlight事件会回调到所设置的onValueSelectedListener的onValueSelected()方法中
            markerView.chartView = this //needed for bar chart
            marker = markerView

            // A tap converts the entry x back to a list index, ignores indices outside the list,
            // then stores it and reloads the pie.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    Log.e("onValueSelected() : x = ${e.x}")
                    val index = e.x.toInt()
                    Log.e("onValueSelected() : index = $index")
                    if (index < 0 || index > respFollowUpRecordByScope.size - 1) return
                    barSelectedIndex = index
                    refreshPieChart2Data()
                }

                override fun onNothingSelected() {}
            })
        }
    }

    /**
     * Internal, so other code in the module can also call it after changing barSelectedIndex.
     */
    internal fun refreshPieChart2Data() {
        Log.e("refreshPieChart2Data() run...")

        val authorization = AuthUtil.getAuthorization(requireContext())
        Log.e("authorization isEmpty=${authorization.isEmpty()}")
        if (authorization.isEmpty()) return
        respFollowUpRecordByScopeData?.let {
            // An index beyond a shorter new list, e.g. 9 with five bars, returns without a
            // request.
            val pieChartData = it.getOrNull(barSelectedIndex) ?: return
            // Sets the date fields and the time text before they are checked and sent.
            formatClientSourceAndDate(pieChartData)
            Log.e("formattedStartDate=$childFragmentArgStartDate, childFragmentArgEndDate=$childFragmentArgEndDate")
            if (childFragmentArgStartDate.isEmpty() || childFragmentArgEndDate.isEmpty()) return
            vm.reqOneSourceAll(
                authorization,
                urlType,
                selectedTeamOrAdvisor.type,
                selectedTeamOrAdvisor.id,
                listCustomizeDefault,
                childFragmentArgStartDate,
                childFragmentArgEndDate
            )
        }
    }

    /**
     * Builds the pie and the list screen's tab data from the breakdown response; a response
     * without data returns and leaves both as they were.
     */
    private fun refreshPieChart2(resp: BaseResp<ArrayList<RespClientOneSourceData>>) {

        val data = resp.data ?: return

        val groupText = getString(R.string.group)
        // The total comes from the selected bar, not from summing the breakdown, so the slices
        // need not add up to 1.
        val sumToText = respFollowUpRecordByScopeData?.getOrNull(barSelectedIndex)?.followCount ?: 0

        // update client to
        // The tab list is rebuilt for every bar. The first tab is "all", with option code -1 and
        // the selected bar's total.
        childFragmentArgTabData.clear()
        childFragmentArgTabData.add(
            StatisticsClientListTabData(
                getString(R.string.all),
                -1,
                sumToText
            )
        )
        // A selected bar with a zero or negative count gives an empty pie and skips the division
        // below; the option tabs are only added in the other branch.
        val pieEntries = if (sumToText <= 0) emptyList() else {
            val result = ArrayList<PieEntry>()
            data.forEach {
                // A listOptions value that is not a number becomes 0 and is looked up as option
                // code 0.
                val listOptions = it.listOptions.toIntOrNull() ?: 0
                val name = getCustomizeOptionNameFrom(listOptions)

                //pieChart顯示的是百分比..., 內存儲的值是多少, 點中數據塊時就返回多少
                val percent = it.newCustomerCount.toFloat() / sumToText
                val label = getString(
                    R.string.pie_char_2_format,
                    name,
                    it.newCustomerCount,
                    groupText
                )
                result.add(PieEntry(percent, label))

                // set client to
                childFragmentArgTabData.add(
                    StatisticsClientListTabData(
                        name,
                        listOptions,
                        it.newCustomerCount
                    )
                )
            }
            result
        }
        Log.e("refreshPieChart2() : pieEntries=$pieEntries")

        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.selectionShift = 10f //點中後凸出
        // Slice colours follow the order of the response entries.
        pieDataSet.colors = pieChartColorList
        val pieData = PieData(pieDataSet)

        pieData.setDrawValues(false) //不繪製值

        vb.furcPieChart.run {

            this.data = pieData

            // Centre text is the bar total followed by the unit, e.g. 12 and the group text.
            centerText = sumToText.toString() + groupText
            childFragmentArgSumTo = sumToText

            invalidate()
        }
    }

    /**
     * Looks up an option name in the customize-parameter tree: the status must be OK, then data,
     * key "2", the follow-mode key and its option list are walked, and the first option whose code
     * matches gives the name; any missing level returns "".
     */
    private fun getCustomizeOptionNameFrom(listOptions: Int): String {
        var result = ""
        val respCustomizeParameters = vmParent.respCustomizeParameters.value
            ?: return result
        if (HttpResp.STATUS_OK != respCustomizeParameters["status"].intValue()) return result
        respCustomizeParameters["data"]?.run {
            this["2"]?.run {
                this[listCustomizeDefault[0]]?.run {
                    this["customizeParameterOptions"]?.run {
                        run {
                            forEach {
                                // Acts as continue; an option without a code reads as -1 and is
                                // skipped unless -1 was asked for.
                                if (listOptions != it["customizeOptionCode"]?.asInt(-1)) {
                                    return@forEach
                                }
                                // return@run leaves the outer run, ending the search at the first
                                // matching code even if that option has no name, in which case the
                                // result stays "".
                                result = it["customizeOptionName"]?.asText() ?: return@run
                                return@run
                            }
                        }
                    }
                }
            }
        }
        Log.e("getCustomizeOptionNameFrom() : result=$result")
        return result
    }

    /**
     * For the selected bar, sets the start and end dates used by the breakdown request and the
     * list screen, and writes a display range into nccClientSourceTime.
     */
    private fun formatClientSourceAndDate(pieChartData: RespFollowUpRecordByScopeData) {

        var timeContent = ""
        //========== by date start ===========
        when (argIndex) {
            // A day bar uses the same date as start and end.
            0 -> {
                childFragmentArgStartDate =
                    DateTimeUtil.ymdAddHyphen(pieChartData.statisticsDate)
                childFragmentArgEndDate = childFragmentArgStartDate
                //2022-09-01
                timeContent = DateTimeUtil.ymdAddHyphen(pieChartData.statisticsDate)
            }

            1 -> {
                childFragmentArgStartDate =
                    DateTimeUtil.ymdAddHyphen(pieChartData.startDate)
                childFragmentArgEndDate =
                    DateTimeUtil.ymdAddHyphen(pieChartData.endDate)
                //2022/09/29-2022/10/05
                timeContent = "${
                    DateTimeUtil.ymdAddHyphen(pieChartData.startDate, "/")
                }-${
                    DateTimeUtil.ymdAddHyphen(pieChartData.endDate, "/")
                }"
            }

            // A month bar queries its start to end range but shows only the year and month from
            // statisticsDate.
            2 -> {
                childFragmentArgStartDate =
                    DateTimeUtil.ymdAddHyphen(pieChartData.startDate)
                childFragmentArgEndDate =
                    DateTimeUtil.ymdAddHyphen(pieChartData.endDate)
                //2022-09
                timeContent = DateTimeUtil.ymAddHyphen(pieChartData.statisticsDate)
            }

            3 -> {
                childFragmentArgStartDate =
                    DateTimeUtil.ymdAddHyphen(pieChartData.startDate)
                childFragmentArgEndDate =
                    DateTimeUtil.ymdAddHyphen(pieChartData.endDate)
                //2022/09/29-2022/10/05
                timeContent = "${
                    DateTimeUtil.ymdAddHyphen(pieChartData.startDate, "/")
                }-${
                    DateTimeUtil.ymdAddHyphen(pieChartData.endDate, "/")
                }"
            }
        }
        //============== by date end ============
        vb.nccClientSourceTime.text = getString(R.string.client_source_format, timeContent)
    }

    /**
     * Before the selection is assigned this only logs; after that it rebuilds the target from the
     * project name, e.g. project P with team T and user U gives "P/T/U" for a consultant, "P/T"
     * for a team, and just "P" for any other type.
     */
    private fun updateArgTargetValue() {
        if (::selectedTeamOrAdvisor.isInitialized) {
            childFragmentArgTarget = AuthUtil.getProjectName(requireContext())
            if (selectedTeamOrAdvisor.type == "team") {
                childFragmentArgTarget += "/${selectedTeamOrAdvisor.teamName}"
            } else if (selectedTeamOrAdvisor.type == "consultant") {
                childFragmentArgTarget += "/${selectedTeamOrAdvisor.teamName}/${selectedTeamOrAdvisor.userName}"
            }
        }
        Log.e("updateArgTargetValue() : result = $childFragmentArgTarget")
    }
}
