/*
 * Shows new-client statistics for one time scope, chosen by argIndex 0 to 3 (day, week, month or a
 * custom range). It draws a bar chart of new clients per period, a pie of the selected bar's
 * client sources, and one or more dimension pies for the same period. onViewCreated requests the
 * scope data through NewClientChildModel. That observer builds the bars, moves the selection to
 * bar 0, fills the source pie and calls refreshPieChart2Data, whose reqOneSourceAll answer reaches
 * refreshPieChart2 through respOneSource. Bar taps and dimension tab clicks change
 * barSelectedIndex or pieChart2SelectedIndex and rerun that request, while team choice, dimension
 * lists and customize parameters come from the activity-wide MainModel.
 */
package com.talsanix.cfhk.fragment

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
import com.talsanix.cfhk.databinding.FragmentNewClientChildBinding
import com.talsanix.cfhk.entity.BarChartMarkerItemData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespClientOneSourceData
import com.talsanix.cfhk.entity.RespNewClientByScopeData
import com.talsanix.cfhk.entity.RespStatisticsDimensionData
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
import com.talsanix.cfhk.viewmodel.NewClientChildModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.github.mikephil.charting.charts.PieChart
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
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedList

class NewClientChildFragment : BaseViewBindingFragment<FragmentNewClientChildBinding>() {

    /**
     * Tab index 0 to 3. It is -1 when there are no arguments or no such key, and onViewCreated
     * rejects that.
     */
    private val argIndex: Int by lazy { arguments?.getInt(ARG_INT_INDEX, -1) ?: -1 }
    /**
     * Custom range bounds, used only when argIndex is 3. A missing value becomes an empty string,
     * which onViewCreated rejects for that tab.
     */
    private val argScopeCustomizeStartDate: String by lazy { arguments?.getString(ARG_STRING_SCOPE_CUSTOMIZE_START_DATE, null) ?: "" }
    private val argScopeCustomizeEndDate: String by lazy { arguments?.getString(ARG_STRING_SCOPE_CUSTOMIZE_END_DATE, null) ?: "" }

    // fragment argument to StatisticsClientListActivity
    private var childFragmentArgSumTo: Int = 0
    /**
     * Lazy because getString needs an attached context. It is first read when the statistics
     * button is clicked, and it joins the new-client and client-source strings through
     * slash_format.
     */
    private val childFragmentArgTypeFromSource: String by lazy {
        getString(
            R.string.slash_format,
            getString(R.string.new_client),
            getString(R.string.client_source)
        )
    }

    /**
     * Scoped to this fragment, so each scope tab keeps its own request results. vmParent is scoped
     * to the activity and is shared with anything else that uses it.
     */
    private val vm: NewClientChildModel by viewModels()
    private val vmParent: MainModel by activityViewModels()
    /**
     * Reversed copy of the latest successful scope response. Bar x reads element x, and
     * refreshPieChart2Data reads barSelectedIndex from it. It is null until the first successful
     * response.
     */
    private var respNewClientByScopeData: ArrayList<RespNewClientByScopeData>? = null

    /**
     * The order matches the showroom, agent and other entries built in refreshPieChart, so each
     * slice gets its own color. It is resolved lazily on the first pie refresh, when a context is
     * available.
     */
    private val pieChartColorList: List<Int> by lazy {
        listOf(
            ContextCompat.getColor(requireContext(), R.color.showroom),
            ContextCompat.getColor(requireContext(), R.color.agent),
            ContextCompat.getColor(requireContext(), R.color.other)
        )
    }
    /**
     * Colors for the dimension pies. MPAndroidChart cycles through a data set's colors, so the
     * colors repeat when slices outnumber them.
     */
    private val pieChart2ColorList: List<Int> by lazy {
        ColorTemplate.MATERIAL_COLORS.toList()
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewClientChildBinding {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentNewClientChildBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Valid scopes are 0 to 3. On a bad index the method returns before charts, listeners and
        // observers are set up, so the fragment stays blank and sends no request.
        if (this.argIndex < 0 || this.argIndex > 3) {
            Log.e("ERROR, argIndex=$argIndex")
            return
        }
        if (this.argIndex == 3) {
            // The custom scope cannot be requested without both bounds, so it stops here in the
            // same way.
            if (this.argScopeCustomizeStartDate.isEmpty() || this.argScopeCustomizeEndDate.isEmpty()) {
                Log.e("ERROR, when argIndex is 3, argScopeCustomizeStartDate and argScopeCustomizeEndDate must not be empty!")
                return
            }
        }

        // Bars are meant to be tapped, not zoomed: scaling and double-tap zoom are off. The blank
        // no-data text keeps the chart empty until data arrives.
        vb.nccNewClientChart.apply {
            setNoDataText("")
            description.isEnabled = false
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            // 300 degrees tilts the x labels so that long range labels, such as start-end dates,
            // fit under narrow bars.
            xAxis.labelRotationAngle = 300f
            axisRight.isEnabled = false
            axisLeft.enableGridDashedLine(20f, 5f, 0f)
            // With granularity 1, a minimum of 0 and the integer formatter below, the left axis
            // shows whole client counts starting at zero.
            axisLeft.granularity = 1f
            axisLeft.axisMinimum = 0f
            axisLeft.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            }
            legend.isEnabled = false
            animateY(2000)
        }
        // Values are read at click time. The list screen therefore gets the dates, total, target
        // and tab data from the latest refreshPieChart and updateArgTargetValue runs.
        vb.nccViewStatistic.setOnClickListener {
            val bundle = Bundle().apply {
                putString("ARG_STRING_URL_TYPE", urlType)
                putString("ARG_STRING_ID_TYPE", selectedTeamOrAdvisor.type)
                putString("ARG_STRING_ID", selectedTeamOrAdvisor.id)
                putString(
                    "ARG_STRING_STATISTICS_START_DATE",
                    childFragmentArgStartDate
                )
                putString(
                    "ARG_STRING_STATISTICS_END_DATE",
                    childFragmentArgEndDate
                )
                putString(
                    "ARG_STRING_STATISTICS_TYPE",
                    childFragmentArgTypeFromSource
                )
                putString("ARG_STRING_STATISTICS_TARGET", childFragmentArgTarget)
                putInt("ARG_INT_SUM_TO", childFragmentArgSumTo)
                // childFragmentArgTabData is rebuilt in refreshPieChart only when the dictionary
                // config exists. Otherwise the previous tabs are passed.
                putParcelableArrayList("ARG_PARCELABLE_LIST_TAB_DATA", childFragmentArgTabData)
                putString("ARG_STRING_FOLLOW_MODE_NAME", "sourceChannel")
            }
            startActivitySafely(StatisticsClientListActivity::class, bundle)
        }
        vb.nccToSetupDimension.setOnClickListener {
            startActivitySafely(SetupDimensionActivity::class)
        }
        // The source pie cannot be rotated and draws no slice labels. The legend at the bottom
        // carries each source's name and count.
        vb.nccClientSourceChart.apply {
            setNoDataText("")
            isRotationEnabled = false
            description.isEnabled = false
            setDrawEntryLabels(false)
            legend.textSize = 13f
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        }
        // selectedTeamOrAdvisor is lateinit, so it must be set here before initByTabIndex or any
        // observer reads it.
        selectedTeamOrAdvisor = vmParent.updateRequestParams()
        updateArgTargetValue()

        registerModelObservers()
        // Sends the first scope request. Its answer arrives through the scope observer registered
        // just above.
        initByTabIndex()
    }

