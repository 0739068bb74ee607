// Stand-in for iFlytek MSC's RecognizerDialog (a cloud speech recognition service, not served
// here): the dialog takes the words as typed text instead of speech and, on OK, hands them to the
// listener as one final result in the recogniser's JSON form {"ws":[{"cw":[{"w":"..."}]}]}.
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog {
    private final Context context;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        this.context = context;
        if (initListener != null) initListener.onInit(0);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onResult(new RecognizerResult(toJson(input.getText().toString())), true);
                })
                .show();
    }

    private static String toJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("ws", new JSONArray().put(segment)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
