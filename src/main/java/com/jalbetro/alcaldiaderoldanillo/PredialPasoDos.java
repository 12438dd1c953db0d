/*
 * Runs the second screen of a property-tax payment. onCreate keeps the step-1 strings from the
 * launching intent in fields, binds the views and refills them from further extras. Pagar checks
 * the form and passes everything to PasarelaPago.intent, while onBackPressed sends the same values
 * to PredialPasoUno so both screens can be rebuilt. Both methods read the fields and views that
 * onCreate sets, so they rely on it having run. The amount field is formatted by
 * NumberTextWatcherForThousand and sent on through its trimCommaOfString helper.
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
 * Second step of the property-tax form. It takes the tax type, contact and invoice values and the
 * two consents, then opens PasarelaPago. Back returns every value to PredialPasoUno.
 */
public class PredialPasoDos extends AppCompatActivity {

    private Spinner spnTipoImpuestoPredial;
    private EditText etCorreoElectronicoPredial, etTelefonoPredial, etNumeroFacturaPredial, etValorPagarPredial;
    private CheckBox cbxPoliticasPrivacidadPredial, cbxTratamientoDatosPredial;
    private ScrollView svPredialPasoDos;

    // Values of step 1, as PredialPasoUno sends them.
    private String tipoDocPredial, identificacionPredial, primerNombrePredial, segundoNombrePredial, primerApellidoPredial, segundoApellidoPredial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predial_paso_dos);

        getSupportActionBar().hide();

        // Pan mode shifts the window instead of resizing it when the keyboard opens, so the
        // focused field stays in view without a relayout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // getStringExtra gives null for any key the caller did not add, and these nulls are
        // carried unchanged to PasarelaPago or back to step 1.
        tipoDocPredial = getIntent().getStringExtra("spnTipoDocPredial");
        identificacionPredial = getIntent().getStringExtra("etIdentificacionPredial");
        primerNombrePredial = getIntent().getStringExtra("etPrimerNombrePredial");
        segundoNombrePredial = getIntent().getStringExtra("etSegundoNombrePredial");
        primerApellidoPredial = getIntent().getStringExtra("etPrimerApellidoPredial");
        segundoApellidoPredial = getIntent().getStringExtra("etSegundoApellidoPredial");

        spnTipoImpuestoPredial = findViewById(R.id.spnTipoImpuestoPredial);
        etCorreoElectronicoPredial = findViewById(R.id.etCorreoElectronicoPredial);
        etTelefonoPredial = findViewById(R.id.etTelefonoPredial);
        etNumeroFacturaPredial = findViewById(R.id.etNumeroFacturaPredial);
        etValorPagarPredial = findViewById(R.id.etValorPagarPredial);
        cbxPoliticasPrivacidadPredial = findViewById(R.id.cbxPoliticasPrivacidadPredial);
        cbxTratamientoDatosPredial = findViewById(R.id.cbxTratamientoDatosPredial);
        svPredialPasoDos = findViewById(R.id.svPredialPasoDos);

        // Values typed earlier on this step come back through PredialPasoUno.
        etCorreoElectronicoPredial.setText(getIntent().getStringExtra("etCorreoElectronicoPredial"));
        // A null extra clears the field, so a first visit from step 1 starts with empty inputs.
        etTelefonoPredial.setText(getIntent().getStringExtra("etTelefonoPredial"));
        etNumeroFacturaPredial.setText(getIntent().getStringExtra("etNumeroFacturaPredial"));
        etValorPagarPredial.setText(getIntent().getStringExtra("etValorPagarPredial"));
        // The watcher is added after the restore, so the restored text is not run through it. That
        // text is already in display form, because onBackPressed sends the field's text exactly as
        // shown.
        etValorPagarPredial.addTextChangedListener(new NumberTextWatcherForThousand(etValorPagarPredial));

        svPredialPasoDos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Ocultar el teclado
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // after the keyboard is hidden.
                return false;
            }
        });

        // Spinner entries come from the tipoimpuestopredial array, and Pagar sends the selected
        // entry's text, not its position.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.tipoimpuestopredial, android.R.layout.simple_spinner_dropdown_item);
        spnTipoImpuestoPredial.setAdapter(adapter);
    }

    /**
     * Each failing branch returns without navigating. Only the last branch, reached once all four
     * fields have text and both boxes are ticked, opens the gateway.
     */
    public void Pagar(View view) {

        // As in step 1, fields are checked in order and only the first failing one gets an error
        // and focus.
        if (etCorreoElectronicoPredial.getText().length() == 0) {
            etCorreoElectronicoPredial.setError("Ingrese correo electrónico");
            etCorreoElectronicoPredial.requestFocus();
        } else if (etTelefonoPredial.getText().length() == 0) {
            etTelefonoPredial.setError("Ingrese número de teléfono");
            etTelefonoPredial.requestFocus();
        } else if (etNumeroFacturaPredial.getText().length() == 0) {
            etNumeroFacturaPredial.setError("Ingrese número de factura");
            etNumeroFacturaPredial.requestFocus();
        } else if (etValorPagarPredial.getText().length() == 0) {
            etValorPagarPredial.setError("Ingrese valor a pagar");
            etValorPagarPredial.requestFocus();
        } else if (!cbxPoliticasPrivacidadPredial.isChecked() || !cbxTratamientoDatosPredial.isChecked()) {
            Toast.makeText(PredialPasoDos.this, "Debe aceptar las políticas de privacidad y el tratamiento de datos", Toast.LENGTH_LONG).show();
        } else {
            // The amount is not sent raw: it goes through trimCommaOfString, so PasarelaPago
            // receives that helper's result and not the displayed, formatted text.
            startActivity(PasarelaPago.intent(PredialPasoDos.this, tipoDocPredial, identificacionPredial,
                    primerNombrePredial, segundoNombrePredial, primerApellidoPredial, segundoApellidoPredial,
                    spnTipoImpuestoPredial.getSelectedItem().toString(),
                    etCorreoElectronicoPredial.getText().toString(), etTelefonoPredial.getText().toString(),
                    etNumeroFacturaPredial.getText().toString(),
                    NumberTextWatcherForThousand.trimCommaOfString(etValorPagarPredial.getText().toString())));
        }
    }

    public void Cancelar(View view) {

        // A plain intent carries no extras, so a new flow started from MainActivity begins empty.
        Intent intentCancelar = new Intent(PredialPasoDos.this, MainActivity.class);
        startActivity(intentCancelar);

    }

    @Override
    public void onBackPressed() {
        // Step 1 reads its own values back and passes this step's values on again.
        Intent backIntent = new Intent(PredialPasoDos.this, PredialPasoUno.class);
        backIntent.putExtra("etIdentificacionPredial", identificacionPredial);
        backIntent.putExtra("etPrimerNombrePredial", primerNombrePredial);
        backIntent.putExtra("etSegundoNombrePredial", segundoNombrePredial);
        backIntent.putExtra("etPrimerApellidoPredial", primerApellidoPredial);
        backIntent.putExtra("etSegundoApellidoPredial", segundoApellidoPredial);
        backIntent.putExtra("etCorreoElectronicoPredial", etCorreoElectronicoPredial.getText().toString());
        backIntent.putExtra("etTelefonoPredial", etTelefonoPredial.getText().toString());
        backIntent.putExtra("etNumeroFacturaPredial", etNumeroFacturaPredial.getText().toString());
        backIntent.putExtra("etValorPagarPredial", etValorPagarPredial.getText().toString());
        startActivity(backIntent);
    }
}