    /**
     * Connects LiveData to the charts. A new team or advisor rebuilds the target text and repeats
     * the scope request. Only this tab's scope response is observed. Dimension data rebuilds the
     * tabs, and one-source data redraws the dimension pies.
     */
    private fun registerModelObservers() {
        vmParent.selectedTeamOrAdvisor.observe(viewLifecycleOwner) {
            selectedTeamOrAdvisor = it
            updateArgTargetValue()
            initByTabIndex()
        }
        // The tab index passed on equals argIndex, which setupBarChart uses to choose the label
        // format.
        when (argIndex) {
            0 -> vm.respNewClientByDay.observe(viewLifecycleOwner) {
                updateChartByTabIndex(0, it)
            }
            1 -> vm.respNewClientByWeek.observe(viewLifecycleOwner) {
                updateChartByTabIndex(1, it)
            }
            2 -> vm.respNewClientByMonth.observe(viewLifecycleOwner) {
                updateChartByTabIndex(2, it)
            }
            3 -> vm.respNewClientByCustomize.observe(viewLifecycleOwner) {
                updateChartByTabIndex(3, it)
            }
            else -> {
                // do nothing...
            }
        }
        vmParent.getRespStatisticsDimension().observe(viewLifecycleOwner) {
            Log.e("getRespStatisticsDimension().observe()...")
            setupStatisticsDimensionView(it)
        }
        // refreshPieChart2 ignores null or empty data, so the old dimension pies stay on screen.
        vm.respOneSource.observe(viewLifecycleOwner) {
            Log.e("getRespOneSource.observe()...resp=$it")
            refreshPieChart2(it)
        }
    }

    /**
     * Needs a non-empty authorization plus a selected type and id. If any of them is empty, no
     * request is sent and the charts keep their last data. The scope name sent depends on
     * argIndex, and only the custom scope adds the two range dates.
     */
    private fun initByTabIndex() {
        val authorization = AuthUtil.getAuthorization(requireContext())
        if (authorization.isEmpty()) return
        if (selectedTeamOrAdvisor.type.isEmpty()) return
        if (selectedTeamOrAdvisor.id.isEmpty()) return

        val idType = selectedTeamOrAdvisor.type
        when(argIndex) {
            0 -> vm.reqNewClientByScope(
                authorization,
                "dayscope",
                idType,
                selectedTeamOrAdvisor.id
            )
            1 -> vm.reqNewClientByScope(
                authorization,
                "weekscope",
                idType,
                selectedTeamOrAdvisor.id
            )
            2 -> vm.reqNewClientByScope(
                authorization,
                "monthscope",
                idType,
                selectedTeamOrAdvisor.id
            )
            3 -> vm.reqNewClientByScope(
                authorization,
                "customizescope",
                idType,
                selectedTeamOrAdvisor.id,
                argScopeCustomizeStartDate,
                argScopeCustomizeEndDate
            )
            else -> {
                // do nothing...
            }
        }
    }

