package br.com.talverel.j.colordialog;

/**
 * The palettes of the picker dialog, with the wheel's ring count and whether the colour buttons
 * show a dot beside their label.
 */
public enum ColorItem {
    CTE_PALETA_SOLIDA_CORES_CLARAS(12, true),
    CTE_PALETA_SOLIDA_CORES_ESCURAS(12, true),
    CTE_PALETA_SOLIDA_CORES_FUNDO_REF(12, true),
    CTE_PALETA_MISTA_CORES_TODAS(16, false),
    CTE_PALETA_MISTA_CORES_CLARAS(16, false),
    CTE_PALETA_TRANSPARENTE_COM_TRANSPRENTE(12, false);

    private final int density;
    private final boolean showsPalette;

    ColorItem(int density, boolean showsPalette) {
        this.density = density;
        this.showsPalette = showsPalette;
    }

    public int getDensity() {
        return density;
    }

    public boolean showsPalette() {
        return showsPalette;
    }
}
