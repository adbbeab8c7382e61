/*
 * Manages one RFCOMM link on the Serial Port Profile UUID, either by connecting to a device or by
 * accepting one incoming connection. Each role runs on its own thread, and a working socket goes
 * to connected, which starts a reader thread. That thread feeds incoming bytes to the sync or line
 * parser chosen by protocol. closeAll tears everything down and bumps attempt, so a connect thread
 * from an older attempt discards its socket. Listener callbacks run on whichever thread changes
 * the state.
 */
package br.com.talverel.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

import br.com.talverel.device2.DeviceType;
import br.com.talverel.protocol.ByteQueue;
import br.com.talverel.protocol.LineFrameParser;
import br.com.talverel.protocol.SyncFrameParser;

/**
 * RFCOMM service: connects to a device (master) or listens for one (slave), reads its bytes into
 * the frame parser and writes commands. Each state change is told to the listener; each read that
 * leaves frames queued posts rawMsgId and calls onScanFinished.
 */
public class BlueConnection {

	/** Serial Port Profile. */
	private static final UUID CTE_UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private String name;
	private final BluetoothAdapter adapter;
	private final Handler handler;
	/**
	 * The Message what for handler. arg1 carries the size of the read after which frames were
	 * queued.
	 */
	private final int rawMsgId;
	private final BlueProtocol protocol;
	private final SyncFrameParser syncParser;
	private final LineFrameParser lineParser;
	private final BlueListener listener;

	/**
	 * Volatile because getState reads it without the lock, from any thread.
	 */
	private volatile BlueServiceState state = BlueServiceState.BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED;
	private BluetoothSocket socket;
	private BluetoothServerSocket serverSocket;
	private BluetoothSocket connecting;
	/**
	 * Generation number, bumped by every closeAll. A connect thread keeps the value current when
	 * it started and gives up once the two differ.
	 */
	private int attempt;
	private OutputStream out;
	private long byteCount;

	public BlueConnection(String name, BluetoothAdapter adapter, Handler handler, int rawMsgId, DeviceType deviceType,
			BlueProtocol protocol, SyncFrameParser syncParser, LineFrameParser lineParser, BlueListener listener) {
		this.name = name;
		this.adapter = adapter;
		this.handler = handler;
		this.rawMsgId = rawMsgId;
		this.protocol = protocol;
		this.syncParser = syncParser;
		this.lineParser = lineParser;
		this.listener = listener;
	}

	public BlueServiceState getState() {
		return state;
	}

	/**
	 * Callbacks by state: LISTEN calls onDeviceAdded, CONNECTING onDeviceRemoved, the stopped
	 * state onDeviceUpdated, FAILED onDeviceBonded and LOSTED onDeviceLost. CONNECTED never comes
	 * through here, because connected sets the field directly and calls onDeviceFound instead.
	 */
	private void setState(BlueServiceState newState) {
		state = newState;
		switch (newState) {
			case BLUE_SERVICE_STATE_LISTEN:     listener.onDeviceAdded(this);   break;
			case BLUE_SERVICE_STATE_CONNECTING: listener.onDeviceRemoved(this); break;
			case BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED: listener.onDeviceUpdated(this); break;
			case BLUE_SERVICE_STATE_FAILED:     listener.onDeviceBonded(this);  break;
			case BLUE_SERVICE_STATE_LOSTED:     listener.onDeviceLost(this);    break;
			default: break;
		}
	}

	/** Master role: opens an RFCOMM socket to the device on its own thread. */
	public synchronized void connect(final BluetoothDevice device, final boolean secure) {
		closeAll();
		// Read after closeAll has bumped attempt, so id is this attempt's own number.
		final int id = attempt;
		setState(BlueServiceState.BLUE_SERVICE_STATE_CONNECTING);
		new Thread(name + "Connect") {
			@Override
			public void run() {
				BluetoothSocket s = null;
				try {
					s = secure ? device.createRfcommSocketToServiceRecord(CTE_UUID_SPP)
							: device.createInsecureRfcommSocketToServiceRecord(CTE_UUID_SPP);
					synchronized (BlueConnection.this) {
						// A stop, start or newer connect has changed attempt in the meantime. The
						// fresh socket is closed and nothing is reported.
						if (id != attempt) { close(s); return; }
						// Stored so closeAll can close a socket that is still blocked in connect.
						connecting = s;
					}
					// Discovery is cancelled first, since an ongoing scan slows an RFCOMM
					// connection.
					adapter.cancelDiscovery();
					s.connect();
				} catch (Exception e) {
					close(s);
					synchronized (BlueConnection.this) {
						if (id != attempt) return;
						connecting = null;
						setState(BlueServiceState.BLUE_SERVICE_STATE_FAILED);
					}
					return;
				}
				synchronized (BlueConnection.this) {
					if (id != attempt) { close(s); return; }
					connecting = null;
					// Still under the lock, so no closeAll can run between the attempt check and
					// connected storing the socket.
					connected(s, device);
				}
			}
		}.start();
	}

