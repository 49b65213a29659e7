// Stand-in for the PagSeguro PlugPag SDK's PlugPagEventLoggerListener: only the type, which the app's code stores but
// never calls.
package br.com.obnelia.pagseguro.plugpag;

public interface PlugPagEventLoggerListener {
}
