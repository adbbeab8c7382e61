/*
 * Places the dashboard's widgets on screen and lets the user edit where they go and how they
 * stack, keeping one SelectableItem per DashboardField in the fields list. createFields builds
 * each item from a view (findView), a default rect (findRect) and the constant's position.
 * applyRect moves an item and its widget, and saveLayout and loadLayout store and restore every
 * rect as JSON, rescaling when the saved screen rect differs from the current one. Stacking uses
 * each item's order index: moveToTop and moveToBack rewrite the indices, sortFields sorts copies
 * into sortedFields, and bringViewsToFront restacks the views from that sorted list.
 */
package br.com.talverel.dashboard;

import android.graphics.Rect;
import android.view.View;

import br.com.talverel.Sdl.ClickType;
import br.com.talverel.Sdl.SelectableItem;
import br.com.talverel.Sdl.SelectionState;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.appTotemBase.layout.RectSet;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.ax.RectMapper;
import br.com.talverel.config.JsonConfigStore;
import br.com.talverel.storage.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * Methods that read list positions assume createFields has already run, either directly or through
 * setLayoutName. Most of them swallow any exception, so a bad position or a null view does nothing
 * and reports nothing.
 */
public class FieldLayoutEditor
{

  /**
   * One item per DashboardField, in declaration order, as filled by createFields. showField,
   * hideField, resetField and selectField take a position in this list.
   */
  private List<br.com.talverel.Sdl.SelectableItem> fields;
  /**
   * Rebuilt from fields on each sortFields or sortFieldsReverse call, then sorted by order index.
   * It is cleared in place, so any reference a caller already holds sees the new contents.
   */
  private List<br.com.talverel.Sdl.SelectableItem> sortedFields;
  /**
   * Owns every widget reference and the per-widget layout methods that applyRect calls.
   */
  private final MainScreenLayout screen;
  /**
   * Default rect for each field, read only by findRect when the items are created.
   */
  private final RectSet layoutRects;
  /**
   * Gets each applied rect through setFieldRect and is asked to refresh after setLayoutName
   * rebuilds the fields.
   */
  private final FieldListener listener;
  /**
   * Starts empty and changes only through setLayoutName.
   */
  private String layoutName;

  /**
   * Leaves fields empty. No item exists until createFields runs.
   */
  public FieldLayoutEditor(MainScreenLayout layout, RectSet rects, FieldListener listener)
  {
    this.fields = new ArrayList<>();
    this.sortedFields = new ArrayList<>();
    this.layoutName = "";
    this.screen = layout;
    this.layoutRects = rects;
    this.listener = listener;
  }

