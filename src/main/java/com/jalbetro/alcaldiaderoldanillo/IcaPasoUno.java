/*
 * Collects the document type, ID number and names on the screen that leads to IcaPasoDos, and uses
 * the same extra keys for reading incoming values and writing outgoing ones. onCreate wires the
 * views, prefills the form from the launching Intent and enables the next button only when a Wi-Fi
 * or mobile network reports connected. SiguienteIca validates the required fields in order, then
 * bundles the form values with four pass-through values into one Intent. Cancel and back both
 * start MainActivity.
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

public class IcaPasoUno extends AppCompatActivity {

    private Spinner spnTipoDocIca;
    private EditText etIdentificacionIca,etPrimerNombreIca,etSegundoNombreIca,etPrimerApellidoIca, etSegundoApellidoIca;
    private Button btnPaso3Ica,btnCancelarIca1,btnSiguienteIca;
    /**
     * These four values are never shown on this screen; they are read from the incoming Intent in
     * onCreate and forwarded unchanged to IcaPasoDos, staying null when the extra is absent (e.g.
     * when MainActivity.Ica opens this screen with no extras).
     */
    private String valorPagarIca,numeroFacturaIca,correoElectronicoIca,telefonoIca;
    private ScrollView svIcaPasoUno;
    TextView tvCopyright;
    Calendar cal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ica_paso_uno);


        // Only whether the active network is null matters here; a null result disables the next
        // button in the else branch further down.
        ConnectivityManager connMgr2 = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo2 = connMgr2.getActiveNetworkInfo();

        getSupportActionBar().hide();

        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard
        // instead of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        correoElectronicoIca = getIntent().getStringExtra("etCorreoElectronicoIca");
        telefonoIca = getIntent().getStringExtra("etTelefonoIca");
        numeroFacturaIca = getIntent().getStringExtra("etNumeroFacturaIca");
        valorPagarIca = getIntent().getStringExtra("etValorPagarIca");

        spnTipoDocIca = this.findViewById(R.id.spnTipoDocumentoIca);
        etIdentificacionIca = this.findViewById(R.id.etIdentificacionIca);
        etPrimerNombreIca = this.findViewById(R.id.etPrimerNombreIca);
        // AllCaps upper-cases characters as they are typed, so the names forwarded to the next
        // step are already in capitals; the ID field gets no such filter.
        etPrimerNombreIca.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        etSegundoNombreIca = this.findViewById(R.id.etSegundoNombreIca);
        etSegundoNombreIca.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        etPrimerApellidoIca = this.findViewById(R.id.etPrimerApellidoIca);
        etPrimerApellidoIca.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        etSegundoApellidoIca = this.findViewById(R.id.etSegundoApellidoIca);
        etSegundoApellidoIca.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        btnSiguienteIca = this.findViewById(R.id.btnSiguienteIca);
        btnCancelarIca1 = this.findViewById(R.id.btnCancelarIca1);
        svIcaPasoUno = this.findViewById(R.id.svIcaPasoUno);

        cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // LEEMOS LOS DATOS DEL ITENT //
        etIdentificacionIca.setText(getIntent().getStringExtra("etIdentificacionIca"));
        // Each field is filled from the extra with the key SiguienteIca writes for it; a missing
        // extra yields null, which setText shows as an empty field.
        etPrimerNombreIca.setText(getIntent().getStringExtra("etPrimerNombreIca"));
        etSegundoNombreIca.setText(getIntent().getStringExtra("etSegundoNombreIca"));
        etPrimerApellidoIca.setText(getIntent().getStringExtra("etPrimerApellidoIca"));
        etSegundoApellidoIca.setText(getIntent().getStringExtra("etSegundoApellidoIca"));

        // Oculta el teclado al tocar el área de desplazamiento
        svIcaPasoUno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(),0);
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // after the keyboard is hidden.
                return false;
            }
        });


        // CARGA DATOS AL SPINNER DE TIPO DE DOCUMENTO //
        ArrayAdapter<CharSequence> spinnerAdapterTipoDocumentoIca =
                ArrayAdapter.createFromResource(this, R.array.tipodocumento, android.R.layout.simple_spinner_dropdown_item);

        // Entries come from the tipodocumento array resource; SiguienteIca forwards the selected
        // entry's text, not its position.
        spnTipoDocIca.setAdapter(spinnerAdapterTipoDocumentoIca);

        // Any active network passes this null check, but the button is enabled only if the Wi-Fi
        // or mobile NetworkInfo reports connected; for an active network of another type neither
        // branch touches the button, so it keeps its layout state.
        if(networkInfo2!=null) {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
            boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();

            if (wifiConnected || mobileConnected) {
                Toast.makeText(IcaPasoUno.this, "Paso 1", Toast.LENGTH_LONG).show();
                btnSiguienteIca.setEnabled(true);
            }
        } else {
            Toast.makeText(IcaPasoUno.this, "No se detecta conexión a internet, presione el botón cancelar, " +
                    "revise su conexión e intente nuevamente", Toast.LENGTH_LONG).show();
            btnSiguienteIca.setEnabled(false);
        }
    }

    // ACCIONES AL PRESIONAR BOTÓN PARA IR AL PASO DOS //
    public void SiguienteIca(View view){
        // Checks run top to bottom and stop at the first failure, setting an error and focus on
        // that field; e.g. an ID of "123" passes the empty check but fails the length check
        // because 3 < 4. Second name and second surname are never checked, so they may be empty.
        if (etIdentificacionIca.getText().length() == 0) {
            etIdentificacionIca.setError("Ingrese número de documento");
            etIdentificacionIca.requestFocus();
            return;
        } if(etIdentificacionIca.getText().length() > 0 && etIdentificacionIca.getText().length() < 4 ) {
            etIdentificacionIca.setError("Ingrese un número de documento valido");
            etIdentificacionIca.requestFocus();
            return;
        } if (etPrimerNombreIca.getText().length() == 0) {
            etPrimerNombreIca.setError("Ingrese primer nombre");
            etPrimerNombreIca.requestFocus();
            return;
        } if (etPrimerApellidoIca.getText().length() == 0) {
            etPrimerApellidoIca.setError("Ingrese primer apellido");
            etPrimerApellidoIca.requestFocus();
            return;
        }

        // All ten values go out as String extras, under keys that match those this screen reads in
        // onCreate.
        Intent siguienteIca = new Intent(this, IcaPasoDos.class);

        siguienteIca.putExtra("spnTipoDocIca",spnTipoDocIca.getSelectedItem().toString());
        siguienteIca.putExtra("etIdentificacionIca",etIdentificacionIca.getText().toString());
        siguienteIca.putExtra("etPrimerNombreIca",etPrimerNombreIca.getText().toString());
        siguienteIca.putExtra("etSegundoNombreIca",etSegundoNombreIca.getText().toString());
        siguienteIca.putExtra("etPrimerApellidoIca",etPrimerApellidoIca.getText().toString());
        siguienteIca.putExtra("etSegundoApellidoIca",etSegundoApellidoIca.getText().toString());
        siguienteIca.putExtra("etCorreoElectronicoIca",correoElectronicoIca);
        siguienteIca.putExtra("etTelefonoIca",telefonoIca);
        siguienteIca.putExtra("etNumeroFacturaIca",numeroFacturaIca);
        siguienteIca.putExtra("etValorPagarIca",valorPagarIca);
        startActivity(siguienteIca);
    }

    // ACCIÓN DEL BOTÓN CANCELAR
    public void Cancelar(View view) {
        // Starts MainActivity without calling finish(), so this screen is not closed by the cancel
        // action itself.
        Intent i = new Intent(IcaPasoUno.this, MainActivity.class);
        startActivity(i);
    }

    // El botón atrás regresa al menú principal
    @Override
    public void onBackPressed(){
        // Overrides back without calling super, so the default finish does not happen; back opens
        // MainActivity the same way Cancelar does.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


}
