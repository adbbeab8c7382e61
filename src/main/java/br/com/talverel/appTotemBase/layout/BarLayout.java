package br.com.talverel.appTotemBase.layout;

import android.graphics.Rect;

public class BarLayout
{
    public int barTopHeight = 0, barMidHeight = 0, barCenterHeight = 0, barBottomHeight = 0;
    public float topRatio = 0.1f, midRatio = 0.1f, bottomRatio = 0.1f;

    public Rect topRect = new Rect(0, 0, 0, 0);
    public Rect midLeftRect = new Rect(0, 0, 0, 0);
    public Rect midRightRect = new Rect(0, 0, 0, 0);

    public Rect lowerLeftRect = new Rect(0, 0, 0, 0);
    public Rect lowerRightRect = new Rect(0, 0, 0, 0);
    public Rect midRect = new Rect(0, 0, 0, 0);
    public Rect fullRect = new Rect(0, 0, 0, 0);

    public int leftWidth, leftWidthCopy, midWidth, lowerWidth, lowerWidthCopy;

    public float leftRatio;
    public float midRatioX;
    public float lowerRatio;

    // Working values of LayoutBuilder: a scratch rect and the splits it cuts from the bands
    public Rect workRect = new Rect(0, 0, 0, 0);
    public float topSplitRatio, lowerSplitRatio, sideRatio;
    public int topSplitHeight, lowerSplitHeight, sideWidth;

    /**
     * Stacks the bands top, mid (split left/right), bottom-ratio strip, then center (split
     * left/right). The center gets the remainder, so the bands always fill area.height(), e.g.
     * 1000 at 0.1 ratios gives 100/100/100/700. Ratios summing above 1 make the center negative.
     */
    public void layoutRects(Rect area)
    {
        // define alturas de cada faixa
        barTopHeight = (int) (area.height() * topRatio);
        barMidHeight = (int) (area.height() * midRatio);
        barBottomHeight = (int) (area.height() * bottomRatio);
        barCenterHeight = area.height() - barTopHeight - barMidHeight - barBottomHeight;

        // Define a largura
        leftWidth = (int) (area.width() * 0.4f);
        leftWidthCopy = leftWidth;

        // 1) barra do topo
        topRect.left = area.left;
        topRect.top = area.top;
        topRect.right = area.right;
        topRect.bottom = area.top + barTopHeight;

        // 2) parte esquerda abaixo da barra do topo
        midLeftRect.left = area.left;
        midLeftRect.top = topRect.bottom;
        midLeftRect.right = area.left + leftWidth;
        midLeftRect.bottom = topRect.bottom + barMidHeight;

        // 3) parte direita ao lado da parte esquerda
        midRightRect.left = midLeftRect.right;
        midRightRect.top = midLeftRect.top;
        midRightRect.right = area.right;
        midRightRect.bottom = midLeftRect.bottom;

        // 4) faixa de largura total abaixo das partes do meio
        midRect.left = area.left;
        midRect.top = midLeftRect.bottom;
        midRect.right = area.left + area.width();
        midRect.bottom = midLeftRect.bottom + barBottomHeight;

        // Retângulo inferior esquerdo
        lowerLeftRect.left = area.left;
        lowerLeftRect.top = midRect.bottom;             // começa abaixo do midRect
        lowerLeftRect.right = area.left + leftWidthCopy;
        // Because the center band takes the remainder, this bottom edge lands on area.bottom,
        // apart from rounding in area.top.
        lowerLeftRect.bottom = midRect.bottom + barCenterHeight;

        // Retângulo inferior direito
        lowerRightRect.left = lowerLeftRect.right;      // logo à direita do inferior esquerdo
        lowerRightRect.top = lowerLeftRect.top;         // mesma altura inicial
        lowerRightRect.right = area.right;
        lowerRightRect.bottom = lowerLeftRect.bottom;   // mesma altura final

    }
}