  /**
   * Maps a field to its default rect in layoutRects. The two camera fields get a new empty rect,
   * and a constant with no case returns null.
   */
  private android.graphics.Rect findRect(DashboardField cmp)
  {
    Rect rctRet = null;
    switch (cmp)
    {
    case CTE_CAMPO_HODOMETRO:
      rctRet = layoutRects.rectHodometro;
      break;
    case CTE_CAMPO_TNAV:
      rctRet = layoutRects.rectTnav;
      break;
    case CTE_CAMPO_ROADBOOKx:
      rctRet = layoutRects.rectRoadbook;
      break;
    case CTE_CAMPO_VEL_INST:
      rctRet = layoutRects.rectVelInst;
      break;
    case CTE_CAMPO_MEDIA_TRC_ATUAL:
      rctRet = layoutRects.rectMediaTrcAtual;
      break;
    case CTE_CAMPO_MEDIA_TRC_PROXIMOx:
      rctRet = layoutRects.rectMediaTrcProximo;
      break;
    case CTE_CAMPO_KM_REGR_PROX_TRC:
      rctRet = layoutRects.rectKmRegrProxTrc;
      break;
    case CTE_CAMPO_KM_REGR_PROX_REF:
      rctRet = layoutRects.rectKmRegrProxRef;
      break;
    case CTE_CAMPO_COMBO_KM_REGR_PROX_REF_MARCACAOx:
      rctRet = layoutRects.rectComboKmRegrProxRefMarcacao;
      break;
    case CTE_CAMPO_BOTAO_LAP_COMUM:
      rctRet = layoutRects.rectBotaoLapComum;
      break;
    case CTE_CAMPO_BOTAO_LAP_MKM:
      rctRet = layoutRects.rectBotaoLapMkm;
      break;
    case CTE_CAMPO_TNAV_GRAFICOx:
      rctRet = layoutRects.rectTnavGrafico;
      break;
    case CTE_CAMPO_BOTAO_MAIS:
      rctRet = layoutRects.rectBotaoMais;
      break;
    case CTE_CAMPO_BOTAO_MENOS:
      rctRet = layoutRects.rectBotaoMenos;
      break;
    case CTE_CAMPO_BOTAO_ZERAR_KM_CLICK:
      rctRet = layoutRects.rectBotaoZerarKmClick;
      break;
    case CTE_CAMPO_BOTAO_ZERAR_KM_LONG:
      rctRet = layoutRects.rectBotaoZerarKmLong;
      break;
    case CTE_CAMPO_BOTAO_2NDF:
      rctRet = layoutRects.rectBotao2ndf;
      break;
    case CTE_CAMPO_CRONOMETRO:
      rctRet = layoutRects.rectCronometro;
      break;
    case CTE_CAMPO_RELOGIO:
      rctRet = layoutRects.rectRelogio;
      break;
    case CTE_CAMPO_TIPO_NUMTRECHO:
      rctRet = layoutRects.rectTipoNumTrecho;
      break;
    case CTE_CAMPO_BATERIA_ICONE:
      rctRet = layoutRects.rectBateriaIcone;
      break;
    case CTE_CAMPO_VELOS_IMAGENS:
      rctRet = layoutRects.rectVelosImagens;
      break;
    case CTE_CAMPO_GPS_SINAL:
      rctRet = layoutRects.rectGpsSinal;
      break;
    case CTE_CAMPO_TULIPA_GRANDEx:
      rctRet = layoutRects.rectTulipaGrande;
      break;
    case CTE_CAMPO_ICON_DIRECAOx:
      rctRet = layoutRects.rectIconDirecao;
      break;
    case CTE_CAMPO_BOTAO_PORC_Wx:
      rctRet = layoutRects.rectBotaoPorcW;
      break;
    case CTE_CAMPO_BOTAO_KM_REGRESSIVOx:
      rctRet = layoutRects.rectBotaoKmRegressivo;
      break;
    case CTE_CAMPO_BOTAO_AUTO_W:
      rctRet = layoutRects.rectBotaoAutoW;
      break;
    case CTE_CAMPO_BOTAO_AUTO_LAP:
      rctRet = layoutRects.rectBotaoAutoLap;
      break;
    case CTE_CAMPO_BLUE_STATUS_BLACKBOX_B:
      rctRet = layoutRects.rectBlueStatusBlackboxB;
      break;
    case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_Ax:
      rctRet = layoutRects.rectBlueStatusDroidpilotoA;
      break;
    case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_B:
      rctRet = layoutRects.rectBlueStatusDroidpilotoB;
      break;
    case CTE_CAMPO_KM_COMPARADO_VEICULOx:
      rctRet = layoutRects.rectKmComparadoVeiculo;
      break;
    case CTE_CAMPO_KM_COMPARADO_IDEAL:
      rctRet = layoutRects.rectKmComparadoIdeal;
      break;
    case CTE_CAMPO_K_NAV:
      rctRet = layoutRects.rectKNav;
      break;
    case CTE_CAMPO_KM_FINAL_DO_TRC:
      rctRet = layoutRects.rectKmFinalDoTrc;
      break;
    case CTE_CAMPO_TMP_REGR_FINAL_TRCx:
      rctRet = layoutRects.rectTmpRegrFinalTrc;
      break;
    case CTE_CAMPO_TMP_REGR_PROX_REF:
      rctRet = layoutRects.rectTmpRegrProxRef;
      break;
    case CTE_CAMPO_GRUPO_DASH_A:
      rctRet = layoutRects.rectGrupoDashA;
      break;
    case CTE_CAMPO_GRUPO_DASH_B:
      rctRet = layoutRects.rectGrupoDashB;
      break;
    case CTE_CAMPO_GRUPO_DASH_C:
      rctRet = layoutRects.rectGrupoDashC;
      break;
    case CTE_CAMPO_HODOMETRO_ACUMULADO:
      rctRet = layoutRects.rectHodometroAcumulado;
      break;
    case CTE_CAMPO_DA_VEZ_LINHA_1:
      rctRet = layoutRects.rectDaVezLinha1;
      break;
    case CTE_CAMPO_DA_VEZ_LINHA_2:
      rctRet = layoutRects.rectDaVezLinha2;
      break;
    case CTE_CAMPO_DA_VEZ_LINHA_3:
      rctRet = layoutRects.rectDaVezLinha3;
      break;
    case CTE_CAMPO_DA_VEZ_MUDAx:
      rctRet = layoutRects.rectDaVezMuda;
      break;
    case CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx:
      rctRet = layoutRects.rectOrgRoadbookEditavel;
      break;
    case CTE_CAMPO_ORG_LIB_TULIPAS:
      rctRet = layoutRects.rectOrgLibTulipas;
      break;
    case CTE_CAMPO_ORG_BOTAO_CAPTURA_REFx:
      rctRet = layoutRects.rectOrgBotaoCapturaRef;
      break;
    case CTE_CAMPO_ORG_BOTAO_CAPTURA_PMMx:
      rctRet = layoutRects.rectOrgBotaoCapturaPmm;
      break;
    case CTE_CAMPO_ORG_LAP_CONFERENCIAx:
      rctRet = layoutRects.rectOrgLapConferencia;
      break;
    case CTE_CAMPO_ORG_KM_REEGRESSIVO_PROX_PC:
      rctRet = layoutRects.rectOrgKmRegrProxPc;
      break;
    case CTE_CAMPO_ORG_VEL_MEDIA_MEDIDA:
      rctRet = layoutRects.rectOrgVelMediaMedida;
      break;
    case CTE_CAMPO_ORG_ERRO_KM_CONFERENCIA:
      rctRet = layoutRects.rectOrgErroKmConferencia;
      break;
    case CTE_CAMPO_ORG_KM_LEVANTAMENTO:
      rctRet = layoutRects.rectOrgKmLevantamento;
      break;
    case CTE_CAMPO_ORG_BOTAO_CAPTURA_PC:
      rctRet = layoutRects.rectOrgBotaoCapturaPc;
      break;
    case CTE_CAMPO_ORG_FILTRO_SENTIDO:
      rctRet = layoutRects.rectOrgFiltroSentido;
      break;
    case CTE_CAMPO_ORG_FILTRO_TIPO_TULIPA:
      rctRet = layoutRects.rectOrgFiltroTipoTulipa;
      break;
    case CTE_CAMPO_ORG_MICROFONEx:
      rctRet = layoutRects.rectOrgMicrofone;
      break;
    case CTE_CAMPO_ORG_BOTAO_CAMERAx:
      // These two fields start with zero size instead of a rect from layoutRects.
      rctRet = new Rect(0, 0, 0, 0);
      break;
    case CTE_CAMPO_ORG_CAMERA_PREVIEWx:
      rctRet = new Rect(0, 0, 0, 0);
      break;
    case CTE_CAMPO_MENU_PERSONALIZADOx:
      rctRet = layoutRects.rectMenuPersonalizado;
      break;
    case CTE_CAMPO_MENU_NAVEGACAO:
      rctRet = layoutRects.rectMenuNavegacao;
      break;
    case CTE_CAMPO_MENU_AUXILIAR:
      rctRet = layoutRects.rectMenuAuxiliar;
      break;
    case CTE_CAMPO_MENU_FLUTUANTE:
      rctRet = layoutRects.rectMenuFlutuante;
      break;
    case CTE_CAMPO_HODOMETRO_DA_REF_DA_VEZ:
      rctRet = layoutRects.rectHodometroRefDaVez;
      break;
    case CTE_CAMPO_KM_REGR_PROX_REF_BARRA:
      rctRet = layoutRects.rectKmRegrProxRefBarra;
      break;
    }
    return rctRet;
  }

