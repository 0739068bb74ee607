/*
 * Renders the visit-statistics page for one time scope: a grouped bar chart of first and second
 * visits, a client-source pie chart for one bar, and one or more dimension pie charts. The scope
 * index comes from the fragment arguments. onViewCreated configures the charts, reads the selected
 * team or advisor from the activity model, registers observers and then requests scope data. The
 * scope response flows from updateChartByTabIndex to setupBarChart and refreshPieChart, then
 * through refreshPieChart2Data to a second request. That request's response is drawn by
 * refreshPieChart2. The date and total fields filled along the way are packed into the Bundle that
 * opens the client list screen.
 */
package com.talsanix.cfhk.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.BarChartMarkerView
import com.talsanix.cfhk.base.ConfigProvider
import com.talsanix.cfhk.base.HttpResp
import com.talsanix.cfhk.clientlist.StatisticsClientListActivity
import com.talsanix.cfhk.databinding.FragmentVisitClientChildBinding
import com.talsanix.cfhk.entity.BarChartMarkerItemData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespClientOneSourceData
import com.talsanix.cfhk.entity.RespStatisticsDimensionData
import com.talsanix.cfhk.entity.RespVisitClientByScopeData
import com.talsanix.cfhk.entity.SelectedTeamOrAdvisor
import com.talsanix.cfhk.entity.StatisticsClientListTabData
import com.talsanix.cfhk.event.SetupDimensionDataChangedEventTo
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.setupdimension.SetupDimensionActivity
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateTimeUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.cfhk.viewmodel.VisitClientChildModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.tabs.TabLayout

