/*
 * Shows a sales conversion funnel for the team or consultant selected in the activity-scoped
 * MainModel, and opens a client list when a funnel band is tapped. onViewCreated reads the current
 * selection from vmParent.updateRequestParams() and then follows later selection changes. Each
 * change rebuilds the target text and asks ConversionSituationModel.reqRespSales for new data. The
 * respSales_2 LiveData delivers the response, and setupFunnelChart draws the funnel, rebuilds the
 * legend and rebinds the four click areas. selectedTeamOrAdvisor must be assigned before
 * refreshUiData or funnelViewClick reads it.
 */
package com.talsanix.cfhk.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.talsanix.cfhk.R
import com.talsanix.cfhk.clientlist.StatisticsClientFromCsActivity
import com.talsanix.cfhk.databinding.FragmentConversionSituationBinding
import com.talsanix.cfhk.entity.RespSalesData
import com.talsanix.cfhk.entity.SalesDataFunnelData
import com.talsanix.cfhk.entity.SelectedTeamOrAdvisor
import com.talsanix.cfhk.extension.px
import com.talsanix.cfhk.extension.startActivitySafely
import com.talsanix.cfhk.net.getOkData
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.cfhk.viewmodel.ConversionSituationModel
import com.talsanix.cfhk.viewmodel.MainModel
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConversionSituationFragment : BaseViewBindingFragment<FragmentConversionSituationBinding>() {

    /**
     * Scoped to this fragment, so its request state is separate from the activity's.
     */
    private val vm by viewModels<ConversionSituationModel>()
    /**
     * Shared with the host activity; the selected team or consultant comes from here.
     */
    private val vmParent by activityViewModels<MainModel>()
    private lateinit var selectedTeamOrAdvisor: SelectedTeamOrAdvisor

    private val dataTimeFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    /**
     * Lazy, so the time is formatted once on first use and then stays fixed for this fragment
     * instance. Every later refresh shows the same time, and funnelViewClick sends it as the until
     * time.
     */
    private val updateTimeString by lazy {
        dataTimeFormat.format(Date())
    }

    /**
     * Stays empty until updateArgTargetValue runs with an assigned selection; funnelViewClick
     * sends it as the statistics target.
     */
    private var argTargetValue: String = ""

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConversionSituationBinding =
        FragmentConversionSituationBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("ConversionSituationFragment.onViewCreated()...")
        // Assigns the lateinit field before refreshUiData at the end of this method reads its type
        // and id.
        selectedTeamOrAdvisor = vmParent.updateRequestParams()
        updateArgTargetValue() // Must invoke after [selectedTeamOrAdvisor] initiated.
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; each
        // selection refreshes the target text and then re-requests data.
        vmParent.selectedTeamOrAdvisor.observe(viewLifecycleOwner) {
            selectedTeamOrAdvisor = it
            updateArgTargetValue() // Must invoke after [selectedTeamOrAdvisor] initiated.
            refreshUiData()
        }
        vm.respSales_2.observe(viewLifecycleOwner) {
            // The chart is redrawn only when getOkData yields a non-null result; otherwise this
            // response leaves the chart unchanged.
            it.getOkData()?.also { respData ->
                setupFunnelChart(respData)
            }
        }
        refreshUiData()
    }

    /**
     * 刷新数据
     */
    private fun refreshUiData() {
        lifecycleScope.launch {
            val authorization = AuthUtil.getAuthorization(requireContext())
            // With no authorization, a toast is shown and no request is made.
            if (authorization.isEmpty()) {
                ToastUtil.showMessage(R.string.user_not_Login_toast)
                return@launch
            }
            val type = selectedTeamOrAdvisor.type
            val orgId = selectedTeamOrAdvisor.id
            vm.reqRespSales(authorization, type, orgId)
        }
    }

    /**
     * 设置漏斗图  数据
     */
    private fun setupFunnelChart(respData: RespSalesData) {
        // Uses the cached updateTimeString, not the time this response arrived.
        vb.csUpdateTimeValue.text = getString(R.string.update_time_format, updateTimeString)
        // Five entries: a transparent, unlabeled first entry, then contract, subscribing, booking
        // and visit counts. The lambda ignores its second argument and returns 16.px for indexes 0
        // and 1. For later indexes it adds 32.px to the offset it receives; for example, an offset
        // of 16.px at index 2 yields 48.px.
        vb.csFunnelView.setChartData(
            listOf(
                SalesDataFunnelData("", Color.parseColor("#00000000")),
                SalesDataFunnelData(getString(R.string.cs_contract_format, respData.contractCount), Color.parseColor("#34E77F")),
                SalesDataFunnelData(getString(R.string.cs_subscribing_format, respData.subscribingCount), Color.parseColor("#FF8E1C")),
                SalesDataFunnelData(getString(R.string.cs_booking_format, respData.bookingCount), Color.parseColor("#5076F9")),
                SalesDataFunnelData(getString(R.string.cs_visit_format, respData.visitCount), Color.parseColor("#F96050")),
            ),
            { offset, _, index ->
                if (index <= 1) 16.px else offset + 32.px
            }
        )
        // 图例
        if (vb.csLegend.childCount > 0)
            // Clears the legend rows from the previous response so that repeated responses do not
            // stack duplicate rows.
            vb.csLegend.removeAllViews()

        // Inflated with attachToRoot false and then added explicitly by addView. The legend runs
        // visit, booking, subscribing, contract, which reverses the order of the funnel list.
        layoutInflater.inflate(
            R.layout.include_dot_and_text,
            vb.csLegend,
            false
        ).apply {
            // Safe calls mean a layout without these ids skips that part instead of throwing.
            findViewById<ImageView>(R.id.vieDot)?.setBackgroundResource(R.drawable.bg_dot_1)
            findViewById<TextView>(R.id.viewText)?.setText(R.string.cs_visit)
        }.also {
            vb.csLegend.addView(it)
        }
        layoutInflater.inflate(
            R.layout.include_dot_and_text,
            vb.csLegend,
            false
        ).apply {
            findViewById<ImageView>(R.id.vieDot)?.setBackgroundResource(R.drawable.bg_dot_booking)
            findViewById<TextView>(R.id.viewText)?.setText(R.string.cs_booking)
        }.also {
            vb.csLegend.addView(it)
        }
        layoutInflater.inflate(
            R.layout.include_dot_and_text,
            vb.csLegend,
            false
        ).apply {
            findViewById<ImageView>(R.id.vieDot)?.setBackgroundResource(R.drawable.bg_dot_subscribing)
            findViewById<TextView>(R.id.viewText)?.setText(R.string.cs_subscribing)
        }.also {
            vb.csLegend.addView(it)
        }
        layoutInflater.inflate(
            R.layout.include_dot_and_text,
            vb.csLegend,
            false
        ).apply {
            findViewById<ImageView>(R.id.vieDot)?.setBackgroundResource(R.drawable.bg_dot_contract)
            findViewById<TextView>(R.id.viewText)?.setText(R.string.cs_contract)
        }.also {
            vb.csLegend.addView(it)
        }
        // 漏斗区块 点击事件
        vb.csFunnelClick0.setOnClickListener {
            // Listeners are replaced on every response, so a tap always uses the respData from the
            // most recent response. Click indexes 0 to 3 map to visit, booking, subscribing and
            // contract in funnelViewClick.
            funnelViewClick(0, respData)
        }
        vb.csFunnelClick1.setOnClickListener {
            funnelViewClick(1, respData)
        }
        vb.csFunnelClick2.setOnClickListener {
            funnelViewClick(2, respData)
        }
        vb.csFunnelClick3.setOnClickListener {
            funnelViewClick(3, respData)
        }
    }

    /**
     * 漏斗区块 点击事件
     */
    private fun funnelViewClick(index: Int, respData: RespSalesData) {
        // Maps the selection type to a ranked type: "team" gives 3, "consultant" gives 4, and any
        // other type gives 1.
        val rankedType = when (selectedTeamOrAdvisor.type) {
            "team" -> 3
            "consultant" -> 4
            else -> 1
        }
        val projectId = AuthUtil.getProjectId(requireContext())
        // An index outside 0 to 3 leaves desc empty and sumTo at 0.
        var desc = ""
        var sumTo = 0
        when (index) {
            0 -> {
                desc = getString(R.string.cs_visit)
                // Counts arrive as strings; "12" parses to 12, while an empty or non-numeric value
                // falls back to 0.
                sumTo = respData.visitCount.toIntOrNull() ?: 0
            }
            1 -> {
                desc = getString(R.string.cs_booking)
                sumTo = respData.bookingCount.toIntOrNull() ?: 0
            }
            2 -> {
                desc = getString(R.string.cs_subscribing)
                sumTo = respData.subscribingCount.toIntOrNull() ?: 0
            }
            3 -> {
                desc = getString(R.string.cs_contract)
                sumTo = respData.contractCount.toIntOrNull() ?: 0
            }
        }
        val bundle = Bundle()
        // Status is one-based: a tap on click area 0 (visit) sends 1, and area 3 (contract) sends
        // 4.
        bundle.putInt("ARG_INT_STATUS", index + 1)
        bundle.putInt("ARG_INT_RANKED_TYPE", rankedType)
        bundle.putInt("ARG_INT_SCOPE_TYPE", 5)
        bundle.putString("ARG_STRING_BUSINESS_ID", selectedTeamOrAdvisor.id)
        bundle.putString("ARG_STRING_PROJECT_ID", projectId)
        bundle.putString("ARG_STRING_UNTIL_TIME", updateTimeString) // 更新时间作为截至时间
        // The statistics type joins the conversion_situation label and the tapped band's label
        // through the slash_format pattern.
        bundle.putString(
            "ARG_STRING_STATISTICS_TYPE",
            getString(R.string.slash_format, getString(R.string.conversion_situation), desc)
        )
        bundle.putString("ARG_STRING_STATISTICS_TARGET", argTargetValue)
        bundle.putInt("ARG_INT_SUM_TO", sumTo)
        bundle.putString("ARG_STRING_SUM_TO_FORMAT", getString(R.string.group))
        startActivitySafely(StatisticsClientFromCsActivity::class, bundle)
    }

    /**
     * 注意 : [selectedTeamOrAdvisor] 对象有可能为 &&==null，必须判断。
     */
    private fun updateArgTargetValue() {
        // 注意 : [selectedTeamOrAdvisor] 对象有可能为 &&==null，必须判断。
        if (::selectedTeamOrAdvisor.isInitialized) {
            // Runs only once the selection is assigned; before that, argTargetValue keeps its
            // earlier value. For a project P, team T and user U, the result is "P/T" for a team,
            // "P/T/U" for a consultant, and just "P" for any other type.
            argTargetValue = AuthUtil.getProjectName(requireContext())
            if (selectedTeamOrAdvisor.type == "team") {
                argTargetValue += "/" +
                        selectedTeamOrAdvisor.teamName
            } else if (selectedTeamOrAdvisor.type == "consultant") {
                argTargetValue += "/" +
                        selectedTeamOrAdvisor.teamName + "/" +
                        selectedTeamOrAdvisor.userName
            }
        }
        Log.e("updateArgTargetValue() : result = $argTargetValue")
    }
}
