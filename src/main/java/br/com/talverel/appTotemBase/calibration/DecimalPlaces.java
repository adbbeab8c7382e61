/*
 * Maps each constant to a count of decimal places, from zero to six, which getPlaces returns.
 */
package br.com.talverel.appTotemBase.calibration;

public enum DecimalPlaces
{
	CTE_ZERO_INTEIRO(0),
	CTE_HUMA_CASA(1),
	CTE_DOIS_CASA(2),
	CTE_TRES_CASAS(3),
	CTE_QUATRO_CASAS(4),
	CTE_CINCO_CASAS(5),
	CTE_SEIS_CASAS(6);

	private final int places;

	DecimalPlaces(int places)
	{
		this.places = places;
	}

	public int getPlaces()
	{
		return places;
	}
}
