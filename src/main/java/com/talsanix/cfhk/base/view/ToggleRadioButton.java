/*
 * Overrides toggle, because RadioButton's own toggle only checks and never unchecks; here a tap
 * flips the checked state either way.
 */
package com.talsanix.cfhk.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A RadioButton that a second tap unchecks.
 */
public class ToggleRadioButton extends RadioButton {

    public ToggleRadioButton(Context context) {
        super(context);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
