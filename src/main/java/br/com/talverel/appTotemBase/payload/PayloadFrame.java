/*
 * Holds one data record and converts it to and from a fixed 23-byte big-endian layout: a type
 * byte, a double distance, a short status, then three ints for start, end and elapsed.
 * PayloadChannel fills it through fromBytes on receive and serializes it through toBytes before
 * adding its own leading type byte. The field order in fromBytes and toBytes must match, because
 * nothing else describes the layout.
 */
package br.com.talverel.appTotemBase.payload;

import java.nio.ByteBuffer;

/**
 *  23 bytes dados (PayloadFrame)
 *    1 byte - Type
 *    8 bytes - Distance
 *    2 bytes - Status
 *    4 bytes - StartTime
 *    4 bytes - EndTime
 *    4 bytes - Elapsed
 */

public class PayloadFrame {

    private byte type;
    private double distance;
    private short status;
    private int startTime;
    private int endTime;
    private int elapsed;

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public void fromBytes(byte[] bytes) {

        // Reads in the order toBytes writes. An array shorter than 23 bytes makes ByteBuffer throw
        // an underflow exception partway, with the fields read so far already overwritten.
        ByteBuffer byteBuffer;
        // prepare bytes
        byteBuffer = ByteBuffer.wrap(bytes);
        this.type = byteBuffer.get();
        this.distance = byteBuffer.getDouble();
        this.status = byteBuffer.getShort();
        this.startTime = byteBuffer.getInt();
        this.endTime = byteBuffer.getInt();
        this.elapsed = byteBuffer.getInt();
    }

    public byte[] toBytes() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(23);
        // The first byte is written as 2 whatever type holds, so a decoded frame with another type
        // does not round-trip that byte.
        byteBuffer.put((byte) 2);
        byteBuffer.putDouble(this.distance);
        byteBuffer.putShort(this.status);
        byteBuffer.putInt(this.startTime);
        byteBuffer.putInt(this.endTime);
        byteBuffer.putInt(this.elapsed);
        return byteBuffer.array();
    }

    public double getDistance() {
        return distance;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public int getEndTime() {
        return endTime;
    }

    public byte getType() {
        return type;
    }

    public short getStatus() {
        return status;
    }

    public int getElapsed() {
        return elapsed;
    }
}
