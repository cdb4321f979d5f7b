/*
 * A one-screen browser whose whole content is a WebView made in code, with no layout file; the
 * title and address come only from the starting intent's extras.
 */
package com.dorrilio.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the "header" extra as its title and loads the "url" extra, keeping the page's links and
 * redirects inside this screen.
 */
public class WebViewScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // getStringExtra returns null when the extra is absent, so a caller must always supply
        // both "header" and "url".
        setTitle(getIntent().getStringExtra("header"));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
