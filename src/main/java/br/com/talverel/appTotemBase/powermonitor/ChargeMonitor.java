/*
 * Turns integer samples written into getSampleWindow into an on/off signal state, with running
 * averages sent to a PowerListener. Each update compares the current window with the previous one
 * kept in lastWindow. It switches state with hysteresis thresholds and fires onStarted or
 * onStopped, together with an alarm, only on a change. Every six samples a short average may
 * update lowThreshold and, when enabled, is published. Every 3001 samples a long average goes into
 * highThreshold. The caller must set the window's value and ready flag before each update, since
 * update ends by copying the window into lastWindow.
 */
package br.com.talverel.appTotemBase.powermonitor;

import java.util.Calendar;

import br.com.talverel.appTotemBase.tools.RoleUtils;

public class ChargeMonitor {
	private PowerListener listener;
	private final SampleWindow sampleWindow;
	/**
	 * Copy of the window from the previous update; its state decides which threshold applies now.
	 */
	private final SampleWindow lastWindow;
	private int smoothed = 0;

	private boolean enabled = false;
	private int sum = 0;
	private int count = 0;
	private int accum = 0;
	private int sampleCount = 0;
	private int average = 0;
	/**
	 * -1 marks no published average; resetAll puts it back.
	 */
	private int lastAverage = -1;
	/**
	 * Accumulates the peak in lastValue, the short average in lowThreshold and the long average in
	 * highThreshold; publishSample sends a copy, while onSampleUpdated receives this object
	 * itself.
	 */
	private ChargeSample snapshot = new ChargeSample();
	private AlarmEvent statusRef = new AlarmEvent();
	private Calendar lastTime = Calendar.getInstance();
	private BatteryAlarmKind lastAlarm = BatteryAlarmKind.CTE_BATALARME_INDEFINIDO_DUMMY;

	private boolean isAlarmActive(BatteryAlarmKind alarme) {
		return (false);
	}

	/**
	 * Fills the shared statusRef with the kind and validity, hands it to the listener, and records
	 * lastAlarm.
	 */
	private void notifyAlarm(BatteryAlarmKind alarm) {
		this.statusRef.kind = alarm;
		this.statusRef.valid = isAlarmActive(alarm);
		listener.onAlarmChanged(statusRef);
		if (!alarm.equals(this.lastAlarm)) {
		}
		this.lastAlarm = alarm;
	}

	/**
	 * Marks the snapshot stable when the current window is in state 1 and valid when the peak is
	 * below 148, then sends a fresh copy so later updates do not change what the listener got.
	 */
	private synchronized void publishSample() {
		this.snapshot.stable = this.sampleWindow.getState() == 1;
		this.snapshot.valid = this.snapshot.lastValue < 148;

		// anuncia o valor
		ChargeSample sample = new ChargeSample();
		sample.copyFrom(snapshot);
		listener.onSampleReady(sample);
	}

	/**
	 * Starts disabled, so no short averages are published until setEnabled(true).
	 */
	public ChargeMonitor(PowerListener listener) {
		super();

		this.listener = listener;
		this.sampleWindow = new SampleWindow();
		this.lastWindow = new SampleWindow();

		this.enabled = false;
		this.reset();
	}

	/**
	 * Marks the previous window ready, with value 0 and state 2, so the next update with a ready
	 * sample uses the off-state rule, above 70, to switch on.
	 */
	public void reset() {
		this.lastWindow.setReady(true);
		this.lastWindow.setValue(0);
		this.lastWindow.setState(2);
		this.sampleWindow.setState(0);
	}

	public void setEnabled(boolean b) {
		this.enabled = b;
	}

	/**
	 * Runs one update, then sends statusRef again even if no transition happened.
	 */
	public void refresh() {
		update();
		listener.onAlarmChanged(statusRef);
	}

