/*
 * Mutable holder of public timeout, position, accuracy and byte-buffer fields, plus three
 * ImageRegion references that start null. differs compares two instances on sendTimeout and, for
 * some values of it, one other timeout.
 */
package br.com.talverel.library;

public class RouteFix {
	public int connectTimeout = 30000;
	public int sendTimeout = 30000;
	public int readTimeout = 30000;
	public int writeTimeout = 30000;
	public int pingTimeout = 30000;
	public int resetTimeout = 30000;
	public int waitTimeout = 30000;
	public int idleTimeout = 30000;
	public double distance = 999999.0;
	public double latitude = 999999.0;
	public double longitude = 999999.0;
	public float accuracy = 9999999;
	public int satellites = -1;
	public int mode = -1;
	public int rssi = -5;
	public int kind = -1;
	public long timestamp;
	public String name = null;
	public String description = null;
	public String note = null;
	public byte[] rawPacket = null;
	public byte[] buffer = null;
	public byte[] response = null;
	public byte[] request = null;
	public byte[] header = null;
	public byte[] footer = null;
	public byte[] checksum = null;
	public ImageRegion primaryRegion = null;
	public ImageRegion secondaryRegion = null;
	public ImageRegion tertiaryRegion = null;
	public int retryTimeout = 30000;

	/**
	 * Returns true when sendTimeout differs. When sendTimeout is equal, it compares readTimeout if
	 * that value is 0, writeTimeout if it is 1 or 2, and otherwise returns false. A null argument
	 * throws NullPointerException.
	 */
	public static boolean differs(RouteFix lastProfile,
			RouteFix duringProfile) {
		return   (lastProfile.sendTimeout != duringProfile.sendTimeout) ||
				((lastProfile.sendTimeout == 0) && (lastProfile.readTimeout != duringProfile.readTimeout)) ||
				(((lastProfile.sendTimeout ==1) || (lastProfile.sendTimeout ==2)) && (lastProfile.writeTimeout != duringProfile.writeTimeout));

	}

}
