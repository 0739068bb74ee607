/*
 * Constraint-based row view that inflates the setting_item layout into itself and shows an icon, a
 * main label and a right-hand label taken from the settingItem styleable. Every constructor chains
 * to the three-argument one, which binds the three child views first and then applies XML
 * attributes. The three properties therefore reach their views both during construction and on
 * later writes.
 */
package com.talsanix.cfhk.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsanix.cfhk.R

class SettingView : ConstraintLayout {
    private var iconView: ImageView? = null
    var labelView: TextView? = null
    private var labelViewRight: TextView? = null

    var icon: Int = 0
        set(value) {
            field = value
            iconView?.setImageResource(icon)
        }

    var label: CharSequence? = null
        set(value) {
            field = value
            labelView?.setText(label)
        }

    /**
     * Text for the right-hand label; the setter pushes each new value to item_label_right.
     */
    var labelRight: CharSequence? = null
        set(value) {
            field = value
            labelViewRight?.setText(labelRight)
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context)
        attrs?.let {
            retrieveAttributes(it)
        }
    }

    fun init(context: Context) {
        // Because this view is passed as root, the inflated children are attached to it and v is
        // this view itself.
        val v = LayoutInflater.from(context).inflate(R.layout.setting_item, this)
        iconView = v.findViewById<ImageView>(R.id.item_icon)
        labelView = v.findViewById<TextView>(R.id.item_label)
        // Must be bound before retrieveAttributes runs, or the labelRight setter would store the
        // text without showing it.
        labelViewRight = v.findViewById<TextView>(R.id.item_label_right)
    }

    private fun retrieveAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.settingItem)

        // index 0: icon resource, index 1: label text, index 2: right label text
        val icon = typedArray.getResourceId(0, 0)
        // Zero means no icon attribute, so the image keeps whatever the layout declares.
        if (icon != 0) {
            this.icon = icon
        }

        val label = typedArray.getText(1)
        this.label = label
        // A missing index 2 yields null, which clears the right-hand label.
        val labelRight = typedArray.getText(2)
        this.labelRight = labelRight

        typedArray.recycle()
    }
}
