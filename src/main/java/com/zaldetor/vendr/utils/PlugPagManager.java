package com.zaldetor.vendr.utils;

import android.content.Context;

import br.com.obnelia.pagseguro.plugpag.PlugPag;

/**
 * Guarda um único PlugPag para o app inteiro, criado com o contexto da aplicação, e esse
 * contexto, que as tarefas do terminal usam fora da thread principal.
 */
public class PlugPagManager {

    private static PlugPagManager instance;

    private final Context context;
    private final PlugPag plugPag;

    private PlugPagManager(Context context) {
        this.context = context;
        this.plugPag = new PlugPag(context);
    }

    /**
     * Só a primeira chamada cria o PlugPag; as seguintes devolvem o mesmo.
     */
    public static synchronized PlugPagManager create(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds an Activity. A
            // later call with another context is ignored.
            instance = new PlugPagManager(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized PlugPagManager getInstance() {
        if (instance == null) {
            // It throws instead of creating because it has no context to build a PlugPag with.
            throw new IllegalStateException("PlugPagManager.create não foi chamado");
        }
        return instance;
    }

    public PlugPag getPlugPag() {
        return plugPag;
    }

    public Context getContext() {
        return context;
    }
}
