package com.zaldetor.vendr.presenter.scanner_barcode

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes each camera frame with zxing, from the luminance (Y) plane, and hands every code read to
 * [onCodigoLido] on the analysis thread. The frame is first turned upright by its rotationDegrees,
 * so a barcode held level on screen is read along its bars.
 */
class BarcodeAnalyzer(private val onCodigoLido: (String) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * One reader is reused for every frame and reset after each decode.
     */
    private val reader = MultiFormatReader()

    override fun analyze(image: ImageProxy) {
        try {
            val texto = decodificar(image)
            if (texto != null) {
                onCodigoLido(texto)
            }
        } finally {
            // Closing in finally matters because CameraX delivers no new frame until this one is
            // closed, even when decoding throws.
            image.close()
        }
    }

    private fun decodificar(image: ImageProxy): String? {
        val plano = image.planes[0]
        // duplicate leaves the plane buffer's own position untouched, and rewind then reads it
        // from the start.
        val buffer = plano.buffer.duplicate()
        buffer.rewind()
        val dados = ByteArray(buffer.remaining())
        buffer.get(dados)

        val largura = image.width
        val altura = image.height
        // Each row of the Y plane is rowStride bytes long, of which the first `largura` are pixels.
        val passoLinha = plano.rowStride
        val source = when (image.imageInfo.rotationDegrees) {
            90, 270 -> {
                // Example: a 640x480 frame at 90 degrees puts pixel (0,0) at index 479, the end of
                // the first row of the 480-wide upright frame.
                val girado = ByteArray(largura * altura)
                val noventa = image.imageInfo.rotationDegrees == 90
                for (y in 0 until altura) {
                    val inicioLinha = y * passoLinha
                    for (x in 0 until largura) {
                        // Upright frame is `altura` wide and `largura` high.
                        val destino = if (noventa) x * altura + (altura - 1 - y)
                        else (largura - 1 - x) * altura + y
                        girado[destino] = dados[inicioLinha + x]
                    }
                }
                PlanarYUVLuminanceSource(girado, altura, largura, 0, 0, altura, largura, false)
            }
            else -> PlanarYUVLuminanceSource(dados, passoLinha, altura, 0, 0, largura, altura, false)
        }

        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // No code in this frame.
            null
        } finally {
            // Runs after both a hit and a miss, so no state carries over to the next frame.
            reader.reset()
        }
    }
}