  // Rescales every field rect from the screen size the layout was saved with to the current one
  private void convertPositions(Rect from, Rect to)
  {
    // An exception on any field stops the loop, so fields after that one keep their old rects and
    // the caller is not told.
    try
    {
      DashboardField[] values = DashboardField.values();
      int count = values.length;
      for (int i = 0; i < count; ++i)
      {
        DashboardField cmp = values[i];
        // Looks the constant up again by its code and skips it when fromCode returns null. Only
        // fields found this way are rescaled.
        DashboardField fld = DashboardField.fromCode(cmp.getCode());
        if (fld != null)
        {
          // Rescales from the saved screen rect to the current one, then writes the result back
          // into the same bounds object in place.
          Rect mapped = RectMapper.mapRect(from, to, (this.fields.get(fld.getIndex())).getBounds());
          (this.fields.get(fld.getIndex())).getBounds().set(mapped);
        }
      }
    }
    catch (Exception ignored)
    {
    }
    br.com.talverel.Sdl.HitTester.scanItems("Pos conversao", this.getFields());
  }

  /**
   * Maps a field to the widget it controls on the screen. A constant with no case returns null,
   * and showField or hideField on that item then quietly do nothing.
   */
  private View findView(DashboardField cmp)
  {
    View widg = null;
    switch (cmp)
    {
    case CTE_CAMPO_HODOMETRO:
      widg = this.screen.viewHodometro;
      break;
    case CTE_CAMPO_TNAV:
      widg = this.screen.viewTnav;
      break;
    case CTE_CAMPO_ROADBOOKx:
      // CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx below maps to this same viewRoadbookList. Showing or
      // hiding either field therefore changes the other field's widget too.
      widg = this.screen.viewRoadbookList;
      break;
    case CTE_CAMPO_VEL_INST:
      widg = this.screen.viewVelInst;
      break;
    case CTE_CAMPO_MEDIA_TRC_ATUAL:
      widg = this.screen.viewMediaTrcAtual;
      break;
    case CTE_CAMPO_MEDIA_TRC_PROXIMOx:
      widg = this.screen.viewMediaTrcProximo;
      break;
    case CTE_CAMPO_KM_REGR_PROX_TRC:
      widg = this.screen.viewKmRegrProxTrc;
      break;
    case CTE_CAMPO_KM_REGR_PROX_REF:
      widg = this.screen.viewKmRegrProxRef;
      break;
    case CTE_CAMPO_COMBO_KM_REGR_PROX_REF_MARCACAOx:
      widg = this.screen.viewComboKmRegrProxRefMarcacao;
      break;
    case CTE_CAMPO_BOTAO_LAP_COMUM:
      widg = this.screen.viewBotaoLapComum;
      break;
    case CTE_CAMPO_BOTAO_LAP_MKM:
      widg = this.screen.viewBotaoLapMkm;
      break;
    case CTE_CAMPO_TNAV_GRAFICOx:
      widg = this.screen.viewTnavGrafico;
      break;
    case CTE_CAMPO_BOTAO_MAIS:
      widg = this.screen.viewBotaoMais;
      break;
    case CTE_CAMPO_BOTAO_MENOS:
      widg = this.screen.viewBotaoMenos;
      break;
    case CTE_CAMPO_BOTAO_ZERAR_KM_CLICK:
      widg = this.screen.viewBotaoZerarKmClick;
      break;
    case CTE_CAMPO_BOTAO_ZERAR_KM_LONG:
      widg = this.screen.viewBotaoZerarKmLong;
      break;
    case CTE_CAMPO_BOTAO_2NDF:
      widg = this.screen.viewBotao2ndf;
      break;
    case CTE_CAMPO_CRONOMETRO:
      widg = this.screen.viewCronometro;
      break;
    case CTE_CAMPO_RELOGIO:
      widg = this.screen.viewRelogio;
      break;
    case CTE_CAMPO_TIPO_NUMTRECHO:
      widg = this.screen.viewTipoNumTrecho;
      break;
    case CTE_CAMPO_BATERIA_ICONE:
      // The battery field controls the root frame of the battery views, not a single child view.
      widg = this.screen.batteryViews.frameRoot;
      break;
    case CTE_CAMPO_VELOS_IMAGENS:
      widg = this.screen.viewVelosImagens;
      break;
    case CTE_CAMPO_GPS_SINAL:
      widg = this.screen.viewGpsSinal;
      break;
    case CTE_CAMPO_TULIPA_GRANDEx:
      widg = this.screen.viewTulipaGrande;
      break;
    case CTE_CAMPO_ICON_DIRECAOx:
      widg = this.screen.viewIconDirecao;
      break;
    case CTE_CAMPO_BOTAO_PORC_Wx:
      widg = this.screen.viewBotaoPorcW;
      break;
    case CTE_CAMPO_BOTAO_KM_REGRESSIVOx:
      widg = this.screen.viewBotaoKmRegressivo;
      break;
    case CTE_CAMPO_BOTAO_AUTO_W:
      widg = this.screen.viewBotaoAutoW;
      break;
    case CTE_CAMPO_BOTAO_AUTO_LAP:
      widg = this.screen.viewBotaoAutoLap;
      break;
    case CTE_CAMPO_BLUE_STATUS_BLACKBOX_B:
      widg = this.screen.viewBlueStatusBlackboxB;
      break;
    case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_Ax:
      widg = this.screen.viewBlueStatusDroidpilotoA;
      break;
    case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_B:
      widg = this.screen.viewBlueStatusDroidpilotoB;
      break;
    case CTE_CAMPO_KM_COMPARADO_VEICULOx:
      widg = this.screen.viewKmComparadoVeiculo;
      break;
    case CTE_CAMPO_KM_COMPARADO_IDEAL:
      widg = this.screen.viewKmComparadoIdeal;
      break;
    case CTE_CAMPO_K_NAV:
      widg = this.screen.viewKNav;
      break;
    case CTE_CAMPO_KM_FINAL_DO_TRC:
      widg = this.screen.viewKmFinalDoTrc;
      break;
    case CTE_CAMPO_TMP_REGR_FINAL_TRCx:
      widg = this.screen.viewTmpRegrFinalTrc;
      break;
    case CTE_CAMPO_TMP_REGR_PROX_REF:
      widg = this.screen.viewTmpRegrProxRef;
      break;
    case CTE_CAMPO_GRUPO_DASH_A:
      widg = this.screen.viewGrupoDashA;
      break;
    case CTE_CAMPO_GRUPO_DASH_B:
      widg = this.screen.viewGrupoDashB;
      break;
    case CTE_CAMPO_GRUPO_DASH_C:
      widg = this.screen.viewGrupoDashC;
      break;
    case CTE_CAMPO_HODOMETRO_ACUMULADO:
      widg = this.screen.viewHodometroAcumulado;
      break;
    case CTE_CAMPO_DA_VEZ_LINHA_1:
      widg = this.screen.viewDaVezLinha1;
      break;
    case CTE_CAMPO_DA_VEZ_LINHA_2:
      widg = this.screen.viewDaVezLinha2;
      break;
    case CTE_CAMPO_DA_VEZ_LINHA_3:
      widg = this.screen.viewDaVezLinha3;
      break;
    case CTE_CAMPO_DA_VEZ_MUDAx:
      widg = this.screen.viewDaVezMuda;
      break;
    case CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx:
      widg = this.screen.viewRoadbookList;
      break;
    case CTE_CAMPO_ORG_LIB_TULIPAS:
      widg = this.screen.viewLibTulipas;
      break;
    case CTE_CAMPO_ORG_BOTAO_CAPTURA_REFx:
      widg = this.screen.viewBotaoCapturaRef;
      break;
    case CTE_CAMPO_ORG_BOTAO_CAPTURA_PMMx:
      widg = this.screen.viewBotaoCapturaPmm;
      break;
    case CTE_CAMPO_ORG_LAP_CONFERENCIAx:
      widg = this.screen.viewLapConferencia;
      break;
    case CTE_CAMPO_ORG_KM_REEGRESSIVO_PROX_PC:
      widg = this.screen.viewKmRegressivoProxPc;
      break;
    case CTE_CAMPO_ORG_VEL_MEDIA_MEDIDA:
      widg = this.screen.viewVelMediaMedida;
      break;
    case CTE_CAMPO_ORG_ERRO_KM_CONFERENCIA:
      widg = this.screen.viewErroKmConferencia;
      break;
    case CTE_CAMPO_ORG_KM_LEVANTAMENTO:
      widg = this.screen.viewKmLevantamento;
      break;
    case CTE_CAMPO_ORG_BOTAO_CAPTURA_PC:
      widg = this.screen.viewBotaoCapturaPc;
      break;
    case CTE_CAMPO_ORG_FILTRO_SENTIDO:
      widg = this.screen.viewFiltroSentido;
      break;
    case CTE_CAMPO_ORG_FILTRO_TIPO_TULIPA:
      widg = this.screen.viewFiltroTipoTulipa;
      break;
    case CTE_CAMPO_ORG_MICROFONEx:
      widg = this.screen.viewMicrofone;
      break;
    case CTE_CAMPO_ORG_BOTAO_CAMERAx:
      widg = this.screen.viewBotaoCamera;
      break;
    case CTE_CAMPO_ORG_CAMERA_PREVIEWx:
      widg = this.screen.viewCameraPreview;
      break;
    case CTE_CAMPO_MENU_PERSONALIZADOx:
      widg = this.screen.viewMenuPersonalizado;
      break;
    case CTE_CAMPO_MENU_NAVEGACAO:
      widg = this.screen.viewMenuNavegacao;
      break;
    case CTE_CAMPO_MENU_AUXILIAR:
      widg = this.screen.viewMenuAuxiliar;
      break;
    case CTE_CAMPO_MENU_FLUTUANTE:
      widg = this.screen.viewMenuFlutuante;
      break;
    case CTE_CAMPO_HODOMETRO_DA_REF_DA_VEZ:
      widg = this.screen.viewHodometroRefDaVez;
      break;
    case CTE_CAMPO_KM_REGR_PROX_REF_BARRA:
      widg = this.screen.viewKmRegrProxRefBarra;
    }
    return widg;
  }

