/*
 * Shows one tab of sales statistics as a grouped bar chart with three series (contract,
 * subscribing, booking) and three summary cards below it. The tab index in the arguments decides
 * which scope is requested and which LiveData of the fragment's own model is observed. The
 * selected team or advisor comes from the activity-scoped MainModel, and each change to it sends
 * the request again. A response is reversed and stored in respSalesByScopeData, then turned into
 * bar entries, axis labels and marker data. Tapping a bar moves barSelectedIndex and refreshes the
 * cards, and tapping a card opens AchievementRankingActivity for that bar's period and target.
 */
package com.talsanix.cfhk.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.BarChartMarkerView
import com.talsanix.cfhk.databinding.FragmentSaleStatisticChildBinding
import com.talsanix.cfhk.entity.BarChartMarkerItemData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespSalesByScopeData
import com.talsanix.cfhk.entity.SelectedTeamOrAdvisor
import com.talsanix.cfhk.extension.getDatePair
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.ranking.AchievementRankingActivity
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateTimeUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.cfhk.viewmodel.SaleStatisticChildModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.floor

/**
 * One instance serves one tab, chosen by ARG_INT_INDEX: 0 is day, 1 week, 2 month and 3 a custom
 * date range, matching the scope names sent in initByTabIndex.
 */
class SaleStatisticChildFragment : BaseViewBindingFragment<FragmentSaleStatisticChildBinding>() {