	/** Slave role: waits for a device to connect. */
	public synchronized void start() {
		closeAll();
		try {
			serverSocket = adapter.listenUsingRfcommWithServiceRecord(name, CTE_UUID_SPP);
		} catch (Exception e) {
			setState(BlueServiceState.BLUE_SERVICE_STATE_FAILED);
			return;
		}
		final BluetoothServerSocket server = serverSocket;
		setState(BlueServiceState.BLUE_SERVICE_STATE_LISTEN);
		new Thread(name + "Accept") {
			@Override
			public void run() {
				try {
					BluetoothSocket s = server.accept();
					// One accept per start: after the first device connects, this thread ends.
					connected(s, s.getRemoteDevice());
				} catch (Exception e) {
					// closed by stop
				}
			}
		}.start();
	}

	public synchronized void stop() {
		closeAll();
		setState(BlueServiceState.BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED);
	}

	public void write(byte[] data) {
		// Read once, so a concurrent closeAll setting out to null cannot land between the check
		// and the write.
		OutputStream o = out;
		if (o == null) return;
		try {
			o.write(data);
			o.flush();
		} catch (IOException e) {
			// the reader thread reports the loss
		}
	}

	public void setDeviceName(String name) {
		this.name = name;
	}

	public void resetByteCount() {
		byteCount = 0;
	}

	private void connected(final BluetoothSocket s, BluetoothDevice device) {
		final InputStream in;
		// Streams and socket are stored under the lock. state is set directly, so setState's
		// callbacks are skipped and onDeviceFound is the only notice of the connection.
		synchronized (this) {
			try {
				in = s.getInputStream();
				out = s.getOutputStream();
			} catch (IOException e) {
				close(s);
				setState(BlueServiceState.BLUE_SERVICE_STATE_FAILED);
				return;
			}
			socket = s;
			state = BlueServiceState.BLUE_SERVICE_STATE_CONNECTED;
		}
		listener.onDeviceFound(device);
		new Thread(name + "Read") {
			@Override
			public void run() {
				byte[] buffer = new byte[1024];
				try {
					int n;
					// read returns -1 at end of stream, which ends the loop; an IOException ends
					// it too. Both paths reach lost.
					while ((n = in.read(buffer)) >= 0) {
						byteCount += n;
						// Only the n bytes read are passed, as a new array.
						ByteQueue queue = feed(Arrays.copyOf(buffer, n));
						// Fires whenever the parser's queue is non-empty after this chunk, whether
						// its frames came from this read or were already waiting.
						if (!queue.queue.isEmpty()) {
							if (handler != null) handler.obtainMessage(rawMsgId, n, -1).sendToTarget();
							listener.onScanFinished(); // rx pack valid
						}
					}
				} catch (IOException e) {
					// link lost
				}
				lost(s);
			}
		}.start();
	}

	private ByteQueue feed(byte[] bytes) {
		// Only CTE_BLUE_PROTOCOLO_SENSOR_BLUE uses syncParser; every other protocol goes to
		// lineParser.
		if (protocol.equals(BlueProtocol.CTE_BLUE_PROTOCOLO_SENSOR_BLUE)) {
			syncParser.feed(bytes);
			return syncParser.getQueue();
		}
		lineParser.feed(bytes);
		return lineParser.getQueue();
	}

	private void lost(BluetoothSocket s) {
		synchronized (this) {
			if (socket != s) return; // closed on purpose
			// closeAll also bumps attempt and drops out before the loss is reported, and setState
			// runs outside the lock.
			closeAll();
		}
		setState(BlueServiceState.BLUE_SERVICE_STATE_LOSTED);
	}

	private synchronized void closeAll() {
		BluetoothSocket s = socket;
		socket = null;
		out = null;
		close(s);
		// Bumping attempt makes any connect thread still running return without reporting FAILED.
		// That includes one whose connect throws when connecting is closed below.
		attempt++;
		close(connecting);
		connecting = null;
		if (serverSocket != null) {
			// Closing the server socket makes a pending accept throw, which ends the accept
			// thread.
			try { serverSocket.close(); } catch (IOException e) { }
			serverSocket = null;
		}
	}

	private static void close(BluetoothSocket s) {
		if (s == null) return;
		try { s.close(); } catch (IOException e) { }
	}
}
