/*
 * Runs the first step of a form that collects the payer's document type, document number and
 * names. onCreate stores four values passed in by the previous screen, prefills the number and
 * name boxes from extras, and disables the next button when no network is active. SiguientePredial
 * validates the entries and, if they pass, starts PredialPasoDos with the entered data plus the
 * four stored values, all under the same extra keys they were read with. Cancelar and the back key
 * both start MainActivity.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class PredialPasoUno extends AppCompatActivity {

    private EditText etIdentificacionPredial, etPrimerNombrePredial, etSegundoNombrePredial, etPrimerApellidoPredial, etSegundoApellidoPredial;
    private Spinner spnTipoDocPredial;
    private Button btnSiguientePredial,btnCancelarPredial1;

    Calendar cal;
    TextView tvCopyright;

    /**
     * Values received from the previous screen; this screen never shows or edits them and only
     * forwards them, null when an extra was absent.
     */
    private String correoElectronicoPredial,telefonoPredial,numeroFacturaPredial,valorPagarPredial;
    private ScrollView svPredialPasoUno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predial_paso_uno);

        NetworkInfo activeNetwork = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        getSupportActionBar().hide();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        correoElectronicoPredial = getIntent().getStringExtra("etCorreoElectronicoPredial");
        telefonoPredial = getIntent().getStringExtra("etTelefonoPredial");
        numeroFacturaPredial = getIntent().getStringExtra("etNumeroFacturaPredial");
        valorPagarPredial = getIntent().getStringExtra("etValorPagarPredial");

        spnTipoDocPredial = findViewById(R.id.spnTipoDocumentoPredial);
        etIdentificacionPredial = findViewById(R.id.etIdentificacionPredial);
        etPrimerNombrePredial = findViewById(R.id.etPrimerNombrePredial);
        // setFilters replaces the view's whole filter array, so upper-casing is the only input
        // filter on each of the four name fields.
        etPrimerNombrePredial.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        etPrimerApellidoPredial = findViewById(R.id.etPrimerApellidoPredial);
        etPrimerApellidoPredial.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        etSegundoNombrePredial = findViewById(R.id.etSegundoNombrePredial);
        etSegundoNombrePredial.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        etSegundoApellidoPredial = findViewById(R.id.etSegundoApellidoPredial);
        etSegundoApellidoPredial.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        btnSiguientePredial = findViewById(R.id.btnSiguientePredial);
        btnCancelarPredial1 = findViewById(R.id.btnCancelarPredial1);

        svPredialPasoUno = findViewById(R.id.svPredialPasoUno);

        cal = Calendar.getInstance();
        cal.get(Calendar.YEAR);

        // Prefills from extras with the same keys that SiguientePredial writes, so a caller that
        // sends them back gets the entries restored; a missing extra gives null, shown as empty
        // text.
        etIdentificacionPredial.setText(getIntent().getStringExtra("etIdentificacionPredial"));
        etPrimerNombrePredial.setText(getIntent().getStringExtra("etPrimerNombrePredial"));
        etSegundoNombrePredial.setText(getIntent().getStringExtra("etSegundoNombrePredial"));
        etPrimerApellidoPredial.setText(getIntent().getStringExtra("etPrimerApellidoPredial"));
        etSegundoApellidoPredial.setText(getIntent().getStringExtra("etSegundoApellidoPredial"));

        svPredialPasoUno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Ocultar el teclado
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the event unconsumed, so the view still scrolls after the
                // keyboard is hidden.
                return false;
            }
        });

        // Spinner entries come from the tipodocumento array; SiguientePredial forwards the
        // selected entry's text.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.tipodocumento, android.R.layout.simple_spinner_dropdown_item);
        spnTipoDocPredial.setAdapter(adapter);

        //Capturar información de conexión a Internet
        ConnectivityManager conManager;
        boolean isWifi, isMobile;

        conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which is the only case that
        // disables the next button.
        if (conManager.getActiveNetworkInfo() != null){

            NetworkInfo wifiCon = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobCon = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            isWifi = wifiCon != null && wifiCon.isConnected();  //true si esta conectado a una red WiFi
            isMobile = mobCon != null && mobCon.isConnected(); //True si esta conectado a una red celular

            // If a network is active but it is neither WiFi nor mobile, neither branch runs and
            // the button keeps the enabled state from the layout.
            if (isWifi || isMobile){
                Toast.makeText(PredialPasoUno.this,"Paso 1",Toast.LENGTH_LONG).show();
                btnSiguientePredial.setEnabled(true);
            }

        } else {
            Toast.makeText(PredialPasoUno.this,"No se detecta conexión a internet, presione el botón cancelar, revise su conexión e intente nuevamente",Toast.LENGTH_LONG).show();
            btnSiguientePredial.setEnabled(false);
        }

    }


    /**
     * Checks fields in a fixed order and stops at the first failure, showing its error and
     * focusing that field: the document number must be at least four characters ("123" fails,
     * "1234" passes), then first name and first surname must be non-empty. Second name and second
     * surname are optional.
     */
    public void SiguientePredial(View view) {

        if (etIdentificacionPredial.getText().length() == 0){
            etIdentificacionPredial.setError("Ingrese número de documento");
            etIdentificacionPredial.requestFocus();
        }else if (etIdentificacionPredial.getText().length() > 0 && etIdentificacionPredial.getText().length() < 4) {
            etIdentificacionPredial.setError("Ingrese un número de documento valido");
            etIdentificacionPredial.requestFocus();
        }else if (etPrimerNombrePredial.getText().length() == 0) {
            etPrimerNombrePredial.setError("Ingrese primer nombre");
            etPrimerNombrePredial.requestFocus();
        }else if (etPrimerApellidoPredial.getText().length() == 0){
            etPrimerApellidoPredial.setError("Ingrese primer apellido");
            etPrimerApellidoPredial.requestFocus();
        }else {
            // Every value goes out as a string extra; these keys are the names a receiver has to
            // read them by.
            Intent intent = new Intent(PredialPasoUno.this, PredialPasoDos.class);
            intent.putExtra("spnTipoDocPredial", spnTipoDocPredial.getSelectedItem().toString());
            intent.putExtra("etIdentificacionPredial", etIdentificacionPredial.getText().toString());
            intent.putExtra("etPrimerNombrePredial", etPrimerNombrePredial.getText().toString());
            intent.putExtra("etSegundoNombrePredial", etSegundoNombrePredial.getText().toString());
            intent.putExtra("etPrimerApellidoPredial", etPrimerApellidoPredial.getText().toString());
            intent.putExtra("etSegundoApellidoPredial", etSegundoApellidoPredial.getText().toString());

            // The four values received in onCreate are passed through unchanged so they carry into
            // the next step.
            intent.putExtra("etCorreoElectronicoPredial",correoElectronicoPredial);
            intent.putExtra("etTelefonoPredial",telefonoPredial);
            intent.putExtra("etNumeroFacturaPredial",numeroFacturaPredial);
            intent.putExtra("etValorPagarPredial",valorPagarPredial);

            startActivity(intent);
        }
    }

    public void Cancelar(View view) {

        Intent intentCancelar = new Intent(PredialPasoUno.this, MainActivity.class);
        startActivity(intentCancelar);

    }

    /**
     * super.onBackPressed is not called, so back does not simply finish this screen; it starts
     * MainActivity like Cancelar does.
     */
    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent(PredialPasoUno.this, MainActivity.class);
        startActivity(backIntent);
    }
}
