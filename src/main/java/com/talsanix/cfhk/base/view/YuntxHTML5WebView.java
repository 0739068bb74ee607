package com.talsanix.cfhk.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView for HTML5 pages: scripts and DOM storage on, links open in the same view.
 */
public class YuntxHTML5WebView extends WebView {

    public YuntxHTML5WebView(Context context) {
        this(context, null);
    }

    public YuntxHTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
