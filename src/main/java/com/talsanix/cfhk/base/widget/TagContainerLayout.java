/*
 * setTags copies the given list, inflates one tag view per item and keeps the bindings in
 * mTagViews so showCross can later show or hide every delete icon. mEnableCross survives setTags,
 * which reapplies it to the new views. Clicks report the index each tag had when it was built. The
 * list is not changed here, so a listener that removes an item must call setTags again for later
 * positions to match.
 */
package com.talsanix.cfhk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.talsanix.cfhk.databinding.TagBinding;
import com.talsanix.cfhk.entity.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tags (layout tag), wrapping onto new lines. A tap on a tag reports its position; while
 * the cross is enabled each tag shows a delete icon that reports its position for removal.
 */
public class TagContainerLayout extends FlexboxLayout {
    public List<Tag> mTags = new ArrayList<>();
    private final List<TagBinding> mTagViews = new ArrayList<>();
    private boolean mEnableCross;
    private TagListener mTagListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    /** Replaces the shown tags and makes the container visible. */
    public void setTags(List<Tag> tags) {
        // The list is copied so later changes to the caller's list cannot put mTags out of step
        // with the views; null becomes an empty list.
        mTags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
        removeAllViews();
        // Cleared together with the views, so showCross never touches detached bindings.
        mTagViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mTags.size(); i++) {
            // Captured per iteration, so each lambda reports its own index; for example, the third
            // tag reports 2.
            final int position = i;
            TagBinding tag = TagBinding.inflate(inflater, this, true);
            tag.tagName.setText(mTags.get(i).getTagName());
            tag.getRoot().setOnClickListener(v -> {
                if (mTagListener != null) mTagListener.onTagClick(position);
            });
            tag.delete.setOnClickListener(v -> {
                if (mTagListener != null) mTagListener.removeTag(position);
            });
            mTagViews.add(tag);
        }
        showCross();
        setVisibility(VISIBLE);
    }

    public boolean isEnableCross() {
        return mEnableCross;
    }

    public void setEnableCross(boolean enableCross) {
        mEnableCross = enableCross;
        showCross();
    }

    public void hideCross() {
        setEnableCross(false);
    }

    public void setGone() {
        setVisibility(GONE);
    }

    public void setOnTagListener(TagListener listener) {
        mTagListener = listener;
    }

    private void showCross() {
        for (TagBinding tag : mTagViews) {
            tag.delete.setVisibility(mEnableCross ? View.VISIBLE : View.GONE);
        }
    }

    public interface TagListener {
        void onTagClick(int position);

        void removeTag(int position);
    }
}
