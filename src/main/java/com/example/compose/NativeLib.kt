package com.example.compose

class NativeLib {

    /**
     * A native method that is implemented by the 'components' native library,
     * which is packaged with this application.
     */
    external fun stringFromJNI(): String

    /**
     * A failed load throws UnsatisfiedLinkError on first use of NativeLib, before stringFromJNI
     * can run.
     */
    companion object {
        // Loads the 'components' library when the class is first initialized.
        init {
            System.loadLibrary("components")
        }
    }
}
