/*
 * Classifies a signed displacement against two thresholds and reports when the resulting state
 * differs from the previous call. computeState only chooses the state, update stores it and
 * compares it with the last one, and reset or setLimits put both back to the undefined state.
 * computeState never returns that undefined state, so the first update after a reset always
 * reports a change.
 */
package br.com.talverel.VwTotLib;

public class NavTracker
{
	private NavState lastState;
	private NavState currentState;
	private int aheadLimit, behindLimit;
	private final String label;

	public NavTracker(String label)
	{
		reset();
		this.label = label;
	}

	public void reset()
	{
		lastState = NavState.CTE_TNAV_INDEFINIDO;
		currentState = NavState.CTE_TNAV_INDEFINIDO;
	}

	public void setLimits(int aheadLimit, int behindLimit)
	{
		this.aheadLimit = aheadLimit;
		this.behindLimit = behindLimit;
		reset();
	}

	public boolean update(int deltaDeslocamento)
	{
		currentState = computeState(deltaDeslocamento);
		boolean changed = lastState != currentState;
		lastState = currentState;
		
		return changed;
	}

	public NavState getCurrentState()
	{
		return currentState;
	}

	/**
	 * Negative deltas test their magnitude against aheadLimit, zero or positive ones against
	 * behindLimit; with limits 10 and 20, -10 gives ADIANTADO, 19 gives ZERADO_CENTRAL and 20
	 * gives ATRASADO.
	 */
	public NavState computeState(int deltaDeslocamento)
	{
		NavState newState = NavState.CTE_TNAV_ZERADO_CENTRAL;

		if (deltaDeslocamento < 0)
		{
			deltaDeslocamento = Math.abs( deltaDeslocamento );

			if (deltaDeslocamento >= aheadLimit)
				newState = NavState.CTE_TNAV_ADIANTADO;
		}
		else
		{
			if (deltaDeslocamento >= behindLimit)
				newState = NavState.CTE_TNAV_ATRASADO;
		}

		return newState;
	}
}
