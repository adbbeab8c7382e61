/*
 * Position fix holder whose coordinates and accuracy start at large values, not 0.
 */
package br.com.talverel.library;

public class LocationFix
{
	public double latitude = 999999, longitude = 999999;
	public float accuracy = 9999999;
	public int satelliteCount, fixType;
	public long timestamp;
}
