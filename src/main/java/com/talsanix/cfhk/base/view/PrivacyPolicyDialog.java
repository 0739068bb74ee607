/*
 * Shows a consent dialog whose body text holds two underlined, tappable spans that open
 * WebActivity with a title and a page address. onCreate inflates the layout and then init wires
 * the spans and both buttons. The back key cannot close the dialog, so one of the two buttons must
 * be chosen. The left button kills the app process. The right button passes acceptance to AuthUtil
 * and dismisses.
 */
package com.talsanix.cfhk.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.salemanager.activity.WebActivity;
import com.talsanix.cfhk.util.AuthUtil;

public class PrivacyPolicyDialog extends Dialog implements
        android.view.View.OnClickListener {

    private Context mContext;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.customDialog);
        mContext = context;
    }

    public PrivacyPolicyDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_dialog);

        init();
        // Without this, the back key could close the dialog while neither button has been pressed.
        setCancelable(false);
    }

    private void init() {
        TextView mContent = findViewById(R.id.dialog_content04);

        String string = mContext.getResources().getString(R.string.privacy_dialog_content04);

        SpannableString spannableString = new SpannableString(string);
        if (string.length()>4) {
            // The spans cover characters 7–12 and 14–19 of the resource text, so the links depend
            // on the words sitting at those offsets. Position 1 opens the first page and position
            // 2 opens the second.
            spannableString.setSpan(new ClickSpan(1), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickSpan(2), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ClickableSpan taps are only delivered through a movement method. A highlight color
            // of 0 keeps a tapped span from getting a background.
            mContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            mContent.setHighlightColor(0);
        }
        mContent.setText(spannableString);

        findViewById(R.id.dialog_lbtn).setOnClickListener(this);
        TextView mbtn= findViewById(R.id.dialog_rbtn);
        mbtn.setOnClickListener(this);
        mbtn.setTextColor(mContext.getResources().getColor(R.color.color_theme));

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_lbtn) {
            exitApp();
        } else if (id == R.id.dialog_rbtn) {
            // Passes "1" to AuthUtil's setInitDialog before the dialog is dismissed.
            AuthUtil.INSTANCE.setInitDialog(getContext(),"1");
            this.dismiss();
        }
    }

    private void exitApp() {
        // Ends the whole process at once rather than finishing activities.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Each span stores its position, so one class serves both links. onClick picks the page from
     * the position, and updateDrawState underlines the span in color_s3.
     */
    class ClickSpan extends ClickableSpan {
        public int position;
        public ClickSpan(int i) {
            position = i;
        }
        @Override
        public void onClick(View widget) {
            if (position==1) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("ARG_STRING_TITLE", "用户协议");
                intent.putExtra("ARG_STRING_URL", "https://portal.example/digital-manager/disclaimer.html");
                getContext().startActivity(intent);
            }

            if (position==2){
                if (widget != null) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("ARG_STRING_TITLE", "隐私政策");
                    intent.putExtra("ARG_STRING_URL", "https://portal.example/digital-manager/policy.html");
                    getContext().startActivity(intent);
                }
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
            ds.setColor(mContext.getResources().getColor(R.color.color_s3));
        }
    }


}
