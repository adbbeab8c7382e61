/*
 * Package-visible sync counters and flags with defaults such as limit 9999 and last -1; only index
 * has a setter.
 */
package br.com.talverel.appTotemBase.state;

public class SyncState
{
	int index         = 0;
	int count         = 0;
	boolean active    = false;
	boolean paused    = false;
	boolean ready     = false;
	int retries       = 0;
	int limit         = 9999;
	int last          = -1;
	int total         = 0;
	
	
	public void setIndex(int index)
	{
		this.index = index;
	}
}
