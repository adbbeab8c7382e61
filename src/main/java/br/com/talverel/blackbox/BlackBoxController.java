/*
 * Bridges a Bluetooth-linked device and the screen callback: it decodes packets that
 * BlueController queues, keeps the odometer value for whichever source AppConfig selects (Sensor
 * Blue, GPS antenna or simulator), and sends commands back. processPackets drains the protocol
 * queue and hands each packet to processPacket, which dispatches on the first byte and updates the
 * shared fields (kmValue, currentKm, voltage, device state, telemetry) before notifying the
 * ScreenCallback. User actions such as changeKm, startKmRegressivo and applyAfericao send a
 * retried command through one of five PacketSender channels when the origin is Sensor Blue, and
 * change local state otherwise. Each action also records an entry in the LogKmSession. Packet
 * handling and several state reads are synchronized on the instance.
 */
package br.com.talverel.blackbox;

import android.content.Context;
import android.os.Handler;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.comm.LicenseResult;
import br.com.talverel.appTotemBase.comm.PacketSender;
import br.com.talverel.appTotemBase.comm.PayloadType;
import br.com.talverel.appTotemBase.comm.SenderCallback;
import br.com.talverel.appTotemBase.comm.SnsSettings;
import br.com.talverel.appTotemBase.comm.Telemetry;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.device.DeviceCheck;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.odometer.SensorDivisorConfig;
import br.com.talverel.roadbook.model.BotType;
import br.com.talverel.roadbook.model.ClickContext;
import br.com.talverel.roadbook.model.EventRecord;
import br.com.talverel.roadbook.model.SnsMode;
import br.com.talverel.roadbook.model.TouchState;
import br.com.talverel.roadbook.model.TouchType;
import br.com.talverel.log.DecimalMath;
import br.com.talverel.log.HodometerState;
import br.com.talverel.log.LogKmSession;
import br.com.talverel.log.LogKmType;
import br.com.talverel.log.OdometerRecord;
import br.com.talverel.bluetooth2.BlueCommands;
import br.com.talverel.bluetooth2.BlueController;
import br.com.talverel.bluetooth2.CommandOrigin;
import br.com.talverel.bluetooth2.Counters;
import br.com.talverel.bluetooth2.CpuResetCause;
import br.com.talverel.bluetooth2.DeviceSettings;
import br.com.talverel.bluetooth2.Flags;
import br.com.talverel.bluetooth2.ModuleResetCause;
import br.com.talverel.bluetooth2.Packet;
import br.com.talverel.widgets.ClickOrigin;
import br.com.talverel.codec.PacketTransformer;
import br.com.talverel.cteIniFile.EnumCfg_OrigemDados;
import br.com.talverel.cteIniFile.EnumMsgErro;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumSnsADivisor;
import br.com.talverel.gps.GpsService;
import br.com.talverel.gps.OdometerSource;
import br.com.talverel.bluetooth.BluetoothStateMonitor;
import br.com.talverel.retry.RetryResult;
import br.com.talverel.timeformat.Duration;
import br.com.talverel.units.UnitFormat;
import br.com.talverel.util.ByteUtils;
import br.com.talverel.util.TimeCodec;
import br.com.talverel.util.IntBytes;
import br.com.talverel.util.ArrayUtils;
import br.com.talverel.util.TimeConvert;

import java.util.Calendar;

public class BlackBoxController {
    /**
     * Tag byte of the last click packet that handleClick accepted. It is static, so every instance
     * shares one value, and the constructor overwrites it with -8.
     */
    private static byte lastTag;
    /**
     * Integer reading stored by the last accepted recordHodom call. It is kept apart from kmValue,
     * and changeKm compares it with 8 to choose between dynamic and static stepping.
     */
    private int currentKm;
    /**
     * Fractional odometer value. With the Sensor Blue origin it is replaced from each data packet
     * through DecimalMath.toDecimal; with GPS or simulator it accumulates in adjustKm.
     */
    private double kmValue;
    private boolean enabled;
    private SimulatorTimer simulatorTimer;
    private GpsService gpsService;
    private EventRecord gpsData;
    private EventRecord antennaData;
    private EventRecord blueData;
    private LicenseResult licenseStatus;
    public BlueController protocol;
    private ScreenCallback listener;
    private Telemetry bbData;
    /**
     * Raw sensor distance and auxiliary fields from the last main data packet, stored only when
     * that packet carried real sensor values (sensorKm not -1).
     */
    private int blueSensorKm = 0;
    private int blueSensorAux = 0;
    /**
     * Local regressive-km flag, used only when the origin is not Sensor Blue; with Sensor Blue,
     * isRegressivoActive reads the device state instead.
     */
    private boolean regressivoActive;
    /**
     * Timeout value from the last accepted reading. Each GPS or simulator reading resets it to
     * 8640000, and Sensor Blue readings copy the packet's pulse ticks.
     */
    private int timeoutValue;
    private DeviceSettings queue;
    /**
     * Filled in place from each -69 packet and exposed through getHodomState, so callers hold the
     * same object that later packets overwrite.
     */
    private ResetInfo hodomData;
    /**
     * Low nibble of status byte 14 in the main data packet. Values 8, 4 and 5 make processPacket
     * pass -1 sensor values, so recordHodom updates only the timeout.
     */
    private byte pulseMode;
    /**
     * Time value built from the hour, minute and second fields of the main data packet, with each
     * unit scaled by 100, plus a fraction of 0 to 100 taken from bytes 12 and 13.
     */
    private int pulseTicks;
    private int rawStatus;
    private PacketSender setKmRequest;
    private PacketSender kmRegRequest;
    private PacketSender teclaMenosRequest;
    private PacketSender setWRequest;
    private PacketSender totExitRequest;
    /**
     * Byte counter read by nextSequence; it wraps back to 1 once it reaches 100.
     */
    private byte sequence;
    /**
     * Touch tag of the last echo accepted by handleBotEcho. A packet that repeats the tag is
     * ignored.
     */
    private byte lastToque;
    /**
     * Sequence byte of the last -93 packet. A packet with the same value is not passed on, unless
     * the value is 102.
     */
    private byte lastCmdByte;
    boolean isSnsActive;
    boolean isFlagB;
    private LogKmSession lapListener;
    private int lastValue;
    /**
     * Incremented for each -92 packet whose subtype byte is 2 and whose next byte is 1.
     */
    private int errorCount;
    private int statusCode;
    /**
     * Last decoded supply reading. It is -1 until the first main data packet, -4 when the raw byte
     * is 252, and convertAfer's result otherwise.
     */
    private int voltage;
    /**
     * lastState keeps the cpt, sync, clockInitStatus and cptSeconds values that applyStatus
     * compares against. pendingState is one object that every -74 packet overwrites before passing
     * it to applyStatus.
     */
    BlackBoxStatus lastState;
    BlackBoxStatus pendingState;
    /**
     * currentStateCode is the code that setState compares and uses to find the previous state.
     * currentState is its enum form and is what getCurrentState returns.
     */
    private byte currentStateCode;
    BlackBoxState currentState;
    /**
     * While this is above zero, each main data packet is dropped and the counter is decremented.
     */
    private int skipCount;

