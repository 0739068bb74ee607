/*
 * Screen where the user edits the dimensions shown in their own list and then saves it. On create
 * it requests dimension data through the view model. The first returned record becomes
 * originalDimensionData and seeds the view model's dimension areas. The view model's
 * topMyDimensions list is drawn as removable chips, and tapping a chip deletes it through the view
 * model. Saving rewrites listMyDimension from the chip keys, sends the record, and on success
 * posts SetupDimensionDataChangedEventTo and closes. Event bus registration lasts from onCreate to
 * onDestroy, so a SetupDimensionDataChangedEvent makes the screen request the data again.
 */
package com.talsanix.cfhk.setupdimension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivitySetupDimensionBinding
import com.talsanix.cfhk.entity.Dimension
import com.talsanix.cfhk.entity.RespStatisticsDimensionData
import com.talsanix.cfhk.event.SetupDimensionDataChangedEvent
import com.talsanix.cfhk.event.SetupDimensionDataChangedEventTo
import com.talsanix.cfhk.net.EzCallback
import com.talsanix.cfhk.net.handle
import com.talsanix.cfhk.net.handleString
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingActivity
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SetupDimensionActivity : BaseViewBindingActivity<ActivitySetupDimensionBinding>() {

    val vm by viewModels<SetupDimensionModel>()
    /**
     * This is set only when the dimension request returns a non-empty list. The save button checks
     * isInitialized because it can be tapped before that happens.
     */
    lateinit var originalDimensionData: RespStatisticsDimensionData

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivitySetupDimensionBinding {
        return ActivitySetupDimensionBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("SetupDimensionActivity.onCreate()...")
        EventBus.getDefault().register(this)

        vb.sdToolbar.setNavigationOnClickListener {
            finish()
        }

        Log.e("Init singleDimensions and twoLevelDimensions...")
        // Swiping is turned off, so pages change only when a tab is selected.
        vb.sdDimensionVp.isUserInputEnabled = false
        vb.sdDimensionVp.adapter = SetupDimensionAdapter(this)
        // Tab titles follow the adapter's two positions; any other position is only logged.
        TabLayoutMediator(vb.sdDimensionTab, vb.sdDimensionVp)
        { tab, pos ->
            when (pos) {
                0 -> tab.setText(R.string.single_dimension)
                1 -> tab.setText(R.string.two_level_dimension)
                else -> Log.e("ERROR, position=$pos")
            }
        }.attach()

        vb.sdSave.setOnClickListener {
            if (!::originalDimensionData.isInitialized) return@setOnClickListener
            // 1、originalDimensionData 的 listMyDimension 替换为 topMyDimensions 中各项的 key
            vm.topMyDimensions.value?.let {
                val listMyDimension = ArrayList<List<String>>()
                for (dimension in it) {
                    listMyDimension.add(dimension.key.split(","))
                }
                originalDimensionData.listMyDimension = listMyDimension
            } ?: return@setOnClickListener

            // 2、保存 originalDimensionData
            Log.e("SetupDimensionActivity : originalDimensionData=$originalDimensionData")
            lifecycleScope.launch {
                val authorization = AuthUtil.getAuthorization(this@SetupDimensionActivity)
                // A null response ends the coroutine here, so the screen stays open and no event
                // is posted.
                val response = vm.reqStatisticsDimensionSaveImmediately(authorization, originalDimensionData)
                    ?: return@launch
                handleString(response, object : EzCallback<String> {
                    override fun onSuccess(msg: String?, data: String?) {
                        // Listeners hear that the saved configuration changed before the screen
                        // closes.
                        EventBus.getDefault().post(SetupDimensionDataChangedEventTo())
                        finish()
                    }

                    override fun onError(throwable: Throwable) {
                    }
                })
            }
        }

        // Every new value of the list rebuilds the whole set of chips.
        vm.topMyDimensions.observe(this) {
            Log.e("SetupDimensionActivity : vm.getTopMyDimensions().observe()...")
            bindDimensionToView(it, vb.sdMyDimensionContainer)
        }

        vm.respStatisticsDimension.observe(this) {
            Log.e("SetupDimensionActivity : vm.getRespStatisticsDimension().observe()...")
            handle(it, object : EzCallback<ArrayList<RespStatisticsDimensionData>> {
                override fun onSuccess(msg: String?, data: ArrayList<RespStatisticsDimensionData>?) {
                    if (!data.isNullOrEmpty()) {
                        // Only the first record is used; a null or empty list leaves
                        // originalDimensionData unset, which keeps saving disabled.
                        originalDimensionData = data[0]
                        vm.initThreeAreaDimensions(originalDimensionData)
                    }
                }

                override fun onError(throwable: Throwable) {
                }
            })
        }

        refreshUiData()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.toolbar)
            .init()
    }

    override fun onDestroy() {
        Log.e("SetupDimensionActivity.onDestroy()...")
        // This pairs with the registration in onCreate, so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun refreshUiData() {
        val authorization = AuthUtil.getAuthorization(this)
        val consultantId = AuthUtil.getConsultantId(this)
        val projectId = AuthUtil.getProjectId(this)
        // A request is sent when authorization and consultant id are both non-empty, or when a
        // project id alone is present; otherwise no request is made.
        if ((authorization.length > 0 && consultantId.length > 0) || projectId.length > 0) {
            vm.reqStatisticsDimension(authorization, consultantId, projectId)
        }
    }

    private fun bindDimensionToView(dimensionTree: List<Dimension>, container: FlexboxLayout) {
        Log.e("SetupDimensionActivity : bindDimensionToView()...")

        // Old chips are cleared first, so repeated emissions do not pile up duplicates.
        container.removeAllViews()
        for (dimension in dimensionTree) {
            // The chip is inflated with the container's layout params but not attached; addView
            // below attaches it.
            val chipView = layoutInflater.inflate(R.layout.activity_setup_dimension_chip, vb.sdMyDimensionContainer, false)
                    as ConstraintLayout
            // The tag carries the Dimension, so the click handler knows which item to delete.
            chipView.setTag(dimension)

            val dimensionView: TextView? = chipView.findViewById(R.id.dimension)
            dimensionView?.setText(dimension.name)

            val dimensionIconView: ImageView? = chipView.findViewById(R.id.dimensionIcon)
            dimensionIconView?.setImageResource(R.drawable.delete)

            chipView.setOnClickListener { view ->
                myDimensionItemClick(view)
            }

            Log.e("SetupDimensionActivity.bindDimensionToView() : addView()...")
            container.addView(chipView)
        }
    }

    private fun myDimensionItemClick(view: View) {
        // Deleting the last remaining chip is refused, so this screen cannot empty the list.
        if (vb.sdMyDimensionContainer.childCount == 1) {
            ToastUtil.showMessage(R.string.please_keep_at_least_one_dimension)
            return
        }

        val dimension = view.getTag()
        // Only views tagged with a Dimension, as set in bindDimensionToView, lead to a deletion.
        if (dimension is Dimension) {
            // 1、vm.topMyDimensionsDel()
            vm.topMyDimensionsDel(dimension)
        }
    }

    @Subscribe
    fun onMessageEvent(ev: SetupDimensionDataChangedEvent) {
        Log.e("SetupDimensionActivity.onMessageEvent(), ev=$ev")
        // A change reported elsewhere reloads the data, which replaces originalDimensionData and
        // redraws the chips.
        refreshUiData()
    }

}
