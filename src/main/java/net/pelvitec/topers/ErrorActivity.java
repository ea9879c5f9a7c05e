package net.pelvitec.topers;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ErrorActivity extends AppCompatActivity {

    Button refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        refresh = findViewById(R.id.btn_ref);

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen, then opens MainActivity, which checks connectivity again in
                // onCreate and comes back here if still offline.
                finish();
                startActivity(new Intent(getBaseContext(), MainActivity.class));
		
            }
        });
    }

}
