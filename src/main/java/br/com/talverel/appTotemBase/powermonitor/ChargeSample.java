/*
 * Snapshot of ChargeMonitor's averages, peak and flags. The constructor sets the numbers to -1
 * until values are computed, and copyFrom copies all five fields.
 */
package br.com.talverel.appTotemBase.powermonitor;

public class ChargeSample {
	public int lowThreshold;
	public int highThreshold;
	public int lastValue;
	public boolean valid;
	public boolean stable;

	public ChargeSample() {
		this.lowThreshold = 0;
		this.highThreshold = 0;
		this.valid = true;
		this.stable = true;

		this.lowThreshold = -1;
		this.highThreshold = -1;
		this.lastValue = -1;
	}
	
	public void copyFrom(ChargeSample source) {
		this.valid = source.valid;
		this.stable = source.stable;
		this.lowThreshold = source.lowThreshold;
		this.highThreshold = source.highThreshold;
		this.lastValue = source.lastValue;
	}
}
