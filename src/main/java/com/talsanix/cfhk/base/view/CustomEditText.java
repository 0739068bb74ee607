/*
 * Wraps EditText so a caller gets the full text as a String after each edit without implementing
 * TextWatcher itself. The watcher is added once in the constructor and reads the listener field at
 * each change, so the listener can be set or replaced at any time; while it is null, changes are
 * ignored.
 */
package com.talsanix.cfhk.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that reports its whole text after every change.
 */
public class CustomEditText extends EditText {
    private OnTextResultListener mOnTextResultListener;

    public CustomEditText(Context context) {
        // Delegating with null attrs keeps the one watcher registration in the two-argument
        // constructor.
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnTextResultListener != null) mOnTextResultListener.onResult(s.toString());
            }
        });
    }

    public void setOnTextResultListener(OnTextResultListener listener) {
        mOnTextResultListener = listener;
    }

    public interface OnTextResultListener {
        void onResult(String text);
    }
}
