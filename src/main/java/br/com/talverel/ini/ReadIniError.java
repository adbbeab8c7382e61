/*
 * Lists the statuses a settings-file read can end with. Each status is paired with a
 * human-readable Portuguese description.
 */
package br.com.talverel.ini;

public enum ReadIniError {

    CTE_READINIFILE_ERROR_NONE_OK 					("Ok"),
    CTE_READINIFILE_ERROR_NONE_INDEFINIDO           ("Erro indefinido"),
    CTE_READINIFILE_ERROR_FILE_NAO_EXISTE			("Arquivo Inifile Não existe"),
    CTE_READINIFILE_ERROR_FALHA_CONVERSAO_MAPA      ("Falha conversão arquivo Ini File Antigo"),
    CTE_READINIFILE_ERROR_FALHA_CLASSES_PREFERENCES ("Falha atribuição de classes do Ini File. Configuração muito antiga e tornou-se incompatível."),
    CTE_READINIFILE_ERROR_EXCECAO_COM_MESSAGE       ("Falha Interna grave"),
    ;

    private String message;

    ReadIniError(String pMessage) {
        this.message=pMessage;
    }
}