import java.util.LinkedList

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VisitClientChildFragment : BaseViewBindingFragment<FragmentVisitClientChildBinding>() {

    /**
     * Scope index read from the arguments, -1 when absent; only 0 to 3 are accepted by
     * onViewCreated, and it selects which model LiveData is observed, which scope string is
     * requested and how dates are formatted.
     */
    private val argIndex by lazy { arguments?.getInt(ARG_INT_INDEX, -1) ?: -1 }
    /**
     * argScopeCustomizeStartDate and argScopeCustomizeEndDate
     * These parameters are used only when argIndex 3.
     */
    private val argScopeCustomizeStartDate by lazy { arguments?.getString(ARG_STRING_SCOPE_CUSTOMIZE_START_DATE, null) ?: "" }
    private val argScopeCustomizeEndDate by lazy { arguments?.getString(ARG_STRING_SCOPE_CUSTOMIZE_END_DATE, null) ?: "" }

    private val vm: VisitClientChildModel by viewModels()
    private val vmParent: MainModel by activityViewModels()
    /**
     * Slice colors in the same order as the three pie entries built in refreshPieChart (showroom,
     * independent, other), so the order of both lists must stay in step.
     */
    private val pieChartColorList by lazy {
        listOf(
            ContextCompat.getColor(requireContext(), R.color.showroom),
            ContextCompat.getColor(requireContext(), R.color.agent),
            ContextCompat.getColor(requireContext(), R.color.other)
        )
    }
    private val pieChart2ColorList by lazy { createPieChart2ColorList() }
    /**
     * Scope rows in reversed order; bar x positions, barSelectedIndex and the first pie chart all
     * index into this list, and refreshPieChart2Data reads the selected row's dates from it.
     */
    private var respVisitClientByScopeData: ArrayList<RespVisitClientByScopeData>? = null
    /**
     * Becomes true once setupStatisticsDimensionView has run to the end. Until then
     * updateChartByTabIndex does not reset or request the dimension pie chart.
     */
    private var pieChart2TabInitOk: Boolean = false
    /**
     * Position of the chosen dimension tab, used as an index into listMyDimension of the first
     * dimension response; refreshPieChart2Data returns early when it is out of range.
     */
    private var pieChart2SelectedIndex = 0
    /**
     * Title shown above the single-mode dimension pie chart; it is set from tab text when tabs are
     * built, when a tab is clicked and when scope data resets the selection.
     */
    var pieChart2SingleModeLeftTopText: CharSequence = ""
    /**
     * Index into respVisitClientByScopeData of the row whose dates drive the dimension request;
     * reset to 0 whenever new scope data arrives.
     */
    var barSelectedIndex = 0
    /**
     * Start and end dates passed to the client list screen; both are set by
     * formatClientSourceAndDate from the row shown in the source pie chart.
     */
    var childFragmentArgStartDate = ""
    var childFragmentArgEndDate = ""
    /**
     * Built from the visit-client and client-source labels joined by the slash format string, and
     * sent as the statistics type to the client list screen.
     */
    private val childFragmentArgTypeFromSource by lazy { getString(
        R.string.slash_format,
        getString(R.string.visit_client),
        getString(R.string.client_source)
    ) }
    /**
     * Project name plus team and user names, recomputed by updateArgTargetValue whenever the
     * selected team or advisor changes.
     */
    var childFragmentArgTarget = ""
    /** Following values read from [vmParent]; */
    lateinit var selectedTeamOrAdvisor: SelectedTeamOrAdvisor
    /** Following values will update by method [refreshPieChart]; */
    private var childFragmentArgSumTo = 0
    /**
     * Tab rows for the client list screen: an "all" row followed by one row per source, rebuilt in
     * refreshPieChart.
     */
    val childFragmentArgTabData: ArrayList<StatisticsClientListTabData> = ArrayList()

    /** Following are used by [StatisticsClientListActivity] and [refreshPieChart2Data]; */
    val urlType = "visit"

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVisitClientChildBinding =
        FragmentVisitClientChildBinding.inflate(inflater, container, false)

    /**
     * Setup order matters here. selectedTeamOrAdvisor is lateinit and must be assigned before
     * updateArgTargetValue and initByTabIndex read it, and observers are registered before the
     * first request so its response is not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Check argument's validity; */
        if (argIndex !in 0..3) {
            // Returning early skips chart setup, observers and requests, so an invalid index
            // leaves the page blank instead of failing.
            Log.e("ERROR, argIndex=${argIndex}")
            return
        }
        // A custom scope request needs both bounds. An index of 3 with either date empty stops
        // setup in the same way.
        if (argIndex == 3 && (argScopeCustomizeStartDate.isEmpty() || argScopeCustomizeEndDate.isEmpty())) {
            Log.e("ERROR, when argIndex is 3, argScopeCustomizeStartDate and argScopeCustomizeEndDate must not be empty!")
            return
        }

        /** Initialize bar chart view; */
        vb.nccNewClientChart.apply {
            setNoDataText("")
            description.isEnabled = false
            setScaleEnabled(false)              // No pinch zoom;
            setDoubleTapToZoomEnabled(false)

            getXAxis().position = XAxis.XAxisPosition.BOTTOM  // bottom
            getXAxis().setDrawGridLines(false)
            getXAxis().labelRotationAngle = 300f
            // With centered labels and groups that are one x unit wide, each label sits under the
            // middle of its pair of bars.
            getXAxis().setCenterAxisLabels(true)

            getAxisRight().isEnabled = false

            getAxisLeft().enableGridDashedLine(20f, 5f, 0f)
            getAxisLeft().setGranularity(1f)
            // Visit counts cannot be negative, so the left axis starts at zero; granularity 1
            // keeps its ticks on whole people.
            getAxisLeft().axisMinimum = 0f
            getAxisLeft().valueFormatter = IntAxisValueFormatter()

            getLegend().horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

            animateY(2000)
        }

        /** Bar chart click listener; */
        vb.nccViewStatistic.setOnClickListener {
            // Every value here is a snapshot of state left by the last refresh. The dates come
            // from formatClientSourceAndDate, the total and tab rows from refreshPieChart, and the
            // target from updateArgTargetValue.
            val intent = Bundle()
            intent.putString("ARG_STRING_URL_TYPE", urlType)
            intent.putString("ARG_STRING_ID_TYPE", selectedTeamOrAdvisor.type)
            intent.putString("ARG_STRING_ID", selectedTeamOrAdvisor.id)
            intent.putString("ARG_STRING_STATISTICS_START_DATE", childFragmentArgStartDate)
            intent.putString("ARG_STRING_STATISTICS_END_DATE", childFragmentArgEndDate)
            intent.putString("ARG_STRING_STATISTICS_TYPE", childFragmentArgTypeFromSource)
            intent.putString("ARG_STRING_STATISTICS_TARGET", childFragmentArgTarget)
            // Total visitors of the row currently shown in the source pie chart; it stays 0 until
            // the first successful scope response.
            intent.putInt("ARG_INT_SUM_TO", childFragmentArgSumTo)
            intent.putParcelableArrayList("ARG_PARCELABLE_LIST_TAB_DATA", childFragmentArgTabData)
            intent.putString("ARG_STRING_FOLLOW_MODE_NAME", "sourceChannel")
            startActivitySafely(StatisticsClientListActivity::class, intent)
        }

        /** To setup statistics dimension[SetupDimensionActivity]; */
        vb.nccToSetupDimension.setOnClickListener { startActivitySafely(SetupDimensionActivity::class) }

        /** Initialize client source pie chart view; */
        vb.nccClientSourceChart.apply {
            setNoDataText("")

            isRotationEnabled = false               // 锁定当前视角，不能将饼状图旋转正常视角。
            description.isEnabled = false
            setDrawEntryLabels(false)

            legend.textSize = 13f
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        }

        // The returned value seeds the request parameters before the observer on
        // selectedTeamOrAdvisor_2 exists, so the first request can go out right away.
        selectedTeamOrAdvisor = vmParent.updateRequestParams()
        updateArgTargetValue()
        registerModelObservers()
        initByTabIndex()
    }

    /**
     * Wires the LiveData that drive the page. A change of team or advisor reloads the scope data,
     * and the scope response redraws the bar chart and the first pie chart. Dimension responses
     * rebuild the tabs, and one-source responses redraw the dimension pie charts. Because LiveData
     * hands its current value to a new observer, a team or advisor value that is already set
     * triggers initByTabIndex again right after registration.
     */
    private fun registerModelObservers() {
        /** If model[vmParent.selectedTeamOrAdvisor_2] is updated, then current page should refresh data; */
        vmParent.selectedTeamOrAdvisor_2.observe(viewLifecycleOwner) {
            selectedTeamOrAdvisor = it              // Update shared value first!
            updateArgTargetValue()

            initByTabIndex()
        }
        // Only the LiveData matching this fragment's scope index is observed, so responses for
        // other scopes are ignored by this instance.
        when (argIndex) {
            0 -> {
                vm.respVisitClientByDay.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(0, it)
                }
            }
            1 -> {
                vm.respVisitClientByWeek.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(1, it)
                }
            }
            2 -> {
                vm.respVisitClientByMonth.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(2, it)
                }
            }
            3 -> {
                vm.respVisitClientByCustomize.observe(viewLifecycleOwner) {
                    updateChartByTabIndex(3, it)
                }
            }
        }

        /** Update [vb.nccStatisticsDimension]'s tabs; */
        vmParent.respStatisticsDimension_2.observe(viewLifecycleOwner) {
            Log.e("getRespStatisticsDimension().observe()...")
            setupStatisticsDimensionView(it)
        }

        vm.respOneSource.observe(viewLifecycleOwner) {
            Log.e("getRespOneSource.observe()...resp=$it")
            refreshPieChart2(it)
        }
    }

    /**
     * Picks the scope string for this fragment's index and asks the model for the scope data; the
     * custom scope also passes the two argument dates. Missing authorization, type or id makes it
     * return without a request, and the result arrives through the observers registered in
     * registerModelObservers.
     */
    private fun initByTabIndex() {
        /** Check authorization validity; */
        val authorization = AuthUtil.getAuthorization(requireContext())
        if (authorization.isEmpty()) {
            return
        }
        if (selectedTeamOrAdvisor.type.isEmpty()) {
            return
        }
        if (selectedTeamOrAdvisor.id.isEmpty()) {
            return
        }
        /** To refresh list data; */
        when (argIndex) {
            0 -> {
                vm.reqVisitClientByScope(
                    authorization, "dayscope",
                    selectedTeamOrAdvisor.type, selectedTeamOrAdvisor.id
                )
            }
            1 -> {
                vm.reqVisitClientByScope(
                    authorization, "weekscope",
                    selectedTeamOrAdvisor.type, selectedTeamOrAdvisor.id
                )
            }
            2 -> {
                vm.reqVisitClientByScope(
                    authorization, "monthscope",
                    selectedTeamOrAdvisor.type, selectedTeamOrAdvisor.id
                )
            }
            3 -> {
                vm.reqVisitClientByScope(
                    authorization, "customizescope",
                    selectedTeamOrAdvisor.type, selectedTeamOrAdvisor.id,
                    argScopeCustomizeStartDate, argScopeCustomizeEndDate
                )
            }
        }
    }

    /**
     * On a successful response, stores the reversed rows, redraws the bar chart and shows bar 0 in
     * the source pie chart. Once the dimension tabs exist, it also resets the dimension chart to
     * the first tab and requests its data. A failed response only shows a toast and leaves the
     * previous charts and state as they were.
     */
    private fun updateChartByTabIndex(
        tabIndex: Int,
        resp: BaseResp<ArrayList<RespVisitClientByScopeData>>
    ) {
        if (resp.isOk()) {
            // Stores a reversed copy of the response list. Bar x 0, respData.firstOrNull()
            // below and barSelectedIndex all refer to the reversed order, so the last row as
            // received becomes bar 0 and feeds the source pie chart.
            respVisitClientByScopeData = resp.data?.let { ArrayList(it.asReversed()) }
            Log.e("RespVisitClientByScopeData init OK")

            respVisitClientByScopeData?.let { respData ->
                setupBarChart(tabIndex, respData)
                // Pie 1 shows bar 0, so the selection goes back to bar 0 for pie 2 too. An empty
                // data list leaves both pies as they are.
                barSelectedIndex = 0
                // The elvis return leaves the whole method, so an empty list also skips the
                // dimension reset below.
                refreshPieChart(respData.firstOrNull() ?: return)

                Log.e("pieChart2TabInitOk is $pieChart2TabInitOk")
                // Without tabs there is no listMyDimension entry to request, so the dimension
                // chart is only refreshed once setupStatisticsDimensionView has finished.
                if (pieChart2TabInitOk) {
                    // Reset pie chart 2 to the first dimension tab;
                    pieChart2SelectedIndex = 0
                    pieChart2SingleModeLeftTopText = vb.nccStatisticsDimension.getTabAt(0)?.text ?: ""
                    refreshPieChart2Data()
                } else {
                    Log.e("pieChart2TabInitOk is $pieChart2TabInitOk, unable to set default tab index to 0...")
                }

            }
        } else {
            val failed = "${getString(R.string.request_api_failed)}, api name: reqNewClientByDay!"
            Toast.makeText(getContext(), failed, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds two bar series from the rows, one for first visits and one for second visits. It also
     * collects an axis label per row and the two marker lines shown when a bar is tapped. Then it
     * applies the data, the bar grouping, the x range for the scope and the selection listener.
     */
    private fun setupBarChart(
        tabIndex: Int,
        respData: ArrayList<RespVisitClientByScopeData>
    ) {
        var index = 0
        val barEntriesFirst = ArrayList<BarEntry>()
        val barEntriesSecond = ArrayList<BarEntry>()
        val statisticsDateList = ArrayList<String>()
        val markerViewItemData = ArrayList<List<BarChartMarkerItemData>>()
        respData.forEach {
            index++
            barEntriesFirst.add(BarEntry((index - 1).toFloat(), it.firstVisitCustomer.toFloat()))
            barEntriesSecond.add(BarEntry((index - 1).toFloat(), it.secondVisitCustomer.toFloat()))

            statisticsDateList.add(
                when (tabIndex) {
                    0 -> {
                        // Drops the first four characters of the date for day labels; the week and
                        // custom labels do the same to both bounds and join them with a hyphen,
                        // while month labels keep the whole string.
                        it.statisticsDate.substring(4)
                    }
                    1 -> {
                        "${it.startDate.substring(4)}-${it.endDate.substring(4)}"
                    }
                    2 -> {
                        it.statisticsDate
                    }
                    3 -> {
                        "${it.startDate.substring(4)}-${it.endDate.substring(4)}"
                    }
                    else -> {
                        ""
                    }
                }
            )
            val item1Title = getString(R.string.colon_suffix_format, getString(R.string.legend_first_visitor))
            val item2Title = getString(R.string.colon_suffix_format, getString(R.string.legend_second_visitor))
            val itemData = arrayListOf(
                BarChartMarkerItemData(
                    R.drawable.bg_dot_1, item1Title, it.firstVisitCustomer
                ),
                BarChartMarkerItemData(
                    R.drawable.bg_dot_2, item2Title, it.secondVisitCustomer
                )
            )

            markerViewItemData.add(itemData)
        }

        val barchart = vb.nccNewClientChart
        // The formatter gets the same rows and scope index as the labels built above, so axis text
        // and marker titles come from one list.
        barchart.xAxis.valueFormatter = BarAxisLabelFormatter(respData, tabIndex)

        val barDataSetFirst = BarDataSet(barEntriesFirst, getString(R.string.legend_first_visitor)).apply {
            color = Color.parseColor("#F96050")
            setDrawValues(false)        // 值标签不显示~
        }
        val barDataSetSecond = BarDataSet(barEntriesSecond, getString(R.string.legend_second_visitor)).apply {
            color = Color.parseColor("#5076F9")
            setDrawValues(false)        // 值标签不显示~
        }
        val barData = BarData(barDataSetFirst, barDataSetSecond).apply {
            // With two sets, group width is (0.25 + 0.05) * 2 + 0.4 = 1.0, so each row's pair of
            // bars fills exactly one x unit, which the axis range below depends on.
            barWidth = 0.25f
        }

        barchart.setData(barData)
        // Grouping must come after setData, because it moves the entries of the data already set;
        // groups start at x 0 and end at x = row count.
        barchart.groupBars(0f, 0.4f, 0.05f)

        barchart.invalidate()

        // Day, week and month scopes span the whole row range but show at most eight groups at a
        // time, scrolled to the first one. The custom scope limits the axis to the single group
        // from 0 to 1.
        when (tabIndex) {
            0,1,2 -> {
                barchart.xAxis.axisMinimum = 0f
                barchart.xAxis.axisMaximum = respData.size.toFloat()
                barchart.setVisibleXRangeMaximum(8f)
                barchart.moveViewToX(0f)
            }
            3 -> {
                // This is for special purpose! Only for customize tab!
                barchart.xAxis.setGranularity(1f)       // 场合，相邻横坐标上的值，相减后大于1，之后，标签才不至于会出现文本重叠~
                barchart.xAxis.axisMinimum = 0f
                barchart.xAxis.axisMaximum = 1f
            }
        }

        // The marker receives the label list and marker rows built in the loop above; both lists
        // have one element per bar index.
        val markerView = BarChartMarkerView(requireContext(), statisticsDateList, markerViewItemData, getString(R.string.people))
        markerView.setChartView(barchart)
        barchart.marker = markerView

        // The selection listener gets the rows and this fragment, so a tapped bar can act on the
        // same list the chart was drawn from.
        barchart.setOnChartValueSelectedListener(barChartValueSelectedListener(respData, this))
    }

    /**
     * Builds one tab for each entry of listMyDimension in the first dimension response. Each entry
     * is a list of codes, and the tab text is the names of those codes joined by "+". Codes ["a",
     * "b"] with names A and B give the tab "A+B". Names come from data["1"][code]["customizeName"]
     * in the customize-parameter response, and a code without a name adds an empty part. It
     * returns without changes when either response is missing, empty or not OK.
     */
    private fun setupStatisticsDimensionView(resp: BaseResp<ArrayList<RespStatisticsDimensionData>>) {
        val respData = resp.data
        if (respData.isNullOrEmpty()) {
            return
        }
        val respCustomizeParameters = vmParent.respCustomizeParameters_2.value
        // Tabs are named from the customize parameters, so tabs are not built until that response
        // is present and OK.
        if (respCustomizeParameters == null || HttpResp.STATUS_OK != respCustomizeParameters["status"].intValue()) {
            return
        }
        val respCustomizeParametersData = respCustomizeParameters["data"]
        if (respCustomizeParametersData == null) {
            return
        }
        // Old tabs are removed first so a repeated dimension response replaces the tab set instead
        // of adding to it.
        if (vb.nccStatisticsDimension.childCount > 0) {
            vb.nccStatisticsDimension.removeAllTabs()
        }
        val builder = StringBuilder()
        val mutableListMyDimension = respData[0].listMyDimension
        mutableListMyDimension?.forEach { item ->

            val newTabItem = vb.nccStatisticsDimension.newTab()
            // The listener is set on the tab view, so a tap records the tab position as the
            // selected dimension, makes its text the single-mode title and requests the dimension
            // data again, even when that tab is already selected.
            newTabItem.view.setOnClickListener { view ->
                val tabView = view as TabLayout.TabView
                Log.e("newTabItem.OnClickListener()...")

                val index = tabView.tab?.position ?: -1
                if (index != -1) {
                    pieChart2SelectedIndex = index
                    pieChart2SingleModeLeftTopText = tabView.tab?.text ?: ""
                    refreshPieChart2Data()
                }
            }

            // The shared builder is cleared after each tab, so every tab text holds only its own
            // codes' names.
            item.forEachIndexed { index, customizeValue ->

                var respMappingSubItemName = ""
                val respCustomizeParameterOptions = respCustomizeParametersData["1"]
                if (respCustomizeParameterOptions != null) {
                    val respCustomizeItem = respCustomizeParameterOptions[customizeValue]
                    if (respCustomizeItem != null) {
                        respMappingSubItemName = respCustomizeItem["customizeName"]?.asText() ?: ""
                    }
                }

                Log.e("item=${IndexedValue(index, customizeValue)}, customizeName=$respMappingSubItemName")
                builder.append(respMappingSubItemName)
                if (index != item.lastIndex) {
                    builder.append("+")
                }
            }
            newTabItem.text = builder.toString()
            // After the loop this holds the last tab's text; a later scope response or tab tap
            // replaces it.
            pieChart2SingleModeLeftTopText = "${newTabItem.text}"
            builder.clear()
            vb.nccStatisticsDimension.addTab(newTabItem)
        }
        // Set even when listMyDimension is null and no tab was added; refreshPieChart2Data still
        // checks the index against the list size.
        pieChart2TabInitOk = true
    }

    /** This function will be called from external, so it must be visible! */
    fun refreshPieChart(pieChartData: RespVisitClientByScopeData) {
        // Fills the scope text and the dates for the client list first, then builds the source tab
        // rows and the three slices from one scope row. The slices are the fraction of the row's
        // total visitors from each source. A row with 3 showroom, 1 independent and 0 other visits
        // out of 4 gives slices of 0.75, 0.25 and 0.
        formatClientSourceAndDate(pieChartData)

        /** Note: To refresh client source pie chart view; */
        var showRoomText = ""
        var independentText = ""
        var otherText = ""
        var showroomId = ""
        var independentId = ""
        var otherId = ""
        // The three source labels and ids come from the dictionary entries with fixed ids; a
        // missing entry leaves its text and id empty.
        val c00027 = ConfigProvider.getDictoryConfig()?.data?.c00027
        if (c00027 != null) {
            val showroom = c00027.filter { it.id == "210" }.getOrNull(0)
            showRoomText = showroom?.codeView ?: ""
            showroomId = showroom?.codeValue ?: ""
            val independent = c00027.filter { it.id == "211" }.getOrNull(0)
            independentId = independent?.codeValue ?: ""
            independentText = if (independent != null) "经纪人" else ""
            val other = c00027.filter { it.id == "212" }.getOrNull(0)
            otherId = other?.codeValue ?: ""
            otherText = other?.codeView ?: ""

            /** To set up statistic details; */
            if (childFragmentArgTabData.isNotEmpty()) {
                childFragmentArgTabData.clear()
            }
            // The id -1 marks the "all" row; a source id that is not a number also becomes -1. The
            // rows are rebuilt only when the dictionary section exists, so otherwise the previous
            // rows stay.
            childFragmentArgTabData.add(StatisticsClientListTabData(getString(R.string.all), -1, pieChartData.visitCustomer))
            childFragmentArgTabData.add(StatisticsClientListTabData(showRoomText, showroomId.toIntOrNull() ?: -1, pieChartData.visitSourceShowroom))
            childFragmentArgTabData.add(StatisticsClientListTabData(independentText, independentId.toIntOrNull() ?: -1, pieChartData.visitSourceFreeagent))
            childFragmentArgTabData.add(StatisticsClientListTabData(otherText, otherId.toIntOrNull() ?: -1, pieChartData.visitSourceOther))
        }
        // A zero or negative total gives three zero-sized slices instead of dividing by it; the
        // legend labels still carry each count.
        val pieEntries = if (pieChartData.visitCustomer <= 0) {
            listOf(
                PieEntry(0f, "$showRoomText ${pieChartData.visitSourceShowroom}人"),   // 0位置标示颜色，1位置标示另一颜色；
                PieEntry(0f, "$independentText ${pieChartData.visitSourceFreeagent}人"),
                PieEntry(0f, "$otherText ${pieChartData.visitSourceOther}人"),
            )
        } else {
            listOf(
                PieEntry(pieChartData.visitSourceShowroom.toFloat()/pieChartData.visitCustomer, "$showRoomText ${pieChartData.visitSourceShowroom}人"),   // 0位置标示颜色，1位置标示另一颜色；
                PieEntry(pieChartData.visitSourceFreeagent.toFloat()/pieChartData.visitCustomer, "$independentText ${pieChartData.visitSourceFreeagent}人"),
                PieEntry(pieChartData.visitSourceOther.toFloat()/pieChartData.visitCustomer, "$otherText ${pieChartData.visitSourceOther}人"),
            )
        }
        Log.e("refreshPieChart() : pieEntries=$pieEntries")
        val dataSet = PieDataSet(pieEntries, "").apply {
            selectionShift = 10f            // This is like when you click the data-set, the entry segment will be more wider...
            colors = pieChartColorList      // This decides the slice color...
        }
        val pieData = PieData(dataSet).apply {
            setDrawValues(false)
        }

        vb.nccClientSourceChart.apply {
            data = pieData

            // The center text and childFragmentArgSumTo both hold the row's total visitors, so the
            // client list screen gets the same sum that is shown here.
            centerText = "${pieChartData.visitCustomer}人"
            childFragmentArgSumTo = pieChartData.visitCustomer
            invalidate()
        }
    }

    /**
     * Chooses the layout of the dimension chart from the first item's listOptions. Text containing
     * ";" means "parent;child" pairs, which are grouped by parent code with one chart per parent.
     * Any other text draws a single chart. Example: "3;12" puts a copy of the item with
     * listOptions "12" under key 3. An empty or null list leaves the current charts untouched.
     */
    private fun refreshPieChart2(resp: BaseResp<ArrayList<RespClientOneSourceData>>) {
        val respData = resp.data
        if (respData.isNullOrEmpty()) {
            return
        }
        val sparseType2DataArray = SparseArray<MutableList<RespClientOneSourceData>>()
        if (respData[0].listOptions.contains(";")) {
            respData.forEach {
                val splitList = it.listOptions.split(";")
                Log.e("listOptions=${it.listOptions}")
                Log.e("splitList=${splitList}")
                // Only items that split into exactly two parts with an integer parent code are
                // kept; others are dropped without affecting the sums.
                if (splitList.size != 2) {
                    return@forEach
                }
                val index = splitList[0].toIntOrNull() ?: return@forEach
                val newItem = it.copy(listOptions = splitList[1])
                // A negative indexOfKey means no list exists yet for this parent code, so one is
                // created; SparseArray keeps the keys sorted, so charts appear in ascending
                // parent-code order.
                if (sparseType2DataArray.indexOfKey(index) < 0) {
                    sparseType2DataArray.append(index, mutableListOf(newItem))
                } else {
                    sparseType2DataArray[index].add(newItem)
                }
            }
            refreshPieChart2Multiple(sparseType2DataArray)
        } else {
            refreshPieChart2Single(respData)
        }
    }

    /**
     * Draws one dimension chart from all items. Items whose code is not an integer, or has no name
     * in the selected dimension, are merged into one "others" slice. Each slice is its count
     * divided by the total. Example: a total of 10 with 6 named and 4 unnamed gives "others" 0.4
     * first and the named slice 0.6 after it. A zero total draws no slices.
     */
    private fun refreshPieChart2Single(respData: java.util.ArrayList<RespClientOneSourceData>) {
        Log.e("refreshPieChart2Single() : respData=$respData")
        val peopleText = getString(R.string.people)
        var sum = 0
        respData.forEach {
            sum += it.newCustomerCount
        }
        val infoList = LinkedList<Triple<String, String, String>>()
        val pieEntries = if (sum <= 0) {
            LinkedList<PieEntry>()
        } else {
            val pieChartList = LinkedList<PieEntry>()
            var totalByOthers = 0
            // The codes of the selected dimension; getCustomizeOptionNameFrom looks option names
            // up under the first of these codes.
            val mutableListMyDimension = vmParent.respStatisticsDimension_2.value?.data?.get(0)?.listMyDimension?.get(pieChart2SelectedIndex)
            val mappingList = mutableListMyDimension ?: ArrayList()
            respData.forEach { item ->

                val optionCode = item.listOptions.toIntOrNull() ?: Int.MAX_VALUE
                // Int.MAX_VALUE marks a listOptions value that is not an integer, and such counts
                // go into the "others" total.
                if (optionCode == Int.MAX_VALUE) {
                    totalByOthers += item.newCustomerCount
                    return@forEach
                }
                val itemName = getCustomizeOptionNameFrom(mappingList, optionCode)
                if (itemName.isNotEmpty()) {
                    // infoList runs parallel to the slice list: option name, option code and
                    // dimension code, in the same order the slices are added.
                    infoList.add(Triple(itemName, "$optionCode", mappingList[0]))
                    pieChartList.add(
                        PieEntry(item.newCustomerCount.toFloat() / sum, getString(R.string.pie_char_2_format, itemName, item.newCustomerCount, peopleText))
                    )
                } else {
                    totalByOthers += item.newCustomerCount
                }
            }
            // The "others" slice and its info row are both put at the front, so the indexes of
            // slices and info rows stay aligned for the selection listener.
            if (totalByOthers > 0) {
                infoList.addFirst(Triple(getString(R.string.list_options_others), "", mappingList[0]))
                pieChartList.addFirst(
                    PieEntry(totalByOthers.toFloat() / sum, getString(R.string.pie_char_2_format, getString(R.string.list_options_others), totalByOthers, peopleText))
                )
            }
            pieChartList
        }
        Log.e("refreshPieChart2Single() : pieEntries=$pieEntries")
        val dataSet = PieDataSet(pieEntries, "").apply {
            selectionShift = 10f            // This is like when you click the data-set, the entry segment will be more wider...
            colors = pieChart2ColorList      // This decides the slice color...
        }
        val pieData = PieData(dataSet).apply {
            setDrawValues(false)
        }

        /** Note: To refresh dimension pie chart view; */
        vb.nccDimensionChartContainer.removeAllViews()
        // With attachToRoot true, inflate returns the container, so findViewById searches the
        // container; this works because it was emptied just before and now holds only this layout.
        val childView = LayoutInflater.from(requireContext())
            .inflate(R.layout.include_client_child_pie2, vb.nccDimensionChartContainer, true)
        childView.findViewById<TextView>(R.id.iccpDimension).text = pieChart2SingleModeLeftTopText
        // The value line shows the sum of all items, including those merged into "others".
        childView.findViewById<TextView>(R.id.iccpDimensionValue).text = getString(R.string.pie_chart_2_format, sum, peopleText)
        childView.findViewById<PieChart>(R.id.iccpPieChart).apply {
            setNoDataText("")
            isRotationEnabled = false               // 锁定当前视角，不能将饼状图旋转正常视角。
            description.isEnabled = false
            setDrawEntryLabels(false)

            isDrawHoleEnabled = false
            legend.isWordWrapEnabled = true
            legend.textSize = 13f
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

            data = pieData
            // The listener gets the raw items and the info rows whose order matches the slices.
            setOnChartValueSelectedListener(
                pieChart2SingleValueSelectedListener(respData, infoList, this@VisitClientChildFragment)
            )
        }
    }

    /**
     * Draws one chart per parent code, each with its own total and "others" slice. Child names are
     * looked up under the second dimension code and the chart title under the first; both are
     * found only when the selected dimension has exactly two codes. An empty array leaves the
     * current charts in place.
     */
    private fun refreshPieChart2Multiple(sparseType2DataArray: SparseArray<MutableList<RespClientOneSourceData>>) {
        if (sparseType2DataArray.size() == 0) {
            return
        }

        vb.nccDimensionChartContainer.removeAllViews()
        val peopleText = getString(R.string.people)
        // keyAt and valueAt walk the array in ascending key order, so the chart for the lowest
        // parent code is added first.
        for (arrayIndex in 0 until sparseType2DataArray.size()) {
            var sum = 0
            val dataList = sparseType2DataArray.valueAt(arrayIndex)
            dataList.forEach {
                sum += it.newCustomerCount
            }

            val mutableListMyDimension = vmParent.respStatisticsDimension_2.value?.data?.get(0)?.listMyDimension?.get(pieChart2SelectedIndex)
            val mappingList = mutableListMyDimension ?: arrayListOf()
            // With any code count other than two, this list is empty, getCustomizeOptionNameFrom
            // returns "" and every item goes into "others".
            val childDimensionCodes: ArrayList<String> = if (mappingList.size == 2) arrayListOf(mappingList[1]) else arrayListOf()
            val pieChartList = LinkedList<PieEntry>()
            val nameList = LinkedList<String>()
            // The selected dimension codes joined with commas, for example ["a", "b"] becomes
            // "a,b", handed to the selection listener.
            val mappingData = mappingList.joinToString(",")
            var totalByOthers = 0
            val index = sparseType2DataArray.keyAt(arrayIndex)
            val idList = LinkedList<String>()
            // With a zero sum no slices are built, as in single mode, instead of dividing by zero.
            if (sum > 0) dataList.forEach { item ->

                val optionCode = item.listOptions.toIntOrNull() ?: Int.MAX_VALUE
                if (optionCode == Int.MAX_VALUE) {
                    totalByOthers += item.newCustomerCount
                    return@forEach
                }
                val itemName = getCustomizeOptionNameFrom(childDimensionCodes, optionCode)
                if (itemName.isNotEmpty()) {
                    nameList.add(itemName)
                    idList.add("$optionCode,")     // Child id format: "100,"
                    pieChartList.add(
                        PieEntry(item.newCustomerCount.toFloat() / sum, getString(R.string.pie_char_2_format, itemName, item.newCustomerCount, peopleText))
                    )
                } else {
                    totalByOthers += item.newCustomerCount
                }
            }
            if (totalByOthers > 0) {
                nameList.addFirst(getString(R.string.list_options_others))
                // The "others" slice gets an id with no option code, kept at the front to stay
                // aligned with nameList and the slices.
                idList.addFirst(",")
                pieChartList.addFirst(
                    PieEntry(totalByOthers.toFloat() / sum, getString(R.string.pie_char_2_format, getString(R.string.list_options_others), totalByOthers, peopleText))
                )
            }
            Log.e("refreshPieChart2Multiple() : pieEntries=$pieChartList")
            val dataSet = PieDataSet(pieChartList, "").apply {
                selectionShift = 10f            // This is like when you click the data-set, the entry segment will be more wider...
                colors = pieChart2ColorList      // This decides the slice color...
            }
            val pieData = PieData(dataSet).apply {
                setDrawValues(false)
            }

            /** Note: To refresh dimension pie chart view; */
            val parentDimensionCodes: ArrayList<String> = if (mappingList.size == 2) arrayListOf(mappingList[0]) else arrayListOf()
            // The parent code stored as the array key is turned into a name under the first
            // dimension code and shown as the chart title.
            val arrayItemName = getCustomizeOptionNameFrom(parentDimensionCodes, sparseType2DataArray.keyAt(arrayIndex))
            // Inflated without attaching, so findViewById searches the new layout itself; it is
            // added to the container after setup.
            val childView = LayoutInflater.from(requireContext())
                .inflate(R.layout.include_client_child_pie2, vb.nccDimensionChartContainer, false)
            childView.findViewById<TextView>(R.id.iccpDimension).text = arrayItemName
            childView.findViewById<TextView>(R.id.iccpDimensionValue).text = getString(R.string.pie_chart_2_format, sum, peopleText)
            childView.findViewById<PieChart>(R.id.iccpPieChart).apply {
                setNoDataText("")
                isRotationEnabled = false               // 锁定当前视角，不能将饼状图旋转正常视角。
                description.isEnabled = false
                setDrawEntryLabels(false)

                isDrawHoleEnabled = false
                legend.isWordWrapEnabled = true
                legend.textSize = 13f
                legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

                data = pieData
                setOnChartValueSelectedListener(
                    pieChart2MultipleValueSelectedListener(
                        dataList, nameList, index, idList, this@VisitClientChildFragment, mappingData
                    )
                )
            }

            vb.nccDimensionChartContainer.addView(childView)
        }

    }

    /** [listCustomize] means which customize item you want to find options name from. */
    private fun getCustomizeOptionNameFrom(listCustomize: List<String>, listOptions: Int): String {
        /** Statistics dimension layer's parameter options values are saved in vmParent.respCustomizeParameters_2; */
        val response = vmParent.respCustomizeParameters_2.value
        // The name lookup reads the cached customize-parameter response; until that response is
        // present and OK, every lookup yields "".
        if (response == null || HttpResp.STATUS_OK != response["status"].intValue()) {
            return ""
        }

        /** Look up the option name by its code; */
        val jo = response["data"] ?: return ""
        // Only the first code is used, but lists with one or two codes are accepted; other sizes
        // yield "".
        if (listCustomize.size == 1 || listCustomize.size == 2) {
            val find1 = jo["1"]
            if (find1 != null) {

                var find2 = find1[listCustomize[0]]
                if (find2 != null) {
                    find2 = find2["customizeParameterOptions"]
                    if (find2 != null) {
                        val it = find2.iterator()
                        while (it.hasNext()) {
                            val i = it.next()
                            // Options without an integer code read as -1, and the first option
                            // whose code equals listOptions gives the returned name.
                            val j = i["customizeOptionCode"]?.asInt(-1)
                            if (j != null && j == listOptions) {
                                return i["customizeOptionName"]?.asText() ?: ""
                            }
                        }
                    }
                }
            }
        }
        Log.e("getCustomizeOptionNameFrom() : result=")
        return ""
    }

    /**
     * Requests the dimension breakdown for the selected bar and the selected dimension tab. The
     * date range comes from the scope row at barSelectedIndex, and the codes come from the tab's
     * listMyDimension entry. It returns without a request when authorization, the row, valid
     * dates, the dimension data or a valid tab index is missing. The response reaches
     * refreshPieChart2 through the respOneSource observer.
     */
    fun refreshPieChart2Data() {
        Log.e("refreshPieChart2Data() run...")
        val authorization = AuthUtil.getAuthorization(requireContext())
        Log.e("authorization=${if (authorization.isEmpty()) "" else "***"}")
        if (authorization.isEmpty()) {
            return
        }

        /** To find properly date strings; */
        val data = respVisitClientByScopeData?.getOrNull(barSelectedIndex) ?: return
        // A null result means the row's dates were blank, and no request is made.
        val formatDate = formatDateString(data) ?: return
        Log.e("formattedStartDate=${formatDate.first}, formattedEndDate=${formatDate.second}")

        /** Parameter check; */
        val dimensionData = vmParent.respStatisticsDimension_2.value?.data ?: return
        val mutableListMyDimension = dimensionData.firstOrNull()?.listMyDimension ?: arrayListOf()
        // The tab index must lie within the listMyDimension entries, and the dimension data must
        // not be empty.
        if (!(pieChart2SelectedIndex in 0..(mutableListMyDimension.size - 1) && dimensionData.isNotEmpty())) {
            return
        }

        /** Send request; */
        val listCustomize = mutableListMyDimension[pieChart2SelectedIndex]
        Log.e("listCustomize=${listCustomize}")
        val headerParams = selectedTeamOrAdvisor
        // urlType is sent with the same team or advisor type and id that the scope request used.
        vm.reqOneSourceAll(
            authorization,
            urlType,
            headerParams.type,
            headerParams.id,
            listCustomize,
            formatDate.first,
            formatDate.second
        )
    }

    /**
     * Picks the row's date bounds for the scope (the single statisticsDate twice for a day) and
     * inserts hyphens after the fourth and sixth characters, so "YYYYMMDD" becomes "YYYY-MM-DD".
     * It returns null when either bound is blank. Non-blank strings need at least six characters,
     * since substring would throw otherwise.
     */
    private fun formatDateString(data: RespVisitClientByScopeData): Pair<String, String>? {
        val resultDate = when (argIndex) {
            0 -> Pair(data.statisticsDate, data.statisticsDate)
            1 -> Pair(data.startDate, data.endDate)
            2 -> Pair(data.startDate, data.endDate)
            3 -> Pair(data.startDate, data.endDate)
            else -> Pair("", "")
        }
        // Blank bounds stop the dimension request here, because refreshPieChart2Data returns when
        // this gives null.
        if (resultDate.first.isBlank() || resultDate.second.isBlank()) {
            Log.e("date.first = ${resultDate.first}")
            Log.e("date.second = ${resultDate.second}")
            return null
        }

        val formattedStartDate = "${resultDate.first.substring(0, 4)}-${resultDate.first.substring(4, 6)}-${resultDate.first.substring(6)}"
        val formattedEndDate = "${resultDate.second.substring(0, 4)}-${resultDate.second.substring(4, 6)}-${resultDate.second.substring(6)}"

        return Pair(formattedStartDate, formattedEndDate)
    }

    /**
     * Sets the start and end dates that the client list screen receives and writes the scope text
     * above the source pie chart. Both come from DateTimeUtil helpers applied to the row's date
     * fields. A day uses its single date for both bounds, and a month shows statisticsDate through
     * ymAddHyphen.
     */
    private fun formatClientSourceAndDate(pieChartData: RespVisitClientByScopeData) {
        val clientSourceTime: String = when (argIndex) {
            0 -> {
                childFragmentArgStartDate = DateTimeUtil.ymdAddHyphen(pieChartData.statisticsDate)
                childFragmentArgEndDate = childFragmentArgStartDate
                DateTimeUtil.ymdAddHyphen(pieChartData.statisticsDate)
            }
            1 -> {
                childFragmentArgStartDate = DateTimeUtil.ymdAddHyphen(pieChartData.startDate)
                childFragmentArgEndDate = DateTimeUtil.ymdAddHyphen(pieChartData.endDate)
                "${DateTimeUtil.ymdAddHyphen(pieChartData.startDate, "/")}-${DateTimeUtil.ymdAddHyphen(pieChartData.endDate, "/")}"
            }
            2 -> {
                childFragmentArgStartDate = DateTimeUtil.ymdAddHyphen(pieChartData.startDate)
                childFragmentArgEndDate = DateTimeUtil.ymdAddHyphen(pieChartData.endDate)
                // The month keeps the row's start and end dates for the list screen but shows only
                // statisticsDate in the text.
                DateTimeUtil.ymAddHyphen(pieChartData.statisticsDate)
            }
            3 -> {
                childFragmentArgStartDate = DateTimeUtil.ymdAddHyphen(pieChartData.startDate)
                childFragmentArgEndDate = DateTimeUtil.ymdAddHyphen(pieChartData.endDate)
                "${DateTimeUtil.ymdAddHyphen(pieChartData.startDate, "/")}-${DateTimeUtil.ymdAddHyphen(pieChartData.endDate, "/")}"
            }
            else -> { "" }
        }
        vb.nccClientSourceTime.text = getString(R.string.client_source_format, clientSourceTime)
    }

    /**
     * Builds the target path from the project name. A team appends "/teamName", a consultant
     * appends "/teamName/userName", and any other type leaves only the project name. It keeps the
     * previous value and only logs while selectedTeamOrAdvisor is unset.
     */
    private fun updateArgTargetValue() {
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

    /**
     * Runs when the dimension setup changes and asks the activity model for the dimension list
     * again; the new list reaches setupStatisticsDimensionView through the
     * respStatisticsDimension_2 observer, which rebuilds the tabs.
     */
    @Subscribe
    fun onMessageEvent(ev: SetupDimensionDataChangedEventTo) {
        Log.e("VisitClientChildFragment.onMessageEvent(), ev=$ev")

        val authorization = AuthUtil.getAuthorization(requireContext())
        val userId = AuthUtil.getConsultantId(requireContext())
        val projectId = AuthUtil.getProjectId(requireContext())
        if (authorization.isNotEmpty() && userId.isNotEmpty() || projectId.isNotEmpty()) {
            // The model call runs inside lifecycleScope, so it is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                vmParent.reqStatisticsDimension(authorization, userId, projectId)
            }
        }
    }

    /**
     * EventBus registration follows the view: registered here and removed in onDestroyView, so
     * each new view registers once more after the old one has unregistered. EventBus throws when
     * one subscriber is registered twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e("VisitClientChildFragment.onCreateView()...")
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Unregistering before the view is torn down keeps events from reaching this fragment while it
     * has no view.
     */
    override fun onDestroyView() {
        Log.e("VisitClientChildFragment.onDestroyView()...")
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Argument keys and a factory; the custom start and end dates are only checked when the index
     * is 3.
     */
    companion object {
        const val ARG_INT_INDEX = "arg_int_index"
        const val ARG_STRING_SCOPE_CUSTOMIZE_START_DATE = "arg_string_scope_customize_start_date"
        const val ARG_STRING_SCOPE_CUSTOMIZE_END_DATE = "arg_string_scope_customize_end_date"

        /**
         * @param tabIndex 0 代表日，1 代表周，2 代表月，3 代表自定义范围。
         */
        fun newInstance(
            tabIndex: Int,
            scopeCustomizeStartDate: String = "",
            scopeCustomizeEndDate: String = ""
        ) =
            VisitClientChildFragment().apply {
                // Empty default dates are still stored, so other scopes read "" for both custom
                // dates.
                arguments = Bundle().apply {
                    putInt(ARG_INT_INDEX, tabIndex)
                    putString(ARG_STRING_SCOPE_CUSTOMIZE_START_DATE, scopeCustomizeStartDate)
                    putString(ARG_STRING_SCOPE_CUSTOMIZE_END_DATE, scopeCustomizeEndDate)
                }
            }
    }

}
