package net.pelvitec.topers;

import adrt.ADRTLogCatReader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

}
