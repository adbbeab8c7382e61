/*
 * Shows a full-screen popup that lists the newest km log entries and offers panels for keeping the
 * current W value, adopting an automatically derived one or resetting the automatic status. Each
 * outcome is reported to a DistanceListener. The constructor inflates the layout, fills the list
 * adapter, looks up every view and wires the three active buttons. show must run before any
 * action: it stores the listener, lays out rectangles from the screen metrics, styles and hides
 * views, rebuilds the selectable items and opens the window. Selection can also be driven without
 * touch through selectNext, selectPrevious and applySelected, which share the items list and
 * selectedIndex.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferType;
import br.com.talverel.appTotemBase.n.DisplayFormats;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.log.KmLogEntry;
import br.com.talverel.log.LegStatus;
import br.com.talverel.log.LogKmSession;
import br.com.talverel.roadbook.adapter.RoadbookRowAdapter;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;
import br.com.talverel.widgets.ViewDrawable;

import java.util.ArrayList;
import java.util.List;

public class AutoWPopup {

  /**
   * Created once in the constructor at full screen size; show and dismiss only display and hide
   * this same window.
   */
  private PopupWindow popupWindow;
  private Context context;
  private View popupView;
  /**
   * Screen metrics from the constructor, replaced by the ones passed to show, which sizes the
   * whole layout from them.
   */
  private DisplayMetrics metrics;

  /**
   * Stretched to the whole client rectangle in show and painted dark blue behind the panels.
   */
  private View backgroundView;

  private ListView listView;
  private FitTextView titleView;

  /**
   * Views of the current-W panel. layoutRects sizes only the back, editor and use button; the
   * others keep empty rectangles, so styleField skips them and show hides those it checks.
   */
  private View currentBackView;
  private FitTextView currentEditorView;
  private FitTextView currentWarningView;
  private FitTextView currentErrorView;
  private FitTextView currentPrecisionView;
  private FitTextView currentUseButton;
  private FitTextView currentTypeButton;
  private FitTextView currentFinoButton;
  private FitTextView currentSpecialWarningView;

  /**
   * Views of the automatic-W panel. layoutRects sizes only the back, editor and use button, and
   * the use button's visibility follows the range check in updateAutoButton instead of its
   * rectangle.
   */
  private View autoBackView;
  private FitTextView autoEditorView;
  private FitTextView autoWarningView;
  private FitTextView autoErrorView;
  private FitTextView autoPrecisionView;
  private FitTextView autoUseButton;
  private FitTextView autoTypeButton;
  private FitTextView autoSpecialWarningView;

  /**
   * Views of the base-W panel. layoutRects assigns none of its rectangles, so styleField leaves
   * these views unstyled and show hides the ones it checks.
   */
  private View baseBackView;
  private FitTextView baseEditorView;
  private FitTextView baseWarningView;
  private FitTextView baseErrorView;
  private FitTextView basePrecisionView;
  private FitTextView baseUseButton;
  private FitTextView baseTypeButton;
  private FitTextView baseSpecialWarningView;

  /**
   * Status panel with the reset button. Its rectangles also stay empty after layoutRects, so show
   * hides these views, the reset button included.
   */
  private View statusBackView;
  private FitTextView statusEditorView;
  private FitTextView statusWarningView;
  private FitTextView statusResetButton;

  /**
   * Must be set by show before keepCurrent, useAuto or resetStatus run, since they call it without
   * a null check.
   */
  private DistanceListener listener;

  /**
   * Selectable entries for key navigation, rebuilt by show in a fixed order: keep button, auto
   * button, reset button. Each entry pairs a view with its normal background.
   */
  private List<ViewDrawable> items = new ArrayList<>();

  /**
   * Background given to the selected item; show sets it to the white slice.
   */
  private Drawable highlightDrawable;
  /**
   * Position in items of the highlighted entry. It starts at 0 and show does not reset it, so a
   * reopened popup keeps the previous selection.
   */
  private int selectedIndex;
  /**
   * Positions of the keep, auto and reset entries in items. show assigns them to match the order
   * the items are added, and applySelected dispatches on them.
   */
  private int indexKeep;
  private int indexAuto;
  private int indexReset;

  // Variaveis de layout
  private Rect listRect;
  /**
   * Pixel rectangles of the client area, recreated empty by every layoutRects call. Any rectangle
   * left empty there makes styleField skip its view and show hide it.
   */
  private Rect titleTextRect;
  private Rect currentBackRect;
  private Rect currentEditorRect;
  private Rect currentWarningRect;
  private Rect currentErrorRect;
  private Rect currentPrecisionRect;
  private Rect currentUseRect;
  private Rect currentTypeRect;
  private Rect currentSpecialWarningRect;
  private Rect autoBackRect;
  private Rect autoEditorRect;
  private Rect autoWarningRect;
  private Rect autoErrorRect;
  private Rect autoPrecisionRect;
  private Rect autoUseRect;
  private Rect autoButtonRect;
  private Rect autoSpecialWarningRect;
  private Rect baseBackRect;
  private Rect baseEditorRect;
  private Rect baseWarningRect;
  private Rect baseErrorRect;
  private Rect basePrecisionRect;
  private Rect baseUseRect;
  private Rect baseButtonRect;
  private Rect baseFinoRect;
  private Rect baseSpecialWarningRect;
  private Rect statusBackRect;
  private Rect statusEditorRect;
  private Rect statusWarningRect;
  private Rect statusErrorRect;
  private Rect statusPrecisionRect;
  private Rect statusUseRect;
  private Rect statusButtonRect;
  private Rect statusSpecialWarningRect;
  private Rect finoRect;

  /**
   * Passed to cacheSource both for the range check and for the range text shown in the auto
   * editor.
   */
  private final AferType wSource;
  /**
   * Session that supplies the rows of the list, the entry count in the title and the average that
   * useAuto sends.
   */
  private final LogKmSession cacheSource;

  /**
   * The context must be an Activity, since it is cast to look up the root view passed to inflate.
   * The window is created here but shown only by show.
   */
  public AutoWPopup(
    Context context,
    DisplayMetrics metrics,
    PaintStyle style,
    AferType wSource,
    LogKmSession cacheSource) {

    this.context = context;
    this.metrics = metrics;
    this.wSource = wSource;
    this.cacheSource = cacheSource;

    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    popupView = inflater.inflate(R.layout.popup_auto_w,
                                 (ViewGroup)((Activity)context)
                                   .findViewById(R.id.idPopAutoW_popup_root));

    // Sized to the full screen and created focusable; show turns focus off before displaying it.
    popupWindow = new PopupWindow(popupView,
                                  metrics.widthPixels,
                                  metrics.heightPixels,
                                  true);

    // Any dismissal, including the one inside keepCurrent and useAuto, ends with onOpened. So the
    // listener sees onConfirmed or onDistance first, then onOpened. The null check matters because
    // listener is only assigned in show.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {

        if (listener != null) {
          listener.onOpened();
        }
      }
    });

    backgroundView =
        popupView.findViewById(R.id.idPopAutoW_viewFundo);

    // Copies entries newest first, because index size-1-i walks the session list backwards. At i =
    // 51 the 52nd entry is added, then a blank entry whose position status is
    // CTE_AFER_LIMITE_DADOS_TELAx, and the loop stops. So 80 entries give 52 rows plus that
    // marker, while 51 or fewer give no marker.
    ArrayList<KmLogEntry> listLogEntries = new ArrayList<KmLogEntry>();
    for (int i = 0; i < cacheSource.getLogKmEntries().size(); i++) {

      KmLogEntry logEntry = cacheSource.getLogKmEntries().get(cacheSource.getLogKmEntries().size() - 1 - i);
      listLogEntries.add(logEntry);
      if (i > 50) {
        KmLogEntry noteEntry = new KmLogEntry();
        noteEntry.getOdometer().getGauge().getKmState().getPosition().setStatus(LegStatus.CTE_AFER_LIMITE_DADOS_TELAx);
        listLogEntries.add(noteEntry);

        break;
      }
    }
    // The adapter gets this separate list, so entries added to the session later do not appear
    // until a new popup is built.
    RoadbookRowAdapter adapter = new RoadbookRowAdapter(context, listLogEntries, style);

    // ListaView
    listView =
        popupView.findViewById(R.id.idPopAutoW_ListView);
    listView.setAdapter(adapter);

    // Titulo
    titleView =
        popupView.findViewById(R.id.idPopAutoW_title);

    // W Atual
    currentBackView =
        popupView.findViewById(R.id.idPopAutoW_WAtual_Fundo);
    currentEditorView =
        popupView.findViewById(R.id.idPopAutoW_WAtual_Editor);
    currentWarningView =
        popupView.findViewById(R.id.idPopAutoW_WAtual_AvisoMarcara);
    currentErrorView =
        popupView.findViewById(R.id.idPopAutoW_WAtual_ErroMporKm);
    currentPrecisionView =
        popupView.findViewById(R.id.idPopAutoW_WAtual_Precisao);
    currentUseButton =
        popupView.findViewById(R.id.idPopAutoW_WAtual_BotaoUsarEste);
    currentTypeButton =
        popupView.findViewById(R.id.idPopAutoW_WAtual_BotaoEspecial);
    currentFinoButton =
        popupView.findViewById(R.id.idPopAutoW_WAtual_WFino);
    currentSpecialWarningView =
        popupView.findViewById(R.id.idPopAutoW_WAtual_AvisoEspecial);

    // Touch on the keep button takes the same path as applySelected at indexKeep.
    currentUseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        keepCurrent();
      }
    });

    currentTypeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });

    currentFinoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });

    // W Automatico
    autoBackView =
        popupView.findViewById(R.id.idPopAutoW_WAutomatico_Fundo);
    autoEditorView =
        popupView.findViewById(R.id.idPopAutoW_WAutomatico_Editor);
    autoWarningView =
        popupView.findViewById(R.id.idPopAutoW_WAutomatico_AvisoMarcara);
    autoErrorView =
        popupView.findViewById(R.id.idPopAutoW_WAutomatico_ErroMporKm);
    autoPrecisionView =
        popupView.findViewById(R.id.idPopAutoW_WAutomatico_Precisao);
    autoUseButton =
        popupView.findViewById(R.id.idPopAutoW_WAutomatico_BotaoUsarEste);
    autoTypeButton =
        popupView.findViewById(R.id.idPopAutoW_WAutomatico_BotaoEspecial);
    autoSpecialWarningView =
        popupView.findViewById(R.id.idPopAutoW_WAutomatico_AvisoEspecial);

    // Touch on the auto button sends the session average, as applySelected does at indexAuto.
    autoUseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        useAuto();
      }
    });

    autoTypeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });

    // W Base
    baseBackView =
        popupView.findViewById(R.id.idPopAutoW_WBase_Fundo);
    baseEditorView =
        popupView.findViewById(R.id.idPopAutoW_WBase_Editor);
    baseWarningView =
        popupView.findViewById(R.id.idPopAutoW_WBase_AvisoMarcara);
    baseErrorView =
        popupView.findViewById(R.id.idPopAutoW_WBase_ErroMporKm);
    basePrecisionView =
        popupView.findViewById(R.id.idPopAutoW_WBase_Precisao);
    baseUseButton =
        popupView.findViewById(R.id.idPopAutoW_WBase_BotaoUsarEste);
    baseTypeButton =
        popupView.findViewById(R.id.idPopAutoW_WBase_BotaoEspecial);
    baseSpecialWarningView =
        popupView.findViewById(R.id.idPopAutoW_WBase_AvisoEspecial);

    baseUseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });

    baseTypeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });

    // W Status
    statusBackView =
        popupView.findViewById(R.id.idPopAutoW_WStatus_Fundo);
    statusEditorView =
        popupView.findViewById(R.id.idPopAutoW_WStatus_Editor);
    statusWarningView =
        popupView.findViewById(R.id.idPopAutoW_WStatus_AvisoMarcara);
    statusResetButton =
        popupView.findViewById(R.id.idPopAutoW_WStatus_BotaoEspecial);

    // Reset notifies onCancelled but leaves the popup open.
    statusResetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        resetStatus();
      }
    });
  }

  /**
   * Paints item with highlightDrawable when index equals the field selectedIndex, otherwise
   * restores the item's own drawable. The comparison reads the field, not the parameter of the
   * same name.
   */
  private void highlightItem(int index, ViewDrawable item, int selectedIndex) {

    if (index == this.selectedIndex) {

      item.getView().setBackgroundDrawable(highlightDrawable);
    }
    else {

      item.getView().setBackgroundDrawable(item.getDrawable());
    }
  }

  /**
   * Recomputes every layout rectangle from clientRect: a title band on top, then a band split in
   * half for the current and automatic panels, then the list filling the rest. Each panel's inner
   * area is split at ratio 0.6 between editor and use button. Only the title, list, current and
   * automatic rectangles receive sizes; the base and status ones remain 0,0,0,0.
   */
  private void layoutRects(Rect clientRect) {

    // Only the x component of the converted length is used, so the vertical heights below follow
    // the horizontal conversion.
    int size4 = DisplayUtils.millimetresToPixels(10.0f, context).x;

    Rect useRect = new Rect();
    new Rect();
    Rect editorRect = new Rect();
    Rect wBaseRect2 = new Rect();
    Rect wAutoRect3 = new Rect();
    Rect wAtualRect4 = new Rect();
    Rect wAtualRect5 = new Rect();

    titleTextRect = new Rect(0, 0, 0, 0);
    listRect = new Rect(0, 0, 0, 0);

    Rect wAtualRect1 = new Rect(0, 0, 0, 0);
    currentBackRect = new Rect(0, 0, 0, 0);
    currentEditorRect = new Rect(0, 0, 0, 0);
    currentWarningRect = new Rect(0, 0, 0, 0);
    currentErrorRect = new Rect(0, 0, 0, 0);
    currentPrecisionRect = new Rect(0, 0, 0, 0);
    currentUseRect = new Rect(0, 0, 0, 0);
    currentTypeRect = new Rect(0, 0, 0, 0);
    finoRect = new Rect(0, 0, 0, 0);
    currentSpecialWarningRect = new Rect(0, 0, 0, 0);

    Rect wAutoRect1 = new Rect(0, 0, 0, 0);
    autoBackRect = new Rect(0, 0, 0, 0);
    autoEditorRect = new Rect(0, 0, 0, 0);
    autoWarningRect = new Rect(0, 0, 0, 0);
    autoErrorRect = new Rect(0, 0, 0, 0);
    autoPrecisionRect = new Rect(0, 0, 0, 0);
    autoUseRect = new Rect(0, 0, 0, 0);
    autoButtonRect = new Rect(0, 0, 0, 0);
    autoSpecialWarningRect = new Rect(0, 0, 0, 0);

    Rect wBaseRect1 = new Rect(0, 0, 0, 0);
    baseBackRect = new Rect(0, 0, 0, 0);
    baseEditorRect = new Rect(0, 0, 0, 0);
    baseWarningRect = new Rect(0, 0, 0, 0);
    baseErrorRect = new Rect(0, 0, 0, 0);
    basePrecisionRect = new Rect(0, 0, 0, 0);
    baseUseRect = new Rect(0, 0, 0, 0);
    baseButtonRect = new Rect(0, 0, 0, 0);
    baseFinoRect = new Rect(0, 0, 0, 0);
    baseSpecialWarningRect = new Rect(0, 0, 0, 0);

    Rect wStatusRect1 = new Rect(0, 0, 0, 0);
    statusBackRect = new Rect(0, 0, 0, 0);
    statusEditorRect = new Rect(0, 0, 0, 0);
    statusWarningRect = new Rect(0, 0, 0, 0);
    statusErrorRect = new Rect(0, 0, 0, 0);
    statusPrecisionRect = new Rect(0, 0, 0, 0);
    statusUseRect = new Rect(0, 0, 0, 0);
    statusButtonRect = new Rect(0, 0, 0, 0);
    statusSpecialWarningRect = new Rect(0, 0, 0, 0);

    // Gap between blocks, truncated to whole pixels; each shrink call removes it from one edge.
    int marging = (int)DisplayUtils.dpToPx(6.0f, context);

    // Title
    titleTextRect.set(clientRect);
    // Heights scale with size4, the x value of 10 mm converted to pixels. If size4 were 1000
    // px, the title would be 700 px tall and the panel band 2500 px, with the list taking what
    // remains below.
    titleTextRect.bottom = titleTextRect.top + (int) (0.7 * size4);

    // Everything below the title, less one margin; the panel band and the list are both cut from
    // it.
    Rect rolagemRect = new Rect(clientRect);
    rolagemRect.top = titleTextRect.bottom;
    RectUtils.shrinkTop(rolagemRect, marging);

    // Panel band 2.5 × size4 tall at the top of rolagemRect, split evenly into wAtualRect5 and
    // wAtualRect4 for the current and automatic panels.
    Rect tituloRect = new Rect(rolagemRect);
    tituloRect.bottom = tituloRect.top + (int) (2.5 * size4);
    RectUtils.splitHorizontalPair(wAtualRect5,
                                  0.5f,
                                  wAtualRect4,
                                  tituloRect,
                                  0,
                                  true);

    // The list starts one margin below the panel band and keeps the remaining height.
    listRect.set(rolagemRect);
    listRect.top = tituloRect.bottom;
    RectUtils.shrinkTop(listRect, marging);

    // The current panel loses a margin on its right, giving the gap to the automatic panel, and
    // another on its bottom.
    wAtualRect1.set(wAtualRect5);
    RectUtils.shrinkRight(wAtualRect1, marging);
    RectUtils.shrinkBottom(wAtualRect1, marging);

    // The automatic panel loses only its bottom margin here.
    wAutoRect1.set(wAtualRect4);
    RectUtils.shrinkBottom(wAutoRect1, marging);

    // wAutoRect3 and wBaseRect2 are never filled, so the base and status outer rectangles stay
    // empty. The shrink on the next line acts on wAutoRect1, trimming the automatic panel's right
    // edge as well.
    wBaseRect1.set(wAutoRect3);
    RectUtils.shrinkRight(wAutoRect1, marging);

    wStatusRect1.set(wBaseRect2);

    // The inner area of the current panel, inset by a margin on every side, is split at 0.6
    // between editor and use button. The editor then loses a bottom margin.
    currentBackRect.set(wAtualRect1);
    Rect tempRect = new Rect(currentBackRect);
    RectUtils.shrinkAll(tempRect, marging);
    RectUtils.splitVerticalPair(editorRect,
        0.6f,
        useRect,
        tempRect,
        true);
    RectUtils.shrinkBottom(editorRect, marging);
    currentEditorRect.set(editorRect);
    currentUseRect.set(useRect);

    // The same split is repeated for the automatic panel. editorRect and useRect are reused, so
    // the current-panel values must be copied out before this split, as they are above.
    autoBackRect.set(wAutoRect1);
    tempRect = new Rect(autoBackRect);
    RectUtils.shrinkAll(tempRect, marging);
    RectUtils.splitVerticalPair(editorRect,
        0.6f,
        useRect,
        tempRect,
        true);
    RectUtils.shrinkBottom(editorRect, marging);
    autoEditorRect.set(editorRect);
    autoUseRect.set(useRect);
  }

  /**
   * Steps selectedIndex forward (bUp) or backward with wraparound, skipping items whose view is
   * not VISIBLE. It takes at most items.size() - 1 steps, so it never comes back to the start.
   * With three items where only 0 and 1 are visible, moving forward from 1 tries 2, finds it
   * hidden, wraps to 0 and stops there. With zero or one item the loop does not run.
   */
  private void moveSelection(boolean bUp) {

    for (int i = 0; i < items.size() - 1; i++) {

      if (bUp) {

        selectedIndex++;
        if (selectedIndex >= items.size()) {

          selectedIndex = 0;
        }
      }
      else {

        selectedIndex--;
        if (selectedIndex < 0) {

          selectedIndex = items.size() - 1;
        }
      }

      if (items.get(selectedIndex).getView().getVisibility() == View.VISIBLE) {

        break;
      }
    }
  }

  /**
   * Only tells the listener the current value was confirmed, then closes the window; no value is
   * passed.
   */
  private void keepCurrent() {

    listener.onConfirmed();
    dismiss();
  }

  /**
   * Hands the listener the session's average weight, then closes. The value is read at click time,
   * not when the popup was built.
   */
  private void useAuto() {

    listener.onDistance(cacheSource.getAverageWeight());
    dismiss();
  }

  /**
   * Only notifies onCancelled. Unlike the other two actions it does not dismiss, so the popup
   * stays on screen.
   */
  private void resetStatus() {

    listener.onCancelled();
  }

  /**
   * Shows the auto button only when the session reports wSource in range. This check, not
   * autoUseRect, decides the button's visibility, and it runs once per show.
   */
  private void updateAutoButton() {

    autoUseButton.setVisibility(VisibilityUtil.toVisibility(cacheSource.isInRange(wSource)));
  }

  /**
   * Repaints only visible items, so hidden ones keep whatever background they had. An exception
   * silently stops the loop and leaves the later items unpainted.
   */
  public void refreshItems() {

    try {

      for (int i = 0; i < items.size(); i++) {

        if (items.get(i).getView().getVisibility() == View.VISIBLE) {

          highlightItem(i, items.get(i), selectedIndex);
        }
      }
    }
    catch (Exception e) {

    }
  }

  /**
   * Each call redoes the layout, styling, visibility, navigation items and display. It can
   * therefore run again after a dismissal with new metrics or a new listener.
   */
  public void show(DisplayMetrics metrics,
                   PaintStyle style,
                   DistanceListener listener) {

    this.metrics = metrics;
    this.listener = listener;

    Drawable btnBase100Green = context.getResources().getDrawable(
      R.drawable.btn_slice_base_100_verde);
    Drawable btnBase100White = context.getResources().getDrawable(
      R.drawable.btn_slice_base_100_branco);
    Drawable btnBase100Yellow = context.getResources().getDrawable(
      R.drawable.btn_slice_base_100_amarelo);

    // The client area is the whole screen from the origin; relativeRect has the same size and
    // fills the background view.
    Rect clientRect = new Rect(0, 0, this.metrics.widthPixels, this.metrics.heightPixels);
    Rect relativeRect = new Rect(clientRect);

    layoutRects(clientRect);

    FrameLayout.LayoutParams params = LayoutRectConverter.toLayoutParams(relativeRect);

    backgroundView.setLayoutParams(params);
    backgroundView.setBackgroundColor(
      context.getResources().getColor(R.color.azul_bem_escuro));

    // The title gets no style, so styleField paints it magenta; the orange background set next
    // replaces that. Its text must follow styleField, which clears it. The count is the full
    // session size, which can exceed the rows shown in the list.
    styleField(titleView,
               titleTextRect,
               "",
               "",
               Color.BLACK,
               null);
    titleView.setBackgroundColor(
      context.getResources().getColor(R.color.laranja_medio));
    titleView.setText(
        "W MAGICO - CORRE\u00c7\u00d5ES (" + cacheSource.getLogKmEntries().size() + ")");

    listView.setLayoutParams(
      LayoutRectConverter.toLayoutParams(listRect));
    listView.setBackgroundColor(
      context.getResources().getColor(R.color.preto));

    params = LayoutRectConverter.toLayoutParams(currentBackRect);
    currentBackView.setLayoutParams(params);
    // The yellow fill goes into tempStyle, which the editor field below uses; the back view takes
    // its gradient from the unmodified style.
    PaintStyle tempStyle = new PaintStyle(style);
    tempStyle.setFillColor(Color.YELLOW);
    currentBackView.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(style));

    styleField(currentEditorView,
               currentEditorRect,
               "W ATUAL",
               "",
               Color.BLACK,
               tempStyle);
    // Set after styleField, which resets the legend colour to white.
    currentEditorView.setLegendaColor(Color.BLACK);

    styleField(currentWarningView,
               currentWarningRect,
               "",
               "",
               Color.WHITE,
               style);

    styleField(currentErrorView,
               currentErrorRect,
               "AO ACEITAR MARCARA",
               "",
               Color.WHITE,
               style);

    styleField(currentPrecisionView,
               currentPrecisionRect,
               "PRECISAO DO W",
               DisplayFormats.PERCENT_MASK,
               Color.WHITE,
               style);

    styleField(currentSpecialWarningView,
               currentSpecialWarningRect,
               "",
               "",
               Color.WHITE,
               style);

    // The keep button gets no background here; refreshItems later applies either the highlight or
    // its yellow slice.
    currentUseButton.setLayoutParams(
        LayoutRectConverter.toLayoutParams(currentUseRect));
    LayoutUtils.fitLapButton(currentUseButton,
                             "MANTER",
                             currentUseRect,
                             Color.BLACK);

    // currentTypeRect and finoRect stay empty after layoutRects, so these two buttons are hidden
    // further down.
    currentTypeButton.setLayoutParams(
        LayoutRectConverter.toLayoutParams(currentTypeRect));
    currentTypeButton.setBackgroundDrawable(btnBase100Yellow);
    LayoutUtils.fitLapButton(currentTypeButton,
                             "DIGITAR",
                             currentTypeRect,
                             Color.BLACK);

    currentFinoButton.setLayoutParams(
        LayoutRectConverter.toLayoutParams(finoRect));
    currentFinoButton.setBackgroundDrawable(btnBase100Yellow);
    LayoutUtils.fitLapButton(currentFinoButton,
                             "W FINO (%W)",
                             finoRect,
                             Color.BLACK);

    params = LayoutRectConverter.toLayoutParams(autoBackRect);
    autoBackView.setLayoutParams(params);
    tempStyle = new PaintStyle(style);
    tempStyle.setFillColor(Color.GREEN);
    autoBackView.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(style));

    styleField(autoEditorView,
               autoEditorRect,
               "W MAGICO",
               "",
               Color.BLACK,
               tempStyle);
    autoEditorView.setLegendaColor(Color.BLACK);

    styleField(autoWarningView,
               autoWarningRect,
               "",
               "",
               Color.WHITE,
               style);

    styleField(autoErrorView,
               autoErrorRect,
               "AO ACEITAR MARCARA",
               "",
               Color.WHITE,
               style);

    styleField(autoPrecisionView,
               autoPrecisionRect,
               "PRECISAO DO W",
               DisplayFormats.PERCENT_MASK,
               Color.WHITE,
               style);

    styleField(autoSpecialWarningView,
               autoSpecialWarningRect,
               "",
               "",
               Color.WHITE,
               style);

    autoUseButton.setLayoutParams(LayoutRectConverter.toLayoutParams(autoUseRect));
    LayoutUtils.fitLapButton(autoUseButton,
                             "USAR AUTO",
                             autoUseRect,
                             Color.BLACK);

    autoTypeButton.setLayoutParams(
        LayoutRectConverter.toLayoutParams(autoButtonRect));
    autoTypeButton.setBackgroundDrawable(btnBase100Yellow);
    LayoutUtils.fitLapButton(autoTypeButton,
                             "DIGITAR",
                             autoButtonRect,
                             Color.BLACK);

    // The auto editor shows the session's range description for wSource. It must come after
    // styleField, which clears the text.
    autoEditorView.setText(cacheSource.describeRange(wSource));
    autoPrecisionView.setText("x1.25%");
    autoWarningView.setText("xmarcar\u00e1 menos");
    autoErrorView.setText("x-1.2m/km");

    int colorAfmEscuro = context.getResources().getColor(R.color.azul_claro_medio);

    // Every base rectangle is empty, so the styleField calls in this block return at once; only
    // the back view's parameters and background and the editor text take effect.
    params = LayoutRectConverter.toLayoutParams(baseBackRect);
    baseBackView.setLayoutParams(params);
    tempStyle = new PaintStyle(style);
    tempStyle.setFillColor(colorAfmEscuro);
    baseBackView.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(style));

    styleField(baseEditorView,
               baseEditorRect,
               "W BASE",
               "",
               Color.BLACK,
               tempStyle);
    baseEditorView.setLegendaColor(Color.BLACK);

    styleField(baseWarningView,
               baseWarningRect,
               "",
               "",
               Color.WHITE,
               style);

    styleField(baseErrorView,
               baseErrorRect,
               "AO ACEITAR MARCARA",
               "",
               Color.WHITE,
               style);

    styleField(basePrecisionView,
               basePrecisionRect,
               "PRECISAO DO W",
               DisplayFormats.PERCENT_MASK,
               Color.WHITE,
               style);

    styleField(baseSpecialWarningView,
               baseSpecialWarningRect,
               "",
               "",
               Color.WHITE,
               style);

    baseTypeButton.setLayoutParams(
        LayoutRectConverter.toLayoutParams(baseButtonRect));
    baseTypeButton.setBackgroundDrawable(btnBase100Yellow);
    LayoutUtils.fitLapButton(baseTypeButton,
                             "DIGITAR",
                             baseButtonRect,
                             Color.BLACK);

    baseEditorView.setText("10034");

    // colorResetScreen serves twice: as the status editor fill and as the reset button's text
    // colour.
    int colorResetScreen = context.getResources().getColor(R.color.rosa_dialog2);

    params = LayoutRectConverter.toLayoutParams(statusBackRect);
    statusBackView.setLayoutParams(params);
    tempStyle = new PaintStyle(style);
    tempStyle.setFillColor(colorResetScreen);
    statusBackView.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(style));

    styleField(statusEditorView,
        statusEditorRect,
        "STATUS AUTO",
        "",
        Color.BLACK,
        tempStyle);
    statusEditorView.setLegendaColor(Color.BLACK);

    styleField(statusWarningView,
        statusWarningRect,
        "",
        "",
        Color.WHITE,
        style);

    statusResetButton.setLayoutParams(
      LayoutRectConverter.toLayoutParams(statusButtonRect));
    statusResetButton.setBackgroundDrawable(btnBase100Yellow);
    LayoutUtils.fitLapButton(statusResetButton,
                             "RESET",
                             statusButtonRect,
                             colorResetScreen);

    statusEditorView.setText("DENTRO DA FAIXA");

    // Views with empty rectangles are hidden here. moveSelection and refreshItems read this
    // visibility, so it must be set before the items are rebuilt below.
    listView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(listRect)));
    currentBackView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(currentBackRect)));
    currentEditorView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(currentEditorRect)));
    currentWarningView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(currentWarningRect)));
    currentErrorView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(currentErrorRect)));
    currentPrecisionView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(currentPrecisionRect)));
    currentUseButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(currentUseRect)));
    currentTypeButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(currentTypeRect)));
    currentFinoButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(finoRect)));

    autoBackView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(autoBackRect)));
    autoEditorView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(autoEditorRect)));
    autoWarningView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(autoWarningRect)));
    autoErrorView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(autoErrorRect)));
    autoPrecisionView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(autoPrecisionRect)));
    autoTypeButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(autoButtonRect)));

    // autoUseButton has no rectangle check of its own; its visibility is decided by this call
    // alone.
    updateAutoButton();

    baseBackView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(baseBackRect)));
    baseEditorView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(baseEditorRect)));
    baseWarningView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(baseWarningRect)));
    baseErrorView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(baseErrorRect)));
    basePrecisionView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(basePrecisionRect)));
    baseUseButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(baseUseRect)));
    baseTypeButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(baseButtonRect)));

    statusBackView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(statusBackRect)));
    statusEditorView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(statusEditorRect)));
    statusWarningView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(statusWarningRect)));
    statusResetButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(statusButtonRect)));

    // Replaces the empty text styleField left in the current editor with the formatted current
    // value.
    currentEditorView.setText(AferFormatter.formatCurrentAfer());

    // Rebuilt on every show, so each item pairs a view with the drawable it shows when not
    // selected. The order of the add calls fixes indexKeep, indexAuto and indexReset below.
    highlightDrawable = btnBase100White;
    items.clear();

    ViewDrawable item = new ViewDrawable(currentUseButton, btnBase100Yellow);
    items.add(item);
    item = new ViewDrawable(autoUseButton, btnBase100Green);
    items.add(item);
    item = new ViewDrawable(statusResetButton, btnBase100Yellow);
    items.add(item);

    indexKeep = 0;
    indexAuto = 1;
    indexReset = 2;

    // Paints the initial highlight. Because selectedIndex is not reset, the first show highlights
    // the keep button at index 0.
    refreshItems();
    onSelectionChanged();
    onIndexChanged();

    // Turning focus off means the window does not take key input, leaving key events with the
    // underlying window.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setFocusable(false);
    popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
  }

  /**
   * Sizes and styles one field from rectangle r, or does nothing when r is empty. The legend shows
   * only when legenda is non-empty. The text size fits textoModelo into r, and autosize is enabled
   * only when there is no model text. The text is then cleared, so callers set it afterwards. A
   * null style yields a magenta background.
   */
  public void styleField(FitTextView field,
                         Rect r,
                         String legenda,
                         String textoModelo,
                         int textColor,
                         PaintStyle style) {

    if (RectUtils.isEmpty(r)) {

      return;
    }

    field.setbTemLegenda(!StringUtils.isNullOrEmpty(legenda));

    field.setLegendaColor(Color.WHITE);
    field.setLegendaText(legenda);
    field.setLegendSpacing(8, 30);

    field.setTextColor(textColor);
    field.setTextScaleX(1.2f);

    field.setLayoutParams(LayoutRectConverter.toLayoutParams(r));
    field.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        field.computeFitSize("",
            textoModelo,
            r.width(),
            r.height(),
            0.2f,
            0.1f,
            1000));

    field.setAutoSize(StringUtils.isNullOrEmpty(textoModelo));
    field.setText("");

    if (style != null) {

      field.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(style));
    }
    else {

      field.setBackgroundColor(Color.MAGENTA);
    }
  }

  /**
   * Moves to the next visible item, repaints the highlights and notifies; moveSelection holds the
   * wrap and skip rules.
   */
  public void selectNext() {

    moveSelection(true);
    refreshItems();
    onSelectionChanged();
  }

  /**
   * Mirror of selectNext that steps backward through the items.
   */
  public void selectPrevious() {

    moveSelection(false);
    refreshItems();
    onSelectionChanged();
  }

  public void onSelectionChanged() {

  }

  public void onIndexChanged() {

    if (selectedIndex == indexKeep) {

    }
    else if (selectedIndex == indexAuto) {

    }
    else if (selectedIndex == indexReset) {

    }
  }

  /**
   * Runs the action of the selected entry, as the matching button would. For keep and auto the
   * popup is already dismissed when the hooks after them run, while reset leaves it open. An index
   * matching none of the three only calls onSelectionChanged.
   */
  public void applySelected() {

    if (selectedIndex == indexKeep) {

      keepCurrent();
      onIndexChanged();
    }
    else if (selectedIndex == indexAuto) {

      useAuto();
      onIndexChanged();
    }
    else if (selectedIndex == indexReset) {

      resetStatus();
      onIndexChanged();
    }

    onSelectionChanged();
  }

  /**
   * Delegates to dismiss with no extra step.
   */
  public void close() {

    dismiss();
  }

  /**
   * Closing through PopupWindow fires the dismiss listener installed in the constructor.
   */
  public void dismiss() {

    popupWindow.dismiss();
  }

  /**
   * Returns false when the window is null or the query throws, so callers always get a plain
   * answer.
   */
  public boolean isShowing() {

    boolean bResult = false;
    try {

      if (popupWindow != null) {

        bResult = popupWindow.isShowing();
      }
    }
    catch (Exception e) {
    }

    return bResult;
  }
}
