/*
 * Wraps an inflated search layout around an EditText, a clear icon, a spinner and a root
 * container, and forwards the EditText's events to optional listeners held in fields. Text changes
 * toggle the clear icon and reach OnSearchTextChangeListener. Focus changes reset the root padding
 * and notify OnSearchTextFocusChangeListener. IME actions go to the stored editor-action listener.
 * Each callback reads its field when it fires, so listeners can be set or replaced at any time
 * after construction.
 */
package com.talsanix.cfhk.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talsanix.cfhk.R;

public class SearchView extends LinearLayout {
    private LayoutInflater mLayoutInflater;
    /**
     * Field initializers run after super(), so getResources is available here. The dimension is
     * truncated to whole pixels.
     */
    private int mPadding = (int) getResources().getDimension(R.dimen.BasicPaddingSize);
    public EditText mEditText;
    private Spinner spinner;
    private View mSearchView;
    private View mRootView;
    private View mDelView;
    private OnSearchTextChangeListener mOnSearchTextChangeListener;
    private OnSearchTextFocusChangeListener mOnSearchTextFocusChangeListener;
    private TextView.OnEditorActionListener mOnEditorActionListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout as children of this LinearLayout, which
        // is why the findViewById calls below can find its views.
        mLayoutInflater.inflate(R.layout.ytx_search_view, this, true);
        mEditText = (EditText) findViewById(R.id.ytx_search_et);
        mDelView = findViewById(R.id.search_clear);
        mSearchView = findViewById(R.id.search_ic);
        spinner = (Spinner) findViewById(R.id.spinner);
        mRootView = findViewById(R.id.root);

        //每次输入文本变化的处理，文本改变和是否显示剪掉的叉号图标都在这里处理
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility is recomputed on every change, so setText("") or clearText hides the
                // icon through this same path. The listener receives the text as a String.
                handleSwitchDelView(!TextUtils.isEmpty(s));
                if (mOnSearchTextChangeListener != null)
                    mOnSearchTextChangeListener.onSearchTextChange(s.toString(), start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditText.clearFocus();

        //设置焦点变化的监听实现，改变样式
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The same padding is applied whether focus is gained or lost.
                mRootView.setPadding(mPadding, mPadding, mPadding, mPadding);
                if (mOnSearchTextFocusChangeListener != null)
                    mOnSearchTextFocusChangeListener.onSearchTextFocusChange();
            }
        });

        //空的点击监听，拦截整个控件的点击
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //设置搜索键的监听实现
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns false when no listener is set, which leaves the IME action to the
                // EditText's default handling.
                return mOnEditorActionListener != null && mOnEditorActionListener.onEditorAction(v, actionId, event);
            }
        });
    }

    public Spinner getSpinner() {
        return spinner;
    }

    //切换是否显示叉号
    private void handleSwitchDelView(boolean needShow) {
        if (needShow) {
            // A new listener is attached on each non-empty change. Tapping the icon clears the
            // text, which fires onTextChanged with empty text and hides the icon again.
            mDelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchView.this.clearText();
                }
            });
            mDelView.setVisibility(VISIBLE);
        } else {
            mDelView.setOnClickListener(null);
            mDelView.setVisibility(GONE);
        }
    }

    @Override
    public void clearFocus() {
        mEditText.clearFocus();
    }

    public void requestEtFocus() {
        mEditText.requestFocus();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void clearText() {
        mEditText.setText("");
    }

    public String getSearchContent() {
        return mEditText.getText().toString();
    }

    public void setHintText(int strId) {
        setHintText(getResources().getString(strId));
    }

    public void setHintText(CharSequence charSequence) {
        if (mEditText != null)
            mEditText.setHint(charSequence);
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener listener) {
        mOnSearchTextChangeListener = listener;
    }

    public void setOnSearchTextFocusChangeListener(OnSearchTextFocusChangeListener listener) {
        mOnSearchTextFocusChangeListener = listener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        mOnEditorActionListener = l;
    }

    public void setImeOptions(int imeOptions) {
        if (mEditText != null)
            mEditText.setImeOptions(imeOptions);
    }

    /* 获取内部EditText组件的引用 */
    public EditText getSearchView() {
        // Returns the same object as the public mEditText field.
        return mEditText;
    }

    /**
     * Called from onTextChanged with start, before and count taken straight from the TextWatcher:
     * the before characters at start were replaced by count new ones.
     */
    public interface OnSearchTextChangeListener {
        void onSearchTextChange(CharSequence s, int start, int before, int count);
    }

    public interface OnSearchTextFocusChangeListener {
        void onSearchTextFocusChange();
    }
}
