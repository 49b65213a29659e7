package com.zaldetor.vendr.utils.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.obnelia.pagseguro.plugpag.PlugPag;
import br.com.obnelia.pagseguro.plugpag.PlugPagDevice;
import br.com.obnelia.pagseguro.plugpag.PlugPagPaymentData;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.utils.PlugPagManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cobra um pagamento no terminal PagSeguro escolhido nas configurações. A conexão e o pagamento
 * bloqueiam, então rodam numa thread própria; o handler recebe tudo na thread principal:
 * as mensagens do terminal e, no fim, o PlugPagTransactionResult ou uma String de erro.
 * O contexto vem do PlugPagManager (o da aplicação), que precisa ter sido criado antes.
 */
public class TerminalPaymentTask {

    /** Uma thread só para todos: há um único PlugPag, e um pagamento espera o anterior. */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Every TaskHandler callback is posted through this, so the screen always hears on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TaskHandler handler;

    public TerminalPaymentTask(TaskHandler handler) {
        this.handler = handler;
    }

    /**
     * Chamado na thread principal, como o clique que o dispara.
     */
    public void execute(PlugPagPaymentData paymentData) {
        // Runs at once, even while an earlier payment still holds the single worker thread.
        handler.onTaskStart();
        executor.execute(() -> {
            Object resultado;
            try {
                PlugPagManager manager = PlugPagManager.getInstance();
                Context context = manager.getContext();
                PlugPag plugPag = manager.getPlugPag();
                // Replaced on every payment because the PlugPag is shared, so events go only to
                // the current task's handler. Every event is answered with RET_OK.
                plugPag.setEventListener(evento -> {
                    String mensagem = evento.getCustomMessage();
                    // The message is read on the worker thread and handed over as a value.
                    mainHandler.post(() -> handler.onProgressPublished(mensagem, evento));
                    return PlugPag.RET_OK;
                });

                String terminal = new SessionManager(context).getSelectedBluetoothDeviceNamePagSeguro();
                // A failed connection gives a String instead of a transaction result. The type
                // passed to onTaskFinished tells the screen which case happened.
                if (plugPag.initBTConnection(new PlugPagDevice(terminal)) != PlugPag.RET_OK) {
                    resultado = context.getString(R.string.pagamento_terminal_nao_conectado);
                } else {
                    resultado = plugPag.doPayment(paymentData);
                }
            } catch (Exception e) {
                // Uma String vazia faz a tela mostrar a sua mensagem de erro padrão.
                resultado = e.getMessage() != null ? e.getMessage() : "";
            }
            // A final copy, since the lambda cannot capture the reassigned variable.
            final Object fim = resultado;
            mainHandler.post(() -> handler.onTaskFinished(fim));
        });
    }
}
