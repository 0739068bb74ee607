/*
 * Lets the user edit a list of dimension pairs and save it to the server. The pairs start from the
 * intent extras, live in twoLevelDimensions and are shown through SetupTwoLevelDimensionAdapter.
 * Tapping either side of a row opens SelectDimensionDialog. A TwoLevelDimensionSelectEvent,
 * handled in onMessageEvent, then replaces that row once duplicate checks pass. Adding, deleting
 * or replacing a row re-runs updateButtonSaveStatus. Saving sends the list through the view model
 * and, on success, posts SetupDimensionDataChangedEvent and closes the screen.
 */
package com.talsanix.cfhk.setupdimension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivitySetupTwoLevelDimensionBinding
import com.talsanix.cfhk.entity.Dimension
import com.talsanix.cfhk.entity.RespStatisticsDimensionData
import com.talsanix.cfhk.event.SetupDimensionDataChangedEvent
import com.talsanix.cfhk.event.TwoLevelDimensionSelectEvent
import com.talsanix.cfhk.net.EzCallback
import com.talsanix.cfhk.net.handleString
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseViewBindingActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SetupTwoLevelDimensionActivity : BaseViewBindingActivity<ActivitySetupTwoLevelDimensionBinding>() {

    companion object {
        const val ARG_LIST_ALL_DIMENSIONS = "ARG_LIST_ALL_DIMENSIONS"
        const val ARG_LIST_TWO_LEVEL_DIMENSIONS = "ARG_LIST_TWO_LEVEL_DIMENSIONS"
    }

    private val vm: SetupTwoLevelDimensionModel by viewModels()

    /**
     * Every dimension the selection dialogs are given. A missing extra yields an empty list, so
     * the indexOf lookups below then return -1.
     */
    private val argAllDimensions: ArrayList<Dimension> by lazy {
        intent.getParcelableArrayListExtra(ARG_LIST_ALL_DIMENSIONS) ?: arrayListOf()
    }

    private val argTwoLevelDimensions: List<Dimension> by lazy {
        intent.getParcelableArrayListExtra(ARG_LIST_TWO_LEVEL_DIMENSIONS) ?: arrayListOf()
    }

    /**
     * Editable rows, built once on first access by adding the result of
     * DimensionUtil.dimensionTwoLevelToSingle for each dimension in the two-level extra, then
     * handed to the adapter.
     */
    private val twoLevelDimensions: ArrayList<Pair<Dimension, Dimension>> by lazy {
        arrayListOf<Pair<Dimension,
                Dimension>>()
            .apply {
                for (dimension in argTwoLevelDimensions) {
                    this += DimensionUtil.dimensionTwoLevelToSingle(dimension)
                }
            }
    }

    private val itemAdapter by lazy {
        SetupTwoLevelDimensionAdapter(twoLevelDimensions).apply {
            addChildClickViewIds(R.id.stldliDelete, R.id.stldliDimensionFirst, R.id.stldliDimensionSecond)
            // i is the adapter position of the tapped row. It is passed to the dialog so a later
            // event can name the row to replace.
            setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    R.id.stldliDelete -> {
                        adapter.removeAt(i)
                        updateButtonSaveStatus()
                    }
                    R.id.stldliDimensionFirst -> {
                        val (first, second) = adapter.getItem(i) as Pair<Dimension, Dimension>
                        val firstIndex = argAllDimensions.indexOf(first)
                        // The dialog gets the row index, true to mark the first side, the other
                        // side of the row, the full list and the current position of first in that
                        // list (-1 if absent).
                        SelectDimensionDialog.newInstance(i, true, second, argAllDimensions, firstIndex).show(
                            supportFragmentManager,
                            "SetupTwoLevelDimensionActivity.SelectDimensionDialog.1"
                        )
                    }
                    R.id.stldliDimensionSecond -> {
                        val (first, second) = adapter.getItem(i) as Pair<Dimension, Dimension>
                        val secondIndex = argAllDimensions.indexOf(second)
                        // Mirrors the first-side case: false marks the second side, and first is
                        // passed as the other side.
                        SelectDimensionDialog.newInstance(i, false, first, argAllDimensions, secondIndex).show(
                            supportFragmentManager,
                            "SetupTwoLevelDimensionActivity.SelectDimensionDialog.2"
                        )
                    }
                }
            }
        }
    }

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivitySetupTwoLevelDimensionBinding {
        return ActivitySetupTwoLevelDimensionBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.stldToolbar.setNavigationOnClickListener {
            finish()
        }
        // Only the add item is consumed. It appends a row of two fresh Dimension objects and
        // rechecks the save button; other items return false so they count as unhandled.
        vb.stldToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_stld_add -> {
                    itemAdapter.addData(Pair(Dimension(), Dimension()))
                    updateButtonSaveStatus()
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }
        // Nothing is sent unless authorization, consultant id and project id are all non-empty.
        // The consultant id goes in as customerId, and listMyDimension is left null, so only the
        // two-level list is carried.
        vb.stldSave.setOnClickListener {
            val authorization = AuthUtil.getAuthorization(this)
            val consultantId = AuthUtil.getConsultantId(this)
            val projectId = AuthUtil.getProjectId(this)
            if (authorization.isNotEmpty() && consultantId.isNotEmpty() && projectId.isNotEmpty()) {
                val req = RespStatisticsDimensionData(
                    projectId = projectId,
                    customerId = consultantId,
                    listMyDimension = null,
                    listTwoLevelDimension = DimensionUtil.convertToTwoLevelDimensionList(twoLevelDimensions)
                )
                lifecycleScope.launch {
                    // A null response ends the coroutine with no feedback to the user.
                    val resp = vm.reqStatisticsDimensionSaveImmediately(authorization, req) ?: return@launch
                    resp.handleString(object : EzCallback<String> {
                        override fun onSuccess(message: String?, data: String?) {
                            // The event is posted only on a success callback and just before
                            // finish, so subscribers hear of the change only when the save went
                            // through.
                            EventBus.getDefault().post(SetupDimensionDataChangedEvent())
                            finish()
                        }

                        override fun onError(throwable: Throwable) {
                        }
                    })
                }
            }
        }
        vb.stldList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
    }

    /**
     * Handled only while registered, that is between onStart and onStop.
     */
    @Subscribe
    fun onMessageEvent(event: TwoLevelDimensionSelectEvent) {
        Log.e("event=$event")
        // Rejects a choice that would make both sides of the row equal.
        if (event.selectedDimension == event.anotherDimension) {
            // 选中的指标和对应行中的另一个指标一样，不能添加
            ToastUtil.showMessage(R.string.can_not_select_same_dimension)
            return
        }
        // Rejects the pair if any other row already holds it in either order; the edited row
        // itself is skipped. Example: rows (A,B) and (C,A); choosing B for row 1's first side,
        // with A as the other side, matches row 0 reversed and is refused. An empty list gives the
        // range 0..-1, so the loop does nothing.
        for (index in 0..(twoLevelDimensions.size - 1)) {
            if (event.callFromListClickPosition == index) continue
            val (first, second) = twoLevelDimensions[index]
            if (event.selectedDimension == first && event.anotherDimension == second) {
                // 选中的指标和其他行中的指标一样，不能添加
                ToastUtil.showMessage(R.string.can_not_select_same_dimension)
                return
            }
            if (event.selectedDimension == second && event.anotherDimension == first) {
                // 选中的指标和其他行中的指标一样，不能添加
                ToastUtil.showMessage(R.string.can_not_select_same_dimension)
                return
            }
        }

        // isFirstDimension puts the choice back on the side that was tapped and keeps the other
        // side unchanged.
        val newDimension = if (event.isFirstDimension)
            Pair(event.selectedDimension, event.anotherDimension)
        else
            Pair(event.anotherDimension, event.selectedDimension)

        // Writes into the adapter's data at the row index carried by the event and redraws only
        // that row.
        itemAdapter.data[event.callFromListClickPosition] = newDimension
        itemAdapter.notifyItemChanged(event.callFromListClickPosition)
        updateButtonSaveStatus()
    }

    /**
     * Registering here and unregistering in onStop limits event handling to the time the activity
     * is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.toolbar)
            .init()
    }

    /**
     * Enables save only when every row has non-empty keys on both sides. The loop stops at the
     * first incomplete row, and an empty list leaves the button enabled.
     */
    private fun updateButtonSaveStatus() {
        var hasEmpty = false
        for ((first, second) in twoLevelDimensions) {
            if (first.key.isEmpty() || second.key.isEmpty()) {
                Log.e("Has empty single dimension")
                hasEmpty = true
                break
            }
        }
        vb.stldSave.isEnabled = !hasEmpty
    }
}
