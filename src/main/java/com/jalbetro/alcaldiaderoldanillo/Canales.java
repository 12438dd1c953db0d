/*
 * Displays a web channel inside the app. onCreate passes the address from the starting Intent's
 * "urlCanal" extra to ProgresoWebViewClient.cargar, together with this screen's WebView and
 * progress bar, and cargar does all the loading.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a public channel (Twitter or the portal) whose address comes in the "urlCanal" extra.
 */
public class Canales extends AppCompatActivity {

    WebView webViewCA;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canales);
        getSupportActionBar().hide();

        progressBar = this.findViewById(R.id.progressBar);
        webViewCA = this.findViewById(R.id.webViewCA);
        ProgresoWebViewClient.cargar(webViewCA, progressBar, getIntent().getStringExtra("urlCanal"));
    }

    // ACCIÓN DEL BOTÓN VOLVER: regresa a la pantalla que abrió el canal
    public void Volver(View view) {
        // Finishing returns to whichever screen started this one, which is still below it in the
        // back stack.
        finish();
    }
}
