// Stand-in for iFlytek MSC's RecognizerDialog (a speech recogniser is a device/cloud service
// not served here): the dialog says that no recogniser is available and, when closed, reports
// an error to the listener, so the text is typed instead.
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {
    /** Code reported to InitListener and in the SpeechError: no engine. */
    public static final int ERROR_NO_ENGINE = 1;

    private final Context context;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        this.context = context;
        if (initListener != null) initListener.onInit(ERROR_NO_ENGINE);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("Speech input is not available on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onError(new SpeechError(ERROR_NO_ENGINE, "no speech recogniser"));
        });
        dialog.show();
    }
}
