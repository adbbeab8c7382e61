/*
 * Lists the Afer kinds, each carrying a fixed text label.
 */
package br.com.talverel.appTotemBase.calibration;

public enum AferType
{
	CTE_AFER_INDEFINIDO("None"),
	CTE_AFER_W_SENSORBLUE("W"),
	CTE_AFER_CAL_GPS("FAtorGPS");

	private final String label;

	AferType(String label)
	{
		this.label = label;
	}

}
