package br.com.talverel.bluetooth2;

import br.com.talverel.timer.RepeatingTimer;
import br.com.talverel.timer.TickListener;

public class WatchdogTimer {

	private BlueController owner;
	private RepeatingTimer timerAlive = null;
	private int timerAliveIntervalMs = 10000;
	private boolean enabled = true;

	/**
	 * Timer que solicita periodicamente o status da conexao
	 * 
	 * @param owner
	 */
	public WatchdogTimer(BlueController owner) {
		this.owner = owner;
		this.enabled = true;
	}

	/**
	 * Parar o Timer, caso ele esteja ativo
	 */
	private void stopTimer() {
		if (timerAlive != null) {
			timerAlive.stop();
			timerAlive = null;
		}
	}

	/**
	 * Reinicia o Timer. Antes disso, verifica se o Timer ja esta em execucao. Caso esteja, ele eh parado para ser iniciado novamente
	 * com as configuracoes atuais
	 */
	private void restartTimer() {
		// Stopping first means a restart never leaves the earlier timer running.
		stopTimer();

		// Each start builds a new timer on its own thread, named with the owner's prefix. Ticks
		// request status only while the owner is ready and enabled is true.
		timerAlive = new RepeatingTimer(owner.getTimerPrefix() + "timerAlive", timerAliveIntervalMs, true, new TickListener() {

			@Override
			public void onTick() {

				// Solicito o status somente se a conexao estiver pronta e o timer habilitado
				if (owner.isReady() && enabled) {
					BlueCommands.requestStatus(owner);
				}
			}

			@Override
			public void onStop() {
			}
		});
		new Thread(timerAlive).start();

	}

	/**
	 * Inicia o Timer
	 */
	public void start() {
		restartTimer();
	}

	/**
	 * Definir o intervalo de tempo para o Timer
	 * 
	 * @param intervaloMilisegundos
	 */
	public void setIntervalMs(int intervaloMilisegundos) {
		// Only stops the timer. The new interval applies from the next start call.
		stopTimer();
		this.timerAliveIntervalMs = intervaloMilisegundos;
	}

	/**
	 * Interrompe o Timer imediatamente
	 */
	public void onEvent(String message) {
		// Any message stops the timer. Nothing resumes it until start is called again.
		stopTimer();
	}
}
