// Stand-in for the PagSeguro PlugPag SDK's PlugPagLibraryLoader: only loadNativeLibraries(), which the SDK's
// classes call from their static initializers.
package br.com.obnelia.pagseguro.plugpag;

public final class PlugPagLibraryLoader {

    private PlugPagLibraryLoader() {
    }

    /** The stand-in SDK is plain Java, so there is no native library to load. */
    public static void loadNativeLibraries() {
    }
}
