// Stand-in for the PagSeguro PlugPag SDK's NetworkCommunication: the interface the TLV and ISO 8583 channels
// implement.
package br.com.obnelia.pagseguro.plugpag.network;

public interface NetworkCommunication<C, R> {

    R send(C context);

    void injectMockResponse(R mockResponse);
}
