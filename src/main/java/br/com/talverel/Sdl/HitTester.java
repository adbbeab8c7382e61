/*
 * Turns a touch point into the item and the part of it that was hit. computeHandles derives the
 * inner, stroke and corner rects from a selection rect and the config. hitTest rebuilds those
 * rects for one item and checks the handles, the bounds and the inner rect as its flags allow.
 * findClickTarget tries the selected field first, when there is one, and then every item in list
 * order, returning the first match as a SelectionState.
 */
package br.com.talverel.Sdl;

import android.graphics.Rect;

import java.util.List;

import br.com.talverel.aw.RectUtils;
import br.com.talverel.dashboard.DashboardField;

/**
 * Static hit testing and handle geometry shared by SelectionBoxView and the item search.
 */
public class HitTester {


	/**
	 * Works on a copy of the item's bounds and on fresh Handles, leaving the item unchanged. An
	 * enabled check that hits returns at once; the inner check's result is returned as it is, and
	 * with no check enabled the answer is CTE_CLICK_NONE.
	 */
	private static ClickType hitTest(List<SelectableItem> selectableItems, int x, int y, SelectionConfig regCfg, int idx,
			boolean checkBounds, boolean checkInner, boolean checkHandles) {

		Rect selectionRect = new Rect(0, 0, 0, 0);
		Handles handles = new Handles();
		ClickType clickType = ClickType.CTE_CLICK_NONE;

		selectionRect.set(selectableItems.get(idx).getBounds());
		computeHandles(selectionRect, handles, regCfg);

		//
		// verifica  escalas
		//

		if (checkHandles) {
			// Where handle rects overlap, as on a small rect, the first match in this order wins.
			if (handles.getBottomRightHandle().contains(x, y)) {
				clickType = ClickType.CTE_CLICK_PARA_ESCALA_DIR_BAIXO;
			} else if (handles.getTopRightHandle().contains(x, y)) {
				clickType = ClickType.CTE_CLICK_PARA_ESCALA_DIR_CIMA;
			} else if (handles.getTopLeftHandle().contains(x, y)) {
				clickType = ClickType.CTE_CLICK_PARA_ESCALA_ESQ_CIMA;
			} else if (handles.getBottomLeftHandle().contains(x, y)) {
				clickType = ClickType.CTE_CLICK_PARA_ESCALA_ESQ_BAIXO;
			} else {
				clickType = ClickType.CTE_CLICK_NONE;
			}
			if (!clickType.equals(ClickType.CTE_CLICK_NONE)) {
				return clickType;
			}
		}

		//
		// Verifica borda
		//

		if (checkBounds) {
			if (selectionRect.contains(x, y)) {
				clickType = ClickType.CTE_CLICK_NO_OBJETO;
			} else {
				clickType = ClickType.CTE_CLICK_NONE;
			}
			if (!clickType.equals(ClickType.CTE_CLICK_NONE)) {
				return clickType;
			}
		}

		//
		// Verifica se clicou dentro da area de
		// manipulação do objeto
		//

		if (checkInner) {
			if (handles.getInnerRect().contains(x, y)) {
				clickType = ClickType.CTE_CLICK_NO_OBJETO;
			} else {
				clickType = ClickType.CTE_CLICK_NONE;
			}
		}

		return clickType;

	}

