/*
 * Turns each KmLogEntry into a list row whose cells sit in pixel rectangles worked out from the
 * parent's width. Each getView call rebinds the widget fields to the current row view, divides the
 * width by column weights, chains rectangles left to right with gaps, applies them as layout
 * params, and sizes text through styleCell. It then writes the formatted values and picks colours
 * and visibility from the entry. The widget and Rect fields are scratch state overwritten on every
 * call, so they describe only the row being bound at that moment.
 */
package br.com.talverel.roadbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;
import br.com.talverel.appTotemBase.calibration.DistanceCalc;
import br.com.talverel.appTotemBase.calibration.IntPair;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.log2.DebugLog;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.log.KmLogEntry;
import br.com.talverel.log.PhysicalPointType;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;

import java.util.ArrayList;

public class RoadbookRowAdapter extends ArrayAdapter<KmLogEntry>
{
	private final Context appContext; 
	
	private Rect rowRect =new Rect();

    private FitTextView kmAparente;
    private FitTextView trcAparente;
    private Rect kmAparenteRect=new Rect();
    private Rect trcRect = new Rect();

    private FitTextView correcaoAplicada;
    private FitTextView tipoCorrecao;    
    private Rect correcaoRect = new Rect();
    private Rect tipoRect = new Rect();
    
    private FitTextView pontoExato;
    private Rect pontoRect = new Rect();

    private FitTextView aferSugerido;
    private Rect aferRect = new Rect();

    private FitTextView mPorKmSugerido;
    private Rect mPorKmRect = new Rect();

    private ImageView botaoImage;
    private Rect botaoRect = new Rect();
    
    private FitTextView status;
    private Rect statusRect = new Rect();
    
    public RoadbookRowAdapter(Context context, ArrayList<KmLogEntry> users, PaintStyle vBackStyle)
    {
   	   super(context, 0, users);
   	   
   	   // vBgStyle is a new PaintStyle built from the given one, with its fill set to
   	   // R.color.azul_bem_escuro; it backs the correction and m/km cells.
   	   vBgStyle = new PaintStyle(vBackStyle);
   	   vBgStyle.setFillColor(context.getResources().getColor(R.color.azul_bem_escuro));
   	   
   	   appContext = context;

   	   // baseDp is the x pixel size of 10 mm and gapPx a tenth of it; with 160 px for 10 mm, gapPx
   	   // is 16. Row height, gaps and margins all scale from these two values.
   	   baseDp = DisplayUtils.millimetresToPixels((float)10.0,context).x;
       gapPx = (int)(baseDp * 0.1f); 
       
    }
    
    int baseDp;
    int gapPx;
    
    /**
     * Relative column widths, reassigned before every layout; only their ratios matter, because
     * unitWidth divides by their sum.
     */
    float kmWeight;
    float correcaoWeight;
    float tipoWeight;
    float aferWeight;
    float mPorKmWeight;
    float botaoWeight;
    
    int rowWidth;
    int rowHeight;
    
    /**
     * Pixels per weight unit, set from the row width after the gaps are taken out.
     */
    float unitWidth;
    
    private View   rowBackground;
    private Rect   rowInner = new Rect();
    
    private PaintStyle vBgStyle;
    
