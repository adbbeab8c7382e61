/*
 * Holds a log entry and a distance, null and zero until assigned.
 */
package br.com.talverel.roadbook.adapter;

import br.com.talverel.log.KmLogEntry;

public class AdapterItem
{
	public KmLogEntry entry = null;
	
	public double distance=0;
}
