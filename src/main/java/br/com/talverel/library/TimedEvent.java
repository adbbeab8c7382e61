/*
 * Pairs a millisecond time with an integer kind code.
 */
package br.com.talverel.library;

public class TimedEvent
{
	public long timeMillis;
	public int kind;
}
