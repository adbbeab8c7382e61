/*
 * Settings for drawing one line: stroke width, dash length, color, whether the line is absent,
 * solid or dashed, and which of five dash patterns to use. Defaults are 20, 50, red, solid and
 * CTE_TRACEJADO_D_MEDIO.
 */
package br.com.talverel.VwCustom;

import android.graphics.Color;

public class LineStyle
/*----------------------------------------------------------------------------------------------------
                       Estilo de linha para "Canvas.drawLine"
----------------------------------------------------------------------------------------------------*/   
	{
	public int strokeWidth = 20;
	public int dashLength  = 50;
	public int color       = Color.RED;
    
	public enum LineType
		{
		CTE_NAO_EXISTE,
		CTE_LINHA_SOLIDA,
		CTE_LINHA_TRACEJADA,
		}
	public LineType lineType  = LineType.CTE_LINHA_SOLIDA;
	
	public enum DashStyle
		{
		CTE_TRACEJADO_A,
		CTE_TRACEJADO_B,
		CTE_TRACEJADO_C,
		CTE_TRACEJADO_D_MEDIO,
		CTE_TRACEJADO_E,
		}
	public DashStyle dashStyle = DashStyle.CTE_TRACEJADO_D_MEDIO;
	
	/**
	 * The constructor sets the same values as the field initializers, so a default has to be
	 * changed in both places.
	 */
	public LineStyle()
		{		
		strokeWidth = 20;
		dashLength  = 50;
		color       = Color.RED;
		lineType    = LineType.CTE_LINHA_SOLIDA;
		dashStyle   = DashStyle.CTE_TRACEJADO_D_MEDIO;		
		}
	}
