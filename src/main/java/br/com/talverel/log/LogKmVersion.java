/*
 * Km log file formats, chosen by LogKmSession.open from the file extension.
 */
package br.com.talverel.log;

public enum LogKmVersion
{
    CTE_LOGKM_VERSAO_01_FALTA_CORRECAO_EXT_LKM,
    CTE_LOGKM_VERSAO_02_EXT_LK2
}
