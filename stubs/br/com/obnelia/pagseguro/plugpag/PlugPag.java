// Stand-in for the PagSeguro PlugPag SDK's PlugPag: the entry point for card payments on a Bluetooth terminal, with
// only the members this app uses. There is no terminal here: a connected "terminal" approves every
// valid payment, reporting the steps a real one would.
package br.com.obnelia.pagseguro.plugpag;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import br.com.obnelia.pagseguro.plugpag.qrcode.view.QrCodeActivity;

public class PlugPag {

    public static final int RET_OK = 0;
    public static final int TYPE_CREDITO = 1;
    public static final int TYPE_DEBITO = 2;

    private static final int RET_SEM_TERMINAL = -1;
    private static final int RET_VALOR_INVALIDO = -2;

    private static final int EVENTO_AGUARDANDO_CARTAO = 1;
    private static final int EVENTO_PROCESSANDO = 2;
    private static final int EVENTO_APROVADO = 3;

    /** The QR code screen on show, set by the screen itself. */
    public static QrCodeActivity mqQrCodeActivity;
    /** Counted down by the QR code screen once it is ready. */
    public static CountDownLatch latch;
    /** The amount, in cents, of the last payment asked of the terminal. */
    public static volatile int ultimoValor;

    private PlugPagDevice device;
    private PlugPagEventListener eventListener;

    /** The stand-in terminal needs nothing from the context. */
    public PlugPag(Context context) {
    }

    /** Connects to the terminal; RET_OK when it has a name to connect to. */
    public int initBTConnection(PlugPagDevice device) {
        if (device == null || device.getName() == null || device.getName().isEmpty()) {
            this.device = null;
            return RET_SEM_TERMINAL;
        }
        this.device = device;
        return RET_OK;
    }

    public void setEventListener(PlugPagEventListener listener) {
        this.eventListener = listener;
    }

    /** Runs the payment on the connected terminal and returns when it is over. */
    public PlugPagTransactionResult doPayment(PlugPagPaymentData data) {
        ultimoValor = data.getAmount();
        if (device == null) {
            return new PlugPagTransactionResult(RET_SEM_TERMINAL, "Nenhum terminal conectado");
        }
        if (data.getAmount() <= 0) {
            return new PlugPagTransactionResult(RET_VALOR_INVALIDO, "Valor deve ser maior do que zero");
        }
        avisar(EVENTO_AGUARDANDO_CARTAO, "Aproxime, insira ou passe o cart\u00e3o");
        avisar(EVENTO_PROCESSANDO, "Processando");
        avisar(EVENTO_APROVADO, "Aprovado");
        return new PlugPagTransactionResult(RET_OK, "Aprovado");
    }

    private void avisar(int codigo, String mensagem) {
        if (eventListener != null) {
            eventListener.onEvent(new PlugPagEventData(codigo, mensagem));
        }
    }
}
