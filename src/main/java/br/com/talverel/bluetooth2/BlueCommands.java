package br.com.talverel.bluetooth2;

import java.nio.charset.StandardCharsets;

import br.com.talverel.util.IntBytes;

/**
 * Commands to a Bluetooth device, all written through BlueController.sendData. Box commands go
 * framed the way SyncFrameParser reads them: header, footer, length, data, XOR of the data. The
 * printer gets raw bytes.
 */
public class BlueCommands {

	/** Frames data and sends it; false when the link is not ready. */
	public static boolean send(BlueController bt, byte[] data) {
		if (!bt.isReady()) return false;
		byte[] frame = new byte[data.length + 4];
		frame[0] = bt.getConfig().getHeaderByte();
		frame[1] = bt.getConfig().getFooterByte();
		frame[2] = (byte) data.length;
		byte cs = 0;
		for (int i = 0; i < data.length; i++) {
			frame[3 + i] = data[i];
			cs ^= data[i];
		}
		frame[frame.length - 1] = cs;
		bt.sendData(frame);
		return true;
	}

	/** Raw bytes, no framing (printer). */
	public static void sendBytes(BlueController bt, byte[] data) {
		bt.sendData(data);
	}

	public static void sendString(BlueController bt, String text) {
		bt.sendData(text.getBytes(StandardCharsets.ISO_8859_1));
	}

	/**
	 * Command packet: [code, sequence, origin, km (4 bytes, MSB first), ticks A (2), ticks B (2),
	 * flag, code byte, sent, received, errors].
	 */
	public static byte[] buildStatusPacket(byte code, CommandOrigin origin, Packet p) {
		int km = p.getTimestamp();
		Counters c = p.getStats();
		return new byte[] { code, p.getStatus(), (byte) origin.getCode(),
				IntBytes.byte3(km), IntBytes.byte2(km), IntBytes.byte1(km), IntBytes.byte0(km),
				IntBytes.byte1(p.getSequence()), IntBytes.byte0(p.getSequence()),
				IntBytes.byte1(p.getAckCount()), IntBytes.byte0(p.getAckCount()),
				p.getFlag(), p.getCode(), (byte) c.getSent(), (byte) c.getReceived(), (byte) c.getErrors() };
	}

	/** Next sequence in 1..99. */
	public static byte nextCounter(byte sequence) {
		sequence++;
		if (sequence >= 100 || sequence < 1) sequence = 1;
		return sequence;
	}

	/** Asks the box for its identity (answered with an A3 frame). */
	public static void requestStatus(BlueController bt) {
		send(bt, buildStatusPacket((byte) -14, CommandOrigin.CTE_CMD_FROM_GET_W, new Packet()));
	}

	public static void sendValue(BlueController bt, int value) {
		send(bt, new byte[] { 105, IntBytes.byte0(value) });
	}

	public static void sendAltValue(BlueController bt, int value) {
		send(bt, new byte[] { 115, IntBytes.byte0(value) });
	}
}
