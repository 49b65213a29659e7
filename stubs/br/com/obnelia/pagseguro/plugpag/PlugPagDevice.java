// Stand-in for the PagSeguro PlugPag SDK's PlugPagDevice: a card terminal, identified by its Bluetooth name.
package br.com.obnelia.pagseguro.plugpag;

public class PlugPagDevice {

    private final String name;

    public PlugPagDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
