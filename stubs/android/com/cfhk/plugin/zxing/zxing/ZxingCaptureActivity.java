// Stand-in for the maker's QR-code scanner plug-in activity (a camera device, not available
// here): no camera is opened; the text handed in as the "QRCODE" extra is returned as the scan
// result (result code 0x102), and without it the scan is cancelled.
package com.cfhk.plugin.zxing.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ZxingCaptureActivity extends Activity {
    public static final int RESULT_SCANNED = 0x102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra("QRCODE");
        if (code != null) setResult(RESULT_SCANNED, new Intent().putExtra("QRCODE", code));
        else setResult(RESULT_CANCELED);
        finish();
    }
}
