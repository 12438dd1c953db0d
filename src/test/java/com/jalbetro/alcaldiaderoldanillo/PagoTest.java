/*
 * Walks both payment forms end to end in Robolectric. llenarPorPartes taps the step button while
 * fields are still missing. For one field at a time it checks the error text and focus, then fills
 * that field, which proves both the check order and the messages. abrir checks that an Intent
 * targets the expected screen before building it. Each test then checks the extras passed between
 * the steps, the gateway URL's query parameters, and the Back round trip through both steps.
 */
package com.jalbetro.alcaldiaderoldanillo;

import static com.jalbetro.alcaldiaderoldanillo.InicioTest.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Both steps of the Predial and ICA forms, and the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class PagoTest {

    static EditText campo(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Fails at once if a tap opened some other screen, instead of building the wrong activity.
     */
    static <T extends Activity> T abrir(Class<T> pantalla, Intent intent) {
        assertEquals(pantalla.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(pantalla, intent).setup().get();
    }

    /** Fills the fields in order and taps the button after each one, as long as one is missing. */
    static Intent llenarPorPartes(Activity activity, int boton, int[] ids, String[] valores, String[] errores) {
        // ids, valores and errores are read by the same index, so they must have the same length
        // and follow the screen's check order.
        for (int i = 0; i < ids.length; i++) {
            // While a field is missing, the tap must start nothing.
            assertNull(tocar(activity, boton));
            assertEquals(errores[i], campo(activity, ids[i]).getError().toString());
            assertTrue(campo(activity, ids[i]).hasFocus());
            campo(activity, ids[i]).setText(valores[i]);
        }
        // The final tap can still return null when other checks remain, such as the consent boxes.
        return tocar(activity, boton);
    }

    /**
     * The step-1 lists name the identification field twice: an empty number gives the first
     * message and a too-short one gives the second.
     */
    static final String[] ERRORES_PASO_UNO = {"Ingrese número de documento", "Ingrese un número de documento valido",
            "Ingrese primer nombre", "Ingrese primer apellido"};
    static final String[] ERRORES_PASO_DOS = {"Ingrese correo electrónico", "Ingrese número de teléfono",
            "Ingrese número de factura", "Ingrese valor a pagar"};

    @Test
    public void pagoPredialCompletoYRegreso() {
        PredialPasoUno uno = Robolectric.buildActivity(PredialPasoUno.class).setup().get();
        // Traced: the empty number gives the first error, "12" is rejected as not valid, and
        // "1234567" passes. The first name and then the first last name are filled after it.
        Intent siguiente = llenarPorPartes(uno, R.id.btnSiguientePredial,
                new int[]{R.id.etIdentificacionPredial, R.id.etIdentificacionPredial, R.id.etPrimerNombrePredial, R.id.etPrimerApellidoPredial},
                new String[]{"12", "1234567", "juan", "perez"}, ERRORES_PASO_UNO);
        assertEquals("Cédula de ciudadanía", siguiente.getStringExtra("spnTipoDocPredial"));
        // Step 1 sends names in upper case. A second name left blank arrives as an empty string,
        // while step 2's keys are absent on a first pass and so read as null.
        assertEquals("JUAN", siguiente.getStringExtra("etPrimerNombrePredial"));
        assertEquals("PEREZ", siguiente.getStringExtra("etPrimerApellidoPredial"));
        assertEquals("", siguiente.getStringExtra("etSegundoNombrePredial"));
        assertNull(siguiente.getStringExtra("etCorreoElectronicoPredial"));

        PredialPasoDos dos = abrir(PredialPasoDos.class, siguiente);
        Intent pago = llenarPorPartes(dos, R.id.btnPagarPredial,
                new int[]{R.id.etCorreoElectronicoPredial, R.id.etTelefonoPredial, R.id.etNumeroFacturaPredial, R.id.etValorPagarPredial},
                new String[]{"juan@correo.example", "3001234567", "98765", "1234567"}, ERRORES_PASO_DOS);
        // The watcher on the amount field shows the typed value grouped.
        assertEquals("1,234,567", campo(dos, R.id.etValorPagarPredial).getText().toString());
        // All four fields are filled but no consent is given, so the tap produced only the Toast.
        assertNull(pago);
        assertEquals("Debe aceptar las políticas de privacidad y el tratamiento de datos", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dos.findViewById(R.id.cbxPoliticasPrivacidadPredial)).setChecked(true);
        // One consent alone still blocks the payment.
        assertNull(tocar(dos, R.id.btnPagarPredial));
        ((CheckBox) dos.findViewById(R.id.cbxTratamientoDatosPredial)).setChecked(true);

        PasarelaPago pasarela = abrir(PasarelaPago.class, tocar(dos, R.id.btnPagarPredial));
        Uri cargada = Uri.parse(shadowOf((WebView) pasarela.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("1234567", cargada.getQueryParameter("numeroDocumento"));
        assertEquals("JUAN", cargada.getQueryParameter("primerNombre"));
        // No tax type was picked, so the spinner's first entry is sent.
        assertEquals("Predial unificado", cargada.getQueryParameter("tipoImpuesto"));
        // The URL carries the amount without commas.
        assertEquals("1234567", cargada.getQueryParameter("valorPagar"));
        assertEquals("juan@correo.example", cargada.getQueryParameter("correoElectronico"));
        assertEquals(MainActivity.class.getName(), tocar(pasarela, R.id.btnRetornar).getComponent().getClassName());

        // Back from step 2 refills step 1, which carries step 2's values forward again.
        dos.onBackPressed();
        // Back on step 2 starts step 1 instead of finishing, so the started Intent is taken from
        // step 2's shadow.
        PredialPasoUno otraVez = abrir(PredialPasoUno.class, shadowOf(dos).getNextStartedActivity());
        assertEquals("1234567", campo(otraVez, R.id.etIdentificacionPredial).getText().toString());
        assertEquals("PEREZ", campo(otraVez, R.id.etPrimerApellidoPredial).getText().toString());
        PredialPasoDos dosOtraVez = abrir(PredialPasoDos.class, tocar(otraVez, R.id.btnSiguientePredial));
        assertEquals("3001234567", campo(dosOtraVez, R.id.etTelefonoPredial).getText().toString());
        // The amount survives the round trip still grouped.
        assertEquals("1,234,567", campo(dosOtraVez, R.id.etValorPagarPredial).getText().toString());

        // Both Cancel buttons open the menu.
        assertEquals(MainActivity.class.getName(), tocar(dosOtraVez, R.id.btnCancelarPredial2).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tocar(otraVez, R.id.btnCancelarPredial1).getComponent().getClassName());
    }

    @Test
    public void pagoIcaCompletoYRegreso() {
        IcaPasoUno uno = Robolectric.buildActivity(IcaPasoUno.class).setup().get();
        Intent siguiente = llenarPorPartes(uno, R.id.btnSiguienteIca,
                new int[]{R.id.etIdentificacionIca, R.id.etIdentificacionIca, R.id.etPrimerNombreIca, R.id.etPrimerApellidoIca},
                new String[]{"123", "900123", "ana", "gomez"}, ERRORES_PASO_UNO);
        assertEquals("ANA", siguiente.getStringExtra("etPrimerNombreIca"));

        IcaPasoDos dos = abrir(IcaPasoDos.class, siguiente);
        // The result is null here because the consents are unchecked, and it is not used.
        llenarPorPartes(dos, R.id.btnPagarIca,
                new int[]{R.id.etCorreoElectronicoIca, R.id.etTelefonoIca, R.id.etNumeroFacturaIca, R.id.etValorPagarIca},
                new String[]{"ana@correo.example", "3109876543", "555", "250000"}, ERRORES_PASO_DOS);
        ((CheckBox) dos.findViewById(R.id.cbxPoliticasPrivacidadIca)).setChecked(true);
        ((CheckBox) dos.findViewById(R.id.cbxTratamientoDatosIca)).setChecked(true);

        PasarelaPago pasarela = abrir(PasarelaPago.class, tocar(dos, R.id.btnPagarIca));
        Uri cargada = Uri.parse(shadowOf((WebView) pasarela.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Industria y comercio", cargada.getQueryParameter("tipoImpuesto"));
        // Typed as 250000, shown grouped, and sent without commas.
        assertEquals("250000", cargada.getQueryParameter("valorPagar"));
        assertEquals("GOMEZ", cargada.getQueryParameter("primerApellido"));

        dos.onBackPressed();
        IcaPasoUno otraVez = abrir(IcaPasoUno.class, shadowOf(dos).getNextStartedActivity());
        assertEquals("900123", campo(otraVez, R.id.etIdentificacionIca).getText().toString());
        IcaPasoDos dosOtraVez = abrir(IcaPasoDos.class, tocar(otraVez, R.id.btnSiguienteIca));
        assertEquals("555", campo(dosOtraVez, R.id.etNumeroFacturaIca).getText().toString());

        // Back on ICA step 1 starts the menu.
        otraVez.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(otraVez).getNextStartedActivity().getComponent().getClassName());
    }
}
