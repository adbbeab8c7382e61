package br.com.talverel.Sdl;

import android.graphics.Rect;

/**
 * SelectionBoxView passes its own config, selection state and rect, not copies.
 */
public interface SelectionListener {
	
	// toque inicial na view
	void onPress(int x, int y, SelectionConfig regCfg, SelectionState selectionState);

	
	// o retangulo do objeto selecionado foi modificado
	void onRectChanged(Rect selection, SelectionState selectionState);
}
