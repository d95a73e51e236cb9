package com.lanrinia.dualscreenbrowser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the text of layout help, opened from every browser's menu.
 */
public class Help extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }
}
