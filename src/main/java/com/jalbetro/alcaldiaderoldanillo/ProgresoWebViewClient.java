/*
 * Handles WebView loading for the app's web screens. cargar turns JavaScript on, installs a new
 * client bound to the given progress bar and starts the load. After that, the WebView's page
 * callbacks show and hide that bar.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Keeps the pages a WebView opens inside it, and shows the screen's progress bar while one loads.
 * Used by Canales, Dashboard and PasarelaPago.
 */
public class ProgresoWebViewClient extends WebViewClient {

    private final ProgressBar progressBar;

    public ProgresoWebViewClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /** Loads url into webView with JavaScript on, showing progressBar while it loads. */
    public static void cargar(WebView webView, ProgressBar progressBar, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Each call creates a new client tied to that screen's bar, so screens never share a bar.
        webView.setWebViewClient(new ProgresoWebViewClient(progressBar));
        webView.loadUrl(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GONE also frees the bar's space in the layout, unlike INVISIBLE.
        progressBar.setVisibility(View.GONE);
    }
}
