// Stand-in for the PagSeguro PlugPag SDK's PlugPagEventData: one progress event reported by the terminal.
package br.com.obnelia.pagseguro.plugpag;

public class PlugPagEventData {

    private final int eventCode;
    private final String customMessage;

    public PlugPagEventData(int eventCode, String customMessage) {
        this.eventCode = eventCode;
        this.customMessage = customMessage;
    }

    public int getEventCode() {
        return eventCode;
    }

    /** The text to show the user for this event. */
    public String getCustomMessage() {
        return customMessage;
    }
}
