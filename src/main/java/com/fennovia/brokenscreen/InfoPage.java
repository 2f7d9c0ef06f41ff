package com.fennovia.brokenscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy and information text, opened from the grid's privacy row.
 */
public class InfoPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
    }
}
