/*
 * Holds one reading for ChargeMonitor: a value, a ready flag and a state code, which update sets
 * to 1 for on or 2 for off. copyFrom copies all three fields so the previous reading can be kept.
 */
package br.com.talverel.appTotemBase.powermonitor;

public class SampleWindow {
	private int value;
	private boolean ready = false;
	private int state = 0;

	public void setValue(int value) {
		this.value = value;
	}

	public void copyFrom(SampleWindow sampleWindow) {
		this.ready = sampleWindow.isReady();
		this.value = sampleWindow.getValue();
		this.state =sampleWindow.state; 
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isReady() {
		return ready;
	}

	public int getValue() {
		return value;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
