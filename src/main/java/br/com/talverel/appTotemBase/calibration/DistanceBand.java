/*
 * Defines distance bands, each holding a validity flag, a numeric threshold and a display label;
 * callers read the flag through isValid and the threshold through getThreshold.
 */
package br.com.talverel.appTotemBase.calibration;

public enum DistanceBand
{
	/**
	 * The first two bands are invalid and carry -1 as their threshold, so check isValid before
	 * using the threshold.
	 */
	CTE_FAIXA_ABAIXO_DE_INVALIDA(false, -1, "x-x"),
	CTE_FAIXA_MUDOU_REF_REINITx(false, -1, "x-x"),
	CTE_FAIXA_ABAIXO_DE_010m(true, 10, "inval"),
	CTE_FAIXA_ABAIXO_DE_020m(true, 20, "10m"),
	CTE_FAIXA_ABAIXO_DE_030m(true, 30, "20m"),
	CTE_FAIXA_ABAIXO_DE_050m(true, 50, "30m"),
	CTE_FAIXA_ABAIXO_DE_100m(true, 100, "50m"),
	CTE_FAIXA_ABAIXO_DE_200m(true, 200, "200m"),
	CTE_FAIXA_ABAIXO_DE_300m(true, 300, "2300m"),
	CTE_FAIXA_ABAIXO_DE_500m(true, 500, "300m");

	

	private final int threshold;
	private final String label;
	private final boolean valid;

	DistanceBand(boolean valid, int threshold, String label)
	{
		this.threshold = threshold;
		this.label = label;
		this.valid = valid;
	}
	
	public boolean isValid()
	{
		return valid;
	}
	
	public int getThreshold()
	{
		return threshold;
	}
	
}
