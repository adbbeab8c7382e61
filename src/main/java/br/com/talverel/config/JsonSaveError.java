/*
 * Lists the outcomes of saving the configuration, each pairing a Portuguese message for the user
 * with a flag that says whether the outcome counts as success.
 */
package br.com.talverel.config;

public enum JsonSaveError {
    CTE_JSONSAVE_ERROR_INDEFINIDO(                                  "Erro indefinido",                                                       false),
    /**
     * Counts as success even though nothing was written, because the new object matched the stored
     * main file.
     */
    CTE_JSONSAVE_ERROR_NONE_ERAIGUAL_NAOSALVOU(                     "Não precisou salvar",                                                   true),
    CTE_JSONSAVE_ERROR_GRAVE_EXCECAO_NA_GRAVACAO(                   "Erro grave na gravação da configuração",                                false),
    CTE_JSONSAVE_ERROR_NONE_PANE_GERAL_NAO_CONSEGUIU_SALVAR(        "Fez 3 tentativas e não conseguiu gravar a configuracao",                false),
    CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK(                          "Tudo salvo Ok",                                                         true);

    /**
     * Both fields are private, so they can be read only inside this enum.
     */
    private final String message;
    private final boolean success;

    JsonSaveError(String message, boolean success)
    {
        this.message = message;
        this.success = success;
    }
}
