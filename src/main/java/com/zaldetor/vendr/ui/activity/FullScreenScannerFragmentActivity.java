/*
 * Shows the layout's ScannerFragment full screen and uses one image as a camera switch. idCamera
 * records the last value sent to the fragment's onCameraSelected. It starts at -1, so the first
 * tap sends 1 and the next sends -1. The fragment is looked up after setContentView, because it
 * exists only once the layout is inflated.
 */
package com.zaldetor.vendr.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.Fragment.scanner.ScannerFragment;

public class FullScreenScannerFragmentActivity extends AppCompatActivity  {

    private int idCamera = -1;

    private ScannerFragment scannerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_scanner_fragment);

        ImageView imageView = findViewById(R.id.clickCamera);

        scannerFragment = ((ScannerFragment) getSupportFragmentManager().findFragmentById(R.id.scanner_fragment));

        // Toggles the scanner between camera 1 and the default (-1)
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idCamera == -1){
                    scannerFragment.onCameraSelected(1);
                    idCamera = 1;
                }else{
                    idCamera = -1;
                    scannerFragment.onCameraSelected(-1);
                }
            }
        });

    }


}
