// Stand-in for the PagSeguro PlugPag SDK's Iso8583Context: only the type, used as a type argument of NetworkCommunication.
package br.com.obnelia.pagseguro.plugpag.network.iso8583;

public class Iso8583Context {
}