  /**
   * Gives the item at elementIndex an order index one above the current maximum. Example: indices
   * 1, 4 and 2 give it 5. sortFields sorts descending, so this item comes first and
   * bringViewsToFront stacks it beneath the others.
   */
  private void moveToTop(int elementIndex)
  {
    // Starting at -1 means that if every index is below zero, the chosen item still ends up at or
    // above 0.
    int maxIndexFound = -1;
    try
    {
      for (int position = 0; position < this.fields.size(); ++position)
      {
        maxIndexFound = Math.max(maxIndexFound, this.fields.get(position).getIndex());
      }
      (this.fields.get(elementIndex)).setIndex(maxIndexFound + 1);
      br.com.talverel.Sdl.HitTester.scanItems("Pos Tras List Campos", this.getFields());
      // Re-sorts right away so sortedFields matches the new indices.
      this.sortFields();
      br.com.talverel.Sdl.HitTester.scanItems("Pos Tras ListOrdenada", this.getFields());
    }
    catch (Exception ignored)
    {
    }
  }

  // Shifts every field's order index up by one and gives the chosen field index 1
  private void moveToBack(int index)
  {
    // Example: indices 1, 2 and 3, choosing the item with 3, give 2, 3 and 4, and the chosen item
    // is then set to 1. The descending sort places it last, so bringViewsToFront stacks it on top.
    try
    {
      // The result is read but does not affect the loop, because every item is incremented.
      int selectedOrder = (this.fields.get(index)).getIndex();
      for (int position = 0; position < this.fields.size(); ++position)
      {
        if ((this.fields.get(position)).getIndex() < selectedOrder)
        {
        }
        (this.fields.get(position)).setIndex((this.fields.get(position)).getIndex() + 1);
      }
      (this.fields.get(index)).setIndex(1);
      br.com.talverel.Sdl.HitTester.scanItems("PosBring List Camposo", this.getFields());
      // Sorting after the renumbering keeps sortedFields in step with the new indices.
      this.sortFields();
      br.com.talverel.Sdl.HitTester.scanItems("PosBring ListOrdenada", this.getFields());
    }
    catch (Exception ignored)
    {
    }
  }

