/*
 * Compound view that inflates the setting_item_filter layout into itself and shows an icon and a
 * label taken from the settingItem styleable. Every constructor chains to the three-argument one,
 * which inflates first and only then applies XML attributes, so the icon and label setters find
 * their views already bound. Later writes to icon, label or setText go straight to the inflated
 * views.
 */
package com.talsanix.cfhk.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talsanix.cfhk.R

class FilterTextView : LinearLayout {
    private var iconView: ImageView? = null
    var labelView: TextView? = null
    private var labelViewRight: TextView? = null

    /**
     * Drawable resource id; the setter pushes each new value to the image view.
     */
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

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context)
        attrs?.let {
            retrieveAttributes(it)
        }
    }

    /**
     * Updates the label view without touching the label property, so label can then differ from
     * the text shown.
     */
    fun setText(c: String) {
        labelView?.setText(c)
    }

    fun init(context: Context) {
        // Because this view is passed as root, the inflated children are attached to it and v is
        // this view itself.
        val v = LayoutInflater.from(context).inflate(R.layout.setting_item_filter, this)
        iconView = v.findViewById<ImageView>(R.id.item_icon)
        labelView = v.findViewById<TextView>(R.id.item_label)
    }

    private fun retrieveAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.settingItem)

        // index 0: icon resource, index 1: label text
        val icon = typedArray.getResourceId(0, 0)
        // Zero means the attribute is absent, so the image keeps whatever the layout declares.
        if (icon != 0) {
            this.icon = icon
        }

        val label = typedArray.getText(1)
        // getText gives null when the attribute is missing, which clears the label view.
        this.label = label

        typedArray.recycle()
    }
}