    /**
     * Returns the fitted text size in pixels, or 0 without touching the cell when the rectangle is
     * empty. The legend is switched on only for a non-empty legenda. computeFitSize fits the
     * sample text exemplo to the cell's width and height, and the size found is both applied and
     * returned. Every call in getView passes an empty legend and sample, so the legend stays off
     * and auto-size is enabled.
     */
    private float styleCell(FitTextView cell, 
    		Rect cellRect, 
    		String legenda, 
    		String exemplo,
    		int col,
    		PaintStyle vBack)
    {
    	if(RectUtils.isEmpty(cellRect))
    		return 0.0f;
    	
    	cell.setbTemLegenda(!StringUtils.isNullOrEmpty(legenda));
    	cell.setLegendaColor(Color.WHITE);
    	cell.setLegendaText(legenda);
    	cell.setLegendSpacing(8,30);
    	
    	cell.setTextColor(col);
    	cell.setTextScaleX(1.2f);
    	
    	
    	cell.setLayoutParams(LayoutRectConverter.toLayoutParams(cellRect));

    	float sz = cell.computeFitSize(
    			"",
    			exemplo,
    			cellRect.width(),
    			cellRect.height(),
    			0.0f,
    			0.1f,
    			(int)(1000)  			);
    	
    	// Define texto + tamanho
    	cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz);
    	cell.setAutoSize(StringUtils.isNullOrEmpty(exemplo));
    	// Clearing the text means a recycled view shows nothing stale until step 5 fills it.
    	cell.setText("");

    	
    	if(vBack!=null)
    	{
       		cell.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(vBack));
    	}
        
        return sz;    	
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
       final KmLogEntry item = getItem(position);

       // A recycled convertView is reused; only a null one is inflated, with attachToRoot false so
       // that the list adds it itself.
       if (convertView == null)
       {
          convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_list_auto_w, parent, false);
       }
       
       DebugLog.logControl(true,0,2,"LIST_VIEW_RRR","i=" + position + " Largura = " + parent.getWidth());
      
       // These lookups run on every call because the fields are shared and convertView may have
       // belonged to another row; they must come before any layout use.
       rowBackground      = convertView.findViewById(R.id.idRowAuto_Fundo);

           kmAparente         = convertView.findViewById(R.id.idRowAuto_KmAparente);
           trcAparente        = convertView.findViewById(R.id.idRowAuto_TrcAparente);

           correcaoAplicada   = convertView.findViewById(R.id.idRowAuto_CorrecaoAplicadaAbsoluto);
           tipoCorrecao       = convertView.findViewById(R.id.idRowAuto_TipoCorrecaox);

           pontoExato         = convertView.findViewById(R.id.idRowAuto_PontoExato);

           aferSugerido       = convertView.findViewById(R.id.idRowAuto_Afer_Sugerido);

           mPorKmSugerido     = convertView.findViewById(R.id.idRowAuto_MPorKmSugerido);

           status             = convertView.findViewById(R.id.idRowAuto_Status);

           botaoImage         = convertView.findViewById(R.id.idRowAuto_BotaoImage);
       

       // 1. define pesos e larguras

       kmWeight = 14;
       // The weights sum to 62; botaoWeight 0 leaves the button no width.
       correcaoWeight = 10;
       tipoWeight = 12;
       aferWeight = 11;
       mPorKmWeight = 15;
       botaoWeight  = 0;

       
       
       rowWidth   = parent.getWidth();
       
       // Before the parent is measured its width is 0, which would make unitWidth negative, so the
       // view is returned without layout or values.
       if (rowWidth==0)
    	   return convertView;
       
       
       // Four gaps are reserved between the five weighted columns. Example: rowWidth 1000 and
       // gapPx 16 give (1000 - 64) / 62 ≈ 15.10 px per unit, so columns of 211, 150, 181, 166 and
       // 226 px; truncation leaves 2 of the 936 px unused.
       unitWidth = (rowWidth - 4 * gapPx) / (kmWeight + correcaoWeight + tipoWeight + aferWeight + mPorKmWeight + botaoWeight );

       // With baseDp 160, rowHeight is 176 px and marge is 9 px (9.6 truncated).
       rowHeight = (int)(baseDp * 1.1f);
       
       // 1.1 define margens
       int marge  = (int)(baseDp * 0.06f);
       

       rowInner.set(0, 0, rowWidth, rowHeight);      
       
       // rowRect and rowInner start as the same box and get the same vertical shrink by gapPx;
       // cells are cut from one or the other.
       rowRect.set(rowInner);
        
       RectUtils.shrinkVertical(rowRect,1 * gapPx);
       RectUtils.shrinkVertical(rowInner,1 * gapPx);

       Rect rectCell = new Rect();
              
       {
            // 2.1 Quadro km + trecho
            rectCell.set(rowRect);
            rectCell.right = rectCell.left + (int)(kmWeight * unitWidth);

            // The km column is split at its midpoint into trcRect and kmAparenteRect, and each
            // half is then inset by marge on all sides.
            RectUtils.splitVerticalPair(trcRect,0.5f,kmAparenteRect,rectCell, true);

            // 2.1.1 Effective margins
            RectUtils.shrinkAll(trcRect,marge );
            RectUtils.shrinkAll(kmAparenteRect,marge );

            // 2.2 Quadro Corrigido
            correcaoRect.set(rowInner);
            // Each column starts gapPx past the previous column's right edge, so changing one
            // width shifts every column after it.
            correcaoRect.left  = rectCell.right + gapPx;
            correcaoRect.right = correcaoRect.left + (int)(correcaoWeight * unitWidth);

            // 2.3 Metodo usado + ponto exato
            rectCell.set(rowRect);
            rectCell.left = correcaoRect.right + gapPx;
            rectCell.right = rectCell.left + (int)(tipoWeight * unitWidth);
            // The method column is split at 0.6 into tipoRect and pontoRect.
            RectUtils.splitVerticalPair(tipoRect,0.6f,pontoRect,rectCell, true);

            aferRect.set(rowRect);
            aferRect.left = rectCell.right + gapPx;
            aferRect.right = aferRect.left + (int)(aferWeight * unitWidth);

            // 2.5 m/km sugerido
            mPorKmRect.set(rowInner);
            mPorKmRect.left = aferRect.right + gapPx;
            mPorKmRect.right = mPorKmRect.left + (int)(mPorKmWeight * unitWidth);

            // status ocupa a area de afer + m/km
            statusRect.set(rowRect);
            // statusRect spans the afer and m/km columns, including the gap between them; status
            // is shown only when those two are hidden.
            statusRect.left = aferRect.left;
            statusRect.right = mPorKmRect.right;
            
            botaoRect.set(rowInner);
            botaoRect.left = mPorKmRect.right + gapPx;
            // With weight 0 this rectangle has zero width.
            botaoRect.right= botaoRect.left + (int)(botaoWeight * unitWidth);

// Define layout dos widgets
           rowBackground.setLayoutParams(LayoutRectConverter.toLayoutParams(rowRect));

           // 3.  Aplica retangulos...
           trcAparente.setLayoutParams(LayoutRectConverter.toLayoutParams(trcRect));
           kmAparente.setLayoutParams(LayoutRectConverter.toLayoutParams(kmAparenteRect));

           correcaoAplicada.setLayoutParams(LayoutRectConverter.toLayoutParams(correcaoRect));
           tipoCorrecao.setLayoutParams(LayoutRectConverter.toLayoutParams(tipoRect));
           pontoExato.setLayoutParams(LayoutRectConverter.toLayoutParams(pontoRect));

           aferSugerido.setLayoutParams(LayoutRectConverter.toLayoutParams(aferRect));
           mPorKmSugerido.setLayoutParams(LayoutRectConverter.toLayoutParams(mPorKmRect));

           status.setLayoutParams(LayoutRectConverter.toLayoutParams(statusRect));
           botaoImage.setLayoutParams(LayoutRectConverter.toLayoutParams(botaoRect));

           // 4.  Define tamanhos

           {
               float svMax = 999999f;

               // svMax keeps the smallest size returned by the black-text cells styled here.
               svMax = Math.min(svMax,styleCell(trcAparente, trcRect, "", "", Color.BLACK,null));

               svMax = Math.min(svMax,styleCell(kmAparente, kmAparenteRect ,"", "", Color.BLACK,null));

               // The correction and m/km cells use white text on the vBgStyle gradient.
               styleCell(correcaoAplicada, correcaoRect, "", "", Color.WHITE,vBgStyle);

               svMax = Math.min(svMax,styleCell(tipoCorrecao, tipoRect, "", "", Color.BLACK,null));

               styleCell(pontoExato, pontoRect, "", "",Color.BLACK,null);

               svMax = Math.min(svMax,styleCell(aferSugerido, aferRect, "", "", Color.BLACK,null));

               styleCell(mPorKmSugerido, mPorKmRect, "", "", Color.WHITE,vBgStyle);

               styleCell(status, statusRect, "", "", Color.BLACK,null);              

               tipoCorrecao.setBackgroundColor(Color.GREEN);
               pontoExato.setBackgroundColor(Color.YELLOW);
           }
      }

       
       // 5. Put values
       String txMPorKm = AferFormatter.formatWithSuffix(AferMath.toScaledDistance(item.getOdometer().getGauge().getKmState().getPosition().getLength()), DecimalPlaces.CTE_HUMA_CASA, "m/km");

       // The afer text combines the position value with the afericao type of the calibration's
       // navigation origin.
       String txAfer        = AferFormatter.formatAfer(item.getOdometer().getGauge().getKmState().getPosition().getValue(), item.getOdometer().getCalibration().getNav().getOrigem().getOpTipoAfericao());
       String txDelta       = AferFormatter.formatLimited(item.getOdometer().getGauge().getKmState().getDistance(), "", DecimalPlaces.CTE_HUMA_CASA);
       
       // locate gets the floored km value and returns a pair. trcAparente shows "T" with first
       // plus 1, so a first of 0 displays T1, and kmAparente shows second in
       // EnumKmFormat.op2Casas_10m.
       IntPair vRweP = DistanceCalc.locate(AferMath.floorToInt(item.getOdometer().getCalibration().getNav().getKmValue()), 0);

       trcAparente.setText("T" + (vRweP.getFirst() + 1));
       kmAparente.setText(AferFormatter.formatKm(vRweP.getSecond(),EnumKmFormat.op2Casas_10m));
         
       correcaoAplicada.setText(txDelta);

       tipoCorrecao.setText(item.getOdometer().getOrigem().getCode());

       aferSugerido.setText(txAfer);
       mPorKmSugerido.setText(txMPorKm);
       status.setText(item.getOdometer().getGauge().getKmState().getPosition().getStatus().getDescription());

       // 6.  Adjust colors following situation
       
       if(item.getOdometer().getOrigem().getPhysicalPoint().equals(PhysicalPointType.CTE_PTO_FISICO_EXATO))
       {
       		tipoCorrecao.setBackgroundColor(Color.GREEN);          
       		pontoExato.setText("EXATO");
       		pontoExato.setBackgroundColor(Color.YELLOW);

       		pontoExato.setVisibility(View.VISIBLE);            	
       }
       else
       {
       		tipoCorrecao.setBackgroundColor(appContext.getResources().getColor(R.color.cinza_claro)); 
   			pontoExato.setBackgroundColor(appContext.getResources().getColor(R.color.cinza_claro)); 

   			pontoExato.setText("");
   			pontoExato.setVisibility(View.VISIBLE);
       }
       

      botaoImage.setVisibility(View.GONE);
      
      // A valid sample shows afer and m/km and hides status; otherwise status takes their shared
      // area. The same test picks the row background, amarelo_soft_1 when valid and vermelho_medio
      // when not.
      if(item.getSample().isValid())
       	  {  	  
              mPorKmSugerido.setVisibility(View.VISIBLE);
              aferSugerido.setVisibility(View.VISIBLE);
              status.setVisibility(View.GONE);
       	  }
       else
    	 {
         mPorKmSugerido.setVisibility(View.GONE);
         aferSugerido.setVisibility(View.GONE);
         status.setVisibility(View.VISIBLE);
    	 }
      
       if(item.getSample().isValid()) 
       {
       	rowBackground.setBackgroundColor(appContext.getResources().getColor(R.color.amarelo_soft_1)); 
       } 
       else
       {
       	rowBackground.setBackgroundColor(appContext.getResources().getColor(R.color.vermelho_medio));           	
       }       
             
       return convertView;
    }

}
