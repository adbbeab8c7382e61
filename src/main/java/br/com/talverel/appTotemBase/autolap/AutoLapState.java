/*
 * Holds the state of one auto lap. loadLap takes the start, end and reference indices from the
 * navigation controller's current reference segment and arms the step to wait for a click on the
 * reference. Callers then read these values through the getters and move step and waitState
 * forward through the setters.
 */
package br.com.talverel.appTotemBase.autolap;

import br.com.talverel.ax.navigation.NavigationController;
import br.com.talverel.roadbook.RoadSegment;
import br.com.talverel.roadbook.RoadbookApi;

public class AutoLapState {
	private int lapStart;
	private int endIndex;
	/**
	 * Reference index captured by loadLap; getRefIndex returns it, and a type 2 point uses it to
	 * find the following segment.
	 */
	private int wait;
	@SuppressWarnings("unused")
	private int lapDelay;
	private int lapId;
	
	/**
	 * Both states start at their first constants and change only through the setters or loadLap.
	 */
	private AutoLapWait waitState = AutoLapWait.CTE_AUTO_LAP_ESPERA_INDEFINIDOxxxxxx;
	private AutoLapStep step = AutoLapStep.CTE_AUTOLAP_DESARMADO_OFF;
	
	public AutoLapWait getWaitState() {
		return waitState;
	}
	
	public void setStep(AutoLapStep novoStep) {
		step = novoStep;
	}
	
	public void setWaitState(AutoLapWait novoEstadoEspera) {
		waitState = novoEstadoEspera;
	}
	
	/**
	 * Overwrites every lap field from the current reference segment, so a second call replaces the
	 * first lap.
	 */
	public void loadLap(NavigationController pos) {
		RoadSegment currentSegment = pos.getRefInfo();

		step = AutoLapStep.CTE_AUTOLAP_AGUARDA_CLICK_NA_REF;
		lapStart = currentSegment.getStartIndex();
		lapId = currentSegment.getPointIndex();
		wait = pos.getCurrentRef();

		// The segment's own end is the default; only a type 2 point can replace it.
		endIndex = currentSegment.getEndIndex();
		lapDelay = -1;
		
		// Volta do tipo 2: o fim vem do segmento seguinte, se for válido
		if (RoadbookApi.getPoint(lapId).getType() == 2) {
			// Example: with current reference 7, segment 8 is read, and if it is valid the lap
			// ends at its end index instead of the current segment's end.
			RoadSegment refSeg = RoadbookApi.getSegment(wait + 1);
			
			if (refSeg.isValid()) {
				endIndex = refSeg.getEndIndex();
			}
		} else if (currentSegment.isChecked()) {
		}
	}
	
	public int getRefIndex() {
		return wait;
	}
	
	public int getLapStart() {
		return lapStart;
	}
	
	public AutoLapStep getStep() {
		return step;
	}
	
	public int getEndIndex() {
		return endIndex;
	}
}
