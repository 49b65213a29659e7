// Stand-in for the PagSeguro PlugPag SDK's PlugPagTransactionResult: the outcome of a transaction.
package br.com.obnelia.pagseguro.plugpag;

public class PlugPagTransactionResult {

    private final int result;
    private final String message;

    public PlugPagTransactionResult(int result, String message) {
        this.result = result;
        this.message = message;
    }

    /** PlugPag.RET_OK (0) when approved, another code otherwise. */
    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
