package br.com.talverel.appTotemBase.popup;

/**
 * Escolha do cenario na tela de primeiro uso (PenaSetupPopup): uma chamada por botao.
 */
public interface PenaListener
{
	void onMitsubishiPiloto();
	void onMitsubishiNavegador();
	void onRegularidadeMoto();
	void onRegularidadeCarroNavegador();
	void onRegularidadeCarroPiloto();
	void onCancelar();
}
