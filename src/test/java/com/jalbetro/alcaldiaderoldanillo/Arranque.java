/*
 * Boots the real launcher screen under Robolectric and saves a screenshot of it. iniciar creates
 * FirebaseInitProvider first and then reads the launcher Intent from the package manager. It
 * builds and sets up that activity, draws its decor view into a bitmap, and writes the bitmap as a
 * PNG.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host (README: the start command). It does the host's part
 * only: it creates the manifest's FirebaseInitProvider, as Android does before any activity,
 * launches the manifest's launcher activity, and writes a picture of its window to
 * target/inicio.png. Not a test: Surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

    @Test
    public void iniciar() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest, so this starts whichever activity is marked as
        // launcher without naming it.
        Class<? extends Activity> pantalla =
                Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the window visible, so the decor view is
        // laid out and has a real size for the bitmap.
        Activity activity = Robolectric.buildActivity(pantalla, lanzador).setup().get();

        View ventana = activity.getWindow().getDecorView();
        // The class's NATIVE graphics mode makes draw produce real pixels.
        Bitmap imagen = Bitmap.createBitmap(ventana.getWidth(), ventana.getHeight(), Bitmap.Config.ARGB_8888);
        ventana.draw(new Canvas(imagen));
        try (FileOutputStream salida = new FileOutputStream("target/inicio.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Started " + pantalla.getSimpleName() + ": target/inicio.png");
    }
}
