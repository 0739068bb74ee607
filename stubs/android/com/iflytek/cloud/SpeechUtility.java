// Stand-in for iFlytek MSC's SpeechUtility (speech SDK, a device/cloud service not served
// here): there is no speech engine to set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
