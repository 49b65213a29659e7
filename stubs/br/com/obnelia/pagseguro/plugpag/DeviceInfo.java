// Stand-in for the PagSeguro PlugPag SDK's DeviceInfo: only the Terminal enum with SK800 and its factory model.
package br.com.obnelia.pagseguro.plugpag;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public enum Terminal {
        SK800("SK800");

        private final String factoryModel;

        Terminal(String factoryModel) {
            this.factoryModel = factoryModel;
        }

        /** The model name the terminal reports in android.os.Build.MODEL. */
        public String getFactoryModel() {
            return factoryModel;
        }
    }
}
