/*
 * Binds a CameraX preview and an image analysis stream to this activity's lifecycle and feeds each
 * analysed frame to a BarcodeAnalyzer on one background thread. The camera provider arrives
 * asynchronously, so bindCameraUseCases runs first when it does and again on every lens switch.
 * The zoom seek bar is mapped onto the bound camera's linear zoom. Decoded text is posted back to
 * the main thread, where a flag lets only the first result end the screen. Camera failures are
 * logged and toasted, and the screen stays open.
 */
package com.zaldetor.vendr.presenter.scanner_barcode

import android.content.Intent
import android.util.Log
import android.widget.SeekBar
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.zaldetor.vendr.R
import com.zaldetor.vendr.databinding.ActivityBarcodeScannerBinding
import com.zaldetor.vendr.presenter.BaseActivity
import com.zaldetor.vendr.presenter.toast
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Camera barcode reader started by MainActivity (request 238) once CAMERA is granted. The first
 * code read is returned as RESULT_OK with the extra "result", and the screen closes.
 */
class BarcodeScannerActivity : BaseActivity<ActivityBarcodeScannerBinding, ViewModel>() {

    /**
     * A single thread, so the analyzer never decodes two frames at once and its shared zxing
     * reader is not used concurrently.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until the provider future completes; until then bindCameraUseCases returns early, so a
     * lens switch tapped before that only flips lensFacing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Replaced on each successful bind and cleared on failure, so aplicarZoom does nothing while
     * no camera is bound.
     */
    private var camera: Camera? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Only read and written on the main thread, through runOnUiThread, so it needs no
     * synchronisation.
     */
    private var codigoLido = false

    /** Reads the camera's frames; each code it finds comes back here on the main thread. */
    private val analisador = BarcodeAnalyzer { texto -> runOnUiThread { onCodigoLido(texto) } }

    override fun getViewBinding(): ActivityBarcodeScannerBinding {
        return ActivityBarcodeScannerBinding.inflate(layoutInflater)
    }

    override fun getInjectViewModel(): ViewModel? {
        return null
    }

    override fun initializeUi() {
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Each toggle rebinds from scratch; the current seek bar position is applied to the new
        // camera by the aplicarZoom call inside bindCameraUseCases.
        binding.switchCameraButton.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            bindCameraUseCases()
        }

        // Every progress change is applied, whether or not fromUser is set.
        binding.zoomSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                aplicarZoom()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // getInstance can throw here, and get() inside the listener rethrows a failed future, so
        // both paths end in falhaCamera.
        try {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // The main executor runs the listener on the main thread, where CameraX expects
            // bindToLifecycle to be called.
            cameraProviderFuture.addListener({
                try {
                    cameraProvider = cameraProviderFuture.get()
                    bindCameraUseCases()
                } catch (e: Exception) {
                    falhaCamera(e)
                }
            }, ContextCompat.getMainExecutor(this))
        } catch (e: Exception) {
            falhaCamera(e)
        }
    }

    private fun bindCameraUseCases() {
        val provider = cameraProvider ?: return

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.cameraView.surfaceProvider)

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so decoding is
        // never more than one frame behind the camera.
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis.setAnalyzer(cameraExecutor, analisador)

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        try {
            // Clears the previous binding first, so a lens switch replaces the old preview and
            // analysis instead of adding a second set.
            provider.unbindAll()
            camera = provider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
            aplicarZoom()
        } catch (e: Exception) {
            // No camera with this lens facing (or none at all).
            camera = null
            falhaCamera(e)
        }
    }

    private fun aplicarZoom() {
        val seekBar = binding.zoomSeekBar
        // Avoids dividing by zero; with progress 25 and max 100 the camera gets 0.25, a quarter of
        // the way from minimum to maximum zoom.
        if (seekBar.max > 0) {
            camera?.cameraControl?.setLinearZoom(seekBar.progress.toFloat() / seekBar.max)
        }
    }

    private fun onCodigoLido(texto: String) {
        // Frames already queued may still decode after the first result.
        if (codigoLido || isFinishing) return
        // Set before finishing, so results from frames still in flight stop at the check above.
        codigoLido = true
        setResult(RESULT_OK, Intent().putExtra("result", texto))
        finish()
    }

    private fun falhaCamera(e: Exception) {
        // A later lens switch retries the bind, as long as the provider was obtained.
        Log.e("BarcodeScanner", "Falha ao abrir a camera", e)
        toast(getString(R.string.scanner_camera_indisponivel))
    }

    override fun onDestroy() {
        // The executor exists only if initializeUi ran, and lateinit would throw if read before
        // that.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
        super.onDestroy()
    }
}
