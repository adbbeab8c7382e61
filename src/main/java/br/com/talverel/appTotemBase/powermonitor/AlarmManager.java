/*
 * Turns battery readings into alarms. Callers write into the ChargeLevel returned by
 * getLevelReading, then call evaluateLevel or refresh. That clears suppressions when the battery
 * is charging or has recovered, picks an alarm kind from the configured thresholds and raises it.
 * Last, it copies the reading into stableReading, so the next call can detect charging starting or
 * stopping. raiseAlarm sends the same event object to the listener each time, and plays sound or
 * shows text only when the kind differs from the last one raised. suppressCurrent hides the
 * current alarm until evaluateLevel clears its flag.
 */
package br.com.talverel.appTotemBase.powermonitor;

import java.util.Calendar;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;

public class AlarmManager {
	/**
	 * One suppression flag per fault kind; true makes the raised event carry valid false and
	 * silences the alarm until evaluateLevel clears the flag.
	 */
	private boolean batteryMediumFault = false;
	private boolean batteryLowFault = false;
	private boolean externalFault = false;

	/**
	 * Reading that callers fill in; evaluateLevel reads it and judges only when its flag is set.
	 */
	private final ChargeLevel levelReading;
	/**
	 * Previous reading, copied at the end of each evaluateLevel; comparing its charging flag with
	 * the current one shows when charging has just started or stopped.
	 */
	private final ChargeLevel stableReading;

	private AlarmListener listener;
	/**
	 * This single event object goes to listener.show on every raise, so a listener that keeps it
	 * sees it change later.
	 */
	private AlarmEvent event = new AlarmEvent();

	/**
	 * Time of the last charging start or stop; the 30 second rule for the external fault counts
	 * from here.
	 */
	private Calendar lastChange = Calendar.getInstance();
	/**
	 * Starts at DUMMY, so the first real alarm raised always counts as new and can sound.
	 */
	private BatteryAlarmKind currentAlarm = BatteryAlarmKind.CTE_BATALARME_INDEFINIDO_DUMMY;

	public AlarmManager(AlarmListener listener) {
		super();

		this.listener = listener;

		this.levelReading = new ChargeLevel();
		this.stableReading = new ChargeLevel();
	}

	/**
	 * Sets the flag for the three fault kinds and then raises the same alarm again, so the
	 * listener gets the event with valid now false; other kinds only raise again.
	 */
	private void setSuppressed(BatteryAlarmKind alarm, boolean value) {
		switch (alarm) {
		case CTE_BATALARME_FALHA_12V:
			this.externalFault = value;
			listener.showMessage("Alarme Carga Externa OCULTADO !");
			break;
		case CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA:
			this.batteryMediumFault = value;
			listener.showMessage("Alarme Bateria Média OCULTADO !");
			break;
		case CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA:
			this.batteryLowFault = value;
			listener.showMessage("Alarme Bateria Minimo OCULTADO !");
			break;
		default:
			// Nothing is supressed
			break;
		}

		raiseAlarm(alarm);
	}

	private boolean isSuppressed(BatteryAlarmKind alarm) {
		boolean result = false;

		switch (alarm) {
		case CTE_BATALARME_FALHA_12V:
			result = this.externalFault;
			break;
		case CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA:
			result = this.batteryMediumFault;
			break;
		case CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA:
			result = this.batteryLowFault;
			break;
		default:
			// Nothing is supressed
			break;
		}

		return (result);
	}

	/**
	 * Reports every call to the listener, but the sound and message depend on whether the kind
	 * changed since the previous call.
	 */
	private void raiseAlarm(BatteryAlarmKind alarm) {
		this.event.kind = alarm;
		// A suppressed alarm is still sent, marked not valid, so the listener can tell it apart
		// from no alarm.
		this.event.valid = !isSuppressed(alarm);
		listener.show(event);
		// Anuncia a falha de bateria se o alarme está ativo

		if (alarm.equals(this.currentAlarm) == false) {
			// Mostra o alarme apenas se ele é novo

			if (isSuppressed(alarm) == false) {

				// Example with a medium threshold of 30: two calls in a row at level 20 both raise
				// the medium alarm, but only the first plays the sound and shows "Bateria abaixo
				// de 30%".
				if (alarm.equals(BatteryAlarmKind.CTE_BATALARME_FALHA_12V)) {
					if (AppConfig.getCurrentConfig().isBatteryAlarmSoundOn()) {
						SoundController.play(SoundCue.ALARMEWELWEL);
					}
				}
				// The external fault only plays a sound; the two level faults also show a message
				// with their configured percentage.
				if (alarm.equals(BatteryAlarmKind.CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA)) {
					if (AppConfig.getCurrentConfig().isBatteryAlarmSoundOn()) {
						SoundController.play(SoundCue.ALARMEWELWEL);
					}
					listener.showMessage("Bateria abaixo de " + AppConfig.getCurrentConfig().getBatteryMediumLevel() + "%");
				} else if (alarm.equals(BatteryAlarmKind.CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA)) {
					if (AppConfig.getCurrentConfig().isBatteryAlarmSoundOn()) {
						SoundController.play(SoundCue.ALARMEWELWEL);
					}
					listener.showMessage("Bateria abaixo de " + AppConfig.getCurrentConfig().getBatteryMinimumLevel() + "%");
				}
			}

		}
		// Recorded even when suppressed, so an alarm that is raised again with the same kind stays
		// silent.
		this.currentAlarm = alarm;
	}

