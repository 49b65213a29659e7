package com.zaldetor.vendr.api.model;

/**
 * Freight mode (NFC-e modFrete), as the NFC-e data service lists it. The text is what a list shows.
 */
public class ModalidadeFreteViewModel {
    private int code;
    private String description;

    public ModalidadeFreteViewModel(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Lists show only the description; read the value through getCode.
        return description;
    }
}
