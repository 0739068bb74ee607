/*
 * Adds nothing to ListView: both constructors pass straight through, so code and XML layouts can
 * use it wherever a ListView fits.
 */
package com.talsanix.cfhk.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Base of the app's list views.
 */
public class SuperListView extends ListView {

    public SuperListView(Context context) {
        super(context);
    }

    public SuperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
