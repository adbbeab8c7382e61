/*
 * Each constant carries no data, so its identity, name and declaration-order ordinal are all it
 * supplies. Inserting or reordering constants shifts the ordinals of those that follow.
 */
package br.com.talverel.appTotemBase.tools;

    public enum RecalcOrigin {

        CTE_ORIGEM_RECALC_DADOS_FROM_EVO ,
        CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR,
        CTE_ORIGEM_RECALC_DADOS_BLUE_BOX,

        CTE_ORIGEM_RECALC_RX_DROID_PILOTO,
        CTE_ORIGEM_RECALC_ACERTO_CLOCK_BOT_MENOS,
        CTE_ORIGEM_RECALC_ACERTO_CLOCK_BOT_MAIS,
        CTE_ORIGEM_RECALC_SETA_HORA_DIA,
        CTE_ORIGEM_CLOCK_iniciarNavegacao_RecalcRelogio_Dados_Refresh,
        CTE_ORIGEM_RECALC_RX_HORA_BLUE_HPC,
        CTE_ORIGEM_CLOCK_OnTimer_CALCULO_PARA_DROID_PILOTO,
        CTE_ORIGEM_CLOCK_OnTimer_Listener_IDSec,
        CTE_ORIGEM_RECALC_DADO_COMPARADO ,

        CTE_ORIGEM_CLOCK_SetaLargadaComNOW_SalvaHD
    }
