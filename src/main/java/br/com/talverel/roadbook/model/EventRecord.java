/*
 * Plain record of a timestamp, an odometer sample, its hodometer origin and a flags byte.
 */
package br.com.talverel.roadbook.model;

import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.gps.OdometerSource;

public class EventRecord
{
	public long 	    timestamp;

	public OdometerSource       sample;
	public EnumOrigemHodom      hodomOrigin;
	public byte         flags;

}