	public static SelectionState findClickTarget(List<SelectableItem> listaItemAtivo, List<SelectableItem> selectableItems, int x, int y,
			SelectionConfig regCfg, DashboardField IndiceItemSelecionado) {

		SelectionState selectionState = new SelectionState();
		selectionState.setFormField(null);
		selectionState.setClickType(ClickType.CTE_CLICK_NONE);

		//
		// Procura se o campo que já está selecionado
		// se existe então verificar se clicou em um objeto interno. Se não tiver a aréa de clique em alguma escala ou no objeto
		// então procura entre todos.
		//

		if (IndiceItemSelecionado != null) {

			// The index picks the item in listaItemAtivo and must be within that list's range, or
			// get throws. Only the handles and the inner rect are tested here, and a hit names the
			// field by DashboardField.fromOrdinal(idx), not by the item's own field.
			int idx = IndiceItemSelecionado.getIndex();

			ClickType clickType = hitTest(listaItemAtivo, x, y, regCfg, idx, false, true, true);
			if (!clickType.equals(ClickType.CTE_CLICK_NONE)) {
				selectionState.setFormField(DashboardField.fromOrdinal(idx));
				selectionState.setClickType(clickType);
				return (selectionState);
			}
		}

		//
		// procura entre todos os objetos
		//

		for (int idx = 0; idx < selectableItems.size(); idx++) {
			SelectableItem selectableItem = selectableItems.get(idx);
			// When bounds overlap, the earliest item in the list wins.
			ClickType clickType = hitTest(selectableItems, x, y, regCfg, idx, true, false, false);
			if (!clickType.equals(ClickType.CTE_CLICK_NONE)) {
				selectionState.setFormField(selectableItem.getFormField());
				selectionState.setClickType(clickType);
				return (selectionState);
			}
		}

		for (int idx = 0; idx < selectableItems.size(); idx++) {
			SelectableItem selectableItem = selectableItems.get(idx);
			// Reached only when no item's bounds contain the point, so this pass catches touches
			// that lie in an inner rect but outside every bounds rect.
			ClickType clickType = hitTest(selectableItems, x, y, regCfg, idx, false, true, false);
			if (!clickType.equals(ClickType.CTE_CLICK_NONE)) {
				selectionState.setFormField(selectableItem.getFormField());
				selectionState.setClickType(clickType);
				return (selectionState);
			}
		}

		// An empty list or no hit leaves a null field with CTE_CLICK_NONE.
		return selectionState;
	}

	public static void computeHandles(Rect selectionRect, Handles handles, SelectionConfig regCfg) {
		// copia o retangulo de selecao para calcular as areas derivadas.

		handles.getInnerRect().set(selectionRect);
		// The inset is passed negated (-120 by default), while the stroke rect below gets half the
		// stroke width (4 for the default 8).
		RectUtils.shrinkAll(handles.getInnerRect(), -regCfg.getSelectionInset());

		handles.getStrokeRect().set(selectionRect);
		RectUtils.shrinkAll(handles.getStrokeRect(), regCfg.getStrokeWidth() / 2);

		// handles manipulação

		handles.getBottomRightHandle().set(selectionRect.right, selectionRect.bottom, selectionRect.right, selectionRect.bottom);
		// Each handle starts as a zero-size rect on its corner; unary minus binds before division,
		// so the amount is (-handleSize) / 2, which is -80 for the default 160.
		RectUtils.shrinkAll(handles.getBottomRightHandle(), -regCfg.getHandleSize() / 2);

		handles.getTopRightHandle().set(selectionRect.right, selectionRect.top, selectionRect.right, selectionRect.top);
		RectUtils.shrinkAll(handles.getTopRightHandle(), -regCfg.getHandleSize() / 2);

		handles.getBottomLeftHandle().set(selectionRect.left, selectionRect.bottom, selectionRect.left, selectionRect.bottom);
		RectUtils.shrinkAll(handles.getBottomLeftHandle(), -regCfg.getHandleSize() / 2);

		handles.getTopLeftHandle().set(selectionRect.left, selectionRect.top, selectionRect.left, selectionRect.top);
		RectUtils.shrinkAll(handles.getTopLeftHandle(), -regCfg.getHandleSize() / 2);

	}

	public static void scanItems(String prefix, List<SelectableItem> selectableItems) {
		for (int idx = 0; idx < selectableItems.size(); idx++) {
			SelectableItem selectableItem = selectableItems.get(idx);
		}
	}

}
