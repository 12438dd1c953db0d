/*
 * Displays the fixed dashboard address in an in-app WebView and leaves all loading and progress
 * handling to ProgresoWebViewClient.cargar.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the municipality's dashboard page.
 */
public class Dashboard extends AppCompatActivity {

    /**
     * Package-visible so that InicioTest can compare the loaded address with it.
     */
    static final String URL_DASHBOARD = "https://portal.example/Paginas/dashboard.aspx";

    WebView webViewDB;
    ProgressBar progressBar2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().hide();

        progressBar2 = this.findViewById(R.id.progressBar2);
        webViewDB = this.findViewById(R.id.webViewDB);
        // Runs after setContentView because both views are looked up in that layout.
        ProgresoWebViewClient.cargar(webViewDB, progressBar2, URL_DASHBOARD);
    }
}
