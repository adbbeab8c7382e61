package br.com.talverel.menu;

import br.com.talverel.widgets.ClickOrigin;

/**
 * Listener do menu, capaz de receber eventos de seleção e/ou cancelamento de um item
 * pelo usuário
 */
public interface MenuListener {
	
	/**
	 * Método chamado toda vez que o usuário seleciona um item no menu
	 * @param gatilho			Gatilho.
	 * @param postionLocal		Índice do menu que foi pressionado
	 * @param origin 			Origem do evento
	 * @param fatherMenu		Propriamente o menu pai
	 */
	public void onItemSelected(int gatilho, int postionLocal, ClickOrigin origin, Object fatherMenu);
	
	
	/**
	 * Método chamado toda vez que o usuário aborta a seleção no menu
	 * @param reason			Origem do abortamento
	 */
	public void onDismissed(DismissSource reason);
}
