/*
 * Commands a popup sends to its CommandListener, each carrying a fixed closesPopup flag.
 */
package br.com.talverel.popup;

/**
 * Comandos que um popup envia ao seu {@link CommandListener}.
 */
public enum PopupCommand
{
    CTE_CMD_IMPORTAR_CONFIG_EXEMPLO(true),
    CTE_CMD_SALVAR_CONFIG_COMO_EXEMPLO_FECHAR_TODAS_CONFIG(true),

    CTE_CMD_SELECTOR_SETAR_DESTINO_SOM(false),
    CTE_CMD_RESTARTA_BLUE_DEVICES(false),
    CTE_CMD_ESCOLHEU_BLUE_A_PILOTO_A_NO_MAIN(false),
    CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE(false),
    CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN(false),
    CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I(false),

    CTE_CMD_MUDAR_CENARIO(true);

    /**
     * Set per constant at declaration; only CTE_CMD_IMPORTAR_CONFIG_EXEMPLO,
     * CTE_CMD_SALVAR_CONFIG_COMO_EXEMPLO_FECHAR_TODAS_CONFIG and CTE_CMD_MUDAR_CENARIO pass true.
     */
    private final boolean closesPopup;

    PopupCommand(boolean closesPopup) { this.closesPopup = closesPopup; }

    public boolean getClosesPopup() { return closesPopup; }
}
