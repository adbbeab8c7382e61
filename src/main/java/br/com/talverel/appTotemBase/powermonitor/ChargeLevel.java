/*
 * Holds one battery reading: percentage, charging, fast charge and full flags, plus a flag that
 * marks a reading as present. copyFrom copies all five fields, which lets AlarmManager keep the
 * previous reading beside the current one. describe turns the level and charge mode into a short
 * status text.
 */
package br.com.talverel.appTotemBase.powermonitor;

public class ChargeLevel {
	private boolean charging;
	private boolean fullyCharged;
	private boolean fastCharge;
	private int level;
	/**
	 * Stays false until a reading is set, and AlarmManager ignores the level and charging fields
	 * until it is true.
	 */
	private boolean flag = false;

	/**
	 * Example: level 45 while charging but not fast gives "45% / carga Normal", and 45 not
	 * charging gives "45% / sem carga"; fullyCharged is not shown.
	 */
	public String describe() {
		String status = level + "%";
		if (charging == true) {
			if (fastCharge == true) {
				status = status + " / carga Rápida";
			} else {
				status = status + " / carga Normal";
			}
		} else {
			status = status + " / sem carga";
		}
		return status;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void copyFrom(ChargeLevel levelReading) {
		this.fastCharge = levelReading.isFastCharge();
		this.flag = levelReading.isFlag();
		this.charging = levelReading.isCharging();
		this.fullyCharged = levelReading.isFullyCharged();
		this.level = levelReading.getLevel();
		;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setCharging(boolean charging) {
		this.charging = charging;
	}

	public boolean isCharging() {
		return charging;
	}

	public void setFullyCharged(boolean fullyCharged) {
		this.fullyCharged = fullyCharged;
	}

	public boolean isFullyCharged() {
		return fullyCharged;
	}

	public void setFastCharge(boolean fastCharge) {
		this.fastCharge = fastCharge;
	}

	public boolean isFastCharge() {
		return fastCharge;
	}

	public int getLevel() {
		return level;
	}
}
