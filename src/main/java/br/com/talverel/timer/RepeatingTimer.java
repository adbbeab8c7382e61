package br.com.talverel.timer;

/**
 * Ticks every intervalMs on the thread that runs it. Without tickFirst, the first tick comes after
 * the initial delay plus one interval.
 */
public class RepeatingTimer implements Runnable
{
	private final int sentinel = -1;
	private int intervalMs = 0;
	private int initialDelayMs = 0;
	private volatile boolean running = true;
	private boolean repeatable = true;
	private boolean tickFirst = false;
	private TickListener listener = null;
	private int tickCount;
	private int maxTicks;
	private String name;


	public RepeatingTimer(String name, int intervalMs, boolean repeatable, TickListener listener)
	{
		this.listener = listener;
		tickFirst = false;
		this.initialDelayMs = 0;
		this.repeatable = repeatable;
		this.intervalMs = intervalMs;
		this.tickCount = 0;
		this.maxTicks = -1;
		this.name = name;
	}

	// ----------------------------------------------------------------------------------------
	// tickPrimeiro=verdadeiro vai de prima disparar o OnTimer
	// initialDelayMs aguarda este tempo antes de iniciar a thread de reload
	// maxTicks == -1 indica que nao ha limite de contagem
	// repetivel=false realiza uma unica contagem e para

	public RepeatingTimer(
		boolean tickPrimeiro, int initialDelayMs, String name, int intervalMs, boolean repeatable, TickListener listener)
	{
		this.listener = listener;
		this.tickFirst = tickPrimeiro;
		this.initialDelayMs = initialDelayMs;
		this.repeatable = repeatable;
		this.intervalMs = intervalMs;
		this.tickCount = 0;
		this.maxTicks = -1;
		this.name = name;
	}

	private void tick()
	{
		try
		{
			// After stop(), the tick already waiting skips onTick but is still counted.
			if (running) listener.onTick();

			tickCount++;

			if (!repeatable)
			{
				running = false;
			}
			else
			{
				if ((maxTicks != -1) && (tickCount >= maxTicks)) running = false;
			}
		}
		catch (Exception e)
		{
			// A throwing listener ends the loop, and onStop still runs.
			running = false;
		}
	}

	public void stop()
	{
		running = false;
	}

	@Override public void run()
	{
		if (initialDelayMs > 0)
		{
			try
			{
				Thread.sleep(initialDelayMs);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		if (tickFirst) tick();

		while (running)
		{
			// An interrupt ends the loop, and onStop still runs.
			try
			{
				Thread.sleep(intervalMs);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
				Thread.currentThread().interrupt();
				running = false;
			}
			tick();
		}
		listener.onStop();
	}
}
