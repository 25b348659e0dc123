/*
 * Inflates the start layout and wires btn_start to launch MainActivity with an explicit intent;
 * the screen does not finish itself, so Back from MainActivity comes back here.
 */
package com.beltalin.autoearpickupcall.splash_exit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.beltalin.autoearpickupcall.R;
import com.beltalin.autoearpickupcall.ui.MainActivity;


/**
 * Start screen shown after the splash: its one button opens MainActivity.
 */
public class SplashStart_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_start);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartApp presses this same button by its id when no screen starts on its own.
                startActivity(new Intent(SplashStart_Activity.this, MainActivity.class));
            }
        });
    }
}
