/*
 * Reads the title and url extras from the starting intent, shows the title, and loads the url in a
 * WebView with JavaScript turned on.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.JalvaTor.LoginEmailYahooLoginMailBox.module.ourWebView;

/**
 * Shows the page of the tapped entry, with its title in the action bar. Links open inside.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setTitle(getIntent().getStringExtra("title"));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ourWebView());
        // The url extra is loaded as given; ScreensTest also passes id_cat, which this activity
        // does not read.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
