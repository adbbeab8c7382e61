package br.com.talverel.timer;

/**
 * Counts down reloadCount ticks of delayMs each. It stays idle until rearm(); at zero it fires
 * onFinish and, with reloadOnZero, starts again.
 */
public class ReloadTimer implements Runnable
{
	private boolean verbose = true;

	private int counter = 0;
	private int reloadCount = 0;
	private int reloadValue = 0;
	private volatile boolean running = true;
	private boolean reloadOnZero = true;
	private String label = "";
	private boolean loaded = false;
	private TimerListener listener = null;
	private int delayMs;

	//-----------------------------------------------------------
	// reloadValue --> o tempo total da contagem ocorre
	// em N eventos de delayMs. A contagem total sera
	// reloadValue/delayMs; ex: reloadValue=20000 e delayMs=1000
	// disparara um evento a cada mil-seg e sera recarregado a cada 20-eventos
	// se reloadValue nao for multiplo de delayMs entao a
	// contagem nao tera precisao de 100%,
	// ex: delayMs = 300, reloadValue = 1000 --> vai recarregar em 900

	public ReloadTimer(boolean verbose, String label, int delayMs, int reloadValue, boolean reloadOnZero, TimerListener l)
	{
		this.listener = l;
		this.label = label;
		this.verbose = verbose;

		// A delay below 1 ms falls back to 1000 ms.
		if (delayMs < 1)
		{
			listener.onMessage("parDelayInternoMili baixo = " + delayMs);
			this.delayMs = 1000;
		}
		else
		{
			this.delayMs = delayMs;
		}

		this.reloadOnZero = reloadOnZero;
		this.counter = 0;
		this.loaded = true;
		setReloadValue(reloadValue);
	}

	private void setReloadValue(int reloadValue)
	{
		this.reloadValue = reloadValue;
		this.reloadCount = reloadValue / this.delayMs;

		if (this.verbose)
		{
		}

		// A reloadValue under delayMs divides to 0, e.g. 500/1000; the count then falls back to
		// 100 ticks.
		if (this.reloadCount <= 0)
		{
			listener.onMessage("Erro iRELOADLoopTmrCount <=0 " + this.reloadCount + " " + reloadValue + " " + this.delayMs);
			this.reloadCount = 100;
		}
	}

	private void sleepMs(int delayMs)
	{
		try
		{
			Thread.sleep(delayMs);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
			Thread.currentThread().interrupt();
			this.running = false;
		}
	}

	public int getReloadValue()
	{
		return reloadValue;
	}

	public void reload(int reloadValue)
	{
		this.setReloadValue(reloadValue);
		resetCounter();

		if (this.verbose)
		{
		}
	}

	public void setLabel(String l_Texto)
	{
		this.label = l_Texto;
	}

	/**
	 * Idles the countdown. reload() goes through here, so a new value only takes effect at the
	 * next rearm().
	 */
	public void resetCounter()
	{
		counter = 0;
		loaded = true;

		if (this.verbose)
		{
		}
	}

	public void rearm()
	{
		this.counter = this.reloadCount;
		this.loaded = false;
		if (this.verbose)
		{
		}
	}

	/**
	 * run() ends after at most one more delayMs sleep.
	 */
	public void stop()
	{
		this.resetCounter();
		this.running = false;
		if (this.verbose)
		{
		}
	}

	@Override public void run()
	{
		while (this.running)
		{
			try
			{
				// vai repetir de tempo em tempo assim que recarregado
				this.sleepMs(this.delayMs);

				// An idle timer keeps waking every delayMs without calling the listener.
				if (this.counter <= 0) continue;

				this.counter--;

				if (this.verbose)
				{
				}

				if (this.counter <= 0)
				{
					if (verbose)
					{
					}

					try
					{
						if (!this.loaded)
						{
							// Listener exceptions are swallowed so the loop keeps running.
							this.listener.onFinish();
						}
					}
					catch (Exception e)
					{
					}

					// Without reloadOnZero the counter stays 0 and the timer idles until rearm().
					if (!this.loaded && this.reloadOnZero)
					{
						this.counter = this.reloadCount;

						if (verbose)
						{
						}
					}
				}
			}
			catch (Exception e)
			{
			}
		}
	}
}