    public BlackBoxController(
            Context context,
            Handler handler,
            int maxAccuracy,
            int minAccuracy,
            int minSatellites,
            int simulationIntervalMs,
            int reconnectAttempts,
            int packetTimeoutMs,
            int lastSplitInterval,
            BluetoothStateMonitor bluetoothMonitor,
            final LogKmSession handlerKm,
            PacketTransformer transformer,
            ScreenCallback listener
    ) {
        // Starting above the 1..99 range means the first nextSequence call goes to 102, which
        // wraps to 1.
        this.sequence = 101;
        // The first -93 packet is passed on unless its sequence byte equals this 101.
        this.lastCmdByte = 101;
        this.blueSensorKm = 0;
        this.blueSensorAux = 0;
        this.regressivoActive = false;
        // Same default that recordHodom writes for GPS and simulator readings.
        this.timeoutValue = 8640000;
        this.hodomData = new ResetInfo();
        this.isSnsActive = false;
        this.isFlagB = false;
        this.lastValue = -1;
        this.errorCount = 0;
        this.voltage = -1;
        this.lastState = new BlackBoxStatus();
        this.pendingState = new BlackBoxStatus();
        // Starting undefined means the first main data packet that reports regressive state
        // triggers onStart in setState.
        this.currentStateCode = BlackBoxState.CTE_BLACKBOX_ESTADO_INDEFINIDO.getCode();
        this.currentState = BlackBoxState.CTE_BLACKBOX_ESTADO_INDEFINIDO;
        this.skipCount = 0;
        this.listener = listener;
        this.regressivoActive = false;
        final boolean usePiloDroidLog = false;
        final boolean hasLog = true;
        this.lapListener = handlerKm;
        this.kmValue = 0.0;
        this.enabled = true;
        this.gpsData = new EventRecord();
        this.antennaData = new EventRecord();
        this.blueData = new EventRecord();
        this.simulatorTimer = new SimulatorTimer(handler, simulationIntervalMs);
        this.gpsService = new GpsService(context, handler, maxAccuracy, minAccuracy, minSatellites, usePiloDroidLog);
        // GPS thresholds are read from AppConfig only here, when the controller is built.
        this.gpsService.setThresholds(AppConfig.getInstance().getGpsMinDistance(), AppConfig.getInstance().getGpsMinAccuracy(), AppConfig.getInstance().getGpsMinInterval());
        this.bbData = new Telemetry();
        this.licenseStatus = LicenseResult.CTE_RB_LICENCA_FROM_BLACKBOX_NONE_INDEFINIDA;
        // This DeviceSettings instance goes to BlueController and is also returned by getQueue, so
        // both see one object.
        this.queue = new DeviceSettings(3);
        // The string arguments are passed through as they stand. Incoming packets from this
        // controller are later drained by processPackets.
        this.protocol = new BlueController(context, handler, reconnectAttempts, packetTimeoutMs, "x-x", lastSplitInterval, this.queue, "xyz", "abc", "Sns", "Totem", bluetoothMonitor, hasLog, transformer);
        // Each PacketSender retries one command. The device acknowledgement arrives as a -80
        // packet and is passed to write(): subcommand 29 goes here, 32 to kmRegRequest, 36 to
        // teclaMenosRequest, 28 to setWRequest and 33 to totExitRequest. Success shows the retry
        // result; failure also shows a text; errors and warnings are ignored.
        this.setKmRequest = new PacketSender("<SetaKm>", this.protocol, 200, 8, new SenderCallback() {
            @Override
            public void onSuccess(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
                BlackBoxController.this.listener.showText("Falha seta hodômetro");
            }

            @Override
            public void onWarning(String warning) {
            }
        });
        // Carries both the regressive-state command from sendCommandByte and its failure text.
        this.kmRegRequest = new PacketSender("<KmReg>", this.protocol, 200, 8, new SenderCallback() {
            @Override
            public void onSuccess(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
                BlackBoxController.this.listener.showText("Ini Km Regressivo");
            }

            @Override
            public void onWarning(String warning) {
            }
        });
        // Used by sendCounters to send trip counters with code -13.
        this.teclaMenosRequest = new PacketSender("<TeclaMenos>", this.protocol, 200, 8, new SenderCallback() {
            @Override
            public void onSuccess(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
                BlackBoxController.this.listener.showText("Falha tecla Menos");
            }

            @Override
            public void onWarning(String warning) {
            }
        });
        // Used by sendSnsSettings to send the W divisors with code -34.
        this.setWRequest = new PacketSender("<SetaW>", this.protocol, 200, 8, new SenderCallback() {
            @Override
            public void onSuccess(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
                BlackBoxController.this.listener.showText("Falha Salvar Seta W");
            }

            @Override
            public void onWarning(String warning) {
            }
        });
        // Used by sendTotExitCmd with an empty packet and code -33.
        this.totExitRequest = new PacketSender("<TotExit>", this.protocol, 200, 8, new SenderCallback() {
            @Override
            public void onSuccess(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure(RetryResult result) {
                BlackBoxController.this.listener.showRetry(result);
                BlackBoxController.this.listener.showText("Falha TotExit");
            }

            @Override
            public void onWarning(String warning) {
            }
        });
        // The initial tags -5 and -8 only need to differ from the first incoming tag so that the
        // first echo or click is accepted.
        this.lastToque = -5;
        BlackBoxController.lastTag = -8;
    }

    /**
     * Steps down from the rounded kmValue using the configured button step, then sets the GPS
     * tracker's base distance to its current distance. The stepped value is returned, not stored
     * in kmValue; changeKm puts it into a record.
     */
    private int decrementKm() {
        final int km = this.stepDown(this.currentKmValue());
        this.gpsService.getTracker().setBaseDistance(this.gpsService.getTracker().getDistance());
        return km;
    }

    /**
     * Mirror of decrementKm using stepUp, with the same tracker rebase. The result is returned,
     * not stored.
     */
    private int incrementKm() {
        final int km = this.stepUp(this.currentKmValue());
        this.gpsService.getTracker().setBaseDistance(this.gpsService.getTracker().getDistance());
        return km;
    }

    /**
     * Resets the sequence of all five retry channels. processPacket calls it when a -93 packet
     * with a new sequence byte arrives.
     */
    private void clearRequests() {
        this.totExitRequest.resetSequence();
        this.setWRequest.resetSequence();
        this.setKmRequest.resetSequence();
        this.teclaMenosRequest.resetSequence();
        this.kmRegRequest.resetSequence();
    }

    /**
     * Fires onStop when leaving KM_REGRESSIVO and onStart when entering it, and does nothing when
     * the code is unchanged. currentState is updated first, but the old state is looked up from
     * currentStateCode, which is written last. Example: going from code KM_REGRESSIVO to any other
     * code calls onStop, and not onStart.
     */
    private synchronized void setState(final byte newState) {
        boolean change = false;
        if (this.currentStateCode != newState) {
            change = true;
            this.currentState = BlackBoxState.fromCode(newState);
        }
        if (change) {
            final BlackBoxState oldState = BlackBoxState.fromCode(this.currentStateCode);
            switch (oldState) {
                case CTE_BLACKBOX_ESTADO_KM_REGRESSIVO: {
                    this.listener.onStop();
                    break;
                }
                default: {
                    break;
                }
            }
            switch (this.currentState) {
                case CTE_BLACKBOX_ESTADO_KM_REGRESSIVO: {
                    this.listener.onStart();
                    break;
                }
                default: {
                    break;
                }
            }
            this.currentStateCode = newState;
        }
    }

    /**
     * Adds value to kmValue, or subtracts it when regressive. After subtracting, a result that
     * AferMath.isGreater does not report as above zero is set to 1.0E-5. Example: 0.3 minus 0.5
     * becomes 1.0E-5, not -0.2. The source argument is not read.
     */
    private void adjustKm(final EnumOrigemHodom source, final double value, final boolean regressive) {
        if (regressive) {
            this.kmValue -= value;
            final double kmValue = this.kmValue;
            if (!AferMath.isGreater(kmValue, 0.0)) {
                this.kmValue = 1.0E-5;
            }
        } else {
            this.kmValue += value;
        }
    }

    /**
     * Overwrites the four fields of the given record in place. The getters return these same
     * objects, so callers see every update.
     */
    private void setRecord(final EventRecord dst, final long timestamp, final OdometerSource opFrom, final EnumOrigemHodom origemHodom, final byte b) {
        dst.timestamp = timestamp;
        dst.sample = opFrom;
        dst.hodomOrigin = origemHodom;
        dst.flags = b;
    }

    /**
     * Wraps a single state code in a Packet and sends it with code 65 through the regressive-km
     * retry channel.
     */
    private void sendCommandByte(final CommandOrigin origin, final byte byte1) {
        final Packet data = new Packet();
        data.setCode(byte1);
        this.kmRegRequest.send((byte) 65, origin, data);
    }

    /**
     * Accepts only 21-byte packets and changes the caller's array in place. The byte subtractions
     * wrap modulo 256, so 5 minus 20 reads back as 241 through toUnsigned. Mode values outside
     * 0..3 skip the correction.
     */
    private void decodeSensorA(final byte[] data) {
        if (data.length != 21)
            return;
        // Bytes from index 3 on are XOR-masked with data[1]; data[2] selects the offset correction.
        final byte key = data[1];
        int mode = data[2];
        for (int i = 3; i < data.length; ++i) {
            data[i] = (byte) ((data[i]) ^ (key));
        }
        switch (mode) {
            case 1: {
                data[18] -= 20;
                data[14] -= 14;
                break;
            }
            case 0: {
                data[18] -= 10;
                data[14] -= 15;
                break;
            }
            case 2: {
                data[18] -= 30;
                data[14] -= 13;
                break;
            }
            case 3: {
                data[18] -= 40;
                data[14] -= 11;
                break;
            }
        }
        // Offset is 12 bits: byte 18 is the high part and byte 5 the low part. Example: 0x13 and
        // 0x20 give 0x1320, masked to 0x320, which is 800.
        final int x = (IntBytes.toUnsigned(data[18]) << 8) + IntBytes.toUnsigned(data[5]);
        final int lastValue = x & 0xFFF;
        this.bbData.setOffset(lastValue);
        // Count is 24 bits from bytes 16, 14 and 12, most significant first.
        final int lastValue2 = (IntBytes.toUnsigned(data[16]) << 16) + (IntBytes.toUnsigned(data[14]) << 8) + IntBytes.toUnsigned(data[12]);
        final int count = lastValue2 & 0xFFFFFFF;
        this.bbData.setCount(count);
        // Level is 24 bits from bytes 19, 6 and 17. The enabled flag is bit index 2 of byte 3, as
        // tested by ByteUtils.isBitSet.
        final int level2 = (IntBytes.toUnsigned(data[19]) << 16) + (IntBytes.toUnsigned(data[6]) << 8) + IntBytes.toUnsigned(data[17]);
        final byte ability = data[3];
        final byte abilit = 2;
        final boolean found = ByteUtils.isBitSet(ability, abilit);
        this.bbData.setLevel(level2);
        this.bbData.setEnabled(found);
        final int modeValue = IntBytes.toUnsigned(data[11]);
        // Byte 11 is stored multiplied by 10, so a raw 25 becomes 250.
        this.bbData.setMode(modeValue * 10);
        final int size = IntBytes.toUnsigned(data[10]);
        this.bbData.setSize(size);
    }

    /**
     * Same unmasking, correction, offset, count and size as decodeSensorA, except that level is
     * fixed at -7 and enabled and mode are left untouched.
     */
    private void decodeSensorB(final byte[] data) {
        if (data.length != 21)
            return;
        // Bytes from index 3 on are XOR-masked with data[1]; data[2] selects the offset correction.
        final byte key = data[1];
        int mode = data[2];
        for (int i = 3; i < data.length; ++i) {
            data[i] = (byte) ((data[i]) ^ (key));
        }
        switch (mode) {
            case 1: {
                data[18] -= 20;
                data[14] -= 14;
                break;
            }
            case 0: {
                data[18] -= 10;
                data[14] -= 15;
                break;
            }
            case 2: {
                data[18] -= 30;
                data[14] -= 13;
                break;
            }
            case 3: {
                data[18] -= 40;
                data[14] -= 11;
                break;
            }
        }
        final int x = (IntBytes.toUnsigned(data[18]) << 8) + IntBytes.toUnsigned(data[5]);
        final int lastValue = x & 0xFFF;
        this.bbData.setOffset(lastValue);
        final int lastValue2 = (IntBytes.toUnsigned(data[16]) << 16) + (IntBytes.toUnsigned(data[14]) << 8) + IntBytes.toUnsigned(data[12]);
        final int count = lastValue2 & 0xFFFFFFF;
        this.bbData.setCount(count);
        this.bbData.setLevel(-7);
        final int size = IntBytes.toUnsigned(data[10]);
        this.bbData.setSize(size);
    }

    /**
     * Dispatches on the first byte and returns the main-data result only for -76, -72 and -71
     * packets that are not skipped. Decoding errors for -95, -94, -79 and -77 are caught here.
     * Other cases read fixed indices without checking the length, so a short packet throws to
     * processPackets, which swallows it.
     */
    private synchronized PayloadType processPacket(final byte[] data) {
        PayloadType retorno = PayloadType.CTE_RESULT_PAYLOAD_NONE;
        final byte b = data[0];
        switch (b) {
            case -95: {
                try {
                    this.decodeSensorB(data);
                    this.listener.hideTelemetry(this.bbData);
                    break;
                } catch (Exception e) {
                    break;
                }
            }
            case -94: {
                try {
                    this.handleClick(data);
                    break;
                } catch (Exception e) {
                    break;
                }
            }
            case -92: {
                // Subtype 2 only counts errors, and subtype 3 shows nothing. Only subtype 1
                // reaches the screen, with the described error and the next three bytes.
                final EnumMsgErro enumMsgErro = EnumMsgErro.fromTag(data[1]);
                if (data[1] == 2) {
                    if (data[2] == 1) {
                        ++this.errorCount;
                    }
                    break;
                }
                if (data[1] == 3) {
                    ByteUtils.fromBytesLittleEndian((byte) 0, data[2], data[3], data[4]);
                    break;
                }
                if (data[1] == 1) {
                    this.listener.setMessage("Erro=(" + data[1] + ")" + enumMsgErro.getItemDescricao() + "/" + data[2] + "/" + data[3] + "/" + data[4]);
                }
                break;
            }
            case -93: {
                // Packets shorter than 11 bytes get sequence 102, which always passes. Example:
                // lastCmdByte is 7 and a packet with byte 10 equal to 7 is dropped; the next
                // packet with 8 is passed on and all retry sequences are reset.
                byte seqTablet = 102;
                if (data.length >= 11) {
                    seqTablet = data[10];
                }
                if (this.lastCmdByte != seqTablet || seqTablet == 102) {
                    this.protocol.onRawData(data);
                    this.listener.onDismiss();
                    this.clearRequests();
                }
                this.lastCmdByte = seqTablet;
                break;
            }
            case -79: {
                try {
                    this.decodeSensorA(data);
                    this.listener.showTelemetry(this.bbData);
                    break;
                } catch (Exception e) {
                    break;
                }
            }
            case -80: {
                switch (data[1]) {
                    case 19: {
                        final SnsSettings settings = new SnsSettings();
                        // Subcommand 19 carries only speed ticks, in bytes 4 and 5. Distance is
                        // filled with 10001 and the divisor with OFF_1, the same defaults that
                        // subcommand 34 uses when its packet is short.
                        final int odometerTicksPerKm = ByteUtils.fromBytesLittleEndian((byte) 0, (byte) 0, data[4], data[5]);
                        final EnumSnsADivisor etapasCounter = EnumSnsADivisor.CTE_DIVISOR_OFF_1;
                        settings.setSpeed(odometerTicksPerKm);
                        settings.setDistance(10001);
                        settings.setDivisor(etapasCounter);
                        settings.setFlag(false);
                        this.listener.showSettings(settings);
                        break;
                    }
                    case 29: {
                        this.setKmRequest.write(data);
                        break;
                    }
                    case 32: {
                        this.kmRegRequest.write(data);
                        break;
                    }
                    case 36: {
                        this.teclaMenosRequest.write(data);
                        break;
                    }
                    case 33: {
                        this.totExitRequest.write(data);
                        break;
                    }
                    case 28: {
                        this.setWRequest.write(data);
                        // A SetaW acknowledgement also reports the A ticks, read from bytes 2 and
                        // 3.
                        final int ticksA = ByteUtils.fromBytesLittleEndian((byte) 0, (byte) 0, data[2], data[3]);
                        this.listener.Lapp_act_dado(ticksA);
                        break;
                    }
                    case 34: {
                        final int ticksA2 = ByteUtils.fromBytesLittleEndian((byte) 0, (byte) 0, data[15], data[16]);
                        final byte flags = data[18];
                        int ticksB = 10001;
                        boolean sensorBActive = false;
                        EnumSnsADivisor divisor = EnumSnsADivisor.CTE_DIVISOR_OFF_1;
                        // Packets longer than 21 bytes also carry B ticks, the B active flag and
                        // the divisor in bytes 23 to 26; shorter ones keep the defaults above.
                        if (data.length > 21) {
                            ticksB = ByteUtils.fromBytesLittleEndian((byte) 0, (byte) 0, data[23], data[24]);
                            sensorBActive = data[25] > 0;
                            divisor = EnumSnsADivisor.fromDivisorValue(data[26]);
                        }
                        final SnsSettings settings2 = new SnsSettings();
                        settings2.setSpeed(ticksA2);
                        settings2.setDistance(ticksB);
                        settings2.setFlag(sensorBActive);
                        settings2.setDivisor(divisor);
                        settings2.setLevel(flags);
                        this.listener.showSettings(settings2);
                        // After showing the settings, the current rounded km is sent back to the
                        // device with the no-power-up origin.
                        this.sendSetKm(this.getCurrentKmCopy(), CommandOrigin.CTE_CMD_FROM_ACERTA_TRC_KM_FROM_TABLET_NO_POWER_UP);
                        break;
                    }
                    case 23: {
                        final String message = "K22_TO_BT_SUBCOMANDO_AVISO_ERRO Code=" + data[2];
                        this.listener.setTitle(message);
                        break;
                    }
                    default:
                }
                break;
            }
            case -76:
            case -72:
            case -71: {
                // Skipped packets still count as handled by the caller, but they return the NONE
                // result.
                if (this.skipCount > 0) {
                    --this.skipCount;
                    break;
                }
                final int highNibble = IntBytes.toUnsigned(data[1]) >> 4;
                retorno = PayloadType.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL;
                // sensorKm is 24 bits from bytes 2 to 4, the current reading is byte 5, and aux is
                // 16 bits from bytes 6 and 7. Any such packet also marks the license as released.
                final int sensorKm = ByteUtils.fromBytesLittleEndian((byte) 0, data[2], data[3], data[4]);
                final int sensorCurrent = IntBytes.toUnsigned(data[5]);
                final int sensorAux = ByteUtils.fromBytesLittleEndian((byte) 0, (byte) 0, data[6], data[7]);
                this.licenseStatus = LicenseResult.CTE_RB_LICENCA_FROM_BLACKBOX_OK_LIBERADO;
                final byte stateCode = (byte) (IntBytes.toUnsigned(data[1]) & 3);
                final int voltageAfer = IntBytes.toUnsigned(data[8]);
                if (voltageAfer == 252) {
                    this.voltage = -4;
                } else {
                    this.voltage = this.convertAfer(voltageAfer);
                }
                // Reset for every packet, so a packet of 9 bytes or fewer leaves the ticks at
                // 8640000 and both flags false.
                this.pulseMode = 0;
                this.pulseTicks = 8640000;
                this.isSnsActive = false;
                this.isFlagB = false;
                if (data.length > 9) {
                    // The low two bits of data[9] select how hours and seconds are packed.
                    final int type = IntBytes.toUnsigned(data[9]) & 3;
                    int hours;
                    int seconds;
                    int minutes;
                    // Example for type 2: byte 9 = 14 gives hours 3, byte 10 = 80 gives seconds
                    // 20, and byte 11 = 30 gives minutes 15. Then 2000 + 90000 + 1080000 =
                    // 1172000.
                    if (type == 2) {
                        hours = ((IntBytes.toUnsigned(data[9]) & 0xFFFFFFFC) >> 2);
                        seconds = IntBytes.toUnsigned(data[10]) >> 2;
                        minutes = IntBytes.toUnsigned(data[11]) >> 1;
                    } else {
                        seconds = ((IntBytes.toUnsigned(data[9]) & 0xFFFFFFFC) >> 2);
                        hours = IntBytes.toUnsigned(data[10]) >> 3;
                        minutes = IntBytes.toUnsigned(data[11]) >> 1;
                    }
                    final int kmElapsed = seconds * 100 + (minutes * 60 * 100 + hours * 3600 * 100);
                    this.pulseTicks = kmElapsed;
                    this.rawStatus = IntBytes.toUnsigned(data[14]);
                    this.pulseMode = (byte) (this.rawStatus & 0xF);
                    // Bit 7 of status byte 14 sets the sensor-active flag and bit 6 sets flag B.
                    this.isSnsActive = ((this.rawStatus & 0x80) > 0);
                    this.isFlagB = ((this.rawStatus & 0x40) > 0);
                    // Big-endian value from bytes 12 and 13, divided by 1024 and capped at 1, then
                    // scaled to 0..100 and added. Example: 512 gives 0.5, which adds 50.
                    final int res = (IntBytes.toUnsigned(data[12]) << 8) + IntBytes.toUnsigned(data[13]);
                    double factor = res / 1024.0;
                    if (factor > 1.0) {
                        factor = 1.0;
                    }
                    final double factor2 = factor * 1000.0;
                    final double factor3 = factor2 / 10.0;
                    this.pulseTicks += (int) factor3;
                    // Only for -71 packets: a fraction above 50 hundredths is dropped and 100 is
                    // added, so the time rounds up to the next whole second. A fraction of exactly
                    // 50 is kept.
                    if (data[0] == -71) {
                        final Duration decDec = TimeConvert.toDuration(this.pulseTicks, false);
                        if (decDec.hundredths() > 50) {
                            this.pulseTicks = TimeConvert.toCentiseconds(decDec.hours(), decDec.minutes(), decDec.seconds(), 0);
                            this.pulseTicks += 100;
                        }
                    }
                }
                // The state change runs before the reading is recorded, so onStart and onStop fire
                // before kmValue changes.
                this.setState(stateCode);
                if (this.pulseMode == 8 || this.pulseMode == 4 || this.pulseMode == 5) {
                    this.recordBlue(0L, -1, -1, -1, this.pulseTicks, this.pulseMode);
                } else {
                    this.recordBlue(0L, sensorCurrent, sensorKm, sensorAux, this.pulseTicks, this.pulseMode);
                }
                break;
            }
            case -74: {
                // Counter is 32 bits from bytes 1 to 4. The clock error count of 1000 is stored as
                // 0.
                this.pendingState.counter = ByteUtils.fromBytesLittleEndian(data[1], data[2], data[3], data[4]);
                this.pendingState.clkErrors = ByteUtils.fromBytesLittleEndian((byte) 0, (byte) 0, data[5], data[6]);
                if (this.pendingState.clkErrors == 1000) {
                    this.pendingState.clkErrors = 0;
                }
                this.pendingState.auxA = data[7];
                this.pendingState.auxB = data[8];
                // Bytes 9 to 11 are passed to TimeConvert as hours, minutes and seconds, with zero
                // hundredths.
                this.pendingState.cptSeconds = TimeConvert.toCentiseconds(data[9], data[10], data[11], 0);
                this.pendingState.stateCode = data[12];
                final int flags = IntBytes.toUnsigned(data[13]);
                // Status byte 13: the low two bits give the clock init status, and bits 7, 6 and 5
                // give cpt, sync and cancelSync.
                this.pendingState.clockInitStatus = ClockInitStatus.fromCode((byte) (flags & 3));
                this.pendingState.cpt = ((flags & 0x80) != 0);
                this.pendingState.sync = ((flags & 0x40) != 0);
                this.pendingState.cancelSync = ((flags & 0x20) != 0);
                this.pendingState.ori = data[14];
                this.applyStatus(this.pendingState);
                break;
            }
            case -69: {
                // Fills the shared reset record in place, with a 32-bit count from bytes 2 to 5,
                // and then calls onCancel.
                this.hodomData.id = data[1];
                this.hodomData.count = ByteUtils.fromBytesLittleEndian(data[2], data[3], data[4], data[5]);
                this.hodomData.cpuReset = CpuResetCause.fromValue(data[6]);
                this.hodomData.blueReset = ModuleResetCause.fromValue(data[7]);
                this.listener.onCancel();
                break;
            }
            case -77: {
                try {
                    this.handleBotEcho(data);
                    break;
                } catch (Exception e) {
                    break;
                }
            }
            case -68: {
                switch (data[1]) {
                    case 17: {
                        // Subcommand 17 carries two 32-bit values, from bytes 2 to 5 and 6 to 9.
                        final int totalMeters = ByteUtils.fromBytesLittleEndian(data[2], data[3], data[4], data[5]);
                        final int sessionMeters = ByteUtils.fromBytesLittleEndian(data[6], data[7], data[8], data[9]);
                        this.listener.Lapp_act_dado(totalMeters, sessionMeters);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
        return retorno;
    }

    /**
     * Drops a packet whose tag (byte 2) matches the static lastTag. The tag is stored before the
     * marker checks, so a rejected packet still blocks the next packet with the same tag. Byte 3
     * must be 34 or -79 and byte 4 must be 51 or -78. Example: {-94, -16, 5, 34, 51} gives INC as
     * a single tap.
     */
    private void handleClick(final byte[] data) {
        if (BlackBoxController.lastTag != data[2]) {
            BlackBoxController.lastTag = data[2];
            final byte d = data[3];
            final byte b = (byte) 34;
            if (d == b || data[3] == -79) {
                final byte b2 = data[4];
                final byte b3 = (byte) 51;
                if (b2 == b3 || data[4] == -78) {
                    final TouchState bla = new TouchState();
                    bla.setOrigin(ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX);
                    final byte b4 = data[1];
                    switch (b4) {
                        case -15: {
                            bla.setBotao(BotType.CTE_BOT_DEC);
                            break;
                        }
                        case -16: {
                            bla.setBotao(BotType.CTE_BOT_INC);
                            break;
                        }
                        case -14: {
                            bla.setBotao(BotType.CTE_BOT_AUX);
                            break;
                        }
                        case -13: {
                            bla.setBotao(BotType.CTE_BOT_AUX_DOIS);
                            break;
                        }
                        default: {
                            bla.setBotao(BotType.CTE_BOT_NONE);
                            break;
                        }
                    }
                    // If either marker is the alternate value, the touch is a repeat: first
                    // repetition when the tag is -79, later repetitions otherwise.
                    if (data[3] == -79 || data[4] == -78) {
                        if (data[2] == -79) {
                            bla.setToque(TouchType.CTE_PRIMEIRA_REPETENCIA);
                        } else {
                            bla.setToque(TouchType.CTE_DEMAIS_REPETENCIAS);
                        }
                    } else {
                        bla.setToque(TouchType.CTE_TOQUE_SECO);
                    }
                    this.listener.showLayout(bla);
                }
            }
        }
    }

    /**
     * Only a positive km is stepped, and a negative result is clamped to 0. Each step lands on the
     * mark below, and an exact mark also goes one mark down. Examples from 1234: 10 m gives 1220,
     * 50 m gives 1200 (remainder 34), 100 m gives 1100. With 10 m, 5 gives -10 and is clamped to
     * 0. An unknown mode returns km unchanged.
     */
    private int stepDown(int km) {
        if (km > 0) {
            switch (AppConfig.getInstance().getIncDecMode()) {
                case BotIncDec_1m:
                    --km;
                    break;
                case BotIncDec_10m:
                    km = km / 10 - 1;
                    km *= 10;
                    break;
                case BotIncDec_50mx: {
                    // Within the first 6 m past a mark the step goes one mark further down.
                    final int steps = km / 50;
                    km = (km % 50L < 6L ? steps - 1 : steps) * 50;
                    break;
                }
                case BotIncDec_100m:
                    km = km / 100 - 1;
                    km *= 100;
                    break;
                default:
                    break;
            }
        }
        if (km < 0) {
            km = 0;
        }
        return km;
    }

    /**
     * Drops the echo when its tag equals lastToque; otherwise it builds the touch from bytes 1 and
     * 3. MainActivity.instance must be set, because its race status is read for segment and
     * elapsed time.
     */
    private synchronized void handleBotEcho(final byte[] data) {
        if (this.lastToque != data[2]) {
            this.lastToque = data[2];
            final TouchState bla = new TouchState();
            bla.setOrigin(ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX);
            final byte b = data[1];
            switch (b) {
                case -15: {
                    bla.setBotao(BotType.CTE_BOT_DEC);
                    break;
                }
                case -16: {
                    bla.setBotao(BotType.CTE_BOT_INC);
                    break;
                }
                case -14: {
                    bla.setBotao(BotType.CTE_BOT_AUX);
                    break;
                }
                case -13: {
                    bla.setBotao(BotType.CTE_BOT_AUX_DOIS);
                    break;
                }
                default: {
                    bla.setBotao(BotType.CTE_BOT_NONE);
                    break;
                }
            }
            final TouchType toque = TouchType.fromOrdinal(data[3]);
            bla.setToque(toque);
            bla.getNav().setTrecho(MainActivity.instance.getRaceStatus().getSegmentIndex());
            bla.getNav().setCronoSeconds(MainActivity.instance.getRaceStatus().getElapsedTime());
            bla.getNav().setOdometer(data[4]);
            bla.getNav().setOrigem(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE);
            bla.getNav().setAfericao((double) AppConfig.getInstance().getAferSensorBlue());
            // The km value comes from a 32-bit count in bytes 5 to 8 and a 16-bit value in bytes 9
            // and 10, with the configured Sensor Blue W. Byte 4 alone is stored as the odometer.
            final double decimal = DecimalMath.toDecimal(ByteUtils.fromBytesLittleEndian(data[5], data[6], data[7], data[8]), ByteUtils.fromBytesLittleEndian((byte) 0, (byte) 0, data[9], data[10]), AppConfig.getInstance().getAferSensorBlue());
            bla.getNav().setKmValue(decimal);
            this.listener.hideLayout(bla);
        }
    }

    /**
     * Adds the step, then rounds down to a multiple of it unless the step is 1. Examples from
     * 1234: 10 m gives 1240, 50 m gives 1250 and 100 m gives 1300. Any result above 1000000 wraps
     * to 0.
     */
    private int stepUp(final int km) {
        int iPassoIncDec = 0;
        switch (AppConfig.getInstance().getIncDecMode()) {
            case BotIncDec_1m:
                iPassoIncDec = 1;
                break;
            case BotIncDec_10m:
                iPassoIncDec = 10;
                break;
            case BotIncDec_50mx:
                iPassoIncDec = 50;
                break;
            case BotIncDec_100m:
                iPassoIncDec = 100;
                break;
            default:
                iPassoIncDec = 0;
                break;
        }

        int iValor = km + iPassoIncDec;
        if (iPassoIncDec != 1) {
            final int iModulo = iValor / iPassoIncDec;
            iValor = iModulo * iPassoIncDec;
        }
        if (iValor > 1000000) {
            iValor = 0;
        }
        return iValor;
    }

    /**
     * Integer scaling plus 11. Example: raw 200 gives 200 * 8765 / 10000 = 175, plus 11, which is
     * 186.
     */
    private int convertAfer(final int vBlue) {
        // Raw readings below 5 count as no voltage.
        return (vBlue < 5) ? 0 : (vBlue * 8765 / 10000 + 5 + 5 + 1);
    }

    public BlackBoxState getCurrentState() {
        return this.currentState;
    }

    /**
     * Sets the dirty flag that applyStatus checks and then resets lastState. onFlags calls this
     * when the incoming flags are dirty.
     */
    public void forceUpdate() {
        this.lastState.dirty = true;
        this.lastState.reset();
    }

    public BlueController getController() {
        return this.protocol;
    }

    public int getVoltage() {
        return this.voltage;
    }

    /**
     * False when the controller is down (-2), when the device is not a PilotDroid (-3), or when
     * the voltage is still -1 or is -4.
     */
    public boolean isConnected() {
        return this.getConnectionStatus() > -1;
    }

    /**
     * When connected to a PilotDroid device, the voltage field itself becomes the status, so any
     * voltage of 0 or more reads as connected.
     */
    public int getConnectionStatus() {
        int statusCode = 0;
        if (this.getController().isConnectedOk()) {
            if (this.isPilotDroid()) {
                statusCode = this.voltage;
            } else {
                statusCode = -3;
            }
        } else {
            statusCode = -2;
        }
        return statusCode;
    }

    /**
     * Also caches the status in statusCode. Negative voltages other than -2 and -3, such as the
     * initial -1, fall into the formatted branch.
     */
    public String getVoltageText() {
        this.statusCode = this.getConnectionStatus();
        String vText = "nao conectado";
        if (this.statusCode == -2) {
            vText = "nao conectado";
        } else if (this.statusCode == -3) {
            vText = "nao disponivel";
        } else {
            vText = UnitFormat.formatVoltage(this.getVoltage()) + " Volts";
        }
        return vText;
    }

    public EventRecord getGpsData() {
        return this.gpsData;
    }

    public EventRecord getAntennaData() {
        return this.antennaData;
    }

    public EventRecord getBlueData() {
        return this.blueData;
    }

    public int getBlueSensorKm() {
        return this.blueSensorKm;
    }

    public int getBlueSensorAux() {
        return this.blueSensorAux;
    }

    /**
     * The queue size is read once, so packets that arrive during the loop wait for the next call.
     * Each packet is copied before decoding, because the decoders change arrays in place. Any
     * Throwable is swallowed so that one bad packet does not stop the rest. The result is the
     * main-data value if at least one main data packet was handled.
     */
    public synchronized PayloadType processPackets(final BlueController blueController) {
        int iCont = 0;
        final PayloadType retorno = PayloadType.CTE_RESULT_PAYLOAD_NONE;
        final int iQtd = blueController.getProtocol().queue.size();
        if (iQtd > 0) {
            for (int iPos = 0; iPos < iQtd; ++iPos) {
                final byte[] bsPacket = ArrayUtils.copyOf(blueController.getProtocol().dequeue());
                if (bsPacket != null) {
                    try {
                        final PayloadType aResult = this.processPacket(bsPacket);
                        if (aResult.equals(PayloadType.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL)) {
                            ++iCont;
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return (iCont > 0) ? PayloadType.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL : retorno;
    }

    /**
     * Invalid values only produce an abort message. With Sensor Blue, the rounded value replaces
     * limit B when isCrescendo is true and limit A otherwise; the other limit and the divisor are
     * kept. The result is sent and saved through setSnsSettings. Other origins just store the
     * calibration in AppConfig. snsMode is not read.
     */
    public void applyAfericao(final double vl, final boolean isCrescendo, final SnsMode snsMode) {
        if (AferMath.isValidAfer(AppConfig.getInstance().getOrigemHodom().getOpTipoAfericao(), vl)) {
            if (this.isBlueSensorOrigin()) {
                final SensorDivisorConfig divisores = new SensorDivisorConfig();
                final int ticks = AferMath.roundToInt(vl);
                if (isCrescendo) {
                    divisores.setLimitA(AppConfig.getInstance().getSensorDivisors().getLimitA());
                    divisores.setLimitB(ticks);
                } else {
                    divisores.setLimitA(ticks);
                    divisores.setLimitB(AppConfig.getInstance().getSensorDivisors().getLimitB());
                }
                divisores.setDivisor(AppConfig.getInstance().getSensorDivisors().getDivisor());
                this.setSnsSettings(divisores, AppConfig.getInstance().isSensorBActive());
            } else {
                AppConfig.getInstance().setAfericao(vl);
            }
        } else {
            final String x = "Aferição Abortada. Fora da faixa=" + AferFormatter.formatAfer(vl, AppConfig.getInstance().getOrigemHodom().getOpTipoAfericao());
            this.listener.setMessage(x);
        }
    }

    /**
     * The km travels in the packet's timestamp field with code -93. The acknowledgement is -80
     * subcommand 29.
     */
    public void sendSetKm(final int km, final CommandOrigin fromOrigin) {
        final Packet data = new Packet();
        data.setTimestamp(km);
        this.setKmRequest.send((byte) -93, fromOrigin, data);
    }

    /**
     * With Sensor Blue, only the exit command is sent, and onStop comes later from setState when
     * the device reports a new state. Other origins clear the local flag at once. The log entry is
     * written in both cases.
     */
    public void endKmRegressivo(final ClickOrigin origin) {
        if (this.isBlueSensorOrigin()) {
            this.sendTotExitCmd(CommandOrigin.CTE_CMD_FROM_ESC_KM_REGRESSIVO);
        } else {
            this.regressivoActive = false;
            this.listener.onStop();
        }
        this.addKmEntry("Fim Reg", origin, LogKmType.CTE_KM_LOG_KM_REGRESSIVO_FIM);
    }

    /**
     * Mirror of endKmRegressivo. With Sensor Blue the device is asked to enter the regressive
     * state, and onStart waits for its state report.
     */
    public void startKmRegressivo(final ClickOrigin origin, final CommandOrigin fromOrigin) {
        if (this.isBlueSensorOrigin()) {
            this.sendCommandState(fromOrigin);
        } else {
            this.regressivoActive = true;
            this.listener.onStart();
        }
        this.addKmEntry("kmReg", origin, LogKmType.CTE_KM_LOG_KM_REGRESSIVO_INICIO);
    }

    /**
     * The command goes to the device only for the Sensor Blue origin, but AppConfig is updated and
     * saved for every origin.
     */
    public void setSnsSettings(final SensorDivisorConfig divisores, final boolean aktB) {
        if (this.isBlueSensorOrigin()) {
            CommandOrigin origin = CommandOrigin.CTE_CMD_FROM_DIGITA_W_DEBUG;
            this.sendSnsSettings(divisores, aktB, origin);
        }
        AppConfig.getInstance().getSensorDivisors().setLimitA(divisores.getLimitA());
        AppConfig.getInstance().getSensorDivisors().setLimitB(divisores.getLimitB());
        AppConfig.getInstance().setDivisor(divisores.getDivisor());
        AppConfig.getInstance().setSensorBActive(aktB);
        AppConfig.saveConfig("Setou W do black box");
    }

    /**
     * limitA goes in the sequence field, limitB in ackCount, the B flag in flag and the divisor
     * byte in codeAlt. The message string is built but not sent.
     */
    public void sendSnsSettings(final SensorDivisorConfig divisores, final boolean aktB, final CommandOrigin origin) {
        final Packet data = new Packet();
        data.setSequence(divisores.getLimitA());
        data.setAckCount(divisores.getLimitB());
        data.setFlag(aktB);
        data.setCodeAlt(divisores.getDivisor().getByDivisor());
        final String msg = "[W(A)=" + divisores.getLimitA() + "(" + EnumSnsADivisor.fromDivisorValue(divisores.getDivisor().getByDivisor()).getItemSummary() + ")/W(B)=" + divisores.getLimitB() + "/ Ativado B =" + aktB + "]";
        final PacketSender requestQueue = this.setWRequest;
        final byte code = (byte) -34;
        requestQueue.send(code, origin, data);
    }

    /**
     * Fills the caller's object with a snapshot of the odometer, race status, wall-clock time code
     * and current factor. MainActivity.instance must be set.
     */
    public synchronized void fillHodometerState(final HodometerState estado) {
        estado.setKmValue(this.kmValue);
        estado.setOdometer(this.currentKm);
        estado.setTrecho(MainActivity.instance.getRaceStatus().getSegmentIndex());
        estado.setCronoSeconds(MainActivity.instance.getRaceStatus().getElapsedTime());
        estado.setClockSeconds(TimeCodec.toTimeCode(Calendar.getInstance()));
        estado.setAfericao(this.getSnsFactor());
        final EnumOrigemHodom hodom = AppConfig.getInstance().getOrigemHodom();
        estado.setOrigem(hodom);
    }

    /**
     * Applies the record with sync true, then uses the record's position value as the new
     * calibration, with the current sensor-B flag. The origin argument is not read;
     * CTE_CMD_FROM_FIM_AFER is used instead.
     */
    public void finishAfer(final OdometerRecord leitura, final CommandOrigin origin) {
        this.applyRecord(leitura, CommandOrigin.CTE_CMD_FROM_FIM_AFER, true);
        this.applyAfericao(leitura.getGauge().getKmState().getPosition().getValue(), AppConfig.getInstance().isSensorBActive(), SnsMode.CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL);
    }

    /**
     * The sample goes into the lap session before any device or local change. With Sensor Blue the
     * trip counters are sent to the device; otherwise the record's distance is added to kmValue.
     * Every caller's record is then logged with the message "Fim Lap".
     */
    public void applyRecord(OdometerRecord leitura, CommandOrigin origin, boolean sync) {
        this.lapListener.applySample(leitura, sync);
        if (this.isBlueSensorOrigin()) {
            this.sendCounters(origin, leitura.getGauge().getTripState());
        } else {
            this.adjustKm(AppConfig.getInstance().getOrigemHodom(), leitura.getGauge().getKmState().getDistance(), false);
        }
        this.listener.showOrigin(origin);
        this.lapListener.addSampleWithMessage(leitura, "Fim Lap");
    }

    /**
     * notify decides whether showStatus runs, and changed additionally triggers hideStatus.
     * changed is set only by the dirty flag or a new clock init status; a cpt or sync change alone
     * only notifies. A cptSeconds of -1 counts as absent. Example: same cptSeconds, cpt going from
     * false to true gives showStatus only.
     */
    public void applyStatus(final BlackBoxStatus newStatus) {
        boolean changed = false;
        boolean notify = true;
        this.listener.updateStatus(newStatus);
        // cancelSync is cleared on the passed object. Because that object is pendingState, each
        // packet that sets the bit fires onClose once.
        if (newStatus.cancelSync) {
            newStatus.cancelSync = false;
            this.listener.onClose();
        }
        boolean somethingChanged;
        if (this.lastState.dirty) {
            this.lastState.dirty = false;
            changed = true;
            somethingChanged = true;
        } else {
            somethingChanged = false;
        }
        if (this.lastState.cpt != newStatus.cpt) {
            somethingChanged = true;
        }
        if (this.lastState.sync != newStatus.sync) {
            somethingChanged = true;
        }
        if (!this.lastState.clockInitStatus.equals(newStatus.clockInitStatus)) {
            changed = true;
            somethingChanged = true;
        }
        if (newStatus.cptSeconds != -1) {
            if (this.lastState.cptSeconds == newStatus.cptSeconds) {
                notify = somethingChanged;
            }
            // cptSeconds is remembered only when present, so an absent value does not overwrite
            // the last known one.
            this.lastState.cptSeconds = newStatus.cptSeconds;
        } else {
            notify = somethingChanged;
        }
        this.lastState.cpt = newStatus.cpt;
        this.lastState.sync = newStatus.sync;
        this.lastState.clockInitStatus = newStatus.clockInitStatus;
        if (notify) {
            this.listener.showStatus(newStatus);
            if (changed) {
                this.listener.hideStatus(newStatus);
            }
        }
    }

    /**
     * Asks the device to enter the regressive state through the regressive-km channel with code
     * 65.
     */
    public void sendCommandState(final CommandOrigin origin) {
        this.sendCommandByte(origin, BlackBoxState.CTE_BLACKBOX_ESTADO_KM_REGRESSIVO.getCode());
    }

    /**
     * Sends the trip counters with code -13. The acknowledgement is -80 subcommand 36.
     */
    public void sendCounters(final CommandOrigin origin, final Counters counters) {
        final Packet data = new Packet();
        data.setStats(counters);
        this.teclaMenosRequest.send((byte) -13, origin, data);
    }

    public void onFlags(final Flags flags) {
        if (flags.dirty) {
            this.forceUpdate();
            this.listener.onTick();
        }
    }

    /**
     * The record's km is set to -1.0, and the current odometer is carried in the navigation
     * snapshot. The entry is applied without sync and then logged with msg.
     */
    public void addKmEntry(final String msg, final ClickOrigin origin, final LogKmType type) {
        final ClickContext cp = new ClickContext();
        this.fillHodometerState(cp.getNav());
        cp.setOrigin(origin);
        final OdometerRecord leitura = new OdometerRecord(type);
        leitura.setKmValue(-1.0);
        leitura.setCalibration(cp);
        this.lapListener.applySample(leitura, false);
        this.lapListener.addSampleWithMessage(leitura, msg);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A reading above 8 selects the dynamic step, added to or subtracted from the fractional
     * value. Otherwise Sensor Blue steps the clicked context's integer km, and other origins step
     * kmValue. Example: Sensor Blue, reading 3, 10 m mode, clicked km 1234 and increase gives
     * 1240.
     */
    public void changeKm(final boolean increase, final ClickContext cp) {
        boolean isDynamic = false;
        if (this.getCurrentKm() > 8) {
            isDynamic = true;
        }
        double kmValue;
        if (this.isBlueSensorOrigin()) {
            if (isDynamic) {
                if (increase) {
                    final double valor = cp.getNav().getKmValue();
                    final double valor2 = AppConfig.getInstance().getIncDecMode().getiPassoIncDecDinamico();
                    final double valor3 = valor + valor2;
                    kmValue = valor3;
                } else {
                    final double valor = cp.getNav().getKmValue();
                    final double valor2 = AppConfig.getInstance().getIncDecMode().getiPassoIncDecDinamico();
                    final double valor3 = valor - valor2;
                    kmValue = valor3;
                }
            } else {
                if (increase) {
                    kmValue = stepUp(cp.getNav().getKmInt());
                } else {
                    kmValue = stepDown(cp.getNav().getKmInt());
                }
            }
        } else {
            if (isDynamic) {
                if (increase) {
                    kmValue = this.kmValue + AppConfig.getInstance().getIncDecMode().getiPassoIncDecDinamico();
                } else {
                    kmValue = this.kmValue - AppConfig.getInstance().getIncDecMode().getiPassoIncDecDinamico();
                }
            } else {
                if (increase) {
                    kmValue = incrementKm();
                } else {
                    kmValue = decrementKm();
                }
            }
        }

        LogKmType kmEtapa;
        if (increase) {
            if (isDynamic) {
                kmEtapa = LogKmType.CTE_KM_LOG_INCREMENTA_DINAMICO;
            } else {
                kmEtapa = LogKmType.CTE_KM_LOG_INCREMENTA_ESTATICO;
            }
        } else {
            if (isDynamic) {
                kmEtapa = LogKmType.CTE_KM_LOG_DECREMENTA_DINAMICO;
            } else {
                kmEtapa = LogKmType.CTE_KM_LOG_DECREMENTA_ESTATICO;
            }
        }

        // The new value goes into a record that carries the clicked context and is applied without
        // sync.
        final OdometerRecord leitura = new OdometerRecord(kmEtapa);
        leitura.setKmValue(kmValue);
        leitura.setCalibration(cp);
        this.applyRecord(leitura, CommandOrigin.CTE_CMD_FROM_BTN_INCREMENTA_VIDRO, false);
    }

    public boolean isSnsActive() {
        return this.isSnsActive;
    }

    /**
     * Sent only when the black box is enabled. Hours, minutes and seconds are each cast to a byte,
     * so only their low 8 bits travel.
     */
    public boolean sendKmValue(final int ticks) {
        boolean result = false;
        final Duration timeObj = TimeConvert.toDuration(ticks, false);
        if (AppConfig.getInstance().isBlackBoxEnabled()) {
            final byte[] buffer = {105, 7, (byte) timeObj.hours(), (byte) timeObj.minutes(), (byte) timeObj.seconds()};
            result = BlueCommands.send(this.getController(), buffer);
        }
        return result;
    }

    /**
     * Goes through recordHodom as a simulator reading with zero sensor fields, so it returns false
     * unless the simulator is the configured source.
     */
    public boolean sendSimulatedKm(final int km, final double distance) {
        return this.recordHodom(0L, EnumOrigemHodom.opHodom_FROM_SIMULADOR, km, 0, 0, distance, 8640000, (byte) 0);
    }

    /**
     * Sent whether or not the black box is enabled. The timeout travels as IntBytes.byte0 and
     * byte1, and the last byte is 51 when enabled and 0 otherwise.
     */
    public boolean sendSetMode(final int timeout, final boolean enabled) {
        final byte[] buffer = {115, 1, 85, IntBytes.byte0(timeout), IntBytes.byte1(timeout), 0};
        if (enabled) {
            buffer[5] = 51;
        }
        return BlueCommands.send(this.getController(), buffer);
    }

    /**
     * Sensor Blue readings carry no distance, so kmValue is taken from sensorKm and sensorAux in
     * recordHodom rather than accumulated.
     */
    public boolean recordBlue(final long timestamp, final int currentKm, final int sensorKm, final int sensorAux, final int timeout, final byte status) {
        return this.recordHodom(timestamp, EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE, currentKm, sensorKm, sensorAux, 0.0, timeout, status);
    }

    /**
     * Returns false and changes nothing when the source differs from the configured one. GPS and
     * simulator distances are scaled by the GPS factor and subtracted while local regressive mode
     * is on. A sensorKm of -1 updates only the timeout. The simulator timestamp goes into gpsData
     * and the GPS antenna timestamp into antennaData.
     */
    public boolean recordHodom(final long timestamp, final EnumOrigemHodom source, final int currentKm, final int sensorKm, final int sensorAux, final double distance, final int timeout, final byte status) {
        boolean allowed;
        final EnumOrigemHodom configuredSource = AppConfig.getInstance().getOrigemHodom();
        if (configuredSource.equals(source)) {
            switch (source) {
                case opHodom_FROM_ANTENA_GPS:
                case opHodom_FROM_SIMULADOR: {
                    this.adjustKm(source, AppConfig.getInstance().getGpsFactor() * distance, this.regressivoActive);
                    this.currentKm = currentKm;
                    this.timeoutValue = 8640000;
                    break;
                }
                case opHodom_FROM_SENSOR_BLUE: {
                    if (sensorKm == -1) {
                        this.timeoutValue = timeout;
                        break;
                    }
                    this.currentKm = currentKm;
                    this.blueSensorKm = sensorKm;
                    this.blueSensorAux = sensorAux;
                    this.kmValue = DecimalMath.toDecimal(sensorKm, sensorAux, AppConfig.getInstance().getAferSensorBlue());
                    this.timeoutValue = timeout;
                    break;
                }
                default:
                    break;
            }
            switch (source) {
                case opHodom_FROM_ANTENA_GPS:
                    this.setRecord(this.antennaData, timestamp, OdometerSource.opFrom_Xis_OrigemHodom, source, status);
                    break;
                case opHodom_FROM_SIMULADOR:
                    this.setRecord(this.gpsData, timestamp, OdometerSource.opFrom_Xis_OrigemHodom, source, status);
                    break;
                case opHodom_FROM_SENSOR_BLUE:
                    this.setRecord(this.blueData, timestamp, OdometerSource.opFrom_Xis_OrigemHodom, source, status);
                    break;
                default:
                    break;
            }
            allowed = true;
        } else {
            allowed = false;
        }
        return allowed;
    }

    /**
     * Eight-byte command: 105, 12, hours, minutes, seconds, then 1 or 0 for each of the two flags
     * and for mode. It is sent without the black-box enabled check.
     */
    public boolean sendWithFlags(final boolean snsActive, final boolean flagB, final int km, final boolean mode) {
        final Duration ticks = TimeConvert.toDuration(km, false);
        final byte[] buffer = new byte[8];
        buffer[0] = 105;
        buffer[1] = 12;
        buffer[2] = (byte) (ticks.hours());
        buffer[3] = (byte) (ticks.minutes());
        buffer[4] = (byte) ticks.seconds();
        if (snsActive) {
            buffer[5] = 1;
        } else {
            buffer[5] = 0;
        }
        if (flagB) {
            buffer[6] = 1;
        } else {
            buffer[6] = 0;
        }
        buffer[7] = 0;
        if (mode) {
            buffer[7] = 1;
        }
        return BlueCommands.send(this.getController(), buffer);
    }

    /**
     * Sends an empty packet with code -33 through the TotExit channel. The acknowledgement is -80
     * subcommand 33.
     */
    public void sendTotExitCmd(final CommandOrigin fromOrigin) {
        final Packet data = new Packet();
        this.totExitRequest.send((byte) -33, fromOrigin, data);
    }

    /**
     * The feature flag can only turn the request off. With Sensor Blue or GPS as source the timer
     * is always stopped, and only the simulator source may start it and notify showOdometer.
     */
    public void setSimulatorMode(boolean habilita) {
        final boolean temSimulador = AppConfig.getInstance().getFeatures().isbTemSimuladorHodom();
        if (!temSimulador) {
            habilita = false;
        }
        final SimulatorTimer timer = this.simulatorTimer;
        final OdometerSource opFrom = OdometerSource.opFrom_LigouSimulador;
        switch (AppConfig.getInstance().getOrigemHodom()) {
            case opHodom_FROM_SENSOR_BLUE:
            case opHodom_FROM_ANTENA_GPS: {
                timer.stop();
                break;
            }
            case opHodom_FROM_SIMULADOR: {
                if (habilita) {
                    timer.start();
                } else {
                    timer.stop();
                }
                this.listener.showOdometer(opFrom);
                break;
            }
            default:
                break;
        }
    }

    public boolean isFlagB() {
        return this.isFlagB;
    }

    /**
     * Sent only when the black box is enabled, and only the low byte of ticks is sent.
     */
    public boolean sendSetDelay(final int ticks) {
        boolean result = false;
        if (AppConfig.getInstance().isBlackBoxEnabled()) {
            final byte[] buffer = {105, 5, 85, IntBytes.byte0(ticks)};
            result = BlueCommands.send(this.getController(), buffer);
        }
        return result;
    }

    /**
     * The integer reading is scaled by the GPS factor and truncated. Example: 1000 with factor
     * 1.02 gives 1020. recordHodom scales the distance by the same factor again.
     */
    public boolean recordGps(final int km, final double distance) {
        final double wheelDiameter = AppConfig.getInstance().getGpsFactor();
        final int scaled = (int) (km * wheelDiameter);
        return this.recordHodom(0L, EnumOrigemHodom.opHodom_FROM_ANTENA_GPS, scaled, 0, 0, distance, 8640000, (byte) 0);
    }

    public int currentKmValue() {
        final int km = AferMath.roundToInt(this.kmValue);
        return km;
    }

    public void sendIntCommand(final int command) {
        BlueCommands.sendValue(this.getController(), command);
    }

    public void sendIntAlternate(final int value) {
        BlueCommands.sendAltValue(this.getController(), value);
    }

    public boolean isPilotDroidSetting() {
        return AppConfig.getInstance().getDeviceProfile().isbEhDroidPiloto() && AppConfig.getInstance().getOrigemDados().equals(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx);
    }

    public boolean isSimulatorOrigin() {
        return AppConfig.getInstance().getOrigemHodom().equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR);
    }

    /**
     * A forced device check wins; otherwise a controller version code of 403 or more counts.
     */
    public boolean isPilotDroid() {
        boolean isDroid = false;
        if (DeviceCheck.isForced()) {
            isDroid = true;
        } else {
            isDroid = (this.getController().getController().getVersionCode() >= 403);
        }
        return isDroid;
    }

    public boolean isBlueSensorOrigin() {
        return AppConfig.getInstance().getOrigemHodom().equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE);
    }

    /**
     * Two-byte request sent without the black-box enabled check.
     */
    public boolean requestStatusFlag() {
        final byte[] buffer = {115, 2};
        return BlueCommands.send(this.getController(), buffer);
    }

    /**
     * This and the next three one-code commands are sent only when the black box is enabled, and
     * return false otherwise.
     */
    public boolean sendCode9() {
        boolean result = false;
        if (AppConfig.getInstance().isBlackBoxEnabled()) {
            final byte[] buffer = {105, 9};
            result = BlueCommands.send(this.getController(), buffer);
        }
        return result;
    }

    public boolean sendCode10() {
        boolean result = false;
        if (AppConfig.getInstance().isBlackBoxEnabled()) {
            final byte[] buffer = {105, 10};
            result = BlueCommands.send(this.getController(), buffer);
        }
        return result;
    }

    public boolean sendCode8() {
        boolean result = false;
        if (AppConfig.getInstance().isBlackBoxEnabled()) {
            final byte[] buffer = {105, 8};
            result = BlueCommands.send(this.getController(), buffer);
        }
        return result;
    }

    public boolean sendCode1() {
        boolean result = false;
        if (AppConfig.getInstance().isBlackBoxEnabled()) {
            final byte[] buffer = {105, 1};
            result = BlueCommands.send(this.getController(), buffer);
        }
        return result;
    }

    public void refresh() {
        this.requestStatusUpdate();
    }

    /**
     * Range 1..99. Example: from 99 the increment reaches 100 and wraps to 1. The constructor's
     * 101 also returns 1 on the first call.
     */
    public int nextSequence() {
        ++this.sequence;
        if (this.sequence >= 100) {
            this.sequence = 1;
        }
        return this.sequence;
    }

    /**
     * Integer division by 100 of TimeCodec's time code for the current calendar.
     */
    public int currentTimeSeconds() {
        return TimeCodec.toTimeCode(Calendar.getInstance()) / 100;
    }

    /**
     * With Sensor Blue, the answer follows the device state from the last main data packet;
     * otherwise it is the local flag.
     */
    public boolean isRegressivoActive() {
        if (this.isBlueSensorOrigin()) {
            return this.getCurrentState().equals(BlackBoxState.CTE_BLACKBOX_ESTADO_KM_REGRESSIVO);
        }
        return this.regressivoActive;
    }

    public ResetInfo getHodomState() {
        return this.hodomData;
    }

    /**
     * With Sensor Blue it returns the Sensor Blue W; otherwise the GPS factor. fillHodometerState
     * stores this as the calibration.
     */
    public double getSnsFactor() {
        if (this.isBlueSensorOrigin()) {
            return AppConfig.getInstance().getAferSensorBlue();
        }
        return AppConfig.getInstance().getGpsFactor();
    }

    /**
     * The Sensor Blue W in use, the base the odometer factor editor opens with.
     */
    public int getAferBaseValue() {
        return AppConfig.getInstance().getAferSensorBlue();
    }

    /**
     * Same rounding of kmValue as currentKmValue.
     */
    public int getCurrentKmCopy() {
        return this.currentKmValue();
    }

    public int getCurrentKm() {
        return this.currentKm;
    }

    public GpsService getGpsService() {
        return this.gpsService;
    }

    public SimulatorTimer getSimulatorTimer() {
        return this.simulatorTimer;
    }

    /**
     * Writes 0 back into kmValue when it is not above zero, so this getter changes state.
     */
    public double getKmValue() {
        if (!AferMath.isGreater(this.kmValue, 0.0)) {
            this.kmValue = 0.0;
        }
        return this.kmValue;
    }

    public int getTimeoutValue() {
        return this.timeoutValue;
    }

    /**
     * Sent straight to the protocol with code -14, not through a PacketSender, so there is no
     * retry and the result is not checked.
     */
    public void requestStatusUpdate() {
        final Packet data = new Packet();
        final byte[] buffer = BlueCommands.buildStatusPacket((byte) -14, CommandOrigin.CTE_CMD_FROM_GET_W, data);
        BlueCommands.send(this.protocol, buffer);
    }

    public DeviceSettings getQueue() {
        return this.queue;
    }
}