  public String getLayoutName()
  {
    return this.layoutName;
  }

  /**
   * Zeroes the item's bounds and hides its widget. fields.get is outside any try, so a position
   * out of range throws to the caller.
   */
  public void resetField(int fnn)
  {
    (this.fields.get(fnn)).getBounds().set(0, 0, 0, 0);
    this.hideField(fnn);
  }

  /**
   * fnn is turned into a DashboardField with fromOrdinal. The field is raised and selected first,
   * then moved, then shown, and the roadbook view is redrawn last so it reflects the new rect.
   */
  public void placeField(Rect rct, int fnn)
  {
    DashboardField fld = DashboardField.fromOrdinal(fnn);
    // Calls selectField, which gives this field order index 1 and puts panelRoadbook above it.
    this.selectField(fld.getIndex());
    SelectionState est = new SelectionState();
    est.setFormField(fld);
    est.setClickType(ClickType.CTE_CLICK_NO_OBJETO);
    // Marks the field as selected inside the roadbook view at rct, as a click on an object.
    this.screen.roadbookView.select(rct, est);
    this.applyRect(rct, fld);
    // Shown only after applyRect, so the widget appears at its new rect.
    this.showField(fld.getIndex());
    this.screen.roadbookView.invalidate();
  }

  /**
   * Updates the item's bounds, lays out the matching widget through the screen method for that
   * field, then tells the listener. A null field does nothing.
   */
  public void applyRect(Rect rct, DashboardField fld)
  {
    if (fld != null)
    {
      try
      {
        SelectableItem sel = this.fields.get(fld.getIndex());
        // The bounds change before any layout call. An exception later in this block leaves the
        // new bounds in place while the widget and the listener keep the old rect.
        sel.getBounds().set(rct);
        // Only the ten text fields in the first case group use these layout params. The other
        // fields pass rct to their own screen method.
        android.widget.FrameLayout.LayoutParams par = LayoutRectConverter.toLayoutParams(rct);
        switch (fld)
        {
        case CTE_CAMPO_HODOMETRO:
        case CTE_CAMPO_TNAV:
        case CTE_CAMPO_VEL_INST:
        case CTE_CAMPO_MEDIA_TRC_ATUAL:
        case CTE_CAMPO_MEDIA_TRC_PROXIMOx:
        case CTE_CAMPO_KM_REGR_PROX_TRC:
        case CTE_CAMPO_KM_REGR_PROX_REF:
        case CTE_CAMPO_TMP_REGR_FINAL_TRCx:
        case CTE_CAMPO_TMP_REGR_PROX_REF:
        case CTE_CAMPO_HODOMETRO_ACUMULADO:
          // These ten fields must have a FitTextView view. Any other type throws ClassCastException, which
          // skips the listener call below.
          sel.getView().setLayoutParams(par);
          ((FitTextView) sel.getView()).setFittedText("Self" + fld);
          break;
        case CTE_CAMPO_ROADBOOKx:
          // CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx below calls this same method, which fits the shared
          // roadbook list widget.
          this.screen.layoutListLocked(rct);
          break;
        case CTE_CAMPO_COMBO_KM_REGR_PROX_REF_MARCACAOx:
          this.screen.layoutComboPanel(rct);
          break;
        case CTE_CAMPO_BOTAO_LAP_COMUM:
          this.screen.layoutLap(rct);
          break;
        case CTE_CAMPO_BOTAO_LAP_MKM:
          this.screen.layoutOverlayCenter(rct);
          break;
        case CTE_CAMPO_TNAV_GRAFICOx:
          this.screen.layoutGauge(rct);
          break;
        case CTE_CAMPO_BOTAO_MAIS:
          this.screen.layoutSideLeft(rct);
          break;
        case CTE_CAMPO_BOTAO_MENOS:
          this.screen.layoutSideRight(rct);
          break;
        case CTE_CAMPO_BOTAO_ZERAR_KM_CLICK:
          this.screen.layoutOverlayB(rct);
          break;
        case CTE_CAMPO_BOTAO_ZERAR_KM_LONG:
          this.screen.layoutOverlayA(rct);
          break;
        case CTE_CAMPO_BOTAO_2NDF:
          this.screen.layoutBarraGrafica(rct);
          break;
        case CTE_CAMPO_CRONOMETRO:
          this.screen.layoutCrono(rct);
          break;
        case CTE_CAMPO_RELOGIO:
          this.screen.layoutRelogio(rct);
          break;
        case CTE_CAMPO_TIPO_NUMTRECHO:
          this.screen.layoutTrc(rct);
          break;
        case CTE_CAMPO_BATERIA_ICONE:
          // Passes the battery view group along with the rect, the same group findView returns for
          // this field.
          this.screen.layoutBatteryPanel(rct, this.screen.batteryViews);
          break;
        case CTE_CAMPO_VELOS_IMAGENS:
          this.screen.layoutVelocityZeroing(rct);
          break;
        case CTE_CAMPO_GPS_SINAL:
          this.screen.layoutGpsPanel(rct);
          break;
        case CTE_CAMPO_TULIPA_GRANDEx:
          this.screen.layoutMapBg(rct);
          break;
        case CTE_CAMPO_ICON_DIRECAOx:
          this.screen.layoutFlashTop(rct);
          break;
        case CTE_CAMPO_BOTAO_PORC_Wx:
          this.screen.layoutWFino(rct);
          break;
        case CTE_CAMPO_BOTAO_KM_REGRESSIVOx:
          this.screen.layoutKmRegr(rct);
          break;
        case CTE_CAMPO_BOTAO_AUTO_W:
          this.screen.layoutWMagico(rct);
          break;
        case CTE_CAMPO_BOTAO_AUTO_LAP:
          this.screen.layoutAutoLap(rct);
          break;
        case CTE_CAMPO_BLUE_STATUS_BLACKBOX_B:
          this.screen.layoutStatusB(rct);
          break;
        case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_Ax:
          this.screen.layoutStatusA(rct);
          break;
        case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_B:
          this.screen.layoutStatusC(rct);
          break;
        case CTE_CAMPO_KM_COMPARADO_VEICULOx:
          this.screen.layoutKmVeiculo(rct);
          break;
        case CTE_CAMPO_KM_COMPARADO_IDEAL:
          this.screen.layoutKmIdeal(rct);
          break;
        case CTE_CAMPO_K_NAV:
          this.screen.layoutKnav(rct);
          break;
        case CTE_CAMPO_KM_FINAL_DO_TRC:
          this.screen.layoutKmFinalTrc(rct);
          break;
        case CTE_CAMPO_GRUPO_DASH_A:
          this.screen.layoutPanelBlueDark(rct);
          break;
        case CTE_CAMPO_GRUPO_DASH_B:
          this.screen.layoutPanelGray(rct);
          break;
        case CTE_CAMPO_GRUPO_DASH_C:
          this.screen.layoutPanelRed(rct);
          break;
        case CTE_CAMPO_DA_VEZ_LINHA_1:
          this.screen.layoutLinha1(rct);
          break;
        case CTE_CAMPO_DA_VEZ_LINHA_2:
          this.screen.layoutLinha2(rct);
          break;
        case CTE_CAMPO_DA_VEZ_LINHA_3:
          this.screen.layoutLinha3(rct);
          break;
        case CTE_CAMPO_DA_VEZ_MUDAx:
          this.screen.layoutTrocar(rct);
          break;
        case CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx:
          this.screen.layoutListLocked(rct);
          break;
        case CTE_CAMPO_ORG_LIB_TULIPAS:
          this.screen.layoutListTrip(rct);
          break;
        case CTE_CAMPO_ORG_BOTAO_CAPTURA_REFx:
          this.screen.layoutRefPlus(rct);
          break;
        case CTE_CAMPO_ORG_BOTAO_CAPTURA_PMMx:
          this.screen.layoutPmmPlus(rct);
          break;
        case CTE_CAMPO_ORG_LAP_CONFERENCIAx:
          this.screen.layoutLapConf(rct);
          break;
        case CTE_CAMPO_ORG_KM_REEGRESSIVO_PROX_PC:
          this.screen.layoutRegrProxPc(rct);
          break;
        case CTE_CAMPO_ORG_VEL_MEDIA_MEDIDA:
          this.screen.layoutMediaMedida(rct);
          break;
        case CTE_CAMPO_ORG_ERRO_KM_CONFERENCIA:
          this.screen.layoutErroDelta(rct);
          break;
        case CTE_CAMPO_ORG_KM_LEVANTAMENTO:
          this.screen.layoutHodomPlanilha(rct);
          break;
        case CTE_CAMPO_ORG_BOTAO_CAPTURA_PC:
          this.screen.layoutPcPlus(rct);
          break;
        case CTE_CAMPO_ORG_FILTRO_SENTIDO:
          this.screen.layoutBtnSlotRight(rct);
          break;
        case CTE_CAMPO_ORG_FILTRO_TIPO_TULIPA:
          this.screen.layoutBtnSlotLeft(rct);
          break;
        case CTE_CAMPO_ORG_MICROFONEx:
          this.screen.layoutTrip(rct);
          break;
        case CTE_CAMPO_ORG_BOTAO_CAMERAx:
          this.screen.layoutImgD(rct);
          break;
        case CTE_CAMPO_ORG_CAMERA_PREVIEWx:
          this.screen.layoutPanelC(rct);
          break;
        case CTE_CAMPO_MENU_PERSONALIZADOx:
          this.screen.layoutMenuPerson(rct);
          break;
        case CTE_CAMPO_MENU_NAVEGACAO:
          this.screen.layoutMenuNav(rct);
          break;
        case CTE_CAMPO_MENU_AUXILIAR:
          this.screen.layoutMenuAux(rct);
          break;
        case CTE_CAMPO_MENU_FLUTUANTE:
          this.screen.layoutFlutua(rct);
          break;
        case CTE_CAMPO_HODOMETRO_DA_REF_DA_VEZ:
          this.screen.layoutKmDaVez(rct);
          break;
        case CTE_CAMPO_KM_REGR_PROX_REF_BARRA:
          this.screen.layoutComboGaugeAlt(rct);
        }
        // Reached only when no exception came first, so the listener never hears about a rect
        // whose layout failed.
        this.listener.setFieldRect(fld, rct);
      }
      catch (Exception ignored)
      {
      }
    }
  }