    companion object {
        const val ARG_INT_INDEX: String = "arg_int_index"
        const val ARG_STRING_SCOPE_CUSTOMIZE_START_DATE = "arg_string_scope_customize_start_date"
        const val ARG_STRING_SCOPE_CUSTOMIZE_END_DATE = "arg_string_scope_customize_end_date"

        /**
         * Puts every value into the arguments Bundle so it is still there when the system
         * re-creates the fragment. The date strings default to empty and are only read for
         * tabIndex 3, where onViewCreated rejects empty values.
         */
        fun newInstance(
            tabIndex: Int,
            scopeCustomizeStartDate: String = "",
            scopeCustomizeEndDate: String = ""
        ): SaleStatisticChildFragment {
            val fragment = SaleStatisticChildFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_INT_INDEX, tabIndex)
            bundle.putString(ARG_STRING_SCOPE_CUSTOMIZE_START_DATE, scopeCustomizeStartDate)
            bundle.putString(ARG_STRING_SCOPE_CUSTOMIZE_END_DATE, scopeCustomizeEndDate)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so each tab has its own request and response LiveData. vmParent is
     * shared across the activity and supplies the selected team or advisor.
     */
    private val vm: SaleStatisticChildModel by viewModels()
    private val vmParent: MainModel by activityViewModels()

    /**
     * Missing arguments give -1, which is outside 0..3, so onViewCreated stops before setting up
     * the chart, observers or requests.
     */
    private val argIndex: Int by lazy { arguments?.getInt(ARG_INT_INDEX, -1) ?: -1 }
    private val argScopeCustomizeStartDate: String by lazy {
        arguments?.getString(ARG_STRING_SCOPE_CUSTOMIZE_START_DATE) ?: ""
    }
    private val argScopeCustomizeEndDate: String by lazy {
        arguments?.getString(ARG_STRING_SCOPE_CUSTOMIZE_END_DATE) ?: ""
    }

    /**
     * Index into the reversed respSalesByScopeData, not into the raw response. It is reset to 0
     * each time a chart is built, and refreshCardViews reads it.
     */
    private var barSelectedIndex: Int = 0
    /**
     * Null until the first successful response with data. While it is null, refreshCardViews
     * leaves the cards unchanged.
     */
    private var respSalesByScopeData: ArrayList<RespSalesByScopeData>? = null
    /**
     * Built by updateArgTargetValue and sent as ARG_STRING_TARGET. For example, project "P" with
     * team "T" gives "P/T".
     */
    private var childFragmentArgTarget: String = ""
    /**
     * Assigned in onViewCreated before observers and requests run, and replaced on each selection
     * change. updateArgTargetValue checks isInitialized before reading it.
     */
    private lateinit var selectedTeamOrAdvisor: SelectedTeamOrAdvisor

    /**
     * 固定的请求参数
     */
    private val argScopeType: Int = 5

    /**
     * 排行类型: project -> 1, consultant -> 4, team -> 3, 其他 -> -1
     */
    private var argRankedType: Int = -1

    /**
     * Inflates without attaching to parent, so the fragment framework adds the view itself.
     */
    override fun assignViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSaleStatisticChildBinding {
        return FragmentSaleStatisticChildBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An invalid index leaves the layout with its default state: no chart styling, no
        // observers and no request.
        if (!(argIndex in 0..3)) {
            Log.e("ERROR, argIndex=$argIndex")
            return
        }
        // The custom scope cannot be requested without both dates, so the tab stays empty.
        if (argIndex == 3 && (argScopeCustomizeStartDate.isEmpty() || argScopeCustomizeEndDate.isEmpty())) {
            Log.e("ERROR, when argIndex is 3, argScopeCustomizeStartDate and argScopeCustomizeEndDate must not be empty!")
            return
        }

        // =========================================================================================
        // <editor-fold defaultstate="collapsed" desc="初始化把控件初始好">
        vb.sscBarChart.apply {
            // An empty no-data text keeps the chart blank until the first response arrives.
            setNoDataText("") // 有数据前隐藏"暂无数据"的提示语
            description.isEnabled = false
            setScaleEnabled(false)
            setDoubleTapToZoomEnabled(false) // 禁止双击缩放
            // <editor-fold defaultstate="collapsed" desc="X轴样式">
            xAxis.position = XAxis.XAxisPosition.BOTTOM // 横轴显示在图标下方
            xAxis.setDrawGridLines(false) // 禁止绘制分隔线
            // A rotation of 300° tilts each label 60° in the other direction, so long date ranges
            // fit under the bars.
            xAxis.labelRotationAngle = 300f // 下标旋转300°
            // Centered labels go with groupBars below: each group spans one x unit, so the label
            // sits in the middle of its group.
            xAxis.setCenterAxisLabels(true) // 设置坐标轴标签是否居中显示
            // </editor-fold>
            // <editor-fold defaultstate="collapsed" desc="Y轴样式">
            axisRight.isEnabled = false // 禁用右边的Y轴
            axisLeft.apply {
                // Dashed horizontal grid lines with a 20 px dash, a 5 px gap and phase 0.
                enableGridDashedLine(20f, 5f, 0f)
                // Granularity 1 and a minimum of 0 keep the left axis on whole, non-negative
                // counts.
                granularity = 1f // 刻度最小间隔为1
                axisMinimum = 0f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Negative values get an empty label. Other values are truncated, so 3.7
                        // shows as "3".
                        return if (value < 0f) {
                            ""
                        } else {
                            value.toInt().toString()
                        }
                    }
                }
            }
            // </editor-fold>
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER // 设置在水平Chart的位置
            // The bars grow upward over 2000 ms each time the chart is animated.
            animateY(2000) // 动画绘制3个柱子的时间(毫秒)
        }
        // Each card starts at count 0 and amount 0f in ssc_selected_data_format until
        // refreshCardViews fills in the selected bar.
        vb.sscContractContainer.apply {
            isscDot.setImageResource(R.drawable.bg_dot_1)
            isscTitle.setText(R.string.cs_contract)
            isscSubtitle.text = getString(
                R.string.ssc_selected_data_format, 0, 0f
            )
        }
        vb.sscSubscribingContainer.apply {
            isscDot.setImageResource(R.drawable.bg_dot_2)
            isscTitle.setText(R.string.cs_subscribing)
            isscSubtitle.text = getString(
                R.string.ssc_selected_data_format, 0, 0f
            )
        }
        vb.sscBookingContainer.apply {
            isscDot.setImageResource(R.drawable.bg_dot_3)
            isscTitle.setText(R.string.cs_booking)
            isscSubtitle.text = getString(
                R.string.ssc_selected_data_format, 0, 0f
            )
        }
        // </editor-fold>
        // =========================================================================================
        // <editor-fold defaultstate="collapsed" desc="初始化把数据初始好">
        selectedTeamOrAdvisor = vmParent.updateRequestParams()
        // 类型:project -> 1, consultant -> 4, team -> 3
        argRankedType = when (selectedTeamOrAdvisor.type) {
            "project" -> 1
            "consultant" -> 4
            "team" -> 3
            else -> -1
        }
        // =========================================================================================
        // 更新childFragmentArgTarget的值
        updateArgTargetValue()
        // Observers are registered before initByTabIndex sends the request, so the response
        // LiveData for this tab is already observed when the result is posted.
        registerModelObservers()
        initByTabIndex()
        // </editor-fold>
    }

    /**
     * Registers two observers. The parent's selection observer recomputes the ranked type and
     * target and then requests again. One of four scope LiveData, picked by argIndex, feeds
     * updateChartByTabIndex with that same index.
     */
    private fun registerModelObservers() {
        // Repeats the mapping from onViewCreated. argRankedType and childFragmentArgTarget are
        // updated before the new request, so later card clicks carry the new selection.
        vmParent.selectedTeamOrAdvisor_2.observe(viewLifecycleOwner) { selectedData: SelectedTeamOrAdvisor ->
            selectedTeamOrAdvisor = selectedData
            // 更新参数
            // 类型:project -> 1, consultant -> 4, team -> 3
            argRankedType = when (selectedTeamOrAdvisor.type) {
                "project" -> 1
                "consultant" -> 4
                "team" -> 3
                else -> -1
            }
            // =========================================================================================
            // 更新childFragmentArgTarget的值
            updateArgTargetValue()
            // 更新tab布局
            initByTabIndex()
        }
        // Only the LiveData for this tab's scope is observed. An argIndex outside 0..3 never
        // reaches this point because onViewCreated returns first.
        when (argIndex) {
            0 -> {
                vm.respSalesByDay.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(0, it)
                }
            }
            1 -> {
                vm.respSalesByWeek.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(1, it)
                }
            }
            2 -> {
                vm.respSalesByMonth.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(2, it)
                }
            }
            3 -> {
                vm.respSalesByCustomize.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(3, it)
                }
            }
        }
    }

    /**
     * 初始化tab布局
     */
    private fun initByTabIndex() {
        // 确保token, id, type都要有值
        val authorization: String = AuthUtil.getAuthorization(requireContext())
        // Without a token, type or id, no request is sent and the chart keeps what it showed
        // before. This check also applies when the selection observer delivers incomplete data.
        if (authorization.isEmpty() || selectedTeamOrAdvisor.type.isEmpty() || selectedTeamOrAdvisor.id.isEmpty()) return
        // Every branch sends the same auth, type and id with a different scope name. Only the
        // custom scope adds the start and end dates from the arguments.
        when (argIndex) {
            0 -> {
                vm.reqSalesByScope(
                    auth = authorization,
                    scopeName = "dayscope",
                    type = selectedTeamOrAdvisor.type, // 例如: project
                    targetId = selectedTeamOrAdvisor.id
                )
            }
            1 -> {
                vm.reqSalesByScope(
                    auth = authorization,
                    scopeName = "weekscope",
                    type = selectedTeamOrAdvisor.type,
                    targetId = selectedTeamOrAdvisor.id
                )
            }
            2 -> {
                vm.reqSalesByScope(
                    auth = authorization,
                    scopeName = "monthscope",
                    type = selectedTeamOrAdvisor.type,
                    targetId = selectedTeamOrAdvisor.id
                )
            }
            3 -> {
                vm.reqSalesByScope(
                    auth = authorization,
                    scopeName = "customizescope",
                    type = selectedTeamOrAdvisor.type,
                    targetId = selectedTeamOrAdvisor.id,
                    startDate = argScopeCustomizeStartDate,
                    endDate = argScopeCustomizeEndDate
                )
            }
        }
    }

    /**
     * 拿到resp值过来刷新图表
     */
    private fun updateChartByTabIndex(tabIndex: Int, resp: BaseResp<ArrayList<RespSalesByScopeData>>) {
        // On failure a toast is shown and the method returns, so the earlier chart, data and card
        // values stay as they were.
        if (!resp.isOk()) {
            Toast.makeText(
                context,
                getString(R.string.request_api_failed) + ", api name: reqNewClientByDay!",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // 反转数据顺序
        respSalesByScopeData = resp.data?.let { ArrayList(it.asReversed()) }
        Log.e("respSalesByScopeData init OK")
        // A null resp.data leaves respSalesByScopeData null and the chart is not redrawn.
        // Otherwise the copy is in reverse order: [A, B, C] becomes [C, B, A], so bar 0 shows C.
        respSalesByScopeData?.let {
            setupBarChart(tabIndex, it)
        }
    }

    /**
     * Builds entry, label and marker lists in parallel, one item per record of respData. The
     * marker and the axis formatter both read them by the same bar index.
     */
    private fun setupBarChart(tabIndex: Int, respData: ArrayList<RespSalesByScopeData>) {
        // =========================================================================================
        // <editor-fold defaultstate="collapsed" desc="组合图标数据">
        val entriesContract = ArrayList<BarEntry>()
        val entriesSubscribing = ArrayList<BarEntry>()
        val entriesBooking = ArrayList<BarEntry>()
        val xLabelsArray = ArrayList<String>()
        val markerViewTitlesArray = ArrayList<ArrayList<BarChartMarkerItemData>>()
        // Each record first gets x = index in all three series. groupBars later moves the bars
        // within that index's unit.
        respData.forEachIndexed { index, data ->
            val barEntryContract = BarEntry(index.toFloat(), data.contractCount.toFloat())
            val barEntrySubscribing = BarEntry(index.toFloat(), data.subscribingCount.toFloat())
            val barEntryBooking = BarEntry(index.toFloat(), data.bookingCount.toFloat())
            entriesContract.add(barEntryContract)
            entriesSubscribing.add(barEntrySubscribing)
            entriesBooking.add(barEntryBooking)
            // <editor-fold desc="圆点名称和数据">
            val xLabel = when (tabIndex) {
                0 -> DateTimeUtil.getYmdMonthDay(data.statisticsDate, "-")
                1 -> "${
                    DateTimeUtil.getYmdMonthDay(data.startDate, "/")
                }-${
                    DateTimeUtil.getYmdMonthDay(data.endDate, "/")
                }"
                2 -> DateTimeUtil.ymAddHyphen(data.statisticsDate)
                3 -> "${
                    DateTimeUtil.getYmdMonthDay(data.startDate, "/")
                }-${
                    DateTimeUtil.getYmdMonthDay(data.endDate, "/")
                }"
                else -> ""
            }
            xLabelsArray.add(xLabel)
            // 红点,蓝点,黄点实际代表的名称
            val markerItemDataContract = BarChartMarkerItemData(
                dotBackground = R.drawable.bg_dot_1,
                name = getString(R.string.colon_suffix_format, getString(R.string.cs_contract)),
                value = data.contractCount
            )
            val markerItemDataSubscribing = BarChartMarkerItemData(
                dotBackground = R.drawable.bg_dot_2,
                name = getString(R.string.colon_suffix_format, getString(R.string.cs_subscribing)),
                value = data.subscribingCount
            )
            val markerItemDataBooking = BarChartMarkerItemData(
                dotBackground = R.drawable.bg_dot_3,
                name = getString(R.string.colon_suffix_format, getString(R.string.cs_booking)),
                value = data.bookingCount
            )
            markerViewTitlesArray.add(
                arrayListOf(markerItemDataContract, markerItemDataSubscribing, markerItemDataBooking)
            )
            // </editor-fold>
        }
        // </editor-fold>
        // =========================================================================================
        // <editor-fold desc="设置x轴label的formatter逻辑">
        vb.sscBarChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Values outside 0 until respData.size have no record to label, so they return "".
                // Together with axisMaximum = size, this blanks the right edge.
                if (value < 0 || value >= respData.size) {
                    return ""
                }
                // Values strictly between 0 and 1 are blanked. Other values are truncated, so 2.5
                // reads respData[2].
                if (value > 0f && value < 1f) {
                    // 0到1之间的刻度不显示label
                    return ""
                }
                val xLabel: String = when (tabIndex) {
                    0 -> {
                        DateTimeUtil.getYmdMonthDay(respData[value.toInt()].statisticsDate, "-")
                    }
                    1 -> {
                        "${
                            DateTimeUtil.getYmdMonthDay(respData[value.toInt()].startDate, "/")
                        }-${
                            DateTimeUtil.getYmdMonthDay(respData[value.toInt()].endDate, "/")
                        }"
                    }
                    2 -> {
                        DateTimeUtil.ymAddHyphen(respData[value.toInt()].statisticsDate)
                    }
                    3 -> {
                        "${
                            DateTimeUtil.getYmdMonthDay(respData[value.toInt()].startDate, "/")
                        }-${
                            DateTimeUtil.getYmdMonthDay(respData[value.toInt()].endDate, "/")
                        }"
                    }
                    else -> {
                        // An unexpected tabIndex falls back to the library's default formatting of
                        // the value.
                        super.getAxisLabel(value, axis)
                    }
                }
                return xLabel
            }
        }
        // </editor-fold>
        // =========================================================================================
        // <editor-fold desc="组合图标数据">
        val barDataSetContract =
            BarDataSet(entriesContract, getString(R.string.cs_contract)).apply {
                color = Color.parseColor("#F96050")
                setDrawValues(false) // 不绘制数值
            }
        val barDataSetSubscribing =
            BarDataSet(entriesSubscribing, getString(R.string.cs_subscribing)).apply {
                color = Color.parseColor("#6094F4")
                setDrawValues(false) // 不绘制数值
            }
        val barDataSetBooking = BarDataSet(entriesBooking, getString(R.string.cs_booking)).apply {
            color = Color.parseColor("#EBDC3B")
            setDrawValues(false) // 不绘制数值
        }
        // Within each group the bars appear in this order: contract, subscribing, booking.
        val barData = BarData(barDataSetContract, barDataSetSubscribing, barDataSetBooking)

        // With bar width 0.2, bar space 0.05 and group space 0.25, a group is 3 × (0.2 + 0.05) +
        // 0.25 = 1.0 wide. Group i therefore spans x from i to i + 1, with bars at i + 0.25, i +
        // 0.5 and i + 0.75.
        barData.barWidth = 0.2f // 设置bar的宽度为0.2
        // The data must be set before groupBars, since groupBars moves the x values of the entries
        // that are already on the chart.
        vb.sscBarChart.data = barData
        // 分组柱状图: 起始值0, 组间距0.25, 柱间距0.05
        vb.sscBarChart.groupBars(0f, 0.25f, 0.05f)
        // Redraws the chart with the grouped data.
        vb.sscBarChart.invalidate()
        // </editor-fold>
        // =========================================================================================
        // 日, 周, 月的逻辑是一样的, 自定义日期单独处理
        when (tabIndex) {
            // The axis covers every group, from 0 to size, and shows at most 8 units at a time.
            // For example, 20 records give an axis of 0..20 with the first 8 groups on screen and
            // the rest reached by scrolling.
            0, 1, 2 -> {
                vb.sscBarChart.xAxis.axisMinimum = 0f
                vb.sscBarChart.xAxis.axisMaximum = respData.size.toFloat()
                vb.sscBarChart.setVisibleXRangeMaximum(8f)
                vb.sscBarChart.moveViewToX(0f) // 默认显示第一页
                // The selection is reset so the cards show the first record of the new data, not
                // an index left over from earlier data.
                barSelectedIndex = 0
                // respSalesByScopeData更新了数据后可以更新card UI里面的数值了
                refreshCardViews()
            }
            // The axis is fixed to 0..1, so only the group at index 0 is inside the visible range
            // for the custom scope.
            3 -> {
                vb.sscBarChart.xAxis.granularity = 1f
                vb.sscBarChart.xAxis.axisMinimum = 0f
                vb.sscBarChart.xAxis.axisMaximum = 1f
                barSelectedIndex = 0 // 默认显示0
                refreshCardViews()
            }
        }
        // =========================================================================================
        // <editor-fold desc="添加自定义的marker view">
        val markerView = BarChartMarkerView(
            context = requireContext(),
            dateList = xLabelsArray,
            itemDataList = markerViewTitlesArray,
            valueUnit = getString(R.string.sales_unit)
        )
        // Gives the marker its chart before it is attached, so it is drawn in relation to that
        // chart.
        markerView.chartView = vb.sscBarChart
        vb.sscBarChart.marker = markerView
        vb.sscBarChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                Log.e("onValueSelected() : x = ${e.x}")
                // 例如: 6.0000000 表示应该是第7个柱子
                val index = floor(e.x).toInt()
                Log.e("onValueSelected() : index = $index")
                // Indices outside respData are ignored, so the selection and cards stay as they
                // were.
                if (index in 0..respData.size - 1) {
                    barSelectedIndex = index
                    refreshCardViews()
                }
            }

            override fun onNothingSelected() {
            }
        })
        // </editor-fold>
    }

    /**
     * 点击柱子后刷新下面的卡片
     */
    fun refreshCardViews() {
        // When the data is null or barSelectedIndex is out of range, nothing changes, and the
        // cards keep their previous text and click listeners.
        respSalesByScopeData?.let {
            if (barSelectedIndex !in it.indices) return@let
            val selectedData: RespSalesByScopeData = it[barSelectedIndex]
            Log.e("selectedData=$selectedData")

            // 封装一个个点击后直接跳转到排行榜活动的点击事件
            val startDate = selectedData.getDatePair().first
            val endDate = selectedData.getDatePair().second

            // <editor-fold desc="合同">
            val contractAmountFloat = selectedData.contractAmount.toFloatOrNull() ?: 0f
            vb.sscContractContainer.isscSubtitle.text = getString(
                R.string.ssc_selected_data_format, selectedData.contractCount,
                contractAmountFloat / 10000
            )
            // The listener is replaced on each refresh, so it always carries the selected bar's
            // dates. childFragmentArgTarget is read when the card is clicked, so it uses the
            // current selection.
            vb.sscContractContainer.isscRootContainer.setOnClickListener {
                onRankingLineClick(
                    argType = getString(R.string.cs_contract),
                    argTarget = childFragmentArgTarget,
                    argStatus = 3,
                    argStartDate = startDate,
                    argEndDate = endDate
                )
            }
            // </editor-fold>
            // <editor-fold desc="认购">
            val subscribingAmountFloat = selectedData.subscribingAmount.toFloatOrNull() ?: 0f
            vb.sscSubscribingContainer.isscSubtitle.text = getString(
                R.string.ssc_selected_data_format, selectedData.subscribingCount,
                subscribingAmountFloat / 10000
            )
            vb.sscSubscribingContainer.isscRootContainer.setOnClickListener {
                onRankingLineClick(
                    argType = getString(R.string.cs_subscribing),
                    argTarget = childFragmentArgTarget,
                    argStatus = 2,
                    argStartDate = startDate,
                    argEndDate = endDate
                )
            }
            // </editor-fold>
            // <editor-fold desc="订金">
            val bookingAmountFloat = selectedData.bookingAmount.toFloatOrNull() ?: 0f
            vb.sscBookingContainer.isscSubtitle.text = getString(
                R.string.ssc_selected_data_format, selectedData.bookingCount,
                bookingAmountFloat / 10000
            )
            vb.sscBookingContainer.isscRootContainer.setOnClickListener {
                onRankingLineClick(
                    argType = getString(R.string.cs_booking),
                    argTarget = childFragmentArgTarget,
                    argStatus = 1,
                    argStartDate = startDate,
                    argEndDate = endDate
                )
            }
            // </editor-fold>
        }
    }

    /**
     * 点击合同, 认购, 订金跳转到排行活动
     * @param argType String, 类型名称
     * @param argTarget String, 目标, 例如: "项目/团队/顾问"
     * @param argStatus Int, 状态 1：订金， 2：认购， 3：合同
     * @param argStartDate String, 开始时间
     * @param argEndDate String, 结束时间
     */
    private fun onRankingLineClick(
        argType: String,
        argTarget: String,
        argStatus: Int,
        argStartDate: String,
        argEndDate: String,
    ) {
        // The scope type is always argScopeType (5). The ranked type is -1 when the selected type
        // is not project, consultant or team.
        val bundle = Bundle()
        bundle.putString("ARG_STRING_ID", selectedTeamOrAdvisor.id)
        bundle.putInt("ARG_INT_SCOPE_TYPE", argScopeType)
        bundle.putInt("ARG_INT_RANKED_TYPE", argRankedType)
        bundle.putString("ARG_STRING_TYPE", argType)
        bundle.putString("ARG_STRING_TARGET", argTarget)
        bundle.putInt("ARG_INT_STATUS", argStatus)
        bundle.putString("ARG_STRING_START_DATE", argStartDate)
        bundle.putString("ARG_STRING_END_DATE", argEndDate)
        startActivitySafely(AchievementRankingActivity::class, bundle)
    }

    /**
     * 更新childFragmentArgTarget的值
     */
    private fun updateArgTargetValue() {
        // Before the first selection is assigned, the previous target is kept. Otherwise the value
        // is the project name alone, with "/team" appended for team and "/team/user" appended for
        // consultant; any other type gets the project name only.
        if (this::selectedTeamOrAdvisor.isInitialized) {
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
