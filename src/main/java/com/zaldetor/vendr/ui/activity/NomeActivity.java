/*
 * Shows the activity_nome layout inside a DraggerView, under a toolbar with an up arrow and a
 * title of blank spaces.
 */
package com.zaldetor.vendr.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.ppamorim.dragger.DraggerView;
import com.zaldetor.vendr.R;

public class NomeActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private DraggerView dragger_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nome);
        setTitle("  ");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dragger_layout = findViewById(R.id.drag);
        // Sliding is turned off and the inflate animation skipped, so show() displays the panel at
        // once.
        dragger_layout.setSlideEnabled(false);
        dragger_layout.setRunAnimationOnFinishInflate(false);
        dragger_layout.show();
    }
}
