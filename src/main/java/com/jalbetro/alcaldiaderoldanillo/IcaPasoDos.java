/*
 * Collects the second half of an ICA payment and sends it onward. onCreate keeps the six step-1
 * values from the Intent extras in fields, refills this step's fields from extras when the user
 * comes back through IcaPasoUno, and formats the amount as it is typed. Pagar checks the fields in
 * a fixed order. When every check passes, it builds the PasarelaPago Intent from the stored step-1
 * values and the current field contents. onBackPressed runs the flow the other way: it starts
 * IcaPasoUno with both steps' values as extras, so neither step loses what was typed.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Second step of the ICA form. It takes the tax type, contact and invoice values and the
 * two consents, then opens PasarelaPago. Back returns every value to IcaPasoUno.
 */
public class IcaPasoDos extends AppCompatActivity {

    private Spinner spnTipoImpuestoIca;
    private EditText etCorreoElectronicoIca, etTelefonoIca, etNumeroFacturaIca, etValorPagarIca;
    private CheckBox cbxPoliticasPrivacidadIca, cbxTratamientoDatosIca;
    private ScrollView svIcaPasoDos;

    // Values of step 1, as IcaPasoUno sends them.
    private String tipoDocIca, identificacionIca, primerNombreIca, segundoNombreIca, primerApellidoIca, segundoApellidoIca;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ica_paso_dos);

        getSupportActionBar().hide();

        // ADJUST_PAN moves the window up instead of resizing it, so the focused field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // These are kept in fields rather than shown, because Pagar and onBackPressed both need
        // them after onCreate returns. A missing extra leaves its field null.
        tipoDocIca = getIntent().getStringExtra("spnTipoDocIca");
        identificacionIca = getIntent().getStringExtra("etIdentificacionIca");
        primerNombreIca = getIntent().getStringExtra("etPrimerNombreIca");
        segundoNombreIca = getIntent().getStringExtra("etSegundoNombreIca");
        primerApellidoIca = getIntent().getStringExtra("etPrimerApellidoIca");
        segundoApellidoIca = getIntent().getStringExtra("etSegundoApellidoIca");

        spnTipoImpuestoIca = findViewById(R.id.spnTipoImpuestoIca);
        etCorreoElectronicoIca = findViewById(R.id.etCorreoElectronicoIca);
        etTelefonoIca = findViewById(R.id.etTelefonoIca);
        etNumeroFacturaIca = findViewById(R.id.etNumeroFacturaIca);
        etValorPagarIca = findViewById(R.id.etValorPagarIca);
        cbxPoliticasPrivacidadIca = findViewById(R.id.cbxPoliticasPrivacidadIca);
        cbxTratamientoDatosIca = findViewById(R.id.cbxTratamientoDatosIca);
        svIcaPasoDos = findViewById(R.id.svIcaPasoDos);

        // Values typed earlier on this step come back through IcaPasoUno.
        etCorreoElectronicoIca.setText(getIntent().getStringExtra("etCorreoElectronicoIca"));
        etTelefonoIca.setText(getIntent().getStringExtra("etTelefonoIca"));
        etNumeroFacturaIca.setText(getIntent().getStringExtra("etNumeroFacturaIca"));
        etValorPagarIca.setText(getIntent().getStringExtra("etValorPagarIca"));
        // The watcher is added after setText, so the restored text, which onBackPressed sends
        // already grouped, is not reformatted. From then on, typed digits are grouped with commas:
        // PagoTest sees 1234567 shown as 1,234,567.
        etValorPagarIca.addTextChangedListener(new NumberTextWatcherForThousand(etValorPagarIca));

        // Touching anywhere on the scroll view hides the keyboard. Returning false leaves the
        // event unconsumed, so the view still scrolls.
        svIcaPasoDos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Ocultar el teclado
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        // The tax types come from the tipoimpuestoica array. If the user picks nothing, the
        // spinner holds the array's first entry, and Pagar sends that entry.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.tipoimpuestoica, android.R.layout.simple_spinner_dropdown_item);
        spnTipoImpuestoIca.setAdapter(adapter);
    }

    /**
     * Runs from the pay button. A check fails only on empty text, so spaces or any e-mail or phone
     * format pass. The consents are checked only after all four fields are filled, and their
     * failure is reported by Toast rather than as a field error.
     */
    public void Pagar(View view) {

        // As in step 1, fields are checked in order and only the first failing one gets an error
        // and focus.
        if (etCorreoElectronicoIca.getText().length() == 0) {
            etCorreoElectronicoIca.setError("Ingrese correo electrónico");
            etCorreoElectronicoIca.requestFocus();
        } else if (etTelefonoIca.getText().length() == 0) {
            etTelefonoIca.setError("Ingrese número de teléfono");
            etTelefonoIca.requestFocus();
        } else if (etNumeroFacturaIca.getText().length() == 0) {
            etNumeroFacturaIca.setError("Ingrese número de factura");
            etNumeroFacturaIca.requestFocus();
        } else if (etValorPagarIca.getText().length() == 0) {
            etValorPagarIca.setError("Ingrese valor a pagar");
            etValorPagarIca.requestFocus();
        } else if (!cbxPoliticasPrivacidadIca.isChecked() || !cbxTratamientoDatosIca.isChecked()) {
            Toast.makeText(IcaPasoDos.this, "Debe aceptar las políticas de privacidad y el tratamiento de datos", Toast.LENGTH_LONG).show();
        } else {
            // The arguments must follow DATOS_PAGO order exactly. The amount is sent without its
            // grouping commas, so 1,234,567 on screen reaches the gateway as 1234567.
            startActivity(PasarelaPago.intent(IcaPasoDos.this, tipoDocIca, identificacionIca,
                    primerNombreIca, segundoNombreIca, primerApellidoIca, segundoApellidoIca,
                    spnTipoImpuestoIca.getSelectedItem().toString(),
                    etCorreoElectronicoIca.getText().toString(), etTelefonoIca.getText().toString(),
                    etNumeroFacturaIca.getText().toString(),
                    NumberTextWatcherForThousand.trimCommaOfString(etValorPagarIca.getText().toString())));
        }
    }

    /**
     * Starts the menu without passing any of the form values.
     */
    public void Cancelar(View view) {

        Intent intentCancelar = new Intent(IcaPasoDos.this, MainActivity.class);
        startActivity(intentCancelar);

    }

    /**
     * Replaces the default Back: this screen is not finished, and a new IcaPasoUno is started
     * instead. Step-1 values come from the stored fields and this step's values come from the
     * views, so edits made here survive the round trip; PagoTest checks that the invoice number
     * comes back.
     */
    @Override
    public void onBackPressed() {
        // Step 1 reads its own values back and passes this step's values on again.
        Intent backIntent = new Intent(IcaPasoDos.this, IcaPasoUno.class);
        backIntent.putExtra("etIdentificacionIca", identificacionIca);
        backIntent.putExtra("etPrimerNombreIca", primerNombreIca);
        backIntent.putExtra("etSegundoNombreIca", segundoNombreIca);
        backIntent.putExtra("etPrimerApellidoIca", primerApellidoIca);
        backIntent.putExtra("etSegundoApellidoIca", segundoApellidoIca);
        backIntent.putExtra("etCorreoElectronicoIca", etCorreoElectronicoIca.getText().toString());
        backIntent.putExtra("etTelefonoIca", etTelefonoIca.getText().toString());
        backIntent.putExtra("etNumeroFacturaIca", etNumeroFacturaIca.getText().toString());
        backIntent.putExtra("etValorPagarIca", etValorPagarIca.getText().toString());
        startActivity(backIntent);
    }
}
