/*
 * Two navigator type constants; declaration order fixes their ordinals.
 */
package br.com.talverel.appTotemBase.layout;

public enum NavigatorType
{
    opTipoNavTotem_TmpRegregressivoFimTrc_KmFinalTrc_ProgressTmp,
    opTipoNavegadorGPS_TipoNumTrc_KmFimTrc
}
