/*
 * Shows the about screen: it installs the layout's toolbar as the action bar, with an up arrow and
 * a fixed title.
 */
package com.zalmevik.thingstodowhenyouarebored.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalmevik.thingstodowhenyouarebored.R;

public class AboutThisApp extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_this_app);

        Toolbar toolbar = findViewById(R.id.toolbar_about_app);
        // The toolbar must become the support action bar first, because getSupportActionBar()
        // returns it for the up-arrow and title calls below.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About this app");
    }
}
