// Stand-in for the PagSeguro PlugPag SDK's PlugPagException: an unchecked exception with a message.
package br.com.obnelia.pagseguro.plugpag.exception;

public class PlugPagException extends RuntimeException {

    public PlugPagException(String message) {
        super(message);
    }
}
