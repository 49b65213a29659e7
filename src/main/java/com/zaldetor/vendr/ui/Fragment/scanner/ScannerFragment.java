/*
 * Hosts a zxing DecoratedBarcodeView built in code instead of inflated from a layout, and arms it
 * for a single decode as soon as the view is created. The camera preview follows the fragment's
 * own lifecycle through onResume and onPause. The host can switch cameras while the fragment is
 * open with onCameraSelected, which pauses the view, changes the requested camera id and reopens
 * it only if the fragment is resumed.
 */
package com.zaldetor.vendr.ui.Fragment.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

/**
 * Full-screen zxing camera scanner hosted by FullScreenScannerFragmentActivity. The first code
 * read closes the host with RESULT_OK and the extra "result", as BarcodeScannerActivity does.
 */
public class ScannerFragment extends Fragment {

    private DecoratedBarcodeView barcodeView;

    /**
     * Runs on the main thread when the view decodes a code.
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Null once the fragment is detached, so a result that arrives late is dropped.
            Activity activity = getActivity();
            if (result.getText() == null || activity == null) {
                return;
            }
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", result.getText()));
            activity.finish();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        barcodeView = new DecoratedBarcodeView(requireContext());
        // decodeSingle stops decoding after the first callback, matching the host finishing on the
        // first result.
        barcodeView.decodeSingle(callback);
        return barcodeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the camera whenever the fragment comes to the front; onPause releases it so other
        // screens can use it.
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    /**
     * Reopens the preview on the given camera; -1 means the default (back) camera.
     */
    public void onCameraSelected(int cameraId) {
        barcodeView.pause();
        CameraSettings settings = barcodeView.getCameraSettings();
        settings.setRequestedCameraId(cameraId);
        barcodeView.setCameraSettings(settings);
        // Resuming while the fragment is paused would open the camera in the background; onResume
        // opens it later with the new id.
        if (isResumed()) {
            barcodeView.resume();
        }
    }
}
