/*
 * Builds the rows of a list of roadbook references. For each position, bindView loads the
 * reference's map bitmap and an optional overlay bitmap. It sizes nested rectangles from the row
 * width and the image aspect ratio, then maps roadbook regions onto them. Finally it places,
 * colours, shows or hides a stack of overlay views according to the navigation controller's
 * operation mode and the current AppConfig. Scratch rects, corner rects and the two line styles
 * are adapter fields that each bind rewrites, so rows are laid out one after another. setRefWindow
 * and the index setters supply the widths and indices that bindView reads.
 */
package br.com.talverel.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.talverel.VwCustom.LineStyle;
import br.com.talverel.VwCustom.BorderFrameView;
import br.com.talverel.VwCustom.BlockMarkView;
import br.com.talverel.VwCustom.RetanguloComFuroView;
import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.ProgressBarStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.SegmentedBarView;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.calibration.DistanceCalc;
import br.com.talverel.appTotemBase.n.BitmapCache;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.ax.RectMapper;
import br.com.talverel.ax.navigation.NavigationController;
import br.com.talverel.ax.navigation.ReferenceStatus;
import br.com.talverel.ax.roadbook.BitmapError;
import br.com.talverel.ax.roadbook.BitmapLoader;
import br.com.talverel.ax.roadbook.BitmapResult;
import br.com.talverel.ax.roadbook.RoadBookUtils;
import br.com.talverel.ax.sound.SoundEntry;
import br.com.talverel.ax.sound.SoundHelper;
import br.com.talverel.ax.sound.SoundIndex;
import br.com.talverel.cteIniFile.EnumCorMarcadaOnde;
import br.com.talverel.cteIniFile.EnumCorQuaisRefsCorMarcada;
import br.com.talverel.cteIniFile.EnumIconeVozDirecao;
import br.com.talverel.cteIniFile.EnumMarkAutoDL;
import br.com.talverel.cteIniFile.EnumMarkRefCurta;
import br.com.talverel.cteIniFile.EnumModoMarcacaoOpacidade;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.roadbook.FileModel;
import br.com.talverel.roadbook.GroupPosition;
import br.com.talverel.roadbook.RectGroup;
import br.com.talverel.roadbook.RoadSegment;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.ColorUtils;
import br.com.talverel.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter over RoadSegment items. The list given to the super constructor is the backing data,
 * while resource id 0 means rows are inflated by hand in bindView rather than by ArrayAdapter.
 */
public class ReferenciaAdapter extends ArrayAdapter<RoadSegment> {
  /**
   * Shared solid and dashed line styles for BorderFrameView. updateButtons and the voice-selection
   * branch of bindView overwrite their fields before each configure call.
   */
  LineStyle paintSolid = new LineStyle();
  LineStyle paintDashed = new LineStyle();
  private final View.OnClickListener seletorClickListener;
  private final View.OnLongClickListener seletorLongClickListener;
  private final View.OnClickListener afereAquiClickListener;
  private final BitmapCache bitmapSource;
  private final NavigationController roadbookState;
  private final ImageCallback refCallback;
  private final Context context;
  /**
   * Row width in pixels, 300 until setRefWindow sets it; layoutRef subtracts sideWidth from it.
   */
  private int totalWidth = 300;
  /**
   * Horizontal insets for past, future and current-position rows, computed by setRefWindow from
   * the row width. layoutRef removes the whole inset from the width used for the image and passes
   * half of it to shrinkHorizontal.
   */
  private int passadaOffset = 0;
  private int futuraOffset = 0;
  private int vezOffset = 0;
  /**
   * Row indices given by the setters, with -1 meaning none. currentRefIndex decides each row's
   * past/current/future status, nextRefIndex places the pending alert, highlightIndex the focus
   * border and voiceIndex the voice-selection border.
   */
  private int lastRefIndex = -1;
  private int currentRefIndex = -1;
  private int nextRefIndex = -1;
  private int highlightIndex = -1;
  private int voiceIndex = -1;
  /**
   * Status of the row being bound; bindView sets it and updateRefLaco reads it in the same bind.
   */
  private ReferenceStatus refType;
  /**
   * Height in pixels of the strip added below active segments; setup derives it from the
   * configured margin.
   */
  private int markStrokeWidth;
  /**
   * Progress bar style shared by all rows; bindView refreshes its fill colour on each bind before
   * handing it to the row's bar.
   */
  private ProgressBarStyle textStyle;
  /**
   * Built once in the constructor and reused as the background of the highlighted row's tulip
   * border.
   */
  private Drawable focusDrawable;
  private int sideWidth = 0;
  private int borderWidth = 0;
  private int gapWidth = 0;
  /**
   * Bitmap-space frame for RectMapper. bindView resets it to the bitmap bounds on every bind
   * because updateRectsFromMap may trim its top.
   */
  Rect baseRect = new Rect(0, 0, 0, 0);
  /**
   * Bounds of the current map bitmap, (0,0,width,height), set by bindView before mapping.
   */
  Rect bitmapBounds = new Rect(0, 0, 0, 0);
  /**
   * Frame for the debug text: the label rect's horizontal extent over the top quarter of the core
   * rect.
   */
  Rect marginRect = new Rect(0, 0, 0, 0);
  /**
   * Tail region of the roadbook bounds mapped into the row; the progress bar is laid out on it.
   */
  Rect roadRect = new Rect(0, 0, 0, 0);
  /**
   * Square bottom corners of the tulip rect, rebuilt by updateRectsFromMap. The voice icon, the
   * fixed-colour marker and both letter marks use them as destinations.
   */
  Rect rightCornerRect = new Rect(0, 0, 0, 0);
  Rect leftCornerRect = new Rect(0, 0, 0, 0);
  Rect spareRect = new Rect(0, 0, 0, 0);
  Rect tmpRect = new Rect(0, 0, 0, 0);
  /**
   * Copy of the core rect taken at the start of updateRectsFromMap, used as the unshifted target
   * height when scaling the top trim.
   */
  Rect lastRect = new Rect(0, 0, 0, 0);
  int margin;

  /**
   * Stores the listeners, bitmap source, controller and callback, derives pixel sizes and the
   * focus drawable, and then calls setup. setup reads resources through this.context, so the
   * assignment to context must stay before that call.
   */
  public ReferenciaAdapter(Context context, ArrayList<RoadSegment> pontoDeReferencias, PaintStyle progressBarStyle, BitmapCache bitmaps, NavigationController estadoRoadbook, View.OnClickListener seletorRefListener, View.OnLongClickListener seletorLongRef3, View.OnClickListener afereAquiListener, ImageCallback imgCounter) {
    super(context, 0, pontoDeReferencias);
    this.seletorClickListener = seletorRefListener;
    this.seletorLongClickListener = seletorLongRef3;
    this.afereAquiClickListener = afereAquiListener;
    this.bitmapSource = bitmaps;
    this.roadbookState = estadoRoadbook;
    this.refCallback = imgCounter;
    this.context = context;
    // Sizes come from millimetres through the display density and use the x component. The border is
    // kept at 2 px or more.
    this.sideWidth = DisplayUtils.millimetresToPixels(1.2F, context).x;
    this.margin = DisplayUtils.millimetresToPixels(10.0F, context).x;
    this.borderWidth = DisplayUtils.millimetresToPixels(0.4F, context).x;
    this.borderWidth = Math.max(2, this.borderWidth);
    // Focus style: transparent fill with an opaque red stroke (-65536 is 0xFFFF0000) three times
    // the base item size from ScreenLayouts.
    PaintStyle focusStyle = new PaintStyle();
    focusStyle.setFillColor(0);
    focusStyle.setStrokeColor(-65536);
    focusStyle.setStrokeWidth(ScreenLayouts.baseItem.getSize() * 3);
    this.focusDrawable = DrawableStyles.createGradientFromStyle(focusStyle);
    this.setup(context);
  }

  /**
   * Cuts from the map bitmap a region that starts at the full rect's left edge, is the full rect's
   * width minus one and its height, and sits against the bitmap's bottom. Example: a 400x300
   * bitmap and a full rect with left 5, width 200 and height 250 give x 5, y 50 and size 199x250.
   * Any exception, such as Bitmap.createBitmap rejecting a region that overruns the source,
   * returns the GPS logo instead. bindView calls it only for the current reference.
   */
  private Bitmap cropBitmap(Bitmap mapBitmap) {
    Bitmap copiedBitmap;
    try {
      Rect rect = new Rect(0, 0, mapBitmap.getWidth(), mapBitmap.getHeight());
      RectGroup group = RoadbookApi.getBounds();
      Rect mainRect = group.getFullRect();
      copiedBitmap = Bitmap.createBitmap(mapBitmap, mainRect.left, rect.height() - mainRect.height(), mainRect.width() - 1, mainRect.height());
    } catch (Exception e) {
      copiedBitmap = this.bitmapSource.getLogoGps();
    }
    return copiedBitmap;
  }