  /**
   * Writes the screen rect first, then one entry per DashboardField. Any exception stops the save
   * before writeJsonFile, so nothing is written and the caller is not told.
   */
  public void saveLayout(Rect from, String target)
  {
    br.com.talverel.Sdl.HitTester.scanItems("SaveLista " + FileUtils.baseName(target), this.getFields());
    try
    {
      JSONObject js = new JSONObject();
      // Entry 9999 keeps the screen rect the layout was designed on
      FieldLayoutJson.writeFieldConfig(js, null, 9999, "Vidro", from);
      DashboardField[] values = DashboardField.values();
      int count = values.length;

      for (int i = 0; i < count; ++i)
      {
        DashboardField cmp = values[i];
        // Each entry is built from the item picked by the constant's getIndex. Passing -1, an
        // empty name and a null rect leaves the item to supply the values.
        FieldLayoutJson.writeFieldConfig(js, this.fields.get(cmp.getIndex()), -1, "", null);
      }

      // Writes the file only after the whole JSON object has been built.
      JsonConfigStore.writeJsonFile(js, target);
    }
    catch (Exception ignored)
    {
    }
  }

  /**
   * Renaming throws away all current bounds and order indices, because createFields rebuilds every
   * item from its defaults.
   */
  public void setLayoutName(String value)
  {
    this.layoutName = value;
    this.createFields();
    // 0 is View.VISIBLE, which shows the roadbook editing panel.
    this.screen.panelRoadbook.setVisibility(0);
    this.listener.refresh();
  }

