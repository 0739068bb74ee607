// Stand-in for the maker's QR-code scanner plug-in activity (it scans with the camera, a device
// not available here): an image file named by the setting cfhk.qrImage (a Java system property,
// path of a PNG or JPG) takes the camera's place and is decoded with ZXing. The text is returned
// as the "QRCODE" extra with result code 0x102; without the setting, or when no code is found in
// the image, the scan is cancelled.
package com.cfhk.plugin.zxing.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

public class ZxingCaptureActivity extends Activity {
    public static final int RESULT_SCANNED = 0x102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = decode(System.getProperty("cfhk.qrImage"));
        if (code != null) setResult(RESULT_SCANNED, new Intent().putExtra("QRCODE", code));
        else setResult(RESULT_CANCELED);
        finish();
    }

    private static String decode(String path) {
        Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
