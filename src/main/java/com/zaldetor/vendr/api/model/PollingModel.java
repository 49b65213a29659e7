/*
 * Carries the outcome of one polling check, an id plus state, xmotivo and type strings, built
 * either from values given directly or from a JSONObject that must hold all four keys.
 */
package com.zaldetor.vendr.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PollingModel {

    private Integer id;
    private String state;
    private String xmotivo;
    private String type;

    public PollingModel(Integer id, String state, String xmotivo, String type){
        this.id = id;
        this.state = state;
        this.xmotivo = xmotivo;
        this.type = type;
    }

    /**
     * Reads the keys in order and stops at the first missing or mistyped one; the exception is
     * only printed, so that field and every later one stay null. For example, a missing "state"
     * leaves state, xmotivo and type null while id is set.
     */
    public PollingModel(JSONObject json_object_data){
        try {
            this.id = json_object_data.getInt("id");
            this.state = json_object_data.getString("state");
            this.xmotivo = json_object_data.getString("xmotivo");
            this.type = json_object_data.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getXmotivo() {
        return xmotivo;
    }

    public void setXmotivo(String xmotivo) {
        this.xmotivo = xmotivo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
