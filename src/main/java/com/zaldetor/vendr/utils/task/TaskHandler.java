package com.zaldetor.vendr.utils.task;

/**
 * Recebe, na thread principal, o andamento de uma tarefa que roda em segundo plano.
 */
public interface TaskHandler {

    /**
     * Called once, before the background work is queued.
     */
    void onTaskStart();

    <T> void onProgressPublished(String progress, T transactionInfo);

    <T> void onTaskFinished(T result);
}
