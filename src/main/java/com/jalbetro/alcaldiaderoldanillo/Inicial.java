package com.jalbetro.alcaldiaderoldanillo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

public class Inicial extends AppCompatActivity {

    Button btnIngresar;
    TextView tvCopyright;
    Calendar cal;
    ImageView ivFacebookInicio, ivTwitterInicio, ivPortalInicio;


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicial);
        // Both permission checks run on every creation and their return values are ignored; they
        // are called for the request dialog they may trigger, with request codes 101 and 1.
        isNotificationPermissionGranted();
        isStoragePermissionGranted();


        ConnectivityManager connMgr2 = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo2 = connMgr2.getActiveNetworkInfo();

        getSupportActionBar().hide();

        btnIngresar = this.findViewById(R.id.btnIngresar);
        ivFacebookInicio = this.findViewById(R.id.ivFacebookInicio);
        ivTwitterInicio = this.findViewById(R.id.ivTwitterInicio);
        ivPortalInicio = this.findViewById(R.id.ivPortalInicio);
        tvCopyright = this.findViewById(R.id.tvCopyright);

        cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        tvCopyright.setText("Copyright "+year);


        // A null active network disables all four controls and shows a toast, while a non-null one
        // enables them only if Wi-Fi or mobile reports connected; an active network of another
        // type leaves them as the layout defines them.
        if (networkInfo2 != null) {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
            boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();

            if (wifiConnected || mobileConnected) {
                btnIngresar.setEnabled(true);
                ivPortalInicio.setEnabled(true);
                ivTwitterInicio.setEnabled(true);
                ivFacebookInicio.setEnabled(true);
            }
        } else {
            Toast.makeText(Inicial.this, "No se detecta conexión a internet, revise su conexión" +
                    " e ingrese nuevamente", Toast.LENGTH_LONG).show();
            btnIngresar.setEnabled(false);
            ivPortalInicio.setEnabled(false);
            ivFacebookInicio.setEnabled(false);
            ivTwitterInicio.setEnabled(false);
        }
    }

    public void IngresarMain(View view) {
        Intent i = new Intent(Inicial.this, MainActivity.class);
        startActivity(i);
    }

    public void FacebookInicio(View view) {
        // ACTION_VIEW with CATEGORY_BROWSABLE hands the page to whatever app on the device
        // resolves web links, outside this app.
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setData(Uri.parse("https://www.facebook.com/municipio-ejemplo/"));
        startActivity(browserIntent);
    }

    public void TwitterInicio(View view) {
        // Unlike the Facebook link, this one stays inside the app: Canales receives the target
        // under the "urlCanal" extra.
        Intent browserIntent = new Intent(Inicial.this, Canales.class);
        browserIntent.putExtra("urlCanal","https://twitter.com/municipio_ejemplo");
        startActivity(browserIntent);
    }

    public void PortalInicio(View view) {
        Intent browserIntent = new Intent(Inicial.this, Canales.class);
        browserIntent.putExtra("urlCanal","https://portal.example/Paginas/default.aspx");
        startActivity(browserIntent);
    }

    public void DashboardInicio(View view) {
        Intent i = new Intent(Inicial.this, Dashboard.class);
        startActivity(i);
    }

    public boolean isNotificationPermissionGranted() {
        // Returns true only when already granted; otherwise it either shows an explanatory toast
        // without requesting (when the system says a rationale should be shown) or requests the
        // permission, and returns false in both cases because any grant arrives asynchronously.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            // Explicamos al usuario para qué se necesita el permiso
            Toast.makeText(this, "This app needs notification permission to send alerts",Toast.LENGTH_SHORT).show();
        } else {
            // Solicitamos el permiso si aún no ha sido concedido
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
        }
        return false;
    }

    public boolean isStoragePermissionGranted() {
        // On API 23 and above a missing grant triggers a request with code 1 and the method
        // returns false at once, before the user has answered.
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

    @Override
    public void onBackPressed(){
        // Passing true moves the task to the background whether or not this is its root activity,
        // so back here neither returns to an earlier screen nor finishes this activity.
        this.moveTaskToBack(true);
    }

}