  /**
   * Returns the map bitmap, an optional overlay bitmap and an error code. With useCache false the
   * engine loader composes both. With true the list loader and the cache supply them and the
   * result is marked OK. A wrong file group, a null loader result, a null map, no roadbook or any
   * exception substitutes the GPS logo and sets a matching code. The overlay stays null on those
   * paths.
   */
  private BitmapResult buildRefBitmap(int referenceIndex, boolean useCache) {
    Bitmap mainBitmap = null;
    // bindView passes RoadbookApi.isNbpFile() as useCache, so NBP files take the cache path and
    // other files the compose path.
    boolean composeBitmap = !useCache;
    BitmapResult result = new BitmapResult();
    // Default code; every branch below either overwrites it or replaces the whole result object.
    result.setError(BitmapError.CTE_ERRO_RB_BMP_ERRO_INDEFINIDO);
    Bitmap mapBitmap;

    try {
      if (AppConfig.getCurrentConfig().getRoadbookSettings().isbTemRoadBook()) {
        if (!RoadbookApi.getFileHeader().getModel().getGroup().equals(FileGroup.CTE_GRUPO_ARQ_ROADBOOK)) {
          result.setError(BitmapError.CTE_ERRO_RB_BMP_TIPO_ARQUIVO_ERRADO);
          mapBitmap = this.bitmapSource.getLogoGps();
        } else if (composeBitmap) {
          // The engine loader receives the logo as its fallback. Its result object replaces the
          // default one, so the error code it carries is kept.
          result = br.com.talverel.engine.loader.BitmapLoader.loadBitmap("main idx=" + referenceIndex, referenceIndex, this.bitmapSource.getLogoGps(), composeBitmap);
          if (result == null) {
            result = new BitmapResult();
            result.setError(BitmapError.CTE_ERRO_RB_REG_BMP_NULO);
            mapBitmap = this.bitmapSource.getLogoGps();
          } else {
            mapBitmap = result.getMapBitmap();
            mainBitmap = result.getMainBitmap();
            result.setError(result.getError());
          }
        } else {
          // Map comes from the list loader and overlay from the cache keyed by index. The code is
          // set to OK without checking either; the null check below catches a missing map.
          mapBitmap = BitmapLoader.loadBitmap("List", referenceIndex);
          mainBitmap = br.com.talverel.ax.cache.BitmapCache.getBitmap(referenceIndex);
          result.setError(BitmapError.CTE_ERRO_RB_BMP_NONE_OK);
        }
      } else {
        mapBitmap = null;
      }

      // Runs after every branch, including the no-roadbook case, so a missing map becomes the logo
      // with the null-map code.
      if (mapBitmap == null) {
        result.setError(BitmapError.CTE_ERRO_RB_BMP_NULO_NO_MAINx);
        mapBitmap = this.bitmapSource.getLogoGps();
      }
    } catch (Exception e) {
      result.setError(BitmapError.CTE_ERRO_RB_EXCECAO_NO_MAINx);
      mapBitmap = this.bitmapSource.getLogoGps();
    }

    result.setMapBitmap(mapBitmap);
    result.setMainBitmap(mainBitmap);
    return result;
  }

  /**
   * Sizes the row's nested rects from the row width and the image's height/width ratio. Example:
   * totalWidth 600, sideWidth 10, offset 40, gap 8, border 4 give widthRef 590 and availableWidth
   * 590-40-16-8 = 526. Ratio 0.5 then gives 263, plus 24 for gaps and borders, so the height is
   * 287. itemRect is 590x287. refOuterRect narrows it by the offset, refInnerRect insets by the
   * gap, and refCoreRect insets by the border.
   */
  private void layoutRef(int offset, double imageRatio, ReferenciaAdapter.ViewHolder holder) {
    // Holders are reused, so clearing here keeps folgaRect empty unless updateRectsFromMap sets it
    // again for this row.
    resetRects(holder);
    int widthRef = this.totalWidth - this.sideWidth;
    int availableWidth = widthRef - offset - this.gapWidth * 2 - this.borderWidth * 2;
    int refHeight = (int) (availableWidth * imageRatio);
    refHeight = refHeight + this.gapWidth * 2 + this.borderWidth * 2;
    holder.itemRect.set(0, 0, widthRef, refHeight);
    holder.refOuterRect.set(holder.itemRect);
    RectUtils.shrinkHorizontal(holder.refOuterRect, offset / 2);
    holder.refInnerRect.set(holder.refOuterRect);
    RectUtils.shrinkAll(holder.refInnerRect, this.gapWidth);
    holder.refCoreRect.set(holder.refInnerRect);
    RectUtils.shrinkAll(holder.refCoreRect, this.borderWidth);
  }

