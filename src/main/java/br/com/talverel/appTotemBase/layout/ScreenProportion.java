/*
 * Sorts a rect into portrait or landscape, then into normal or elongated by whether its long side
 * divided by its short side exceeds 16/9.
 */
package br.com.talverel.appTotemBase.layout;

import android.graphics.Rect;

public enum ScreenProportion
{
    CTE_PROPORCAO_EM_PE_NORMAL,
    CTE_PROPORCAO_EM_PE_LINGUICA,
    CTE_PROPORCAO_DEITADO_NORMAL,
    CTE_PROPORCAO_DEITADO_EXTRA_WIDE;

    public static ScreenProportion fromRect(Rect rect)
    {
        // A square rect counts as portrait.
        boolean emPe = rect.width() <= rect.height();

        if (emPe)
        {
            float ratio = (float) rect.height() / rect.width();
            // For example, 1080x2400 gives about 2.22, which is above 1.78, so the result is
            // LINGUICA. 1080x1920 equals 16/9 and is not greater, so it stays NORMAL.
            return (ratio > 16f / 9f)
                    ? CTE_PROPORCAO_EM_PE_LINGUICA
                    : CTE_PROPORCAO_EM_PE_NORMAL;
        }

        float ratio = (float) rect.width() / rect.height();

        return (ratio > 16f / 9f)
                ? CTE_PROPORCAO_DEITADO_EXTRA_WIDE
                : CTE_PROPORCAO_DEITADO_NORMAL;
    }
}
