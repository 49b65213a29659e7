/*
 * Implements NetworkCommunication for TLV contexts and responses; as written, send returns null
 * for any context and injectMockResponse discards its argument.
 */
package br.com.obnelia.pagseguro.plugpag.network.tlv;

import br.com.obnelia.pagseguro.plugpag.network.NetworkCommunication;

/** @hide */
public class TlvCommunication implements NetworkCommunication<TlvContext, TlvResponse> {

    public static final String LOG_TAG = "PlugPag-Network-TLV";

    @Override
    public TlvResponse send(TlvContext context) {
        return null;
    }

    @Override
    public void injectMockResponse(TlvResponse mockResponse) {

    }
}
