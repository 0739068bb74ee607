/*
 * A dialog fragment shows every passed dimension as a row with a checkbox, and the row at the
 * passed index is checked. newInstance packs the inputs into arguments. onCreate reads the plain
 * values, and the lazy fields read the parcelables. Picking a different row posts a
 * TwoLevelDimensionSelectEvent on the default EventBus. Any row click then dismisses the dialog.
 */
package com.talsanix.cfhk.setupdimension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import com.talsanix.cfhk.R
import com.talsanix.cfhk.adapter.EzAdapter
import com.talsanix.cfhk.adapter.ViewHolder
import com.talsanix.cfhk.entity.Dimension
import com.talsanix.cfhk.event.TwoLevelDimensionSelectEvent
import com.talsanix.miniarch.base.BaseDialog
import org.greenrobot.eventbus.EventBus

class SelectDimensionDialog : BaseDialog() {
    companion object {
        private const val ARG_INT_CALL_FROM_LIST_CLICK_POSITION = "ARG_INT_CALL_FROM_LIST_CLICK_POSITION"
        private const val ARG_BOOL_IS_FIRST_DIMENSION = "arg_bool_is_first_dimension"
        private const val ARG_OBJECT_CALL_FROM_ANOTHER_DIMENSION = "ARG_OBJECT_CALL_FROM_ANOTHER_DIMENSION"
        private const val ARG_LIST_ALL_DIMENSION = "ARG_LIST_ALL_DIMENSION"
        private const val ARG_INT_SELECTED_DIMENSION_INDEX = "ARG_INT_SELECTED_DIMENSION_INDEX"

        /**
         * Arguments go through a Bundle, so they are restored if the system recreates the
         * fragment.
         */
        fun newInstance(argCallFromPositionClick: Int,
                        argIsFirstDimension: Boolean,
                        argCallFromAnotherDimension: Dimension,
                        argAllDimension: ArrayList<Dimension>,
                        argSelectedDimensionIndex: Int): SelectDimensionDialog {
            val dialog = SelectDimensionDialog()
            val bundle = Bundle()
            bundle.putInt(ARG_INT_CALL_FROM_LIST_CLICK_POSITION, argCallFromPositionClick)
            bundle.putBoolean(ARG_BOOL_IS_FIRST_DIMENSION, argIsFirstDimension)
            bundle.putParcelable(ARG_OBJECT_CALL_FROM_ANOTHER_DIMENSION, argCallFromAnotherDimension)
            bundle.putParcelableArrayList(ARG_LIST_ALL_DIMENSION, argAllDimension)
            bundle.putInt(ARG_INT_SELECTED_DIMENSION_INDEX, argSelectedDimensionIndex)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var callFromListClickPosition: Int = -1
    private var isFirstDimension: Boolean = true
    /**
     * The value is read once, on first use. It falls back to an empty Dimension when the argument
     * is absent.
     */
    private val callFromAnotherDimension: Dimension by lazy {
        (arguments?.getParcelable<Dimension>(ARG_OBJECT_CALL_FROM_ANOTHER_DIMENSION)) ?: Dimension()
    }
    /**
     * A missing list gives an empty ListView rather than a crash.
     */
    private val allDimension: ArrayList<Dimension> by lazy {
        (arguments?.getParcelableArrayList<Dimension>(ARG_LIST_ALL_DIMENSION)) ?: ArrayList<Dimension>()
    }
    /**
     * A value of -1 leaves every checkbox unchecked. The click listener updates it before
     * dismissing.
     */
    private var selectedDimensionIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Bundle default covers a missing key. The elvis operator covers null arguments.
        callFromListClickPosition = arguments?.getInt(ARG_INT_CALL_FROM_LIST_CLICK_POSITION, -1) ?: -1
        isFirstDimension = arguments?.getBoolean(ARG_BOOL_IS_FIRST_DIMENSION, true) ?: true
        selectedDimensionIndex = arguments?.getInt(ARG_INT_SELECTED_DIMENSION_INDEX, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ezAdapter = object : EzAdapter<Dimension>(R.layout.dialog_select_dimension_item, allDimension){
            override fun bindLineData(lineData: Dimension, position: Int, vh: ViewHolder) {
                val checkBox = vh.findView<CheckBox>(R.id.checkbox)
                checkBox.text = lineData.name
                // The checked state comes only from the index, so recycled row views never keep a
                // stale tick.
                checkBox.isChecked = selectedDimensionIndex == position
            }
        }

        ezAdapter.onLineClickListener = { adapter, lineView, position ->
            if(position != selectedDimensionIndex){ //用家在dropdown 真係有啟動改大dimension
                // Tapping the row that is already selected posts nothing and only closes the
                // dialog.
                selectedDimensionIndex = position
                val selectedDimension = adapter.getItem(position) as Dimension
                // The event carries the list position, which level was edited, the new choice and
                // the untouched other level, so a subscriber has both halves of the pair.
                EventBus.getDefault().post(TwoLevelDimensionSelectEvent(callFromListClickPosition, isFirstDimension, selectedDimension, callFromAnotherDimension))
            }
            dismiss()
        }

        // The list is built in code, with no layout inflated.
        return ListView(requireContext()).apply {
            adapter = ezAdapter
        }
    }

}
