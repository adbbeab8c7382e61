/*
 * Three hint constants; declaration order fixes their ordinals, with CTE_DICA_NONE at 0.
 */
package br.com.talverel.appTotemBase.layout;

public enum HintKind
{
  CTE_DICA_NONE,
  CTE_DICA_USAR_TNAV_COMO_2NDF,
  CTE_DICA_APERTA_SEGURA_HODOM_2NDF_CLICK_KM_EH_LAP

}
