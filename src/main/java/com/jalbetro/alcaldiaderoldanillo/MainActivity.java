/*
 * Main menu: subscribes to a Firebase messaging topic, prompts for storage permission, checks
 * Google Play for an immediate in-app update, and enables five image buttons only when a Wi-Fi or
 * mobile network is connected. The update check is asynchronous: checkForAppUpdate queries
 * AppUpdateManager and, if an immediate update is allowed, routes the update screen through the
 * launcher that registerActivityResult created earlier in onCreate. The remaining handlers open
 * the Predial or ICA first step, the Dashboard, an external browser page, or Canales with a URL
 * extra, and back returns to Inicial.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity {


    TextView tvCopyright;
    Calendar cal;
    ImageView ivFacebook, ivTwitter, ivPortal;
    private ImageView ivPredial, ivIca;

    /**
     * Created in onCreate before checkForAppUpdate uses it; both the info query and the update
     * flow go through this one instance.
     */
    AppUpdateManager appUpdateManager;
    private ActivityResultLauncher<IntentSenderRequest> updateLauncher;
    /**
     * Passed to startUpdateFlowForResult, but the starter lambda ignores its requestCode, so
     * results arrive through updateLauncher's callback rather than by this code.
     */
    private static final int REQUEST_UPDATE_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Nos suscribimos al tema de notificaciones de Firebase//
        FirebaseMessaging.getInstance().subscribeToTopic("TramiAppRoldanillo");

        ConnectivityManager connMgr2 = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo2 = connMgr2.getActiveNetworkInfo();

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Must precede checkForAppUpdate because its success listener launches updateLauncher, and
        // registerForActivityResult has to be called before the activity reaches STARTED, which
        // calling it in onCreate ensures.
        registerActivityResult();
        // The return value is ignored; the call only serves to prompt, with request code 1.
        isStoragePermissionGranted();
        checkForAppUpdate();
        getSupportActionBar().hide();

        ivPredial = this.findViewById(R.id.ivPredial);
        ivIca = this.findViewById(R.id.ivIca);
        ivPortal = this.findViewById(R.id.ivPortal);
        ivFacebook = this.findViewById(R.id.ivFacebook);
        ivTwitter = this.findViewById(R.id.ivTwitter);
        tvCopyright = this.findViewById(R.id.tvCopyright);

        cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        tvCopyright.setText("Copyright "+year);

        // A null active network disables the five icons and shows a toast; otherwise they are
        // enabled only when Wi-Fi or mobile reports connected, and an active network of another
        // kind leaves them as the layout defines them.
        if(networkInfo2!=null) {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
            boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();

            if (wifiConnected || mobileConnected) {
                ivPredial.setEnabled(true);
                ivIca.setEnabled(true);
                ivPortal.setEnabled(true);
                ivFacebook.setEnabled(true);
                ivTwitter.setEnabled(true);
            }
        } else {
            Toast.makeText(MainActivity.this, "No se detecta conexión a internet, revise su conexión" +
                    " e ingrese nuevamente", Toast.LENGTH_LONG).show();
            ivPredial.setEnabled(false);
            ivIca.setEnabled(false);
            ivPortal.setEnabled(false);
            ivFacebook.setEnabled(false);
            ivTwitter.setEnabled(false);
        }
    }


    // ACCIÓN DEL BOTÓN PREDIAL
    public void Predial(View view){
        // PredialPasoUno and IcaPasoUno are started with no extras, so their forms start empty and
        // the values they forward from extras are null.
        Intent predial = new Intent(MainActivity.this,PredialPasoUno.class);
        startActivity(predial);
    }

    // ACCIÓN DEL BOTÓN ICA
    public void Ica(View view){
        Intent ica = new Intent(MainActivity.this, IcaPasoUno.class);
        startActivity(ica);
    }

    public void Portal(View view) {
        Intent browserIntent = new Intent(MainActivity.this, Canales.class);
        browserIntent.putExtra("urlCanal","https://portal.example/Paginas/default.aspx");
        startActivity(browserIntent);
    }

    public void Facebook(View view) {
        // Facebook goes to an external browser app; Portal and Twitter instead open inside Canales
        // through the "urlCanal" extra.
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setData(Uri.parse("https://www.facebook.com/municipio-ejemplo/"));
        startActivity(browserIntent);
    }

    public void Twitter(View view) {
        Intent browserIntent = new Intent(MainActivity.this, Canales.class);
        browserIntent.putExtra("urlCanal","https://twitter.com/municipio_ejemplo");
        startActivity(browserIntent);
    }

    public void Dashboard(View view) {
        Intent i = new Intent(MainActivity.this, Dashboard.class);
        startActivity(i);
    }

    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    //Check AppupdateVersion//
    private void checkForAppUpdate(){

        // Consultamos la información de actualización de la APP en el Play Store//
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // The listener runs later, once Play responds, and nothing in onCreate waits for it. Both
        // conditions must hold: an update that is available but not allowed as IMMEDIATE starts
        // nothing.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {

            // Si la actualización esta disponible y se trata de una actualización inmediata//
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // The immediate flow takes over the screen until the update finishes or the user
                // leaves it. Its result goes to the launcher registered in registerActivityResult.
                try {
                    // Solicitamos la actualización pasando por parametros la información
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            // current activity, through its result launcher//
                            (intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options) ->
                                    updateLauncher.launch(new IntentSenderRequest.Builder(intentSender)
                                            .setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()),
                            REQUEST_UPDATE_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // If the intent sender cannot be started, the trace is printed and the app
                    // continues on the current version with no retry.
                    e.printStackTrace();
                }
            }
        });

        // Registramos el error si la consulta falla//
        appUpdateInfoTask.addOnFailureListener(e -> Log.e("InAppUpdate", "Error checking for Update"));
    }

    /**
     * The returned launcher starts the update flow. Only a non-OK result code is logged, and
     * success is silent.
     */
    private void registerActivityResult() {
        // The StartIntentSenderForResult contract takes the IntentSenderRequest built in
        // checkForAppUpdate and delivers the update screen's result code to the callback below.
        updateLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // For example, a user who cancels the immediate update produces
                        // RESULT_CANCELED, which is only logged; the activity keeps running.
                        if(result.getResultCode() != RESULT_OK) {
                            Log.d("RESULT", "Update flow failed! Result code: " + result.getResultCode());
                        }
                    }
                });
    }
    //FIN Check AppupdateVersion//


    //El Back regresa a la pantalla inicial//
    @Override
    public void onBackPressed(){
        // Back starts Inicial instead of finishing this screen; from Inicial, back sends the whole
        // task to the background.
        Intent intent = new Intent(this, Inicial.class);
        startActivity(intent);
    }
}
