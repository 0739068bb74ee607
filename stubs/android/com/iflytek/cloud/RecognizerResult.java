// Stand-in for iFlytek MSC's RecognizerResult (speech SDK not served here): the recogniser's
// JSON text.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
