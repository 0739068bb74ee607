/*
 * Rebuilds a wrapping set of tag views from a list of strings: setData clears every child and
 * inflates one tag_textview per word.
 */
package com.talsanix.cfhk.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.talsanix.cfhk.databinding.TagTextviewBinding;

import java.util.List;

/**
 * Shows words as tags (tag_textview), wrapping onto new lines.
 */
public class TagsLayout extends FlexboxLayout {

    public TagsLayout(Context context) {
        this(context, null);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setData(List<String> tags) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String tag : tags) {
            // Passing true attaches the inflated view, so no addView call is needed; an empty list
            // leaves the layout empty.
            TagTextviewBinding.inflate(inflater, this, true).tvTag.setText(tag);
        }
    }
}
