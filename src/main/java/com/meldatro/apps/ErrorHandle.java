package com.meldatro.apps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

// Opened by MainActivity when the saved "updateVersion" is above this app's versionCode.
public class ErrorHandle extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // The text is set inline rather than from a string resource, so it is never localized.
        textView.setText("এই ভার্সনটি পুরনো, প্লে স্টোর থেকে আপডেট করুন");
        setContentView(textView);
    }
}
