package com.zaldetor.vendr.api.model;

/**
 * A CFOP (fiscal operation code) with its description, as the NFC-e data service lists it for a
 * state. The text is what a list shows.
 */
public class CFOPViewModel {
    private int cfop;
    private String descricaoCfop;

    public CFOPViewModel(int cfop, String descricaoCfop) {
        this.cfop = cfop;
        this.descricaoCfop = descricaoCfop;
    }

    public int getCfop() {
        return cfop;
    }

    public String getDescricaoCfop() {
        return descricaoCfop;
    }

    @Override
    public String toString() {
        // Example: cfop 1234 with "Venda" shows as "1234 - Venda"; a null description prints
        // "null".
        return cfop + " - " + descricaoCfop;
    }
}
