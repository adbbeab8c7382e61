/*
 * Mutable holder of Sns settings set one field at a time: speed and distance as ints, a boolean
 * flag, an EnumSnsADivisor divisor and a byte level; only level and speed can be read back here.
 */
package br.com.talverel.appTotemBase.comm;

import br.com.talverel.cteIniFile.EnumSnsADivisor;

public class SnsSettings
{
	private int speed;
	private int distance;
	private boolean flag;
	private EnumSnsADivisor divisor;
	private byte level;

	public byte getLevel() { return level; }
	public void setLevel(byte level) { this.level = level; }
	public void setSpeed(int speed) { this.speed = speed; }
	public void setDivisor(EnumSnsADivisor divisor) { this.divisor = divisor; }
	public void setFlag(boolean flag) { this.flag = flag; }
	public int getSpeed() { return speed; }
	public void setDistance(int distance) { this.distance = distance; }
}
