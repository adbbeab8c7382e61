package br.com.talverel.log;

/**
 * Called from the export thread, not the caller's thread.
 */
public interface ProgressListener
{
    /**
     * Recebe as atualizações de progresso
     */
    void onMessage(String message);
    /**
     * Called exactly once at the end of LogExporter.run, on both success and error.
     */
    void onDone();
}
