/*
 * Wraps a FileLogWriter to log messages to a file. async is fixed false in the constructor, so log
 * writes on the caller's thread. writeObject sends exceptions to writeException, passes other
 * objects to writeLine by toString, and drops null.
 */
package br.com.talverel.log2;

public class TotemLogger {

    private FileLogWriter  fileWriter;
    private final boolean  async;

    public TotemLogger (String arquivo, boolean data) {

        async = false;

        fileWriter = new FileLogWriter(arquivo, data);

    }

    private synchronized void writeObject (Object objectToWrite) {

        if (objectToWrite != null) {
            if (objectToWrite instanceof Exception) {
                fileWriter.writeException((Exception) objectToWrite);
            } else {
                fileWriter.writeLine(objectToWrite.toString());
            }
        }

    }

    public void log (final String message) {

        if (async) {
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    writeObject((Object) message);
                }
            }, "LogTotem");

            worker.start();
        } else {
           writeObject ((Object) message);
        }

    }

}
