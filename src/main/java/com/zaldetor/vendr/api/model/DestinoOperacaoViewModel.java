package com.zaldetor.vendr.api.model;

/**
 * Destination of the operation (NFC-e indDest), as the NFC-e data service lists it. The text is what a list shows.
 */
public class DestinoOperacaoViewModel {
    private int code;
    private String description;

    public DestinoOperacaoViewModel(int code, String description) {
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
        // Lists show only the description, so entries with equal text look alike; read the value
        // through getCode.
        return description;
    }
}