  /**
   * Shows the voice-direction icon and, in voice-selection mode, a fixed-colour marker for the
   * row's sound entry. The icon needs all of these: a direction setting other than "do not show",
   * a row status that the marked-refs setting colours, and navigation or where-am-I mode.
   * Voice-selection mode shows it regardless. It goes in the corner the setting picks. Any
   * exception leaves the views as they were.
   */
  private synchronized void updateVoiceIcon(int index, ImageView icon, ImageView fundo) {
    try {
      boolean voiceMode = this.roadbookState.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ);
      boolean okColor = EnumCorQuaisRefsCorMarcada.isPosicaoValidaParaColorir(AppConfig.getCurrentConfig().getMarkedRefs(), this.roadbookState.getRefStatus(index));
      boolean naoMostra = AppConfig.getCurrentConfig().getVoiceDirectionIcon().equals(EnumIconeVozDirecao.CTE_ICO_VOZ_DIRECAO_NAOMOSTRAR);
      boolean showIcon = !naoMostra && okColor && (this.roadbookState.getState().equals(OperationMode.NAVEGACAO) || this.roadbookState.getState().equals(OperationMode.REF_ONDE_ESTOU));
      showIcon = showIcon || this.roadbookState.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ);
      SoundEntry entry = SoundIndex.getSoundEntry(index);
      EnumIconeVozDirecao direction = AppConfig.getCurrentConfig().getVoiceDirectionIcon();
      // Forcing bottom-left only changes the outcome in voice-selection mode. Outside it, a "do
      // not show" setting already turns the icon off, and the marker is shown only in that mode.
      if (this.roadbookState.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ) || AppConfig.getCurrentConfig().getVoiceDirectionIcon().equals(EnumIconeVozDirecao.CTE_ICO_VOZ_DIRECAO_NAOMOSTRAR)) {
        direction = EnumIconeVozDirecao.CTE_ICO_VOZ_DIRECAO_CANTOESQUERDOINFERIOR;
      }

      if (showIcon) {
        Bitmap bmp = SoundHelper.pickIcon(index, entry, this.bitmapSource, false);
        if (bmp == null) {
          icon.setVisibility(View.GONE);
        } else {
          Rect dest;
          switch (direction) {
            case CTE_ICO_VOZ_DIRECAO_CANTODIREITOINFERIOR:
              dest = this.rightCornerRect;
              break;
            case CTE_ICO_VOZ_DIRECAO_CANTOESQUERDOINFERIOR:
              dest = this.leftCornerRect;
              break;
            default:
              // Any other direction gives an empty rect, which hides the icon below.
              dest = new Rect(0, 0, 0, 0);
              break;
          }

          if (RectUtils.isEmpty(dest)) {
            icon.setVisibility(View.GONE);
          } else {
            icon.setLayoutParams(LayoutRectConverter.toLayoutParams(dest));
            // Background fill is the entry's volume colour from SoundHelper.getVolume, with a 2 px
            // black outline. Padding is a tenth of the corner width on each side.
            int iconFill = SoundHelper.getVolume(entry);
            PaintStyle fillStyle = new PaintStyle();
            fillStyle.setFillColor(iconFill);
            fillStyle.setStrokeColor(-16777216);
            fillStyle.setStrokeWidth(2);
            icon.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(fillStyle));
            int m = (int) (dest.width() * 0.1F);
            icon.setPadding(m, m, m, m);
            icon.setImageBitmap(bmp);
            icon.setVisibility(View.VISIBLE);
          }
        }
      } else {
        icon.setVisibility(View.GONE);
      }

      // The marker needs voice-selection mode and a sound entry that has an id.
      if (voiceMode && entry.hasId()) {
        Bitmap fundoMark = this.bitmapSource.getMenuFixedColorB();
        Rect destFundo;
        switch (direction) {
          case CTE_ICO_VOZ_DIRECAO_CANTODIREITOINFERIOR:
            destFundo = this.rightCornerRect;
            break;
          case CTE_ICO_VOZ_DIRECAO_CANTOESQUERDOINFERIOR:
            destFundo = this.leftCornerRect;
            break;
          default:
            destFundo = new Rect(0, 0, 0, 0);
            break;
        }

        // stack above the direction icon when both are shown
        if (!RectUtils.isEmpty(destFundo) && icon.getVisibility() == View.VISIBLE) {
          RectUtils.translateYBack(destFundo, destFundo.height());
        }

        // destFundo is the shared corner field itself, so the upward shift persists for later
        // users until updateRectsFromMap next rebuilds the corners.
        fundo.setLayoutParams(LayoutRectConverter.toLayoutParams(destFundo));
        entry.getId();
        PaintStyle fillStyle = new PaintStyle();
        fillStyle.setFillColor(-1);
        fillStyle.setStrokeColor(-16777216);
        fillStyle.setStrokeWidth(2);
        fundo.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(fillStyle));
        int mx = (int) (destFundo.width() * 0.1F);
        fundo.setPadding(mx, mx, mx, mx);
        fundo.setImageBitmap(fundoMark);
        fundo.setVisibility(View.VISIBLE);
      } else {
        fundo.setVisibility(View.GONE);
      }

      // Only the current reference's row reports to the callback's progress hook.
      if (index == this.roadbookState.getCurrentRef()) {
        this.refCallback.onProgress(index);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Shows the auto-DL mark for a checked segment in navigation, manual-move or voice-selection
   * mode. The setting chooses a corner rect, the whole tulip rect, or a tulip background fill
   * without text. Any other value gives an empty rect and no text. In text mode the view is
   * transparent and takes the configured text colour, with its size fitted to the destination
   * rect. Exceptions are swallowed.
   */
  private synchronized void updateAutoDLMark(int index, FitTextView text, ViewHolder holder) {
    boolean drawText = true;
    try {
      EnumMarkAutoDL tipoDeMarcacao = AppConfig.getCurrentConfig().getAutoDlMark();
      int combinedColor = AppConfig.getCurrentConfig().getAutoDlTextColor();
      boolean markIt = RoadbookApi.getSegment(index).isChecked()
        && !tipoDeMarcacao.equals(EnumMarkAutoDL.CTE_TIPOMRKNTDL_NAOMARCAR)
        && index != -1;
      markIt = markIt
        && (this.roadbookState.getState().equals(OperationMode.NAVEGACAO)
        || this.roadbookState.getState().equals(OperationMode.MOVE_MANUAL)
        || this.roadbookState.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ));
      if (markIt) {
        Rect dest;
        switch (tipoDeMarcacao) {
          case CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_DIREITO:
            dest = this.rightCornerRect;
            break;
          case CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_ESQUERDO:
            dest = this.leftCornerRect;
            break;
          case CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_INTEIRA:
            dest = holder.tulipaRect;
            break;
          case CTE_TIPOMRKNTDL_MARCAR_FUNDOTULIPA:
            dest = holder.tulipaRect;
            drawText = false;
            break;
          default:
            dest = new Rect(0, 0, 0, 0);
            drawText = false;
            break;
        }

        text.setLayoutParams(LayoutRectConverter.toLayoutParams(dest));
        if (drawText) {
          int backgroundColor = 0;
          text.setBackgroundColor(backgroundColor);
          text.setTextColor(combinedColor);
          float textSize = 1.3F;
          text.setTextScaleX(textSize);
          String fullText = "DLNT";
          float cutFraction = 0.3F;
          float borderFraction = 0.2F;
          String labelText = "X";
          int maxSize = 1000;
          // Fits the size against the destination with a sample string, a label string, cut and
          // border fractions and a cap of 1000. Unit 0 in setTextSize is
          // TypedValue.COMPLEX_UNIT_PX, so the result is applied in pixels.
          float fittedSize = text.computeFitSize(fullText, labelText, dest.width(), dest.height(), cutFraction, borderFraction, maxSize);
          text.setTextSize(0, fittedSize);
          text.setText("A");
        } else {
          // Background mode paints the whole destination with the configured colour and clears the
          // text.
          text.setBackgroundColor(combinedColor);
          text.setText("");
        }

        text.setVisibility(View.VISIBLE);
      } else {
        text.setVisibility(View.GONE);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Colours the tulip mark view and the reference background views. A mark colour and an entry
   * colour come from the row's sound entry when colouring applies, and a past/current/future
   * colour comes from navigation status. They merge with the mark colour first, then the entry
   * colour, then the status colour. -1 means "no colour" throughout, and the same int is opaque
   * white, which refUtil receives when nothing is chosen.
   */
  private synchronized void updateMarkColors(int index, boolean foraDeAjuste, Bitmap bitmaps, View markColor, View refUtil, View refUtilCima) {
    try {
      // Because of this return, NAVEGACAO is the only listed mode that reaches the status-colour
      // switch further down.
      if (this.roadbookState.getState().equals(OperationMode.REF_ONDE_ESTOU)
        || this.roadbookState.getState().equals(OperationMode.REF_PONTEIRO_BOTOEIRA)
        || this.roadbookState.getState().equals(OperationMode.AFERIR_BOTOES_TODAS_REFS)
        || this.roadbookState.getState().equals(OperationMode.AFERIR_PONTEIRO_BOTOEIRA)) {
        markColor.setVisibility(View.GONE);
        refUtilCima.setVisibility(View.GONE);
        refUtil.setBackgroundColor(-1);
        refUtil.setVisibility(View.VISIBLE);
        return;
      }

      refUtil.setVisibility(View.VISIBLE);
      SoundEntry entry = SoundIndex.getSoundEntry(index);
      int color4mark;
      int color4transp;
      boolean colorMarks = EnumCorQuaisRefsCorMarcada.isPosicaoValidaParaColorir(AppConfig.getCurrentConfig().getMarkedRefs(), this.roadbookState.getRefStatus(index))
        || this.roadbookState.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ);
      if (colorMarks) {
        // Entry colour comes from resolveVolume with the entry's id. When the id is -1, the plain
        // volume colour from getVolume is used instead.
        color4transp = SoundHelper.resolveVolume(entry, entry.getId());
        color4mark = entry.getId();
        if (color4mark == -1) {
          color4transp = SoundHelper.getVolume(entry);
        }
      } else {
        color4mark = -1;
        color4transp = -1;
      }

      int color4refs;
      if (this.roadbookState.getState().equals(OperationMode.NAVEGACAO)
        || this.roadbookState.getState().equals(OperationMode.REF_ONDE_ESTOU)
        || this.roadbookState.getState().equals(OperationMode.REF_PONTEIRO_BOTOEIRA)
        || this.roadbookState.getState().equals(OperationMode.AFERIR_BOTOES_TODAS_REFS)
        || this.roadbookState.getState().equals(OperationMode.AFERIR_PONTEIRO_BOTOEIRA)) {
        switch (this.roadbookState.getRefStatus(index)) {
          case CTE_REF_DA_FUTURA:
            color4refs = AppConfig.getCurrentConfig().getFuturaColor();
            break;
          case CTE_REF_DA_PASSADA:
            color4refs = AppConfig.getCurrentConfig().getPassadaColor();
            break;
          case CTE_REF_DA_VEZ:
            color4refs = AppConfig.getCurrentConfig().getVezColor();
            break;
          case CTE_REF_POSICAO_INVALIDA:
            color4refs = -1;
            break;
          default:
            color4refs = -1;
        }
      } else {
        color4refs = -1;
      }

      int colorImg;
      // In tulip mode the mark view gets the mark colour, or else the entry colour, and
      // color4transp is cleared. The background then ends up with the mark colour if there is one,
      // otherwise the status colour.
      if (AppConfig.getCurrentConfig().getMarcarOnde().equals(EnumCorMarcadaOnde.CTE_MARCAR_TULIPA)) {
        if (color4mark != -1) {
          colorImg = color4mark;
        } else {
          colorImg = color4transp;
        }

        if (colorImg == -1) {
          markColor.setVisibility(View.GONE);
        } else {
          markColor.setVisibility(View.VISIBLE);
          markColor.setBackgroundColor(colorImg);
        }

        color4transp = -1;
      } else {
        markColor.setVisibility(View.GONE);
        colorImg = -1;
      }

      // Example outside tulip mode: with mark -1 and entry colour C, color4mark becomes C and the
      // background gets C. With both -1 the background gets the status colour, which is -1 unless
      // the mode is navigation.
      if (color4mark != -1) {
        color4transp = color4mark;
      } else if (color4transp != -1) {
        color4mark = color4transp;
      } else {
        color4mark = -1;
        color4transp = color4refs;
      }

      refUtil.setBackgroundColor(color4transp);
      // foraDeAjuste is bindView's isNbpFile flag. When set, the lower background is hidden and
      // the colour goes to the upper view at alpha 30, or that view hides when there is no colour.
      // Otherwise the lower view shows the colour at full strength.
      if (foraDeAjuste) {
        refUtil.setVisibility(View.GONE);
        if (color4transp != -1) {
          int alpha = 30;
          refUtilCima.setBackgroundColor(ColorUtils.withAlpha(alpha, color4transp));
          refUtilCima.setVisibility(View.VISIBLE);
        } else {
          refUtilCima.setVisibility(View.GONE);
        }
      } else {
        refUtil.setVisibility(View.VISIBLE);
        refUtilCima.setVisibility(View.GONE);
      }

      if (index == this.roadbookState.getCurrentRef()) {
        // Callback colour is the merged mark colour, or the tulip-view colour when there is no
        // mark colour.
        int callbackColor = color4mark != -1 ? color4mark : colorImg;
        this.refCallback.onImageLoaded(index, callbackColor, bitmaps);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Draws the short-reference loop for segments in a group when the setting is on and the mode is
   * navigation or voice selection. BlockMarkView receives every row rect plus lead and trail
   * insets. Example with current reference 5: row 6 (future) gets lead 0 and trail futuraOffset,
   * and row 7 gets lead futuraOffset. Row 4 (past) gets trail 0 and lead passadaOffset. The
   * current row gets both offsets.
   */
  private synchronized void updateRefLaco(int index, boolean foraDeAjuste, BlockMarkView lacoRefCurta, BlockMarkView lacoRefCurtaCima, ViewHolder holder) {
    try {
      GroupPosition groupPosition = RoadbookApi.getSegment(index).getPosition();
      boolean displayMark = index != -1
        && !groupPosition.equals(GroupPosition.CTE_GRP_NONE)
        && !AppConfig.getCurrentConfig().getRefCurtaMark().equals(EnumMarkRefCurta.CTE_MARCAR_OFF_NONE)
        && (this.roadbookState.getState().equals(OperationMode.NAVEGACAO) || this.roadbookState.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ));
      // Hides the debug text on every bind that gets this far, overriding the VISIBLE state set at
      // inflation.
      holder.debugText.setVisibility(View.GONE);
      if (displayMark) {
        BlockMarkView displayView;
        // Upper or lower view is chosen by foraDeAjuste; the other one is hidden below.
        if (foraDeAjuste) {
          displayView = lacoRefCurtaCima;
        } else {
          displayView = lacoRefCurta;
        }

        displayView.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.itemRect));
        int selectedOutline = AppConfig.getCurrentConfig().getMarkBorderColor();
        int selectedDetail = AppConfig.getCurrentConfig().getMarkFillColor();
        int pixelsLead = 0;
        int pixelsTrail = 0;
        // refType is set by bindView just before this call, so it matches this row.
        switch (this.refType) {
          case CTE_REF_DA_FUTURA:
            pixelsLead = index - this.currentRefIndex == 1 ? 0 : this.futuraOffset;
            pixelsTrail = this.futuraOffset;
            break;
          case CTE_REF_DA_PASSADA:
            pixelsTrail = this.currentRefIndex - index == 1 ? 0 : this.passadaOffset;
            pixelsLead = this.passadaOffset;
            break;
          case CTE_REF_DA_VEZ:
            pixelsLead = this.passadaOffset;
            pixelsTrail = this.futuraOffset;
            break;
          default:
            break;
        }

        if (foraDeAjuste) {
          int alpha = 30;
          selectedDetail = ColorUtils.withAlpha(alpha, selectedDetail);
          lacoRefCurta.setVisibility(View.GONE);
        } else {
          lacoRefCurtaCima.setVisibility(View.GONE);
        }

        String nomeCompleto = "RefInd=" + index;
        EnumMarkRefCurta mark2draw = AppConfig.getCurrentConfig().getRefCurtaMark();
        displayView.configurar(nomeCompleto, RoadbookApi.getSegment(index).getSelectedIndex(), mark2draw, holder.itemRect, holder.refOuterRect, holder.refInnerRect, holder.refCoreRect, holder.tulipaRect, holder.auxRect, pixelsLead, pixelsTrail, groupPosition, selectedOutline, selectedDetail, AppConfig.getCurrentConfig().getMarkDetailColor(), this.gapWidth, RoadbookApi.getSegment(index).isActive());
        displayView.setVisibility(View.VISIBLE);
      } else {
        lacoRefCurta.setVisibility(View.GONE);
        lacoRefCurtaCima.setVisibility(View.GONE);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Shows a day, night or final letter from DistanceCalc.getStatus(index). Statuses 1, 2 and 3
   * pick D, N and F with their own setting and colour, and any other status hides both views. It
   * is allowed in navigation, manual move, voice selection, where-am-I, pointer and calibration
   * modes. Placement and fitting use the same setting values as updateAutoDLMark. foraDeAjuste
   * picks the upper or lower view and hides the other.
   */
  private synchronized void updateMarkText(int index, boolean foraDeAjuste, FitTextView markDL, FitTextView markDLCima, ViewHolder holder) {
    boolean drawText = true;
    try {
      EnumMarkAutoDL tipoDeMarcacao = EnumMarkAutoDL.CTE_TIPOMRKNTDL_NAOMARCAR;
      int combinedColor;
      String markSymbol;
      boolean autoMarkIt;
      switch (DistanceCalc.getStatus(index)) {
        case 1:
          tipoDeMarcacao = AppConfig.getCurrentConfig().getDayMark();
          combinedColor = AppConfig.getCurrentConfig().getDayColor();
          markSymbol = "D";
          autoMarkIt = true;
          break;
        case 2:
          tipoDeMarcacao = AppConfig.getCurrentConfig().getNightMark();
          combinedColor = AppConfig.getCurrentConfig().getNightColor();
          markSymbol = "N";
          autoMarkIt = true;
          break;
        case 3:
          tipoDeMarcacao = AppConfig.getCurrentConfig().getFinalMark();
          combinedColor = AppConfig.getCurrentConfig().getFinalColor();
          markSymbol = "F";
          autoMarkIt = true;
          break;
        default:
          combinedColor = 0;
          markSymbol = "";
          autoMarkIt = false;
          break;
      }

      autoMarkIt = autoMarkIt
        && !tipoDeMarcacao.equals(EnumMarkAutoDL.CTE_TIPOMRKNTDL_NAOMARCAR)
        && index != -1;
      autoMarkIt = autoMarkIt
        && (this.roadbookState.getState().equals(OperationMode.NAVEGACAO)
        || this.roadbookState.getState().equals(OperationMode.MOVE_MANUAL)
        || this.roadbookState.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ)
        || this.roadbookState.getState().equals(OperationMode.REF_ONDE_ESTOU)
        || this.roadbookState.getState().equals(OperationMode.REF_PONTEIRO_BOTOEIRA)
        || this.roadbookState.getState().equals(OperationMode.AFERIR_BOTOES_TODAS_REFS)
        || this.roadbookState.getState().equals(OperationMode.AFERIR_PONTEIRO_BOTOEIRA));
      if (autoMarkIt) {
        Rect markRect = new Rect();
        FitTextView markView;
        if (foraDeAjuste) {
          markDL.setVisibility(View.GONE);
          markView = markDLCima;
        } else {
          markDLCima.setVisibility(View.GONE);
          markView = markDL;
        }

        switch (tipoDeMarcacao) {
          case CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_DIREITO:
            markRect.set(this.rightCornerRect);
            break;
          case CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_ESQUERDO:
            markRect.set(this.leftCornerRect);
            break;
          case CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_INTEIRA:
            markRect.set(holder.tulipaRect);
            break;
          case CTE_TIPOMRKNTDL_MARCAR_FUNDOTULIPA:
            markRect.set(holder.tulipaRect);
            drawText = false;
            break;
          default:
            markRect.set(0, 0, 0, 0);
            drawText = false;
            break;
        }

        markView.setLayoutParams(LayoutRectConverter.toLayoutParams(markRect));
        if (drawText) {
          int backgroundColor = 0;
          markView.setBackgroundColor(backgroundColor);
          markView.setTextColor(combinedColor);
          float textSize = 1.3F;
          markView.setTextScaleX(textSize);
          String fullText = "DLNT";
          float cutFraction = 0.3F;
          float borderFraction = 0.2F;
          String labelText = "X";
          int maxSize = 1000;
          float fittedSize = markView.computeFitSize(fullText, labelText, markRect.width(), markRect.height(), cutFraction, borderFraction, maxSize);
          markView.setTextSize(0, fittedSize);
          markView.setText(markSymbol);
        } else {
          markView.setBackgroundColor(combinedColor);
          markView.setText("");
        }

        markView.setVisibility(View.VISIBLE);
      } else {
        markDL.setVisibility(View.GONE);
        markDLCima.setVisibility(View.GONE);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Decides whether the row is active, then shows a button, a halo border and a painted background
   * for it. In where-am-I and all-refs calibration, every valid row is active and the reference
   * settings apply. In the two pointer modes, only the pointer's row is active and the pointer
   * settings apply. In other modes a row is inactive unless the calibration check below activates
   * it.
   */
  private synchronized void updateButtons(int index, boolean foraDeAjuste, ViewHolder holder) {
    try {
      int rgbColor = -1;
      int penColor = -16777216;
      boolean isActive = false;
      boolean withButtons = false;
      boolean withHaloBorder = false;
      boolean withPaint = false;
      if (!this.roadbookState.getState().equals(OperationMode.REF_ONDE_ESTOU) && !this.roadbookState.getState().equals(OperationMode.AFERIR_BOTOES_TODAS_REFS)) {
        if (this.roadbookState.getState().equals(OperationMode.REF_PONTEIRO_BOTOEIRA) || this.roadbookState.getState().equals(OperationMode.AFERIR_PONTEIRO_BOTOEIRA)) {
          isActive = index == this.roadbookState.getPointerIndex() && index != -1;
          withHaloBorder = AppConfig.getCurrentConfig().getPointerRefConfig().isbTemBorcaCor();
          withButtons = AppConfig.getCurrentConfig().getPointerRefConfig().isbTemBotaoEstouAqui();
          withPaint = AppConfig.getCurrentConfig().getPointerRefConfig().isbTemFundoPintado();
          rgbColor = AppConfig.getCurrentConfig().getPointerColorOn();
          penColor = AppConfig.getCurrentConfig().getPointerColorOff();
        }
      } else {
        isActive = index != -1;
        withHaloBorder = AppConfig.getCurrentConfig().getRefConfig().isbTemBorcaCor();
        withButtons = AppConfig.getCurrentConfig().getRefConfig().isbTemBotaoEstouAqui();
        withPaint = AppConfig.getCurrentConfig().getRefConfig().isbTemFundoPintado();
        rgbColor = AppConfig.getCurrentConfig().getRefCorOn();
        penColor = AppConfig.getCurrentConfig().getRefCorOff();
      }

      boolean aferAqui = false;

      // In a calibration mode with a selected reference, the row whose distance equals the
      // odometer's whole kilometres becomes active and gets the start button. Rows with a smaller
      // distance are deactivated, and larger ones keep their state. A separate catch lets the rest
      // of the method run if this fails.
      try {
        if (this.roadbookState.getState().getCalibration() && this.roadbookState.getSelectedReference() != null) {
          if (RoadbookApi.getSegment(index).getDistance() == this.roadbookState.getSelectedReference().entry.getOdometer().getKmInt()) {
            isActive = true;
            aferAqui = true;
          } else if (RoadbookApi.getSegment(index).getDistance() < this.roadbookState.getSelectedReference().entry.getOdometer().getKmInt()) {
            isActive = false;
          }
        }
      } catch (Exception e) {
      }

      // With NBP files and no painted background the halo is turned on, though it still needs
      // isActive below.
      if (foraDeAjuste && !withPaint) {
        withHaloBorder = true;
      }

      FitTextView btnAtivo;
      int textColor;
      // All three buttons are hidden first, then at most one is shown. In calibration modes the
      // matching row gets start-calibration with yellow text and other rows get calibrate-here
      // with white text. Otherwise the selector is shown with black text.
      holder.btnSeletorRef.setVisibility(View.GONE);
      holder.btnAfereAqui.setVisibility(View.GONE);
      holder.btnAfereInicio.setVisibility(View.GONE);
      if (this.roadbookState.getState().getCalibration()) {
        if (aferAqui) {
          textColor = -256;
          btnAtivo = holder.btnAfereInicio;
        } else {
          textColor = -1;
          btnAtivo = holder.btnAfereAqui;
        }
      } else {
        textColor = -16777216;
        btnAtivo = holder.btnSeletorRef;
      }

      if (btnAtivo != null) {
        if (withButtons && isActive) {
          btnAtivo.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.labelRect));
          String xLegenda = "x-x";
          LayoutUtils.fitLapButton(btnAtivo, xLegenda, holder.labelRect, textColor);
          btnAtivo.setAutoSize(true);
          int indexUsadoNoBotao = index;
          // In pointer modes the label counts from the pointer's index rather than from this row.
          if (this.roadbookState.getState().equals(OperationMode.REF_PONTEIRO_BOTOEIRA) || this.roadbookState.getState().equals(OperationMode.AFERIR_PONTEIRO_BOTOEIRA)) {
            indexUsadoNoBotao = this.roadbookState.getPointerIndex();
          }

          String legenda;
          if (this.roadbookState.getState().getCalibration()) {
            if (aferAqui) {
              legenda = "INI AFER";
            } else {
              legenda = "AFER AQUI";
            }
          } else {
            // A plus sign is added for positive values. Example: relativeIndex 2 gives "ESTOU AQUI
            // (+2)", -1 gives "ESTOU AQUI (-1)", and 0 gives "ESTOU AQUI (0)".
            String labelPrefix = "ESTOU AQUI (";
            if (this.roadbookState.relativeIndex(indexUsadoNoBotao) > 0) {
              labelPrefix = labelPrefix + "+";
            }
            legenda = labelPrefix + this.roadbookState.relativeIndex(indexUsadoNoBotao) + ")";
          }

          btnAtivo.setText(legenda);
          // Refreshes the tag to the bound position, replacing the position set at inflation,
          // which is stale for a recycled row.
          btnAtivo.setTag(Integer.valueOf(index));
          btnAtivo.setVisibility(View.VISIBLE);
        } else {
          btnAtivo.setVisibility(View.GONE);
        }
      }

      if (withHaloBorder && isActive) {
        this.paintSolid.lineType = LineStyle.LineType.CTE_LINHA_SOLIDA;
        // Solid stroke is gap plus border wide, with a dash length of a tenth of the tulip width.
        // dashRect is the tulip rect grown by half that stroke through a negative shrink. Example:
        // gap 8 and border 4 give a stroke of 12 and growth of 6.
        this.paintSolid.strokeWidth = this.gapWidth + this.borderWidth;
        this.paintSolid.dashLength = (int) (0.1 * holder.tulipaRect.width());
        this.paintSolid.color = penColor;
        this.paintDashed.lineType = LineStyle.LineType.CTE_LINHA_TRACEJADA;
        this.paintDashed.strokeWidth = this.gapWidth;
        this.paintDashed.dashLength = 0;
        this.paintDashed.color = -16777216;
        holder.dashRect.set(holder.tulipaRect);
        RectUtils.shrinkAll(holder.dashRect, this.paintSolid.strokeWidth / 2 * -1);
        holder.bordaFlutuante.configure("i=" + index, this.paintSolid, this.paintDashed);
        holder.bordaFlutuante.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.dashRect));
        holder.bordaFlutuante.setVisibility(View.VISIBLE);
      } else {
        holder.bordaFlutuante.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.tulipaRect));
        holder.bordaFlutuante.setVisibility(View.GONE);
      }

      // Painted background: the upper view at alpha 30 for NBP files, otherwise the lower view at
      // full colour.
      if (withPaint && isActive) {
        if (foraDeAjuste) {
          int alpha = 30;
          int fadedColor = ColorUtils.withAlpha(alpha, rgbColor);
          holder.fundoRefInteira.setVisibility(View.GONE);
          holder.fundoRefInteiraCima.setVisibility(View.VISIBLE);
          holder.fundoRefInteiraCima.setBackgroundColor(fadedColor);
        } else {
          holder.fundoRefInteiraCima.setVisibility(View.GONE);
          holder.fundoRefInteira.setVisibility(View.VISIBLE);
          holder.fundoRefInteira.setBackgroundColor(rgbColor);
        }
      } else {
        holder.fundoRefInteira.setVisibility(View.GONE);
        holder.fundoRefInteiraCima.setVisibility(View.GONE);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Clears only these four rects. auxRect, labelRect, tulipaRect and dashRect keep the values from
   * the holder's previous bind until they are replaced.
   */
  private void resetRects(ViewHolder holder) {
    holder.refOuterRect.set(0, 0, 0, 0);
    holder.refInnerRect.set(0, 0, 0, 0);
    holder.refCoreRect.set(0, 0, 0, 0);
    holder.folgaRect.set(0, 0, 0, 0);
  }

  /**
   * Maps the roadbook's head, full, mid and tail regions from bitmap space (baseRect) into the
   * core rect, giving the aux, tulip, label and road rects. It then derives the corner squares and
   * the strip below the row. Mapping runs only when bounds exist and the bitmap loaded OK;
   * otherwise these rects keep earlier values. Exceptions are swallowed.
   */
  private void updateRectsFromMap(BitmapError status, int lineWidth, Bitmap bitmaps, ViewHolder holder) {
    int offset = 0;
    this.lastRect.set(holder.refCoreRect);

    try {
      // For the NBP SUL model, RoadBookUtils.layoutRects is run on the bitmap bounds before the
      // bounds are read.
      if (RoadbookApi.getFileHeader().getModel().equals(FileModel.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx)) {
        RoadBookUtils.layoutRects(this.bitmapBounds);
      }

      RectGroup rectGroup = RoadbookApi.getBounds();
      Rect refCoreRect = new Rect(this.lastRect);
      if (rectGroup != null && status == BitmapError.CTE_ERRO_RB_BMP_NONE_OK) {
        if (!RoadbookApi.getFileHeader().getModel().equals(FileModel.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx)) {
          // realHeight is the main rect's vertical extent (bottom - top). The offset is how much
          // the bitmap height exceeds it. Example: bitmap height 320 with main rect top 10 and
          // bottom 290 gives 280, so the offset is 40. Otherwise the offset stays 0.
          int realHeight = rectGroup.getFullRect().bottom - rectGroup.getFullRect().top;
          if (bitmaps.getHeight() > realHeight) {
            offset = bitmaps.getHeight() - realHeight;
          }
        }

        // A taller bitmap trims the top of baseRect by the offset in bitmap pixels. The core
        // rect's top is trimmed by the same offset scaled by RectMapper.scaleInt from bitmap
        // height to core height, so both frames start at the content.
        if (offset > 0) {
          RectUtils.shrinkTop(this.baseRect, offset);
          RectUtils.shrinkTop(refCoreRect, RectMapper.scaleInt(this.bitmapBounds.height(), this.lastRect.height(), offset));
        }

        Rect sourceRect = new Rect(rectGroup.getHeadRect());
        holder.auxRect = RectMapper.mapRect(this.baseRect, refCoreRect, sourceRect);
        sourceRect = new Rect(rectGroup.getFullRect());
        holder.tulipaRect = RectMapper.mapRect(this.baseRect, refCoreRect, sourceRect);
        sourceRect = new Rect(rectGroup.getMidRect());
        holder.labelRect = RectMapper.mapRect(this.baseRect, refCoreRect, sourceRect);
        sourceRect = new Rect(rectGroup.getTailRect());
        this.roadRect = RectMapper.mapRect(this.baseRect, refCoreRect, sourceRect);
        this.rightCornerRect.set(holder.tulipaRect);
        // Corner side is a quarter of the tulip width. Example: a tulip from x 100 to 300 with
        // bottom 400 gives a right corner at 250..300 by 350..400. The left corner is that square
        // moved back by 200-50 = 150, to 100..150.
        int cornerSize = (int) (0.25F * holder.tulipaRect.width());
        this.rightCornerRect.left = this.rightCornerRect.right - cornerSize;
        this.rightCornerRect.top = this.rightCornerRect.bottom - cornerSize;
        RectUtils.translateXBack(this.rightCornerRect, 0);
        RectUtils.translateYBack(this.rightCornerRect, 0);
        this.leftCornerRect.set(this.rightCornerRect);
        RectUtils.translateXBack(this.leftCornerRect, holder.tulipaRect.width() - this.rightCornerRect.width());
        // lineWidth above 0 makes folgaRect a strip lineWidth tall starting at the item's bottom.
        // Example: item bottom 287 and lineWidth 6 give 287..293.
        if (lineWidth > 0) {
          holder.folgaRect.set(holder.itemRect);
          holder.folgaRect.bottom += lineWidth;
          holder.folgaRect.top = holder.itemRect.bottom;
        }
      }
    } catch (Exception e) {
    }
  }

  private int getVoiceIndex() {
    return this.voiceIndex;
  }

  /**
   * -1 means no reference is selected for voice marking.
   */
  private boolean hasVoiceIndex() {
    return this.getVoiceIndex() != -1;
  }

  public int getHighlightIndex() {
    return this.highlightIndex;
  }

  /**
   * Builds or reuses a row and fills it for position, returning null when MainActivity isn't
   * ready. It loads bitmaps, sizes rects with layoutRef and maps regions with updateRectsFromMap.
   * It then records rects on the segment, runs the overlay updaters, and lays out and shows the
   * rest. The updaters read the corner, tulip and label rects that updateRectsFromMap produces, so
   * they must run after it.
   */
  public View bindView(int position, View convertView, ViewGroup parent) {
    if (!MainActivity.isReady) {
      convertView = null;
    } else {
      ViewHolder holder;
      if (convertView == null) {
        // Views are looked up once per inflated row and cached in the holder stored as the view's
        // tag.
        convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.referencia_para_listview, parent, false);
        holder = new ViewHolder();
        holder.folgaEntreRef = convertView.findViewById(R.id.idRef_0_folga_entre_ref);
        holder.fundoTotal = convertView.findViewById(R.id.idRef_1_list_ViewFundoTotal_eh_moldura);
        holder.fundoTotal.post(new Runnable() {
          @Override
          public void run() {
          }
        });
        holder.refCompleta = convertView.findViewById(R.id.idRef_2_list_ViewRefCompleta_Eh_Borda);
        holder.fundoRefUtil = convertView.findViewById(R.id.idRef_3_list_ViewFundoRefUtil_POR_BAIXO_TOTEM);
        holder.fundoRefInteira = convertView.findViewById(R.id.idRef_4_list_ViewFundoRefInteira_OndeEstou_Ponteiro_POR_BAIXO_TOTEM);
        holder.corDirecaoAlerta = convertView.findViewById(R.id.idRef_5_list_ViewFundoCorDirecaoAlerta_POR_BAIXO_TOTEM);
        holder.fundoTulipa = convertView.findViewById(R.id.idRef_5A_list_ViewFundoTulipa_POR_BAIXO_TOTEM);
        holder.lacoRefCurta = (BlockMarkView) convertView.findViewById(R.id.idRef_6_list_view_laco_ref_curta_POR_BAIXO_TOTEM);
        holder.textMarkNtDl = (FitTextView) convertView.findViewById(R.id.idRef_7_list_mText_Mark_NT_DL_POR_BAIXO_TOTEM);
        holder.textMarkRefAfer = (FitTextView) convertView.findViewById(R.id.idRef_8_list_mText_Mark_Ref_Afer);
        holder.imgReferencia = (ImageView) convertView.findViewById(R.id.idRef_9_list_img_referencia);
        holder.debugText = (TextView) convertView.findViewById(R.id.idRef_list_Text_Debug);
        holder.debugText.setVisibility(View.VISIBLE);
        holder.maoLivreSombra = (RetanguloComFuroView) convertView.findViewById(R.id.idRef_list_mao_livre_sombra_editor2d);
        holder.bordaModoMarcacao = (BorderFrameView) convertView.findViewById(R.id.idRef_borda_modo_marcacao);
        holder.foraDaMarcacaoOpaca = convertView.findViewById(R.id.idRef_list_ViewRefForaDaMarcacaoOpaca);
        holder.fundoRefUtilCima = convertView.findViewById(R.id.idRef_list_ViewFundoRefUtil_POR_CIMA_NBP);
        holder.fundoRefInteiraCima = convertView.findViewById(R.id.idRef_list_ViewFundoRefInteira_OndeEstou_Ponteiro_POR_CIMA_NBP);
        holder.imgMarcacaoPaint = (ImageView) convertView.findViewById(R.id.idRef_list_img_marcacao_paint);
        holder.imgBordaAutoLap = (ImageView) convertView.findViewById(R.id.idRef_list_img_borda_auto_lap);
        holder.alertaRefPendente = (ImageView) convertView.findViewById(R.id.idRef_list_alerta_ref_pendentex);
        holder.textMarkNtDlCima = (FitTextView) convertView.findViewById(R.id.idRef_list_mText_Mark_NT_DL_POR_CIMA_NBP);
        holder.btnSeletorRef = (FitTextView) convertView.findViewById(R.id.idRef_mText_btn_seletor_ref);
        holder.btnAfereAqui = (FitTextView) convertView.findViewById(R.id.idRef_mText_btn_afere_aqui);
        holder.btnAfereInicio = (FitTextView) convertView.findViewById(R.id.idRef_mText_btn_afere_inicio);
        holder.lacoRefCurtaCima = (BlockMarkView) convertView.findViewById(R.id.idRef_list_view_laco_ref_curta_POR_CIMA_NBP);
        holder.bordaFlutuante = (BorderFrameView) convertView.findViewById(R.id.idRef_borda_flutuante);
        holder.icoVozDirecao = (ImageView) convertView.findViewById(R.id.idRef_list_img_ico_voz_direcao);
        holder.icoCorFixa = (ImageView) convertView.findViewById(R.id.idRef_list_img_ico_cor_fixa);
        holder.progressBar = (SegmentedBarView) convertView.findViewById(R.id.idRef_list_viewProgressBar);
        holder.progressBar.setParametersX(this.textStyle);
        holder.progressBar.setVisibility(View.GONE);
        holder.btnSeletorRef.setOnClickListener(this.seletorClickListener);
        holder.btnSeletorRef.setOnLongClickListener(this.seletorLongClickListener);
        // Initial tags hold the inflation position; updateButtons refreshes the selector tag on
        // later binds.
        holder.btnSeletorRef.setTag(Integer.valueOf(position));
        holder.btnAfereAqui.setOnClickListener(this.afereAquiClickListener);
        holder.btnAfereAqui.setTag(Integer.valueOf(position));
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      // The NBP flag serves both as buildRefBitmap's cache flag and as foraDeAjuste for the
      // updaters, which then use the upper overlay views.
      boolean alternate = RoadbookApi.isNbpFile();
      BitmapResult bitmapResult = null;

      try {
        long startTime = Calendar.getInstance().getTimeInMillis();
        bitmapResult = this.buildRefBitmap(position, alternate);
        long elapsed = Calendar.getInstance().getTimeInMillis() - startTime;
      } catch (Exception e) {
      }

      // Default ratio is 0.5 when no map is present. Otherwise it is height over width; for
      // example, a map 600 wide and 300 tall gives 0.5.
      double imageRatio = 0.5D;
      if (bitmapResult.getMapBitmap() != null) {
        imageRatio = 1.0D * bitmapResult.getMapBitmap().getHeight() / bitmapResult.getMapBitmap().getWidth();
      }

      Bitmap mapBitmap = bitmapResult.getMapBitmap();
      this.bitmapBounds.set(0, 0, mapBitmap.getWidth(), mapBitmap.getHeight());
      this.baseRect.set(this.bitmapBounds);
      Bitmap croppedBitmap = null;
      // Only the current reference's row gets a cropped bitmap. Throwable is caught here, so
      // errors such as out-of-memory also fall back to the logo.
      if (position == this.roadbookState.getCurrentRef()) {
        try {
          croppedBitmap = this.cropBitmap(mapBitmap);
        } catch (Throwable t) {
          croppedBitmap = this.bitmapSource.getLogoGps();
        }
      }

      // Inset by row status: future rows use futuraOffset, past rows passadaOffset, and current or
      // invalid rows none.
      this.refType = PercentCalc.referenceStatus(position, this.currentRefIndex);
      int offset = 0;
      switch (this.refType) {
        case CTE_REF_POSICAO_INVALIDA:
          offset = 0;
          break;
        case CTE_REF_DA_FUTURA:
          offset = this.futuraOffset;
          break;
        case CTE_REF_DA_PASSADA:
          offset = this.passadaOffset;
          break;
        case CTE_REF_DA_VEZ:
          offset = 0;
          break;
        default:
          break;
      }

      // The mode overrides the status inset. Where-am-I and pointer modes use vezOffset for every
      // row, while calibration and voice-selection modes use none.
      switch (this.roadbookState.getState()) {
        case REF_PONTEIRO_BOTOEIRA:
        case REF_ONDE_ESTOU:
          offset = this.vezOffset;
          break;
        case AFERIR_BOTOES_TODAS_REFS:
        case AFERIR_PONTEIRO_BOTOEIRA:
        case MARCACAO_SELECAO_VOZ:
          offset = 0;
          break;
        default:
          break;
      }

      // Active segments in navigation, manual move or voice selection get a strip markStrokeWidth
      // tall below the row.
      int autoLapHeight = 0;
      if (RoadbookApi.getSegment(position).isActive()) {
        switch (this.roadbookState.getState()) {
          case NAVEGACAO:
          case MOVE_MANUAL:
          case MARCACAO_SELECAO_VOZ:
            autoLapHeight = this.markStrokeWidth;
            break;
          default:
            break;
        }
      }

      this.layoutRef(offset, imageRatio, holder);
      // Reads holder.labelRect before updateRectsFromMap refreshes it, so the left and right edges
      // are those the holder held at this point.
      this.marginRect.set(holder.labelRect);
      this.marginRect.top = holder.refCoreRect.top;
      this.marginRect.bottom = this.marginRect.top + holder.refCoreRect.height() / 4;
      this.updateRectsFromMap(bitmapResult.getError(), autoLapHeight, mapBitmap, holder);
      // Records the outer rect width on the segment.
      RoadbookApi.getSegment(position).setExtent(holder.refOuterRect.width());
      this.updateMarkText(position, alternate, holder.textMarkNtDl, holder.textMarkNtDlCima, holder);
      this.updateAutoDLMark(position, holder.textMarkRefAfer, holder);
      this.updateRefLaco(position, alternate, holder.lacoRefCurta, holder.lacoRefCurtaCima, holder);
      this.updateVoiceIcon(position, holder.icoVozDirecao, holder.icoCorFixa);
      this.updateMarkColors(position, alternate, croppedBitmap, holder.corDirecaoAlerta, holder.fundoRefUtil, holder.fundoRefUtilCima);
      this.updateButtons(position, alternate, holder);
      // Outside navigation the bar is hidden. In navigation its visibility is left unchanged here,
      // and the view is handed to the segment through setProgressView.
      holder.progressBar.setLayoutParams(LayoutRectConverter.toLayoutParams(this.roadRect));
      this.textStyle.setFillColor(AppConfig.getCurrentConfig().getProgressFillColor());
      holder.progressBar.setParametersX(this.textStyle);
      if (!this.roadbookState.getState().equals(OperationMode.NAVEGACAO)) {
        holder.progressBar.setVisibility(View.GONE);
      }

      RoadbookApi.getSegment(position).setProgressView(holder.progressBar);
      // The highlighted row gets the red focus border over its tulip rect.
      if (position == this.highlightIndex) {
        holder.imgBordaAutoLap.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.tulipaRect));
        holder.imgBordaAutoLap.setVisibility(View.VISIBLE);
        holder.imgBordaAutoLap.setBackgroundDrawable(this.focusDrawable);
      } else {
        holder.imgBordaAutoLap.setVisibility(View.GONE);
      }

      // Background layers stack by size: the outer rect for the frame, the inner rect for the
      // border, and the core rect for the image-sized layers.
      holder.fundoTotal.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refOuterRect));
      holder.refCompleta.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refInnerRect));
      holder.fundoRefUtil.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refCoreRect));
      holder.fundoRefUtilCima.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refCoreRect));
      holder.fundoRefInteira.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refCoreRect));
      holder.fundoRefInteiraCima.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refCoreRect));
      // The direction-alert colour covers the whole core rect or only the tulip, per setting.
      if (AppConfig.getCurrentConfig().getMarcarOnde().equals(EnumCorMarcadaOnde.CTE_MARCAR_REF_INTEIRA)) {
        holder.corDirecaoAlerta.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refCoreRect));
      } else {
        holder.corDirecaoAlerta.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.tulipaRect));
      }

      holder.fundoTulipa.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.tulipaRect));
      holder.imgReferencia.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refCoreRect));
      holder.imgMarcacaoPaint.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.refCoreRect));
      holder.folgaEntreRef.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.folgaRect));
      holder.maoLivreSombra.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.itemRect));
      holder.bordaModoMarcacao.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.itemRect));
      holder.foraDaMarcacaoOpaca.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.itemRect));
      // Hit, icon and label rects are stored on the segment. The label rect is the strip below the
      // row, which is empty when no strip applies.
      RoadbookApi.getSegment(position).setHitRect(holder.itemRect);
      RoadbookApi.getSegment(position).setIconRect(holder.refCoreRect);
      RoadbookApi.getSegment(position).setLabelRect(holder.folgaRect);
      holder.maoLivreSombra.setVisibility(View.GONE);
      holder.bordaModoMarcacao.setVisibility(View.GONE);
      holder.foraDaMarcacaoOpaca.setVisibility(View.GONE);
      // In voice selection, the selected row gets a shadow frame and a two-line border, and the
      // other rows get a grey veil when a voice index exists. Every other mode hides all three
      // views.
      switch (this.roadbookState.getState()) {
        case MARCACAO_SELECAO_VOZ:
          if (this.getVoiceIndex() == position) {
            // Radius is half the width difference between item and core. Example: item 590 and
            // core 550 give radius 20, swell height 34 and dashed width 10.
            int radius = (holder.itemRect.width() - holder.refCoreRect.width()) / 2;
            int swellHeight = (int) (1.7F * radius);
            holder.maoLivreSombra.configurar(swellHeight, -16777216, radius);
            holder.maoLivreSombra.setVisibility(View.VISIBLE);
            int dashedWidth = radius / 2;
            this.paintSolid.lineType = LineStyle.LineType.CTE_LINHA_SOLIDA;
            this.paintSolid.strokeWidth = radius;
            this.paintSolid.dashLength = swellHeight;
            this.paintSolid.color = -12303292;
            this.paintDashed.lineType = LineStyle.LineType.CTE_LINHA_TRACEJADA;
            this.paintDashed.dashStyle = LineStyle.DashStyle.CTE_TRACEJADO_B;
            this.paintDashed.strokeWidth = dashedWidth;
            this.paintDashed.dashLength = 0;
            this.paintDashed.color = -256;
            holder.bordaModoMarcacao.setBackgroundColor(0);
            holder.bordaModoMarcacao.configure("Paint pos=" + position, this.paintSolid, this.paintDashed);
            holder.bordaModoMarcacao.setVisibility(View.VISIBLE);
            holder.foraDaMarcacaoOpaca.setVisibility(View.GONE);
            break;
          }

          holder.maoLivreSombra.setVisibility(View.GONE);
          holder.bordaModoMarcacao.setVisibility(View.GONE);
          // Veil strength follows the opacity setting; "none", or no selected voice index, hides
          // it.
          if (!AppConfig.getCurrentConfig().getOpacidadeMarca().equals(EnumModoMarcacaoOpacidade.CTE_MARK_OPACO_NADA) && this.hasVoiceIndex()) {
            switch (AppConfig.getCurrentConfig().getOpacidadeMarca()) {
              case CTE_MARK_OPACO_ALTA:
                holder.foraDaMarcacaoOpaca.setVisibility(View.VISIBLE);
                holder.foraDaMarcacaoOpaca.setBackgroundColor(this.context.getResources().getColor(R.color.paint_cinza_sombra_transparencia_baixa));
                break;
              case CTE_MARK_OPACO_MEDIO:
                holder.foraDaMarcacaoOpaca.setVisibility(View.VISIBLE);
                holder.foraDaMarcacaoOpaca.setBackgroundColor(this.context.getResources().getColor(R.color.paint_cinza_sombra_transparencia_media));
                break;
              case CTE_MARK_OPACO_BAIXO:
                holder.foraDaMarcacaoOpaca.setVisibility(View.VISIBLE);
                holder.foraDaMarcacaoOpaca.setBackgroundColor(this.context.getResources().getColor(R.color.paint_cinza_sombra_transparencia_alta));
                break;
              default:
                holder.foraDaMarcacaoOpaca.setVisibility(View.GONE);
                break;
            }
            break;
          }
          holder.foraDaMarcacaoOpaca.setVisibility(View.GONE);
          break;
        default:
          holder.maoLivreSombra.setVisibility(View.GONE);
          holder.bordaModoMarcacao.setVisibility(View.GONE);
          holder.foraDaMarcacaoOpaca.setVisibility(View.GONE);
          break;
      }

      holder.imgReferencia.setImageBitmap(bitmapResult.getMapBitmap());
      Bitmap mainBitmap = bitmapResult.getMainBitmap();
      // The overlay bitmap from the compose path is shown over the map only when present.
      if (mainBitmap != null) {
        holder.imgMarcacaoPaint.setImageBitmap(mainBitmap);
        holder.imgMarcacaoPaint.setVisibility(View.VISIBLE);
      } else {
        holder.imgMarcacaoPaint.setVisibility(View.GONE);
      }

      // Each layer is shown only when its rect is non-empty, which hides the strip for rows
      // without one.
      holder.fundoTotal.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(holder.refOuterRect)));
      holder.refCompleta.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(holder.refInnerRect)));
      holder.imgReferencia.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(holder.refCoreRect)));
      holder.folgaEntreRef.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(holder.folgaRect)));
      // The pending alert sits on the label rect of the next reference's row.
      if (position == this.nextRefIndex) {
        holder.alertaRefPendente.setLayoutParams(LayoutRectConverter.toLayoutParams(holder.labelRect));
        holder.alertaRefPendente.setVisibility(View.VISIBLE);
      } else {
        holder.alertaRefPendente.setVisibility(View.GONE);
      }

      holder.debugText.setLayoutParams(LayoutRectConverter.toLayoutParams(this.marginRect));
      // Inner border is black and outer frame ice white. Where-am-I, pointer and calibration modes
      // replace the frame with the configured border colour.
      holder.refCompleta.setBackgroundColor(this.context.getResources().getColor(R.color.preto));
      holder.fundoTulipa.setVisibility(View.GONE);
      holder.fundoTotal.setBackgroundColor(this.context.getResources().getColor(R.color.branco_gelo));
      boolean darkBackground = false;
      switch (this.roadbookState.getState()) {
        case REF_PONTEIRO_BOTOEIRA:
        case REF_ONDE_ESTOU:
        case AFERIR_BOTOES_TODAS_REFS:
        case AFERIR_PONTEIRO_BOTOEIRA:
          darkBackground = true;
          break;
        default:
          break;
      }

      if (darkBackground) {
        holder.fundoTotal.setBackgroundColor(AppConfig.getCurrentConfig().getBorderColor());
      }

      RectUtils.describe(new Rect(convertView.getLeft(), convertView.getTop(), convertView.getLeft() + convertView.getWidth(), convertView.getTop() + convertView.getHeight()));
    }
    return convertView;
  }

  /**
   * Derives the three insets from the row width through PercentCalc and stores the width for
   * layoutRef; rows bound afterwards use the new values.
   */
  public void setRefWindow(int widthPixels) {
    this.passadaOffset = PercentCalc.remainderLength(widthPixels);
    this.futuraOffset = PercentCalc.percentOfLeft(widthPixels);
    this.vezOffset = PercentCalc.percentOfSize(widthPixels);
    this.totalWidth = widthPixels;
  }

  /**
   * Sets gapWidth to 0.7 mm in pixels and builds the progress bar style with 10 segments, a 1 dp
   * margin and no border or padding. It also derives markStrokeWidth. Resources are read through
   * this.context, so that field must be assigned first. Calling it again picks up the current
   * settings.
   */
  public void setup(Context context) {
    this.gapWidth = DisplayUtils.millimetresToPixels(0.7F, context).x;
    this.textStyle = new ProgressBarStyle();
    this.textStyle.setBackColor(this.context.getResources().getColor(R.color.preto));
    this.textStyle.setTextColor(this.context.getResources().getColor(R.color.preto));
    this.textStyle.setGridColor(this.context.getResources().getColor(R.color.cinza_bem_escuro));
    this.textStyle.setBorderColor(this.context.getResources().getColor(R.color.cinza_medio));
    this.textStyle.setFillColor(AppConfig.getCurrentConfig().getProgressFillColor());
    // The configured margin is divided by 10 and treated as millimetres. Example: 5 gives 0.5 mm.
    this.markStrokeWidth = DisplayUtils.millimetresToPixels(AppConfig.getCurrentConfig().getMarginDp() / 10.0F, this.context).x;
    this.textStyle.setWarnColor(this.context.getResources().getColor(R.color.cinza_medio));
    this.textStyle.setBorderWidth(0);
    this.textStyle.setPadding(0);
    this.textStyle.setMarginWidth((int) DisplayUtils.dpToPx(1.0F, this.context));
    this.textStyle.setSegments(10);
  }

  public void setLastRefIndex(int value) {
    this.lastRefIndex = value;
  }

  public void setCurrentRefIndex(int value) {
    this.currentRefIndex = value;
  }

  public void setNextRefIndex(int value) {
    this.nextRefIndex = value;
  }

  public void setHighlightIndex(int value) {
    this.highlightIndex = value;
  }

  public void setVoiceIndex(int value) {
    this.voiceIndex = value;
  }

  /**
   * Delegates to bindView; any exception produces a null row.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View itemView;

    try {
      long startTime = Calendar.getInstance().getTimeInMillis();
      itemView = this.bindView(position, convertView, parent);
      long elapsed = Calendar.getInstance().getTimeInMillis() - startTime;
    } catch (Exception e) {
      itemView = null;
    }

    return itemView;
  }

  /**
   * Per-row cache of the inflated views and of the rects computed for that row. It is kept as the
   * row view's tag, so a recycled view carries its rects from the last bind.
   */
  private final class ViewHolder {
    public View folgaEntreRef;
    public View fundoTotal;
    public View refCompleta;
    public View fundoRefUtil;
    public View fundoRefInteira;
    public View corDirecaoAlerta;
    public ImageView icoCorFixa;
    public View fundoTulipa;
    public View fundoRefUtilCima;
    public View fundoRefInteiraCima;
    public ImageView imgReferencia;
    public ImageView imgMarcacaoPaint;
    public ImageView imgBordaAutoLap;
    public ImageView alertaRefPendente;
    public RetanguloComFuroView maoLivreSombra;
    public FitTextView textMarkNtDl;
    public FitTextView textMarkNtDlCima;
    public FitTextView btnSeletorRef;
    public FitTextView btnAfereAqui;
    public FitTextView btnAfereInicio;
    public FitTextView textMarkRefAfer;
    public BlockMarkView lacoRefCurta;
    public BlockMarkView lacoRefCurtaCima;
    public BorderFrameView bordaModoMarcacao;
    public View foraDaMarcacaoOpaca;
    public BorderFrameView bordaFlutuante;
    public ImageView icoVozDirecao;
    public ReferenciaAdapter.Margins margins1;
    public ReferenciaAdapter.Margins margins2;
    public ReferenciaAdapter.Margins margins3;
    public ReferenciaAdapter.Margins margins4;
    public ReferenciaAdapter.Margins margins5;
    public ReferenciaAdapter.Margins margins6;
    public TextView debugText;
    public SegmentedBarView progressBar;
    /**
     * itemRect is the whole row, and outer, inner and core are nested insets of it. aux, label and
     * tulipa are mapped from the head, mid and full regions. dashRect frames the halo, and
     * folgaRect is the strip below the row.
     */
    public Rect itemRect = new Rect(0, 0, 0, 0);
    public Rect refOuterRect = new Rect(0, 0, 0, 0);
    public Rect refInnerRect = new Rect(0, 0, 0, 0);
    public Rect refCoreRect = new Rect(0, 0, 0, 0);
    public Rect auxRect = new Rect(0, 0, 0, 0);
    public Rect labelRect = new Rect(0, 0, 0, 0);
    public Rect tulipaRect = new Rect(0, 0, 0, 0);
    public Rect dashRect = new Rect(0, 0, 0, 0);
    public Rect folgaRect = new Rect(0, 0, 0, 0);

    public ViewHolder() {
      this.margins1 = new ReferenciaAdapter.Margins();
      this.margins2 = new ReferenciaAdapter.Margins();
      this.margins3 = new ReferenciaAdapter.Margins();
      this.margins4 = new ReferenciaAdapter.Margins();
      this.margins5 = new ReferenciaAdapter.Margins();
      this.margins6 = new ReferenciaAdapter.Margins();
    }
  }

  /**
   * Four-sided integer margins, zeroed on construction through reset.
   */
  private final class Margins {
    public int top;
    public int right;
    public int bottom;
    public int left;

    public Margins() {
      this.reset();
    }

    public void reset() {
      this.top = 0;
      this.right = 0;
      this.bottom = 0;
      this.left = 0;
    }
  }
}
