/*
 * Holds the two raw resource ids that FontLoader passes to ResourceFiles.copyRawToFile.
 */
package br.com.talverel.libfonts;

public final class ImageResIds
{
    public static final class ImageIds
    {
        public static final int imgf_edla;
        public static final int imgf_spoa;

        static
        {
            imgf_edla = 2131034139;
            imgf_spoa = 2131034140;
        }
    }
}
