/*
 * Keeps link navigation inside the same WebView by loading each requested URL there.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox.module;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ourWebView extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
