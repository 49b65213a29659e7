package com.zaldetor.vendr.api.model;

import java.io.Serializable;

/**
 * A JSON payload or reply that failed to sync, kept in the local error log.
 */
public class ErroModel implements Serializable {
    /**
     * The raw text as received; null until setJson is called.
     */
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
