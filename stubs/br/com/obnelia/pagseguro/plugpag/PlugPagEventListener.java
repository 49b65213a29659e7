// Stand-in for the PagSeguro PlugPag SDK's PlugPagEventListener: receives the terminal's progress events.
package br.com.obnelia.pagseguro.plugpag;

public interface PlugPagEventListener {

    int onEvent(PlugPagEventData data);
}
