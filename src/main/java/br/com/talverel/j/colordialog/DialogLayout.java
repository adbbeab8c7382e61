package br.com.talverel.j.colordialog;

/** What the picker dialog shows: only the wheel, only the palette, one or the other, or both. */
public enum DialogLayout {
    CTE_DIALOG_SOH_FLOWER,
    CTE_DIALOG_SOH_PALETA,
    CTE_DIALOG_MIXED_DOIS_UM_OU_OUTRO,
    CTE_DIALOG_MIXED_DOIS_AO_MESMO_TEMPO
}