    /**
     * A response that is not OK shows a toast and keeps the previous charts and
     * respNewClientByScopeData. On success the method stores the data, draws the bars and shows
     * bar 0 in the source pie. Once dimension tabs exist, it also resets the dimension pie to the
     * first tab and requests that tab's data for bar 0.
     */
    private fun updateChartByTabIndex(tabIndex: Int, resp: BaseResp<ArrayList<RespNewClientByScopeData>>) {
        if (!resp.isOk()) {
            val errorMsg = getString(R.string.request_api_failed) + ", api name: reqNewClientByDay!"
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
            return
        }

        // Stores a reversed copy of the response's list, leaving resp.data untouched. Bar index 0 is
        // the element the response listed last.
        respNewClientByScopeData = resp.data?.let { ArrayList(it.asReversed()) }

        Log.e("respNewClientByScopeData init OK")
        respNewClientByScopeData?.let {
            this.setupBarChart(tabIndex, it)

            // Pie 1 shows bar 0, so the selection goes back to bar 0 for pie 2 too. An empty data
            // list leaves both pies as they are.
            barSelectedIndex = 0
            refreshPieChart(it.firstOrNull() ?: return)

            Log.e("pieChart2TabInitOk is $pieChart2TabInitOk")
            // Before setupStatisticsDimensionView has built tabs, this branch does not request.
            // The tab build does not request on its own, so pie 2 waits for a tab click, a bar tap
            // or the next scope response.
            if (pieChart2TabInitOk) {
                pieChart2SelectedIndex = 0
                // The first tab's text becomes the single-mode pie title, matching
                // pieChart2SelectedIndex 0.
                pieChart2SingleModeLeftTopText = vb.nccStatisticsDimension.getTabAt(0)?.text ?: ""
                refreshPieChart2Data()
            } else {
                Log.e("pieChart2TabInitOk is $pieChart2TabInitOk, unable to set default tab index to 0...")
            }
        }
    }

