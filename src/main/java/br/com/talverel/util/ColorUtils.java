package br.com.talverel.util;

public class ColorUtils {

    /**
     * Replaces the top byte of a packed color int with the alpha value. withAlpha(0x80,
     * 0xFF112233) gives 0x80112233.
     */
    public static int withAlpha (int pAlfa, int pCor)
    {
        int clearCor = pCor & 0xFFFFFF;
        int setCor = clearCor | (pAlfa << 24);
        return setCor;
    }
}