	/**
	 * Evaluates, then sends the event again even if no alarm was raised during the evaluation.
	 */
	public void refresh() {
		evaluateLevel();
		listener.show(event);
	}

	public void evaluateLevel() {
		// Analisa a falha e emite o alarme se necessário

		// Verifica se a FALHA ainda está ativa
		listener.hide();

		// TEM um valor lido ???
		if (this.levelReading.isFlag()) {
			// Se estamos há mais de 30s em carga, desabilita alertas

			Calendar now = Calendar.getInstance();
			// Milliseconds since the last charging start or stop recorded in lastChange.
			long delta = now.getTimeInMillis() - this.lastChange.getTimeInMillis();
			// Charging must last over 30 000 ms before the external fault suppression clears, so
			// short charging pulses do not reset it.
			if (this.levelReading.isCharging() && delta > 30 * 1000) {
				this.externalFault = false;
			}

			// The level must pass the threshold plus 10 before the suppression clears: with a
			// medium threshold of 30, a level of 41 clears it and 40 does not.
			if (this.levelReading.isCharging() || this.levelReading.getLevel() > AppConfig.getCurrentConfig().getBatteryMediumLevel() + 10) {
				this.batteryMediumFault = false;
			}

			if (this.levelReading.isCharging() || this.levelReading.getLevel() > AppConfig.getCurrentConfig().getBatteryMinimumLevel() + 10) {
				this.batteryLowFault = false;
			}

		}

		// Emite o alarme
		if (this.stableReading.isFlag() && this.levelReading.isFlag()) {
			// Qual origem do alarme de falta de energia ???
			if (this.levelReading.isCharging() == false) {

				// Example with minimum 10 and medium 30 while not charging: level 5 raises the
				// minimum alarm, 20 the medium one, and 50 the external fault. A threshold set to
				// 0 raises nothing for that band.
				if (this.levelReading.getLevel() < AppConfig.getCurrentConfig().getBatteryMinimumLevel()) {
					// Está abaixo do mínimo ???
					if (!(AppConfig.getCurrentConfig().getBatteryMinimumLevel() == 0)) {
						raiseAlarm(BatteryAlarmKind.CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA);
					}
				} else if (this.levelReading.getLevel() < AppConfig.getCurrentConfig().getBatteryMediumLevel()) {
					// Está abaixo do médio ???
					if (!(AppConfig.getCurrentConfig().getBatteryMediumLevel() == 0)) {
						raiseAlarm(BatteryAlarmKind.CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA);
					}
				} else {
					raiseAlarm(BatteryAlarmKind.CTE_BATALARME_FALHA_12V);
				}

				// Previous reading was charging and this one is not, so charging has just stopped.
				if(this.stableReading.isCharging()) {
					// Acabou de parar de carregar
					listener.deactivate();
					this.lastChange = Calendar.getInstance();
				}				
			} else {
				// Raising NENHUM while charging sets currentAlarm to it, so the next fault counts
				// as new and sounds again.
				raiseAlarm(BatteryAlarmKind.CTE_BATALARME_NENHUM);

				// Previous reading was not charging and this one is, so charging has just started.
				if(!this.stableReading.isCharging()) {
					// Acabou de começar a carregar
					this.lastChange = Calendar.getInstance();
					listener.activate();
				}								
			}
			;
		}
		;

		// Must run last: the first reading with its flag set only sets stableReading's flag, so
		// alarms start from the second such reading.
		this.stableReading.copyFrom(this.levelReading);
	}

	/**
	 * Suppresses whatever kind was raised last; for NENHUM or DUMMY it only raises the alarm
	 * again.
	 */
	public void suppressCurrent() {
		setSuppressed(currentAlarm, true);
	}

	/**
	 * Returns the live object, not a copy, so writes by callers are what the next evaluateLevel
	 * reads.
	 */
	public ChargeLevel getLevelReading() {
		return (this.levelReading);
	}
}
