// Stand-in for the PagSeguro PlugPag SDK's TlvContext: only the type, used as a type argument of NetworkCommunication.
package br.com.obnelia.pagseguro.plugpag.network.tlv;

public class TlvContext {
}
