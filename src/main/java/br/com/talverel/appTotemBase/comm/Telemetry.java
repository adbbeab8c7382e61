/*
 * Plain holder of telemetry values: count, size, offset and level as ints, plus an enabled flag
 * and an int mode. Each field has a setter, while mode has no getter in this class.
 */
package br.com.talverel.appTotemBase.comm;

public class Telemetry
{
	private int count;
	private int size;
	private int offset;
	private int level;
	private boolean enabled;
	private int mode;
	
	
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }

	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	public int getSize() { return size; }
	public void setSize(int size) { this.size = size; }
	
	public int getOffset() { return offset; }
	public void setOffset(int offset) { this.offset = offset; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }

	public void setMode(int mode) { this.mode = mode; }
	public boolean isEnabled() { return enabled; }
}