	// //////////////////////////////////////////////////////////////////////////
	public void update() {
		// Ambos os índices são válidos ???
		if (this.lastWindow.isReady() && this.sampleWindow.isReady()) {
			boolean stateChanged = false;

			int geDown = 67;
			int geUp = 70;

			// Não está implementado...
			if (this.lastWindow.getValue() > geDown) {
			}

			// Hysteresis example: in state 2 a value of 69 stays off because it must exceed 70;
			// once in state 1, 65 keeps it on and 63 switches it off. State 0 needs just over 67.
			switch (this.lastWindow.getState()) {
			case 0:
				if (this.sampleWindow.getValue() > geDown) {
					// SINAL PARADO e valor atual > máximo (ligar !)
					stateChanged = true;
				}
				break;
			case 1:
				// SINAL EM ANDAMENTO: continua ligado enquanto não cair abaixo de 64
				if (this.sampleWindow.getValue() >= 64) {
					stateChanged = true;
				}
				break;
			case 2:
				// SINAL PARADO
				if ((this.sampleWindow.getValue() > (geUp))) {
					// SINAL PARADO e valor atual > máximo (ligar !)
					stateChanged = true;
				}
				break;
			}

			if (stateChanged) {
				this.sampleWindow.setState(1);
			} else {
				this.sampleWindow.setState(2);
			}

			// Listeners are told only about changes, not about each sample in the same state.
			if (this.lastWindow.getState() != this.sampleWindow.getState()) {
				// Estado mudou
				switch (this.sampleWindow.getState()) {
				case 1:
					// O sinal acabou de iniciar

					this.lastTime = Calendar.getInstance();
					listener.onStarted();

					notifyAlarm(BatteryAlarmKind.CTE_BATALARME_NENHUM);
					break;

				case 2:
					// O sinal acabou de parar
					listener.onStopped();

					notifyAlarm(BatteryAlarmKind.CTE_BATALARME_FALHA_12V);

					break;
				}
			}
			;

			if (this.lastWindow.isReady()) {
				// É máximo ???
				this.snapshot.lastValue = Math.max(this.snapshot.lastValue, this.sampleWindow.getValue());

				// Repassa os valores de ciclo
				this.accum = this.accum + this.sampleWindow.getValue();
				this.sampleCount++;

				// Runs on every sixth sample: values 70, 70, 71, 72, 70, 73 add up to 426, and 426
				// / 6 gives an average of 71.
				if (this.sampleCount > 5) {
					// Média das últimas amostras

					this.average = (int) ((1.0F * accum) / sampleCount);

					// The average must move by at least 2 from the last published value before
					// lowThreshold follows it; for a producer the limit is -1, so any change
					// passes.
					smoothed = 2;
					if (RoleUtils.isProducer()) {
						smoothed = -1;
					}

					if (Math.abs(this.average - this.lastAverage) >= smoothed) {
						this.snapshot.lowThreshold = this.average;
					}

					if (this.enabled) {
						this.publishSample();
						// Updated only when enabled, so while disabled each new average is
						// compared with the last value actually published.
						this.lastAverage = this.snapshot.lowThreshold;
					}

					// The short-average counters restart every six samples, whether or not
					// anything was published.
					this.sampleCount = 0;
					this.accum = 0;
				}

				this.sum = this.sum + this.sampleWindow.getValue();
				this.count++;

				// Média dos últimos valores lidos
				if (this.count > 3000) {
					this.snapshot.highThreshold = (int) ((1.0F * sum) / count);

					this.listener.onSampleUpdated(this.snapshot);
					this.count = 0;
					this.sum = 0;
				}
			}
		}

		// Runs even when either window was not ready, so the next update always compares against
		// this one.
		this.lastWindow.copyFrom(this.sampleWindow);
	}

	/**
	 * Clears the peak and publishes right away, even when disabled.
	 */
	public void resetSamples() {
		this.snapshot.lastValue = 0;
		this.update();
		this.publishSample();
	}

	/**
	 * Forgets the short average and its partial sums, so the next six samples set lowThreshold
	 * again; it also publishes even when disabled.
	 */
	public void resetAll() {
		this.snapshot.lowThreshold = 0;
		this.lastAverage = -1;
		this.accum = 0;
		this.sampleCount = 0;
		this.update();
		this.publishSample();
	}

	public void onIdle() {
	}

	public SampleWindow getSampleWindow() {
		return (this.sampleWindow);
	}
}
