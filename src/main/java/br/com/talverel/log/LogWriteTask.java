package br.com.talverel.log;

/**
 * Writes one TNav record to its log file.
 */
public class LogWriteTask implements Runnable
{
    private final TnavLogEntry entry;
    private final TnavLogFile file;

    /**
     * Keeps references only, so the entry is written as it stands when run executes.
     */
    public LogWriteTask(TnavLogFile file, TnavLogEntry entry) {
        this.entry = entry;
        this.file = file;
    }

    @Override
    public void run() {
        file.writeRecord(entry);
    }
}
