/*
 * Operating modes, each fixed at construction with two flags: whether the mode is a calibration
 * mode and whether it allows reference management. Only the calibration flag has a getter.
 */
package br.com.talverel.ax;

public enum OperationMode 
{	NAVEGACAO(false, false), REF_PONTEIRO_BOTOEIRA(false, true), REF_ONDE_ESTOU(false, true), AFERIR_PONTEIRO_BOTOEIRA(true, false), 
	AFERIR_BOTOES_TODAS_REFS(true, false), MARCACAO_SELECAO_VOZ(false, false), MOVE_MANUAL(false, false);
	
	private final boolean calibrationMode;
	private final boolean referenceManagement;
	
	OperationMode(boolean calibrationMode, boolean permiteGerirReferencias)
	{	this.calibrationMode = calibrationMode;
		this.referenceManagement = permiteGerirReferencias;
	}
	
	public boolean getCalibration()
	{	return calibrationMode;
	}
}
