package com.lanrinia.dualscreenbrowser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the text of layout aboutus, opened from every browser's menu.
 */
public class Aboutus extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
    }
}
