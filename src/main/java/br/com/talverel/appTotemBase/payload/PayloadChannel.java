/*
 * Turns byte arrays queued by a BlueController protocol into PayloadFrame values, and builds
 * outgoing arrays from PayloadFrame values for the same link. pollPayloads drains the queue and
 * passes each array to parsePayload. It reports whether at least one data frame arrived, and the
 * decoded values land in the single frameData object that getFrameData returns. send prefixes the
 * type byte 102, the same one parsePayload accepts, and polling, parsing and sending share the
 * instance lock.
 */
package br.com.talverel.appTotemBase.payload;

import android.content.Context;
import android.os.Handler;

import br.com.talverel.appTotemBase.comm.PayloadType;
import br.com.talverel.bluetooth.BluetoothStateMonitor;
import br.com.talverel.bluetooth2.BlueCommands;
import br.com.talverel.bluetooth2.BlueController;
import br.com.talverel.bluetooth2.DeviceSettings;
import br.com.talverel.util.ArrayUtils;

public class PayloadChannel {

    final private Handler handler;
    private final int channelId;
    private final int timeoutProtocol;
    private final int bufferSizeReceive;
    private PayloadFrame rxFrame;
    private BlueController channel;

    public PayloadChannel(Context context, BluetoothStateMonitor bluetoothStateMonitor, Handler handler, int channelId, int timeoutProtocol, int bufferSizeReceive, DeviceSettings deviceSettings) {

        this.handler = handler;
        this.channelId = channelId;
        this.timeoutProtocol = timeoutProtocol;
        this.bufferSizeReceive = bufferSizeReceive;
        rxFrame = new PayloadFrame();

        // The controller is built once here and exposed through getChannel. pollPayloads reads
        // from the controller passed to it rather than from this field, so pass getChannel() to
        // poll this channel.
        this.channel = new BlueController(
                context,
                handler,
                channelId,
                timeoutProtocol,
                "x-x",
                bufferSizeReceive,
                deviceSettings,
                "xyz",
                "abc",
                "xyz A",
                "xyz B",
                bluetoothStateMonitor,
                true,
                null
        );
    }

    private synchronized PayloadType parsePayload(byte[] payload) {
        PayloadType payloadType = PayloadType.CTE_RESULT_PAYLOAD_NONE;

        if (payload != null) {

            int size = payload.length;

            // The first byte selects the message kind, and only 102 decodes data; any other value
            // leaves the result at NONE. A zero-length array throws here, and pollPayloads catches
            // that.
            switch (payload[0]) {

                case -80: {
                    switch (payload[1]) {

                    }
                    break;
                }

                case 102: { // 1 byte de tipo + 23 bytes do PayloadFrame
                    // Exactly 24 bytes are required: the type byte plus the 23-byte frame. A 23-
                    // or 25-byte array is skipped and returns NONE.
                    if (size == 24) {
                        byte[] frameBytes = new byte[size - 1];
                        System.arraycopy(payload, 1, frameBytes, 0, frameBytes.length);

                        frameData.fromBytes(frameBytes);
                        payloadType = PayloadType.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL;
                    }
                    break;
                }

            }
        }

        return payloadType;
    }

    private PayloadFrame frameData = new PayloadFrame();

    public synchronized PayloadType pollPayloads(BlueController channel) {
        PayloadType payloadType = PayloadType.CTE_RESULT_PAYLOAD_NONE;
        int updateDataFlag = 0;

        // The size is read once, so arrays queued while the loop runs wait for the next poll.
        int size = channel.getProtocol().queue.size();
        if (size > 0) {
            for (int i=0; i<size; i++) {
                byte[] payload = ArrayUtils.copyOf(channel.getProtocol().dequeue());
                if (payload != null) {
                    payloadType = PayloadType.CTE_RESULT_PAYLOAD_NONE;
                    // A Throwable from one array is swallowed so the rest of the batch is still
                    // parsed.
                    try {
                        payloadType = parsePayload(payload);
                        if (payloadType == PayloadType.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL)
                            updateDataFlag+=1;
                    }
                    catch ( Throwable e ) {

                    }
                }
            }
        }

        // The result covers the whole batch: three arrays with one good frame among them still
        // return the data-frame type, and frameData then holds the last frame decoded.
        payloadType = PayloadType.CTE_RESULT_PAYLOAD_NONE;

        if ( updateDataFlag>0 )
            payloadType = PayloadType.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL;

        return payloadType;
    }

    public BlueController getChannel() {
        return this.channel;
    }

    public synchronized void send(PayloadFrame value) {

        // The layout mirrors parsePayload: byte 0 is 102 and bytes 1 to 23 take the 23 bytes from
        // toBytes.
        byte[] payload = new byte[24];
        payload[0] = 102;
        System.arraycopy(value.toBytes(), 0, payload, 1, value.toBytes().length);

        BlueCommands.send(this.channel, payload);
    }

    /**
     * Returns the live object that parsePayload overwrites, without taking the lock, so its values
     * can change between getter calls during a poll.
     */
    public PayloadFrame getFrameData() {
        return frameData;
    }
}