    /**
     * Builds one bar per element, with x as its index and y as its newCustomerCount, plus a marker
     * label and one marker row per bar. The x formatter and the tap listener capture respData and
     * map positions back to its elements.
     */
    private fun setupBarChart(
        tabIndex: Int,
        respData: ArrayList<RespNewClientByScopeData>
    ) {
        val entries = ArrayList<BarEntry>()
        val markerLabelList = ArrayList<String>()
        val markerContentList: ArrayList<List<BarChartMarkerItemData>> = arrayListOf()
        respData.forEachIndexed { index, respNewClientByScope ->
            val entry = index.toFloat() to respNewClientByScope.newCustomerCount.toFloat()
            entries.add(BarEntry(entry.first, entry.second))
            // Day shows the statistics date, week and custom show start-end, and month shows the
            // year-month of statisticsDate. The axis formatter below repeats these rules.
            val label = when (tabIndex) {
                0 -> DateTimeUtil.getYmdMonthDay(respNewClientByScope.statisticsDate, "-")
                1 -> DateTimeUtil.getYmdMonthDay(respNewClientByScope.startDate, "/") + "-" +
                        DateTimeUtil.getYmdMonthDay(respNewClientByScope.endDate, "/")
                2 -> DateTimeUtil.ymAddHyphen(respNewClientByScope.statisticsDate)
                3 -> DateTimeUtil.getYmdMonthDay(respNewClientByScope.startDate, "/") + "-" +
                        DateTimeUtil.getYmdMonthDay(respNewClientByScope.endDate, "/")
                else -> ""
            }
            markerLabelList.add(label)
            markerContentList.add(
                arrayListOf(BarChartMarkerItemData(
                    R.drawable.bg_dot_1,
                    getString(R.string.colon_suffix_format, getString(R.string.new_client_amount)),
                    respNewClientByScope.newCustomerCount
                ))
            )
        }
        vb.nccNewClientChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Axis values are truncated to an index, so 2.7 labels as element 2. A position
                // outside the list gets an empty label.
                val item = respData.getOrNull(value.toInt()) ?: return ""
                return when (tabIndex) {
                    0 -> DateTimeUtil.getYmdMonthDay(item.statisticsDate, "-")
                    1, 3 -> DateTimeUtil.getYmdMonthDay(item.startDate, "/") + "-" +
                            DateTimeUtil.getYmdMonthDay(item.endDate, "/")
                    2 -> DateTimeUtil.ymAddHyphen(item.statisticsDate)
                    else -> ""
                }
            }
        }
        // Values are not drawn on the bars because the marker shows the count on tap. The
        // highlight color marks the selected bar.
        val set = BarDataSet(entries, "").apply {
            setDrawValues(false)
            color = ContextCompat.getColor(requireContext(), R.color.primaryColor)
            highLightColor = ContextCompat.getColor(requireContext(), R.color.other)
        }
        val data = BarData(set)
        // Bars sit one x unit apart, so a width of 0.5 leaves half a unit of gap between them.
        data.barWidth = 0.5f
        vb.nccNewClientChart.data = data
        when (tabIndex) {
            in 0..3 -> {
                // At most eight bars are visible at once and the rest scroll. moveViewToX(-1)
                // scrolls to the leftmost position, where bar 0 is.
                vb.nccNewClientChart.setVisibleXRangeMaximum(8f)
                vb.nccNewClientChart.moveViewToX(-1f)
            }
            else -> {
                // do nothing...
            }
        }

        // The marker gets the labels and rows built above in the same index order as the bars, so
        // highlighting bar x shows element x.
        val customMarkerView = BarChartMarkerView(requireContext(),
            markerLabelList,
            markerContentList,
            getString(R.string.people))
        customMarkerView.chartView = vb.nccNewClientChart
        vb.nccNewClientChart.marker = customMarkerView
        // A tap maps the bar back to its element, and positions outside the list are ignored. The
        // source pie shows the tapped element at once. The dimension pie is requested again for it
        // and redrawn when respOneSource answers.
        vb.nccNewClientChart.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    val index = e?.x?.toInt() ?: return
                    if (index !in respData.indices) return
                    barSelectedIndex = index
                    refreshPieChart(respData[index])
                    refreshPieChart2Data()
                }

                override fun onNothingSelected() {
                    // do nothing...
                }
            }
        )
    }

    /**
     * Rebuilds the dimension tabs from the first dimension record. It needs non-empty dimension
     * data and an OK customize-parameters tree whose data node exists; otherwise the old tabs
     * stay. It is called only from the dimension observer, so customize parameters that arrive
     * later do not rebuild the tabs by themselves.
     */
    private fun setupStatisticsDimensionView(resp: BaseResp<ArrayList<RespStatisticsDimensionData>>) {
        val respData = resp.data
        if (respData.isNullOrEmpty()) return

        val respValue = vmParent.getRespCustomizeParameters().value
        if (respValue == null) return
        if (HttpResp.STATUS_OK != respValue.get("status").intValue()) return

        val dataNode = respValue.get("data") ?: return
        // Clearing first keeps repeated dimension emissions from stacking duplicate tabs.
        if (vb.nccStatisticsDimension.childCount > 0) {
            vb.nccStatisticsDimension.removeAllTabs()
        }
        val contentBuilder = StringBuilder()
        // Each listMyDimension entry is a list of dimension ids and becomes one tab. A null list
        // yields no tabs but still marks the tabs as built.
        for (listMyDimension in respData[0].listMyDimension ?: arrayListOf()) {
            val newTabItem = vb.nccStatisticsDimension.newTab().apply {
                // this: TabLayout.Tab
                view.setOnClickListener {
                    val tabView = it as TabLayout.TabView
                    Log.e("newTabItem.OnClickListener()...")

                    val tabIndex = tabView.tab?.position ?: -1
                    if (tabIndex == -1) return@setOnClickListener

                    pieChart2SelectedIndex = tabIndex
                    pieChart2SingleModeLeftTopText = tabView.tab?.text ?: ""

                    refreshPieChart2Data()
                }
            }

            // The tab text is the customizeName of each id under data node "1", joined with +. Ids
            // [a, b] named X and Y give X+Y, and a missing name adds an empty part, as in X+.
            for (item in listMyDimension.withIndex()) {
                var customizeName = ""
                dataNode.get("1")?.get(item.value)?.get("customizeName")?.asText()?.let {
                    customizeName = it
                }
                Log.e("item=$item, customizeName=$customizeName")

                contentBuilder.append(customizeName)
                if (item.index != listMyDimension.lastIndex) {
                    contentBuilder.append("+")
                }
            }
            newTabItem.text = contentBuilder.toString()
            // This is set for every tab, so after the loop it holds the last tab's text until a
            // tab click or a new scope response replaces it.
            pieChart2SingleModeLeftTopText = newTabItem.text.toString()
            // The builder is reused, so it must be emptied before the next tab.
            contentBuilder.clear()

            vb.nccStatisticsDimension.addTab(newTabItem)
        }
        // Lets updateChartByTabIndex reset the dimension pie and request its data.
        pieChart2TabInitOk = true
    }

    /**
     * Fills the source pie for one bar element and updates the list screen's date range, total and
     * source tabs. Source names and codes come from the dictionary config by fixed ids. Without
     * that config the names stay empty and childFragmentArgTabData keeps its old entries.
     */
    internal fun refreshPieChart(pieChartData: RespNewClientByScopeData) {
        this.formatClientSourceAndDate(pieChartData)

        val customizeConfig = ConfigProvider.getDictoryConfig()
        val dictionaryList = customizeConfig?.data?.c00027
        var showroomText = ""
        var freeagentText = ""
        var otherText = ""
        if (dictionaryList != null) {
            val showroomData = dictionaryList.find { it.id == "210" }
            showroomText = showroomData?.codeView ?: ""
            val showroomCode = showroomData?.codeValue?.toIntOrNull() ?: -1
            val freeagentData = dictionaryList.find { it.id == "211" }
            freeagentText = if (freeagentData != null) "经纪人" else ""
            val freeagentCode = freeagentData?.codeValue?.toIntOrNull() ?: -1
            val otherData = dictionaryList.find { it.id == "212" }
            otherText = otherData?.codeView ?: ""
            val otherCode = otherData?.codeValue?.toIntOrNull() ?: -1

            // Four tabs, in this order: all, with code -1 and the total; then showroom, agent and
            // other, each with its dictionary code (-1 if missing or not a number) and its count.
            childFragmentArgTabData.apply {
                if (isNotEmpty()) clear()
                add(StatisticsClientListTabData(
                    getString(R.string.all),
                    -1,
                    pieChartData.newCustomerCount
                ))
                add(StatisticsClientListTabData(
                    showroomText,
                    showroomCode,
                    pieChartData.newSourceShowroom
                ))
                add(StatisticsClientListTabData(
                    freeagentText,
                    freeagentCode,
                    pieChartData.newSourceFreeagent
                ))
                add(StatisticsClientListTabData(
                    otherText,
                    otherCode,
                    pieChartData.newSourceOther
                ))
            }
        }
        val pieEntries: List<PieEntry>
        // Slice values are each source's share of the total, so 6, 3 and 1 out of 10 give 0.6, 0.3
        // and 0.1. A total of zero takes the first branch, which avoids dividing by zero.
        if (pieChartData.newCustomerCount <= 0) {
            // PS: this scene is full-zero data, but we also need to show each item under pie chart;
            pieEntries = listOf(
                PieEntry(0f, showroomText + " " + pieChartData.newSourceShowroom + "人"),
                PieEntry(0f, freeagentText + " " + pieChartData.newSourceFreeagent + "人"),
                PieEntry(0f, otherText + " " + pieChartData.newSourceOther + "人")
            )
        } else {
            pieEntries = listOf(
                PieEntry(pieChartData.newSourceShowroom.toFloat() / pieChartData.newCustomerCount, showroomText + " " + pieChartData.newSourceShowroom + "人"),
                PieEntry(pieChartData.newSourceFreeagent.toFloat() / pieChartData.newCustomerCount, freeagentText + " " + pieChartData.newSourceFreeagent + "人"),
                PieEntry(pieChartData.newSourceOther.toFloat() / pieChartData.newCustomerCount, otherText + " " + pieChartData.newSourceOther + "人")
            )
        }
        Log.e("refreshPieChart() : pieEntries=$pieEntries")

        val set = PieDataSet(pieEntries, "")
        set.selectionShift = 10f
        set.colors = pieChartColorList
        val data = PieData(set)
        data.setDrawValues(false)

        vb.nccClientSourceChart.data = data
        // The center of the hole shows the total count followed by the same fixed suffix used in
        // the legend labels.
        vb.nccClientSourceChart.setCenterText(
                pieChartData.newCustomerCount.toString()
                        + "人"
        )
        // Stored for the statistics button, which passes it as ARG_INT_SUM_TO.
        childFragmentArgSumTo = pieChartData.newCustomerCount

        vb.nccClientSourceChart.invalidate() // refresh pie chart
    }

    /**
     * Chooses the layout from the first element only. A ; in its listOptions means two-level data,
     * drawn as one pie per group; otherwise a single pie is drawn. In the grouped case "3;7" files
     * a copy with listOptions 7 under key 3. Elements without exactly two parts, or with a
     * non-numeric key, are dropped.
     */
    private fun refreshPieChart2(resp: BaseResp<ArrayList<RespClientOneSourceData>>) {
        val respData = resp.data
        if (respData.isNullOrEmpty()) return

        // SparseArray keeps its keys in ascending order, so groups are drawn by key rather than by
        // response order.
        val sparse = SparseArray<MutableList<RespClientOneSourceData>>()
        val listOptions = respData[0].listOptions
        if (listOptions.contains(";")) { // multiple mode
            respData.forEach { clientOneSourceData ->
                val splitList = clientOneSourceData.listOptions.split(";")
                Log.e("listOptions=${clientOneSourceData.listOptions}")
                Log.e("splitList=$splitList")
                if (splitList.count() != 2) return@forEach
                val sparseKey = splitList[0].toIntOrNull() ?: return@forEach
                val pieChart2MultipleModeClientOneSourceData = clientOneSourceData.copy(listOptions = splitList[1])
                if (sparse.indexOfKey(sparseKey) < 0) {
                    sparse.append(sparseKey, mutableListOf(pieChart2MultipleModeClientOneSourceData))
                } else {
                    sparse[sparseKey].add(pieChart2MultipleModeClientOneSourceData)
                }
            }
            this.refreshPieChart2Multiple(sparse)
        } else { // single mode
            this.refreshPieChart2Single(respData)
        }
    }

    /**
     * Draws one pie for the selected dimension. Codes that getCustomizeOptionNameFrom can name get
     * their own slice, while unnamed or unparsable codes are pooled into one others slice placed
     * first. Counts of 5 for a named code and 3 for an unnamed one give a sum of 8 and slices of
     * 0.375 (others) then 0.625. A zero sum builds no slices.
     */
    private fun refreshPieChart2Single(respData: ArrayList<RespClientOneSourceData>) {
        Log.e("refreshPieChart2Single() : respData=$respData")
        val peopleText = getString(R.string.people)
        // get total sum
        var sum = 0
        respData.forEach {
            sum += it.newCustomerCount
        }
        // Kept parallel to pieEntries, including the others entry added at the front, so entry i
        // of this list describes slice i. The selection listener receives it together with
        // respData.
        val pieDimensionList = LinkedList<Triple<String, String, String>>()
        val pieEntries = LinkedList<PieEntry>()
        if (sum > 0) {
            // Option names come from the dimension that the selected tab points at, read from the
            // shared dimension data on each refresh.
            val listCustomize = vmParent.getRespStatisticsDimension()
                .value?.data?.get(0)?.listMyDimension?.get(pieChart2SelectedIndex) ?: emptyList()
            var totalByOthers = 0
            respData.forEach { clientOneSourceData ->
                // listOptions is the item of client source; unparsable values count as others
                val listOptions = clientOneSourceData.listOptions.toIntOrNull() ?: Int.MAX_VALUE
                val pieItemClientSource =
                    if (listOptions == Int.MAX_VALUE) "" else this.getCustomizeOptionNameFrom(listCustomize, listOptions)
                if (pieItemClientSource.isNotEmpty()) {
                    val triple = Triple(pieItemClientSource, listOptions.toString(), listCustomize[0])
                    pieDimensionList.add(triple)
                    val text = getString(
                        R.string.pie_char_2_format,
                        pieItemClientSource,
                        clientOneSourceData.newCustomerCount,
                        peopleText
                    )
                    // Shares are taken of this pie's own sum, not the bar total, so the slices add
                    // up to 1.
                    pieEntries.add(PieEntry(clientOneSourceData.newCustomerCount.toFloat() / sum, text))
                } else {
                    totalByOthers += clientOneSourceData.newCustomerCount
                }
            }

            if (totalByOthers > 0) {
                val triple = Triple(getString(R.string.list_options_others), "", listCustomize[0])
                pieDimensionList.addFirst(triple)
                val text = getString(
                    R.string.pie_char_2_format,
                    getString(R.string.list_options_others),
                    totalByOthers,
                    peopleText
                )
                pieEntries.addFirst(PieEntry(totalByOthers.toFloat() / sum, text))
            }
        }
        Log.e("refreshPieChart2Single() : pieEntries=$pieEntries")

        val set = PieDataSet(pieEntries, "")
        set.selectionShift = 10f
        set.colors = pieChart2ColorList
        val data = PieData(set)
        data.setDrawValues(false)

        // The container shows only this pie, so earlier pies, whether single or grouped, are
        // removed first.
        vb.nccDimensionChartContainer.apply {
            removeAllViews()
            // With attachToRoot true, inflate returns the container itself, so the lookups below
            // search the container, which now holds only this layout.
            val childView = LayoutInflater.from(requireContext()).inflate(
                R.layout.include_client_child_pie2,
                vb.nccDimensionChartContainer,
                true
            )
            childView.findViewById<TextView>(R.id.iccpDimension).text = pieChart2SingleModeLeftTopText
            childView.findViewById<TextView>(R.id.iccpDimensionValue).text = getString(
                R.string.pie_chart_2_format,
                sum,
                peopleText
            )
            childView.findViewById<PieChart>(R.id.iccpPieChart).apply {
                setNoDataText("")
                isRotationEnabled = false
                description.isEnabled = false
                setDrawEntryLabels(false)
                isDrawHoleEnabled = false
                legend.isWordWrapEnabled = true
                legend.textSize = 13f
                legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                this.data = data
                setOnChartValueSelectedListener(
                    PieChart2SingleSelectionListener(respData, pieDimensionList, this@NewClientChildFragment)
                )
            }
        }
    }

    /**
     * Draws one pie per group key into the container, in key order. Slice names come from the
     * second id of the selected dimension and the pie title from the first id. Unless the
     * dimension has exactly two ids, titles are empty and every slice falls into others. An empty
     * array leaves the old pies in place.
     */
    private fun refreshPieChart2Multiple(sparse: SparseArray<MutableList<RespClientOneSourceData>>) {
        if (sparse.size() == 0) return
        vb.nccDimensionChartContainer.apply {
            removeAllViews()

            val peopleText = getString(R.string.people)
            for (index in 0 until sparse.size()) {
                val respData = sparse.valueAt(index)
                var sum = 0
                respData.forEach {
                    sum += it.newCustomerCount
                }
                val listCustomize = vmParent.getRespStatisticsDimension()
                    .value?.data?.get(0)?.listMyDimension?.get(pieChart2SelectedIndex) ?: emptyList()
                // Wrapped in a one-element list because getCustomizeOptionNameFrom looks options
                // up under the first element.
                val listCustomizeOptions = if (listCustomize.count() == 2) arrayListOf(listCustomize[1]) else arrayListOf()
                val pieEntries = LinkedList<PieEntry>()
                // Slice names and option codes are kept parallel to pieEntries, with others first
                // in all three lists.
                val pieDimensionList = LinkedList<String>()
                // Both dimension ids joined with commas, handed to the listener together with the
                // group key.
                val listCustomizeStr = listCustomize.joinToString(",")
                val listOptionsKey = sparse.keyAt(index)
                val pieDimensionSelectedIndexList = LinkedList<String>()
                var totalByOthers = 0
                // With a zero sum no slices are built, as in single mode, instead of dividing by zero.
                if (sum > 0) respData.forEach { clientOneSourceData ->
                    // listOptions is the item of client source; unparsable values count as others
                    val listOptions = clientOneSourceData.listOptions.toIntOrNull() ?: Int.MAX_VALUE
                    val pieItemClientSource =
                        if (listOptions == Int.MAX_VALUE) ""
                        else this@NewClientChildFragment.getCustomizeOptionNameFrom(listCustomizeOptions, listOptions)
                    if (pieItemClientSource.isNotEmpty()) {
                        pieDimensionList.add(pieItemClientSource)
                        // Each option code is stored with a trailing comma, and "others" is just
                        // ",". The slice listener joins it to the group key.
                        pieDimensionSelectedIndexList.add("$listOptions,")
                        val text = getString(
                            R.string.pie_char_2_format,
                            pieItemClientSource,
                            clientOneSourceData.newCustomerCount,
                            peopleText
                        )
                        pieEntries.add(PieEntry(clientOneSourceData.newCustomerCount.toFloat() / sum, text))
                    } else {
                        totalByOthers += clientOneSourceData.newCustomerCount
                    }
                }
                // Same others handling as in single mode: the pooled slice goes to the front.
                if (totalByOthers > 0) {
                    pieDimensionList.addFirst(getString(R.string.list_options_others))
                    pieDimensionSelectedIndexList.addFirst(",")
                    val text = getString(
                        R.string.pie_char_2_format,
                        getString(R.string.list_options_others),
                        totalByOthers,
                        peopleText
                    )
                    pieEntries.addFirst(PieEntry(totalByOthers.toFloat() / sum, text))
                }
                Log.e("refreshPieChart2Multiple() : pieEntries=$pieEntries")

                val set = PieDataSet(pieEntries, "")
                set.selectionShift = 10f
                set.colors = pieChart2ColorList
                val data = PieData(set)
                data.setDrawValues(false)

                // The group key is named under the first dimension id, which gives each pie its
                // title.
                val listCustomizeKey = if (listCustomize.count() == 2) arrayListOf(listCustomize[0]) else arrayListOf()
                val key = sparse.keyAt(index)
                val leftTopText = this@NewClientChildFragment.getCustomizeOptionNameFrom(listCustomizeKey, key)
                // Inflated with attachToRoot false, so the returned view is this layout's own
                // root. Several copies share the same ids, and searching only inside this root
                // keeps each pie's views apart. The view is added to the container once it is
                // filled.
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.include_client_child_pie2,
                    vb.nccDimensionChartContainer,
                    false
                ).apply {
                    findViewById<TextView>(R.id.iccpDimension).text = leftTopText
                    findViewById<TextView>(R.id.iccpDimensionValue).text = getString(
                        R.string.pie_chart_2_format,
                        sum,
                        peopleText
                    )
                    findViewById<PieChart>(R.id.iccpPieChart).apply {
                        setNoDataText("")
                        isRotationEnabled = false
                        description.isEnabled = false
                        setDrawEntryLabels(false)
                        isDrawHoleEnabled = false
                        legend.isWordWrapEnabled = true
                        legend.textSize = 13f
                        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                        this.data = data
                        setOnChartValueSelectedListener(
                            PieChart2MultipleSelectionListener(
                                respData, pieDimensionList, listOptionsKey, pieDimensionSelectedIndexList,
                                this@NewClientChildFragment, listCustomizeStr
                            )
                        )
                    }
                    vb.nccDimensionChartContainer.addView(this)
                }
            }
        }
    }

    /**
     * Returns the name of the option whose customizeOptionCode equals listOptions, searched under
     * data node "2" and keyed by the first id in listCustomize. It returns an empty string when
     * customize parameters are missing or not OK, when listCustomize has neither 1 nor 2 ids, or
     * when no option matches. Callers treat the empty result as others.
     */
    private fun getCustomizeOptionNameFrom(
        listCustomize: List<String>,
        listOptions: Int
    ): String {
        val result = ""
        val respValue = vmParent.getRespCustomizeParameters().value
        if (respValue == null) return result
        if (HttpResp.STATUS_OK != respValue.get("status").intValue()) return result
        val dataNode = respValue.get("data") ?: return result
        when (listCustomize.count()) {
            1, 2 -> {
                dataNode.get("2")?.get(listCustomize[0])?.get("customizeParameterOptions")?.let {
                    for (option in it) {
                        // A missing code field yields null, which never equals an Int, so such
                        // options are skipped.
                        val customizeOptionCode = option.get("customizeOptionCode")?.asInt(-1)
                        if (customizeOptionCode != listOptions) continue
                        return option.get("customizeOptionName")?.asText() ?: ""
                    }
                }
            }
            else -> {
                // do nothing...
            }
        }
        Log.e("getCustomizeOptionNameFrom() : result=$result")
        return result
    }

    /**
     * Index into the first dimension record's listMyDimension. Tab clicks set it and new scope
     * data resets it to 0, and refreshPieChart2Data checks its range before use.
     */
    private var pieChart2SelectedIndex: Int = 0

    /**
     * False until setupStatisticsDimensionView has built the tabs.
     */
    private var pieChart2TabInitOk = false
    /**
     * Title text of the single-mode dimension pie.
     */
    internal var pieChart2SingleModeLeftTopText: CharSequence = ""
    /**
     * Set in onViewCreated before any read, and replaced by each selectedTeamOrAdvisor emission.
     */
    internal lateinit var selectedTeamOrAdvisor: SelectedTeamOrAdvisor
    /**
     * Set by bar taps and back to 0 by new bar data, and used to index respNewClientByScopeData.
     */
    internal var barSelectedIndex = 0

    // fragment argument to StatisticsClientListActivity
    internal var childFragmentArgStartDate: String = ""
    // fragment argument to StatisticsClientListActivity
    internal var childFragmentArgEndDate: String = ""
    // fragment argument to StatisticsClientListActivity
    internal var childFragmentArgTarget: String = ""
    // fragment argument to StatisticsClientListActivity
    internal val childFragmentArgTabData = ArrayList<StatisticsClientListTabData>()

    // fragment argument to StatisticsClientListActivity
    internal val urlType = "newcustomer"

    /**
     * Requests one-source data for the selected bar's period and the selected dimension. It stops
     * silently without authorization, a bar element at barSelectedIndex, both dates, dimension
     * data or a valid pieChart2SelectedIndex. The answer reaches refreshPieChart2 through the
     * respOneSource observer.
     */
    internal fun refreshPieChart2Data() {
        Log.e("refreshPieChart2Data() run...")
        val authorization = AuthUtil.getAuthorization(requireContext())
        if (authorization.isEmpty()) return

        val barItemData = respNewClientByScopeData?.getOrNull(this.barSelectedIndex) ?: return
        val date = formatDateString(barItemData)
        if (date == null) return
        Log.e("formattedStartDate=${date.first}, formattedEndDate=${date.second}")

        vmParent.getRespStatisticsDimension().value?.data?.let { respStatisticsDimensionData ->
            if (respStatisticsDimensionData.isEmpty()) return
            val listMyDimension = respStatisticsDimensionData[0].listMyDimension ?: arrayListOf()
            if (pieChart2SelectedIndex !in 0..listMyDimension.count() - 1) return

            val listCustomize = listMyDimension[pieChart2SelectedIndex]
            Log.e("listCustomize=$listCustomize")
            vm.reqOneSourceAll(authorization, this.urlType, selectedTeamOrAdvisor.type, selectedTeamOrAdvisor.id, listCustomize, date.first, date.second)
        }
    }

    /**
     * Picks the bar's period by scope: day uses statisticsDate for both ends, and the other scopes
     * use start and end. Blank dates give null. Each date is split into 4 characters, 2 characters
     * and the rest, so AAAABBCC becomes AAAA-BB-CC. A non-blank date shorter than six characters
     * makes substring throw.
     */
    private fun formatDateString(data: RespNewClientByScopeData): Pair<String, String>? {
        val date = when (argIndex) {
            0 -> Pair(data.statisticsDate, data.statisticsDate) // day
            1, 2, 3 -> Pair(data.startDate, data.endDate) // week, month, customize
            else -> Pair("", "")
        }
        if (date.first.isBlank() || date.second.isBlank()) {
            Log.e("date.first = ${date.first}")
            Log.e("date.second = ${date.second}")
            return null
        }

        val f1 =
            date.first.substring(0, 4) + "-" + date.first.substring(4, 6) + "-" + date.first.substring(6)
        val f2 =
            date.second.substring(0, 4) + "-" + date.second.substring(4, 6) + "-" + date.second.substring(6)
        return Pair(f1, f2)
    }

    /**
     * Sets the source pie's caption and the start and end dates passed to the list screen. Week
     * and custom show start-end. Month shows the year-month of statisticsDate but still passes its
     * start and end dates. Any other index leaves the dates unchanged and the caption empty.
     */
    private fun formatClientSourceAndDate(pieChartData: RespNewClientByScopeData) {
        var clientSourceAndDate = ""
        when (argIndex) {
            0 -> {
                clientSourceAndDate = DateTimeUtil.ymdAddHyphen(pieChartData.statisticsDate)
                childFragmentArgStartDate = clientSourceAndDate
                childFragmentArgEndDate = clientSourceAndDate
            }

            1,3 -> {
                childFragmentArgStartDate = DateTimeUtil.ymdAddHyphen(pieChartData.startDate)
                childFragmentArgEndDate = DateTimeUtil.ymdAddHyphen(pieChartData.endDate)

                clientSourceAndDate = DateTimeUtil.ymdAddHyphen(pieChartData.startDate, "/") +
                        "-" +
                        DateTimeUtil.ymdAddHyphen(pieChartData.endDate, "/")
            }
            2 -> {
                childFragmentArgStartDate = DateTimeUtil.ymdAddHyphen(pieChartData.startDate)
                childFragmentArgEndDate = DateTimeUtil.ymdAddHyphen(pieChartData.endDate)

                clientSourceAndDate = DateTimeUtil.ymAddHyphen(pieChartData.statisticsDate)
            }
        }
        vb.nccClientSourceTime.text = getString(R.string.client_source_format, clientSourceAndDate)
    }

    /**
     * Builds the list screen's target text: the project name, plus the team name for a team, or
     * the team and user names for a consultant. Other types get the project name only. Before
     * selectedTeamOrAdvisor is set, the text keeps its previous value.
     */
    private fun updateArgTargetValue() {
        if (::selectedTeamOrAdvisor.isInitialized) {
            childFragmentArgTarget = AuthUtil.getProjectName(requireContext())
            if (selectedTeamOrAdvisor.type == "team") {
                childFragmentArgTarget += "/" + selectedTeamOrAdvisor.teamName
            } else if (selectedTeamOrAdvisor.type == "consultant") {
                childFragmentArgTarget += "/" + selectedTeamOrAdvisor.teamName + "/" + selectedTeamOrAdvisor.userName
            }
        }
        Log.e("updateArgTargetValue() : result = $childFragmentArgTarget")
    }

    /**
     * Reloads the dimension list after the setup screen changes it. The answer returns through the
     * getRespStatisticsDimension observer, which rebuilds the tabs.
     */
    @Subscribe
    fun onMessageEvent(ev: SetupDimensionDataChangedEventTo) {
        Log.e("NewClientChildFragment.onMessageEvent(), ev=$ev")
        val authorization = AuthUtil.getAuthorization(requireContext())
        val consultantId = AuthUtil.getConsultantId(requireContext())
        val projectId = AuthUtil.getProjectId(requireContext())
        if (authorization.isNotEmpty() && consultantId.isNotEmpty() || projectId.isNotEmpty()) {
            lifecycleScope.launch {
                vmParent.reqStatisticsDimension(authorization, consultantId, projectId)
            }
        }
    }

    companion object {
        const val ARG_INT_INDEX = "arg_int_index"
        const val ARG_STRING_SCOPE_CUSTOMIZE_START_DATE = "arg_string_scope_customize_start_date"
        const val ARG_STRING_SCOPE_CUSTOMIZE_END_DATE = "arg_string_scope_customize_end_date"

        /**
         * tabIndex must be 0 to 3, and tab 3 needs both custom dates. Otherwise onViewCreated logs
         * an error and leaves the fragment blank.
         */
        fun newInstance(tabIndex: Int, scopeCustomizeStartDate: String = "", scopeCustomizeEndDate: String = "") =
            NewClientChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INT_INDEX, tabIndex)
                    putString(ARG_STRING_SCOPE_CUSTOMIZE_START_DATE, scopeCustomizeStartDate)
                    putString(ARG_STRING_SCOPE_CUSTOMIZE_END_DATE, scopeCustomizeEndDate)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("NewClientChildFragment.onCreateView()...")
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        Log.e("NewClientChildFragment.onDestroyView()...")
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