  /**
   * Clears sortedFields and refills it with a new SelectableItem built from each item in fields,
   * in list order.
   */
  public void copyFields(List<br.com.talverel.Sdl.SelectableItem> from, List<br.com.talverel.Sdl.SelectableItem> to)
  {
    this.sortedFields.clear();
    for (int itm = 0; itm < this.fields.size(); ++itm)
    {
      SelectableItem x = new SelectableItem(this.fields.get(itm));
      this.sortedFields.add(x);
    }
  }

  /**
   * With byOrder, items are raised one at a time in descending order index. bringToFront puts a
   * view above its siblings, so the last one raised, the lowest index, ends up on top.
   */
  public void bringViewsToFront(boolean byOrder)
  {
    if (byOrder)
    {
      // Re-sorting first means any earlier change to the indices is applied.
      this.sortFields();
      for (int itm = 0; itm < this.getSortedFields().size(); ++itm)
      {
        (this.getSortedFields().get(itm)).getView().bringToFront();
      }
    }
    // These fixed widgets are raised after the fields, so they always sit above every field.
    // panelRoadbook is raised last and becomes the topmost.
    this.screen.txtSair.bringToFront();
    this.screen.txtSair.invalidate();
    this.screen.txtSemSinal.bringToFront();
    this.screen.txtSemSinal.invalidate();
    this.screen.txtEscRegr.bringToFront();
    this.screen.txtEscRegr.invalidate();
    this.screen.panelToolsBottom.bringToFront();
    this.screen.panelToolsBottom.invalidate();
    this.screen.panelReference.bringToFront();
    this.screen.panelReference.invalidate();
    this.screen.txtVelocity.bringToFront();
    this.screen.txtVelocity.invalidate();
    this.screen.imgSignal.bringToFront();
    this.screen.imgSignal.invalidate();
    this.screen.panelRoadbook.bringToFront();
    this.screen.panelRoadbook.invalidate();
    // panelTop is only redrawn, not raised.
    this.screen.panelTop.invalidate();
  }

  /**
   * 8 is View.GONE, which hides the editing panel. Items and their bounds stay as they are.
   */
  public void closeEditor()
  {
    this.screen.panelRoadbook.setVisibility(8);
    br.com.talverel.Sdl.HitTester.scanItems("CloseEditor", this.getFields());
  }

  /**
   * Shows the widget of the item at this list position. A position out of range or a null view is
   * ignored.
   */
  public void showField(int index)
  {
    try
    {
      (this.fields.get(index)).getView().setVisibility(0);
    }
    catch (Exception ignored)
    {
    }
  }

