/*
 * Opens a numeric editor for one integer value as a side effect of construction, and forwards only
 * a confirmed value to the given IntListener; clear, close and key events are ignored.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.util.DisplayMetrics;

import br.com.talverel.appTotemBase.n.EditorState;
import br.com.talverel.display.CloseAction;
import br.com.talverel.display.EdicaoListener;
import br.com.talverel.display.KeyAction;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.widgets.ClickOrigin;

public class EditorDialogLauncher {

	public EditorDialogLauncher(
			Context context,
			DisplayMetrics metrics, 
			NumericEditor editorApp, 
			String title,
			int initialValue,
			String upperLimitValue,
			IntListener listener) {

		// Fully qualified because the imported EditorState is a different type from the one
		// buildNumberEditor returns.
		br.com.talverel.display.EditorState state = ScreenLayouts.buildNumberEditor(
				context, 
				metrics, 
				title);

		// With no editor supplied, a new NumericEditor serves this call only; the caller's
		// reference stays null.
		if (editorApp == null) {
			editorApp = new NumericEditor(context, metrics, "Editor Main");
		}
		
		editorApp.open(
				initialValue, 
				upperLimitValue, 
				state, 
				EditorState.CTE_EDITOR_DENTRO_TELA_CONFIG.getId(),
				new EdicaoListener() {
					@Override
					public void onClear() // Nao foi usado
					{
					}

					@Override
					public void onValueConfirmed(int valor, ClickOrigin clickOrigin, Object obj) {
						listener.onIndexChanged(valor);
					}

					@Override
					public void onClose(CloseAction acao) {
						// nao retorna nada
					}

					@Override
					public void onKeyAction(KeyAction acao, ClickOrigin clickOrigin) // Nao foi usado
					{

					}
				} // Final da nova classe anonima que implementa o listener que irei usar na
		); // Final do open

	}

}
