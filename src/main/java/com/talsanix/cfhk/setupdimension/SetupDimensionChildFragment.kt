/*
 * Shows one tab of dimension chips backed by a view model shared with the host activity. The
 * position argument picks the list: position 0 observes bottomSingleDimensions and hides the
 * two-level setup button, while any other position observes bottomTwoLevelDimensions and shows it.
 * Each time the list changes, the flexbox is rebuilt with one chip per dimension. Tapping a chip
 * sends that dimension to the view model's add method for the same list. The button opens
 * SetupTwoLevelDimensionActivity and passes it the full list and the two-level list.
 */
package com.talsanix.cfhk.setupdimension

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.FragmentSetupDimensionChildBinding
import com.talsanix.cfhk.entity.Dimension
import com.talsanix.cfhk.util.Log
import com.talsanix.miniarch.viewbinding.BaseViewBindingFragment
import com.google.android.flexbox.FlexboxLayout

class SetupDimensionChildFragment : BaseViewBindingFragment<FragmentSetupDimensionChildBinding>() {

    companion object {

        private const val ARG_INT_POSITION: String = "ARG_INT_POSITION"

        /**
         * Stores the position in the fragment's arguments rather than a field, so the framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(position: Int): SetupDimensionChildFragment {
            val fragment: SetupDimensionChildFragment = SetupDimensionChildFragment()
            val args: Bundle = Bundle()
            args.putInt(ARG_INT_POSITION, position)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Scoped to the activity, so every tab fragment and the activity share one instance.
     */
    private val vm: SetupDimensionModel by activityViewModels()
    /**
     * Missing arguments fall back to 0, which makes the fragment behave as the single-dimension
     * tab.
     */
    private val argPosition: Int by lazy { arguments?.getInt(ARG_INT_POSITION, 0) ?: 0 }


    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetupDimensionChildBinding {
        return FragmentSetupDimensionChildBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vb.sdcStld) {
            this.setOnClickListener {
                val intent = Intent(context, SetupTwoLevelDimensionActivity::class.java)
                // If allDimensions has no value yet, an empty list is sent instead of null.
                intent.putParcelableArrayListExtra("ARG_LIST_ALL_DIMENSIONS", (vm.allDimensions.value as ArrayList<Dimension>?) ?: arrayListOf())
                intent.putParcelableArrayListExtra("ARG_LIST_TWO_LEVEL_DIMENSIONS", vm.getTwoLevelDimensions())
                this@SetupDimensionChildFragment.startActivity(intent)
            }
            this.visibility = if (argPosition == 0) View.GONE else View.VISIBLE
        }

        if (argPosition == 0) {
            vm.bottomSingleDimensions.observe(viewLifecycleOwner) {
                Log.e("SetupDimensionChildFragment : vm.getBottomSingleDimensions().observe()...")
                bindDimensionToView(it, vb.sdcFlexboxLayout)
            }
        } else {
            vm.bottomTwoLevelDimensions.observe(viewLifecycleOwner) {
                Log.e("SetupDimensionChildFragment : vm.getBottomTwoLevelDimensions().observe()...")
                bindDimensionToView(it, vb.sdcFlexboxLayout)
            }
        }
    }


    private fun bindDimensionToView(dimensions: List<Dimension>, view: FlexboxLayout) {
        Log.e("SetupDimensionChildFragment : bindDimensionToView()...")
        // Clearing first makes each emission replace the chips instead of adding more.
        view.removeAllViews()
        dimensions.forEach {
            val itemView: ConstraintLayout = layoutInflater.inflate(R.layout.activity_setup_dimension_chip, view, false) as ConstraintLayout
            // The tag lets the shared click handler get back the Dimension for the tapped chip.
            itemView.tag = it
            itemView.findViewById<TextView>(R.id.dimension)?.text = it.name
            itemView.findViewById<ImageView>(R.id.dimensionIcon)?.setImageResource(R.drawable.add)
            itemView.setOnClickListener(::bottomDimensionItemClick)
            view.addView(itemView)
        }
    }

    private fun bottomDimensionItemClick(view: View) {
        val dimension: Dimension = view.tag as Dimension
        // Uses the same position test as the observer, so a chip is added to the list it was shown
        // from.
        if (argPosition == 0) vm.bottomSingleDimensionsAdd(dimension) else vm.bottomTwoLevelDimensionsAdd(dimension)
    }

}
