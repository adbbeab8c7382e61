/*
 * Gives each outcome of loading the configuration a message and an ok flag; falling back to the
 * backup file still counts as ok.
 */
package br.com.talverel.config;

// Result codes of reading the configuration, with messages for the user

public enum ReadIniError
{
    CTE_READINIFILE_ERROR_NONE_OK("Ok", true),
    /**
     * ReadResult starts with this value and keeps it until a loader sets the real outcome.
     */
    CTE_READINIFILE_ERROR_NONE_INDEFINIDO("Erro indefinido", false),
    CTE_READINIFILE_ERROR_PANE_NENHUM_ARQUIVO_FUNCIONOUx("Pane nos arquivo de configuração principal e de backup.", false),
    CTE_READINIFILE_ERROR_PANE_PRIMEIRA_INSTALACAO("Erro não encontrou arquivo de configuração. Primeira instalação.", false),
    CTE_READINIFILE_ERROR_PANE_MAIN_BACKUP_OK_USA_BACKUP("Pane arquivo configuração. Está usando arquivo de backup.", true);

    private final String message;
    private final boolean ok;

    ReadIniError(String message, boolean ok)
    {
        this.message = message;
        this.ok = ok;
    }

    public String getMessage()
    {
        return message;
    }
}
