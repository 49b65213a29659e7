/*
 * Immutable holder for two version strings, the EMV kernel version and the shared library version,
 * set once by the constructor and read back through plain getters.
 */
package br.com.obnelia.pagseguro.plugpag;

public class PlugPagReaderInfo {
    private final String mEmvKernelVersion;
    private final String mSharedLibraryVersion;

    public PlugPagReaderInfo(String emvKernelVersion, String sharedLibraryVersion) {
        mEmvKernelVersion = emvKernelVersion;
        mSharedLibraryVersion = sharedLibraryVersion;
    }

    public String getEmvKernelVersion() {
        return mEmvKernelVersion;
    }

    public String getSharedLibraryVersion() {
        return mSharedLibraryVersion;
    }
}
