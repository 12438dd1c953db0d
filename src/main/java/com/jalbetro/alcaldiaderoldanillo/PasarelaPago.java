/*
 * Builds the gateway address and shows it. PredialPasoDos and IcaPasoDos call intent with eleven
 * values, which it stores as extras keyed by DATOS_PAGO. onCreate reads the same keys back in the
 * same order, appends each value as a query parameter, and loads the result through
 * ProgresoWebViewClient.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Payment screen for both taxes. It loads the municipality's payment gateway with the payment's
 * data, sent by PredialPasoDos or IcaPasoDos as the extras named in DATOS_PAGO.
 */
public class PasarelaPago extends AppCompatActivity {

    // The gateway is a billing service outside the app; this address is a placeholder.
    static final String URL_PASARELA = "https://portal.example/Pasarela/pago.aspx";
    /**
     * The one list of keys for both the extras and the query parameters. Adding or reordering a
     * name changes what every caller must pass.
     */
    static final String[] DATOS_PAGO = {"tipoDocumento", "numeroDocumento", "primerNombre",
            "segundoNombre", "primerApellido", "segundoApellido", "tipoImpuesto",
            "correoElectronico", "telefono", "numeroFactura", "valorPagar"};

    WebView webView;
    ProgressBar progressBar;

    /** Opens this screen with the payment's data, given in the order of DATOS_PAGO. */
    static Intent intent(Context context, String... datos) {
        Intent intent = new Intent(context, PasarelaPago.class);
        // The loop runs over DATOS_PAGO, not datos. Passing fewer values than keys throws
        // ArrayIndexOutOfBoundsException, and extra values are dropped.
        for (int i = 0; i < DATOS_PAGO.length; i++) {
            intent.putExtra(DATOS_PAGO[i], datos[i]);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pasarela_pago);
        getSupportActionBar().hide();

        progressBar = this.findViewById(R.id.progressBar);
        webView = this.findViewById(R.id.webView);

        Uri.Builder url = Uri.parse(URL_PASARELA).buildUpon();
        for (String dato : DATOS_PAGO) {
            // appendQueryParameter percent-encodes each value, so a value with spaces, such as a
            // tax type name, reaches the server intact.
            url.appendQueryParameter(dato, getIntent().getStringExtra(dato));
        }
        ProgresoWebViewClient.cargar(webView, progressBar, url.build().toString());
    }

    // ACCIÓN DEL BOTÓN RETORNAR
    public void Retornar(View view) {
        Intent i = new Intent(PasarelaPago.this, MainActivity.class);
        startActivity(i);
    }
}