  /**
   * Sets bounds and order indices from the JSON file, then rescales them to rect f if the layout
   * was saved on a different screen rect. Items must already exist, since values are written into
   * fields by position.
   */
  public void loadLayout(Rect f, String from)
  {
    try
    {
      JSONObject js = JsonConfigStore.readJsonFile(from);
      // The 9999 entry holds the screen rect that saveLayout wrote.
      FieldValues wnd = FieldLayoutJson.readField(js, null, 9999);
      // Copied so the comparison below uses the saved rect as it was read.
      Rect before = new Rect(wnd.getRect());
      DashboardField[] values = DashboardField.values();
      int count = values.length;
      for (int i = 0; i < count; ++i)
      {
        DashboardField cmp = values[i];
        DashboardField fld = DashboardField.fromCode(cmp.getCode());
        if (fld != null)
        {
          // Read through the same fromCode lookup that convertPositions uses, so both visit the
          // same fields.
          FieldValues val = FieldLayoutJson.readField(js, fld, -1);
          (this.fields.get(fld.getIndex())).getBounds().set(val.getRect());
          // An order of 0 is treated as not stored, and the item keeps the index it got in
          // createFields.
          if (val.getOrder() != 0)
          {
            (this.fields.get(fld.getIndex())).setIndex(val.getOrder());
          }
        }
      }
      // Rescales only when some side differs and the saved rect is not empty. Example: a layout
      // saved on 0,0,800,480 and loaded on 0,0,1280,800 is converted. A layout saved with an empty
      // rect is left as read.
      if ((before.top != f.top || before.bottom != f.bottom || before.left != f.left || before.right != f.right) && !RectUtils.isEmpty(before))
      {
        this.convertPositions(before, f);
      }
    }
    catch (Exception ignored)
    {
    }
    // Runs even when the load failed partway, so a failed load still ends with this scanItems
    // call.
    br.com.talverel.Sdl.HitTester.scanItems("LeLista", this.getFields());
  }

  /**
   * Replaces every item, so bounds and order indices set earlier are lost. The list position of
   * each item equals its constant's ordinal.
   */
  public void createFields()
  {
    this.fields.clear();
    DashboardField[] values = DashboardField.values();
    int count = values.length;
    for (int i = 0; i < count; ++i)
    {
      DashboardField cmp = values[i];
      // Each item gets its widget, its default rect and the constant's position.
      SelectableItem fld = new SelectableItem(cmp, this.findView(cmp), this.findRect(cmp), cmp.getPosition());
      this.fields.add(fld);
    }
    br.com.talverel.Sdl.HitTester.scanItems("PosCriacao", this.getFields());
  }

  /**
   * 8 is View.GONE. As with showField, a bad position or a null view is ignored.
   */
  public void hideField(int index)
  {
    try
    {
      (this.fields.get(index)).getView().setVisibility(8);
    }
    catch (Exception ignored)
    {
    }
  }

  /**
   * Returns the live list, not a copy, and its contents change on each sort.
   */
  public List<br.com.talverel.Sdl.SelectableItem> getSortedFields()
  {
    return this.sortedFields;
  }

  /**
   * Raises only this widget right away, then gives the item order index 1 so the next ordered
   * restack keeps it on top. panelRoadbook is raised again so the editing panel stays above it.
   */
  public void selectField(int index)
  {
    try
    {
      (this.fields.get(index)).getView().bringToFront();
      // If bringToFront throws, for example on a null view, this renumbering is skipped.
      this.moveToBack(index);
      this.screen.panelRoadbook.bringToFront();
    }
    catch (Exception ignored)
    {
    }
  }

  /**
   * Sorts the copies so the highest order index comes first. Example: 3, 1, 2 become 3, 2, 1.
   * Collections.sort is stable, so equal indices keep the list order.
   */
  public void sortFields()
  {
    this.copyFields(this.fields, this.sortedFields);
    br.com.talverel.Sdl.HitTester.scanItems("Antes Ordenar", this.sortedFields);
    Collections.sort(this.sortedFields, new Comparator<Object>()
    {
      @Override
      public int compare(Object o1, Object o2)
      {
        SelectableItem first = (SelectableItem) o1;
        SelectableItem second = (SelectableItem) o2;
        // Returns a negative value when the first index is larger, which gives descending order.
        return(
  (first.getIndex() > second.getIndex()
  )
      ?(
  -1
  )
      :(
  (first.getIndex() < second.getIndex()
  )
      ?(
  1
  )
      :0
  ));
      }
    }
    );
    br.com.talverel.Sdl.HitTester.scanItems("POS Ordenar", this.sortedFields);
  }

  /**
   * Gives the field the lowest order, then restacks every widget by order.
   */
  public void bringFieldToFront(int index)
  {
    // Unlike selectField, this restacks every field widget and the fixed overlays, not just the
    // chosen widget.
    try
    {
      this.moveToBack(index);
      // With true, the sort and restack include the renumbering that moveToBack just made.
      this.bringViewsToFront(true);
      this.screen.panelRoadbook.bringToFront();
    }
    catch (Exception ignored)
    {
    }
  }

  /**
   * Sorts the copies by ascending order index. Example: 3, 1, 2 become 1, 2, 3, the reverse of
   * sortFields.
   */
  public void sortFieldsReverse()
  {
    this.copyFields(this.fields, this.sortedFields);
    br.com.talverel.Sdl.HitTester.scanItems("Antes Ordenar", this.sortedFields);
    Collections.sort(this.sortedFields, new Comparator<Object>()
    {
      @Override
      public int compare(Object o1, Object o2)
      {
        SelectableItem first = (SelectableItem) o1;
        SelectableItem second = (SelectableItem) o2;
        // Only the sign of the result matters to Collections.sort, so any negative value means the
        // first item comes earlier.
        return(
  (first.getIndex() > second.getIndex()
  )
      ?(
  1
  )
      :(
  (first.getIndex() < second.getIndex()
  )
      ?
  -11
  :
  0
  ));
      }
    }
    );
    br.com.talverel.Sdl.HitTester.scanItems("POS Ordenar", this.sortedFields);
  }

  /**
   * Returns the live list. Changes made through it change the editor's own items.
   */
  public List<br.com.talverel.Sdl.SelectableItem> getFields()
  {
    return this.fields;
  }
}
