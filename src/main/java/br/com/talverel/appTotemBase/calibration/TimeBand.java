/*
 * Defines time bands, each holding a validity flag, a numeric threshold and a display label; each
 * valid threshold is 100 times the seconds in its label, e.g. 200 for "2 seg".
 */
package br.com.talverel.appTotemBase.calibration;

public enum TimeBand
{
	/**
	 * The first two bands are invalid and carry -1 as their threshold, so check isValid before
	 * using the threshold.
	 */
	CTE_FAIXA_ABAIXO_DE_INVALIDA(false, -1, ""),
	CTE_FAIXA_MUDOU_REF_REINIT(false, -1, "x-x"),
	CTE_FAIXA_ABAIXO_DE_02seg(true, 200, "2 seg"),
	CTE_FAIXA_ABAIXO_DE_03seg(true, 300, "3 seg"),
	CTE_FAIXA_ABAIXO_DE_04seg(true, 400, "4 seg"),
	CTE_FAIXA_ABAIXO_DE_05seg(true, 500, "5 seg"),
	CTE_FAIXA_ABAIXO_DE_08seg(true, 800, "8 seg"),
	CTE_FAIXA_ABAIXO_DE_10seg(true, 1000, "10 seg"),
	CTE_FAIXA_ABAIXO_DE_15seg(true, 1500, "15 seg"),
	CTE_FAIXA_ABAIXO_DE_20seg(true, 2000, "20 seg");

	
	
	private final int threshold;
	private final String label;
	private final boolean valid;

	TimeBand(boolean valid, int threshold, String label)
	{
		this.threshold = threshold;
		this.label = label;
		this.valid = valid;
	}
	
	public int getThreshold()
	{
		return threshold;
	}
	
	public boolean isValid()
	{
		return valid;
	}
	
	
}
