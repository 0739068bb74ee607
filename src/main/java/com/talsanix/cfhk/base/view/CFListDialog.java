/*
 * Builds a list dialog whose views are inflated in the constructor but attached only in onCreate,
 * so setTitle, setAdapter and showBottomView may be called before show(). setTitle reveals the
 * title and its divider together, and setBottomVisibility switches the button row and both buttons
 * as one group.
 */
package com.talsanix.cfhk.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.talsanix.cfhk.databinding.YtxListDialogBinding;

/**
 * A dialog holding a list (ytx_list_dialog). The title shows only once set; the bottom
 * buttons only after {@link #showBottomView()}, and then {@link #mOkButtom} confirms and the
 * other button closes the dialog.
 */
public class CFListDialog extends Dialog {
    private final YtxListDialogBinding mBinding;
    public View mOkButtom;

    public CFListDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated here rather than in onCreate so the setters below can reach the views before
        // the dialog is first shown.
        mBinding = YtxListDialogBinding.inflate(getLayoutInflater());
        mOkButtom = mBinding.filterOk;
        mBinding.title.setVisibility(View.GONE);
        mBinding.titleDivider.setVisibility(View.GONE);
        setBottomVisibility(View.GONE);
        // The reset button only dismisses; the confirm action is set by callers on mOkButtom.
        mBinding.filterReset.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
    }

    @Override
    public void setTitle(CharSequence title) {
        mBinding.title.setText(title);
        mBinding.title.setVisibility(View.VISIBLE);
        mBinding.titleDivider.setVisibility(View.VISIBLE);
    }

    public void setAdapter(ListAdapter adapter) {
        mBinding.list.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mBinding.list.setOnItemClickListener(listener);
    }

    public void showBottomView() {
        setBottomVisibility(View.VISIBLE);
    }

    private void setBottomVisibility(int visibility) {
        mBinding.customerLl.setVisibility(visibility);
        mBinding.filterOk.setVisibility(visibility);
        mBinding.filterReset.setVisibility(visibility);
    }
}
