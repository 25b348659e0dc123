/*
 * Settings screen for shake sensitivity and three keywords, stored in the same "AutoEar"
 * SharedPreferences that MainActivity uses, under "shake" (int) and "list" (string set). A
 * ShakeSensor acting on this activity's callback is started in onCreate with the stored or default
 * sensitivity and restarted with each seek bar change. It is stopped in onDestroy, and onShake
 * takes no action here. The keywords are read into the three boxes when the screen opens and saved
 * when the user leaves through Back or the back button. A full wake lock is held between onResume
 * and onPause.
 */
package com.beltalin.autoearpickupcall.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.beltalin.autoearpickupcall.R;
import com.beltalin.autoearpickupcall.splash_exit.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ShakeSensor;

public class SettingActivity extends AppCompatActivity implements ShakeSensor.Callback {

    ImageView backButton;
    SeekBar shakeSeek;
    TextView shakeText;
    ShakeSensor shakeSensor;
    EditText wordInput1, wordInput2, wordInput3;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    List<String> words;
    PowerManager.WakeLock wakeLock;

    @Override
    public void onResume() {
        super.onResume();
        wakeLock.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        wakeLock.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the sensor started in onCreate, so it is released along with the activity.
        shakeSensor.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg_btn1);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }

        setContentView(R.layout.ni_activity_all_settings);

        //native AD
        MyApplication.loadNativeAd(this, findViewById(R.id.native_ad_container));

        backButton = findViewById(R.id.img_back);
        shakeSeek = findViewById(R.id.seek_shake);
        shakeText = findViewById(R.id.tv_shake);
        wordInput1 = findViewById(R.id.et_1);
        wordInput2 = findViewById(R.id.et_2);
        wordInput3 = findViewById(R.id.et_3);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        // Progress runs from 0 to 5; values 1 to 5 map to sensitivities 11 to 15 through the +10
        // in onProgressChanged.
        shakeSeek.setMax(5);
        words = new ArrayList<>();
        shakeSensor = new ShakeSensor(this);
        prefs = getSharedPreferences("AutoEar", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        words.clear();
        Set<String> storedWords = prefs.getStringSet("list", null);
        if (storedWords != null) {
            // The boxes are filled only when exactly 3 words are stored. A set drops duplicates,
            // so a saved list of "yes", "yes" and "ok" holds 2 entries and leaves the boxes empty;
            // HashSet order also means the words may not return to the boxes they were typed in.
            words = new ArrayList<>(storedWords);
            if (words.size() != 0) {
                if (words.size() == 3) {
                    wordInput1.setText(words.get(0));
                    wordInput2.setText(words.get(1));
                    wordInput3.setText(words.get(2));
                }
            }
        }

        // the seek bar shows the stored shake value minus 10; 0 means not stored yet
        int shake = prefs.getInt("shake", 0);
        if (shake == 0) {
            // The default of 13 matches progress 3 (3 + 10). It is not written to prefs until the
            // seek bar is moved.
            shakeSeek.setProgress(3);
            shakeText.setText(String.valueOf(13));
            shakeSensor.setSensitivity(13);
            shakeSensor.start();
        } else {
            shakeSeek.setProgress(shake - 10);
            shakeText.setText(String.valueOf(shake));
            shakeSensor.setSensitivity(shake);
            shakeSensor.start();
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The listener is attached after the initial setProgress, so restoring the stored value
        // does not rewrite it to prefs.
        shakeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is ignored, so 10 is never stored and 0 in prefs keeps meaning "not
                // set". For example, progress 4 stores 14 and sets the sensor to 14.
                if (progress != 0) {
                    int shakeInt = progress + 10;
                    shakeText.setText(String.valueOf(shakeInt));
                    shakeSensor.setSensitivity(shakeInt);
                    shakeSensor.start();
                    prefsEditor.putInt("shake", shakeInt);
                    prefsEditor.commit();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Set<String> storedWords = prefs.getStringSet("list", null);
        if (storedWords != null) {
            words = new ArrayList<>(storedWords);
            // If all three boxes are empty, a toast asks for words but the screen still closes
            // through super.onBackPressed, and any stored list stays unchanged.
            if (wordInput1.getText().toString().equals("") && wordInput2.getText().toString().equals("") && wordInput3.getText().toString().equals("")) {
                Toast.makeText(this, "Please enter 3 words", 100).show();
            } else {
                words.clear();
                // Words are lowercased and saved as typed, so one filled box and two empty ones
                // save "" among the entries.
                words.add(wordInput1.getText().toString().toLowerCase());
                words.add(wordInput2.getText().toString().toLowerCase());
                words.add(wordInput3.getText().toString().toLowerCase());
                // Converting to a set merges duplicates: "Hi", "hi" and "yes" become {"hi",
                // "yes"}. That list then fails the size check in onCreate, and the boxes come back
                // empty.
                Set<String> list = new HashSet<>();
                list.addAll(words);
                prefsEditor.putStringSet("list", list);
                prefsEditor.commit();
            }
        } else {
            // words is only ever filled from a stored list, so it is still empty when no list
            // exists, and a first save takes this branch.
            if (words.size() == 0) {
                if (wordInput1.getText().toString().equals("") && wordInput2.getText().toString().equals("") && wordInput3.getText().toString().equals("")) {
                    Toast.makeText(this, "Please enter 3 words", 100).show();
                } else {
                    words.clear();
                    words.add(wordInput1.getText().toString().toLowerCase());
                    words.add(wordInput2.getText().toString().toLowerCase());
                    words.add(wordInput3.getText().toString().toLowerCase());
                    Set<String> list = new HashSet<>();
                    list.addAll(words);
                    prefsEditor.putStringSet("list", list);
                    prefsEditor.commit();
                }
            }
        }
        super.onBackPressed();

    }

    @Override
    public void onShake() {

    }

}
