/*
 * Acts as a gate that shows a loading dialog, checks network connectivity and then either moves on
 * or shows an offline message with a retry button. When connected, it calls the application
 * object's onCreate and, after 4.5 seconds on the main thread, runs DelayedStartTask, which is
 * given this activity. When offline, it waits one second, dismisses the dialog and reveals the
 * hidden message views and button. Retry launches a new instance of this activity, which runs the
 * whole check again.
 */
package com.zalmevik.thingstodowhenyouarebored.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import network.NetworkChecker;
import listeners.DelayedStartTask;

import app.ads.LoadingDialog;

import com.zalmevik.thingstodowhenyouarebored.R;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

public class CheckConnection extends AppCompatActivity {

    public LoadingDialog loadingDialog;

    public TextView messageText, detailText;
    public ImageView statusImage;
    public Button retryButton;

    public MyAdsClass adsApp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_connection);

        // The application object is cast to MyAdsClass, so this line throws ClassCastException
        // unless the application is a MyAdsClass.
        adsApp=(MyAdsClass) getApplicationContext();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Locate the views in the layout
        messageText = findViewById(R.id.textView2);
        detailText = findViewById(R.id.textView3);
        statusImage = findViewById(R.id.imageView2);

        retryButton = findViewById(R.id.button);

        // make the views invisible
        messageText.setVisibility(View.INVISIBLE);
        detailText.setVisibility(View.INVISIBLE);
        statusImage.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.INVISIBLE);

        // CONNECTED TO THE INTERNET
        if (NetworkChecker.isConnected(this)) {

            // The application's onCreate is called directly, and only on the connected path, so
            // whatever it does runs again with a connection available.
            adsApp.onCreate();

            // create a delay before continue to the next activity
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartTask(CheckConnection.this), 4500);

            Log.d("problemTag","onCreate:  connection is okay");

        } else {

            // Posting to the main looper keeps the view changes on the UI thread, and the
            // one-second delay leaves the loading dialog up briefly before the offline state
            // appears.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                loadingDialog.dismiss();
                messageText.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
            }, 1000);

            Log.d("problemTag","onCreate: no connection check you connection status");
        }


        // create a on click to button
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This starts a new CheckConnection on top of this one instead of re-running
                // onCreate in place, so this instance stays in the back stack.
                startActivity(new Intent(getBaseContext(),CheckConnection.class));
            }
        });

    }

}
