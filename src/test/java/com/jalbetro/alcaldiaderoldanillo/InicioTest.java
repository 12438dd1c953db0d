package com.jalbetro.alcaldiaderoldanillo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Calendar;

/** The start screen, the menu, the channels and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Before
    public void iniciarFirebase() {
        // Android creates the manifest's providers before any activity; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /** Taps a view as a user does, and returns the Intent that the tap started. */
    static Intent tocar(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here instead of yielding null.
        assertTrue(activity.findViewById(id).performClick());
        // Returns null when the tap started nothing. It also takes the Intent off the queue, so
        // each call sees only its own tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String copyright(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvCopyright)).getText().toString();
    }

    /**
     * With no active network info, the screens' connection check finds no network. Call this
     * before building the activity.
     */
    static void sinRed() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void inicialConRedAbreMenuYCanales() {
        Inicial inicial = Robolectric.buildActivity(Inicial.class).setup().get();
        // The expected year is read from the clock, so the assertion follows the current year.
        assertEquals("Copyright " + Calendar.getInstance().get(Calendar.YEAR), copyright(inicial));
        // Inicial asks for storage permission on start. Only the first requested name is checked.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                shadowOf(inicial).getLastRequestedPermission().requestedPermissions[0]);
        for (int id : new int[]{R.id.btnIngresar, R.id.ivFacebookInicio, R.id.ivTwitterInicio, R.id.ivPortalInicio}) {
            assertTrue(inicial.findViewById(id).isEnabled());
        }

        assertEquals(MainActivity.class.getName(), tocar(inicial, R.id.btnIngresar).getComponent().getClassName());

        Intent facebook = tocar(inicial, R.id.ivFacebookInicio);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertTrue(facebook.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://www.facebook.com/municipio-ejemplo/"), facebook.getData());

        // Canales is built from the Intent the Twitter icon started, so the test sees the URL
        // actually loaded from the urlCanal extra.
        Canales canales = Robolectric.buildActivity(Canales.class, tocar(inicial, R.id.ivTwitterInicio)).setup().get();
        assertEquals("https://twitter.com/municipio_ejemplo",
                shadowOf((WebView) canales.findViewById(R.id.webViewCA)).getLastLoadedUrl());
        canales.findViewById(R.id.btnVolverCA).performClick();
        assertTrue(canales.isFinishing());

        // On the start screen, R.id.button opens the dashboard.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, tocar(inicial, R.id.button)).setup().get();
        assertEquals(Dashboard.URL_DASHBOARD,
                shadowOf((WebView) dashboard.findViewById(R.id.webViewDB)).getLastLoadedUrl());

        // Back is handled by Inicial and does not finish it.
        inicial.onBackPressed();
        assertFalse(inicial.isFinishing());
    }

    @Test
    public void inicialSinRedDesactivaEnlaces() {
        sinRed();
        Inicial inicial = Robolectric.buildActivity(Inicial.class).setup().get();
        // Only the beginning of the message is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No se detecta conexión a internet"));
        for (int id : new int[]{R.id.btnIngresar, R.id.ivFacebookInicio, R.id.ivTwitterInicio, R.id.ivPortalInicio}) {
            assertFalse(inicial.findViewById(id).isEnabled());
        }
    }

    @Test
    public void menuConRedAbrePantallas() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the queued update-check callbacks, which have not run at
        // this point.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Copyright " + Calendar.getInstance().get(Calendar.YEAR), copyright(main));
        for (int id : new int[]{R.id.ivPredial, R.id.ivIca, R.id.ivPortal, R.id.ivFacebook, R.id.ivTwitter}) {
            assertTrue(main.findViewById(id).isEnabled());
        }
        // No Play Store here: the update check fails, is logged, and the menu goes on.
        assertTrue(ShadowLog.getLogsForTag("InAppUpdate").stream()
                .anyMatch(log -> log.msg.equals("Error checking for Update")));
        // Where the store offers an immediate update, the check starts its flow.
        FakeAppUpdateManager tienda = new FakeAppUpdateManager(main);
        // A version code one above the built one makes the fake report an immediate update as
        // available.
        tienda.setUpdateAvailable(BuildConfig.VERSION_CODE + 1, AppUpdateType.IMMEDIATE);
        main.appUpdateManager = tienda;
        // checkForAppUpdate is private, so it is reached by reflection and run again now that the
        // fake is in place.
        Method checkForAppUpdate = MainActivity.class.getDeclaredMethod("checkForAppUpdate");
        checkForAppUpdate.setAccessible(true);
        checkForAppUpdate.invoke(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tienda.isImmediateFlowVisible());

        assertEquals(PredialPasoUno.class.getName(), tocar(main, R.id.ivPredial).getComponent().getClassName());
        assertEquals(IcaPasoUno.class.getName(), tocar(main, R.id.ivIca).getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, tocar(main, R.id.ivFacebook).getAction());
        // The Portal and Twitter taps are told apart here only by their urlCanal extra.
        assertEquals("https://portal.example/Paginas/default.aspx", tocar(main, R.id.ivPortal).getStringExtra("urlCanal"));
        assertEquals("https://twitter.com/municipio_ejemplo", tocar(main, R.id.ivTwitter).getStringExtra("urlCanal"));
        assertEquals(Dashboard.class.getName(), tocar(main, R.id.button).getComponent().getClassName());

        // Back on the menu starts Inicial.
        main.onBackPressed();
        assertEquals(Inicial.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuSinRedDesactivaAccesos() {
        sinRed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No se detecta conexión a internet"));
        for (int id : new int[]{R.id.ivPredial, R.id.ivIca, R.id.ivPortal, R.id.ivFacebook, R.id.ivTwitter}) {
            assertFalse(main.findViewById(id).isEnabled());
        }
    }
}
