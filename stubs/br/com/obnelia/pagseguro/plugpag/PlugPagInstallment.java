// Stand-in for the PagSeguro PlugPag SDK's PlugPagInstallment: only the type, which the app's code names but never
// reads from.
package br.com.obnelia.pagseguro.plugpag;

public class PlugPagInstallment {
}
