/*
 * Opens a one-time full-screen setup chooser with five preset buttons, a cancel button, a logo, an
 * introduction text and a footer. Each button plays a sound, dismisses the popup and then calls
 * the matching method on the listener held in a static field. The layout stacks bands sized as
 * fractions of the screen height inside a millimetre-based margin. The button band is split into
 * six rows, the first five for the presets and the last for cancel. The five presets share the
 * smallest text size that fits any of them, and the introduction's size comes from measuring a
 * sample sentence. Any exception while building is printed, and the popup is then not shown.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.ui2.LayoutUtils;

import java.util.ArrayList;

public class PenaSetupPopup
{
	/**
	 * Static and read by the click handlers at click time. A later call to show therefore replaces
	 * the listener that an earlier popup's buttons would call.
	 */
	static private PenaListener callback = null;
	
////////////////////////////////////////////////////////////////////////
//
	static public void show(Context ctx, DisplayMetrics metrics, PenaListener listener)
	{
		// Stored before the try block, so the listener stays set even when building the popup
		// fails.
		callback = listener;
 		
		try
		{
			LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
 			View rootLayout = inflater.inflate(R.layout.popup_peninha, (ViewGroup) ((Activity) ctx).findViewById(R.id.idPena_popup_root));
  
			Display display	= ((Activity)ctx).getWindowManager().getDefaultDisplay();
			// The window size comes from the activity's default display, while the layout below is
			// computed from the metrics argument.
			final PopupWindow popupWindow = new PopupWindow( rootLayout, (int)(display.getWidth()*1f), (int)(display.getHeight()*1f), true );
			
        	ImageView 	   		logo 				= (ImageView)		   rootLayout.findViewById(R.id.idPena_LogoTotem);
        	final TextView  	apresentacao 		= (TextView)     	   rootLayout.findViewById(R.id.idPena_text_apresentacao);
        	final TextView  	rodape 		 		= (TextView)	   	   rootLayout.findViewById(R.id.idPena_text_rodape);

        	final FitTextView  dummy 	= (FitTextView) rootLayout.findViewById(R.id.idPena_dummy);

        	// In each handler below, the popup is dismissed before the callback runs, and a null
        	// callback is skipped.
        	FitTextView  btn_Regularidade_Mitsubishi_Piloto 	= (FitTextView) rootLayout.findViewById(R.id.idPena_btn_Regularidade_MitCup_Piloto);
        	btn_Regularidade_Mitsubishi_Piloto.setOnClickListener ( new View.OnClickListener()
           	{
       			public void onClick(View v)
          		{
         			SoundController.playFeedback( FeedbackEvent.opTeclaComum );
         			popupWindow.dismiss();
         			
         			if (callback != null)
         				callback.onMitsubishiPiloto();
          		}
           	});

        	FitTextView  btn_Regularidade_Mitsubishi_Navegador 	= (FitTextView) rootLayout.findViewById(R.id.idPena_btn_Regularidade_MitCup_Navegador);
        	btn_Regularidade_Mitsubishi_Navegador.setOnClickListener ( new View.OnClickListener()
           	{
       			public void onClick(View v)
          		{
         			SoundController.playFeedback( FeedbackEvent.opTeclaComum );
        			popupWindow.dismiss();

        			if (callback != null)
         				callback.onMitsubishiNavegador();
          		}
           	});

        	FitTextView  btn_Regularidade_Moto 	= (FitTextView) rootLayout.findViewById(R.id.idPena_btn_Regularidade_Moto);
        	btn_Regularidade_Moto.setOnClickListener ( new View.OnClickListener()
           	{
       			public void onClick(View v)
          		{
         			SoundController.playFeedback( FeedbackEvent.opTeclaComum );
        			popupWindow.dismiss();

        			if (callback != null)
        				callback.onRegularidadeMoto();
          		}
           	});

        	FitTextView  btn_Regularidade_Carro_Navegador 	= (FitTextView) rootLayout.findViewById(R.id.idPena_btn_Regularidade_Carro_Navegador);
        	btn_Regularidade_Carro_Navegador.setOnClickListener ( new View.OnClickListener()
           	{
       			public void onClick(View v)
          		{
        			SoundController.playFeedback( FeedbackEvent.opTeclaComum );
        			popupWindow.dismiss();
        			
        			if (callback != null)
        				callback.onRegularidadeCarroNavegador();
          		}
           	});

        	FitTextView  btn_Regularidade_Carro_Piloto 	= (FitTextView) rootLayout.findViewById(R.id.idPena_btn_Regularidade_Carro_Piloto);
        	btn_Regularidade_Carro_Piloto.setOnClickListener ( new View.OnClickListener()
           	{
       			public void onClick(View v)
          		{
        			SoundController.playFeedback( FeedbackEvent.opTeclaComum );
        			popupWindow.dismiss();
        			
        			if (callback != null)
        				callback.onRegularidadeCarroPiloto();
          		}
           	});

        	FitTextView  btn_Cancelar 	= (FitTextView) rootLayout.findViewById(R.id.idPena_btn_cancelar);
        	btn_Cancelar.setOnClickListener ( new View.OnClickListener()
           	{
       			public void onClick(View v)
          		{
        			// Cancel plays a different feedback sound from the five preset buttons.
        			SoundController.playFeedback( FeedbackEvent.opFalhaOperacao );
        			popupWindow.dismiss();
        			
        			if (callback != null)
        				callback.onCancelar();
          		}
           	});
        	
        	Rect rectParent  		 	= new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);

        	float 	fracEspacoEmcima	= 0.08f;
        	float 	fracEspacoApresentacao	= 0.30f;
        	float 	fracEspacoBotoes 		= 0.48f;

        	// Band heights are taken from the full screen height before the margin is removed.
        	// With 1000 px they are 80, 300 and 480 px. A 14 px margin then puts the content
        	// between y = 14 and 986, so the footer gets 986 − 874 = 112 px.
        	int pixelsEspacoEmcima 		= (int)(fracEspacoEmcima      *metrics.heightPixels);
        	int pixelsEspacoApresentacao= (int)(fracEspacoApresentacao*metrics.heightPixels);
        	int pixelsEspacoBotoes 		= (int)(fracEspacoBotoes      *metrics.heightPixels);
        	
           	// The x component of the 2.3 mm conversion is used as the margin on all four sides.
           	// It is used again as the gap under the presentation and button areas.
           	int espaco = DisplayUtils.millimetresToPixels(2.3f, ctx).x;
        	// The margin is removed on all sides before the bands are placed, so every band starts
        	// inside it.
        	RectUtils.shrinkAll(rectParent, espaco);
        	
        	Rect rectEmcima      	= new Rect(rectParent);
           	Rect rectApresentacao 	= new Rect(rectParent);
           	Rect rectBotoes      	= new Rect(rectParent);
           	Rect rectRodape     	= new Rect(rectParent);

        	// Each band starts where the previous one ends: top area, then presentation, then
        	// buttons. The footer takes whatever is left down to the shrunk bottom.
        	rectEmcima.bottom 				= rectEmcima.top 		+ pixelsEspacoEmcima;

           	rectApresentacao.top 			= rectEmcima.bottom;
           	rectApresentacao.bottom 		= rectApresentacao.top 	+ pixelsEspacoApresentacao;

           	rectBotoes.top 					= rectApresentacao.bottom;
           	rectBotoes.bottom 				= rectBotoes.top 		+ pixelsEspacoBotoes;
                           	
           	rectRodape.top 					= rectBotoes.bottom;

           	//////////////////////////////////
           	// Reservamos um espaço abaixo da AREA de apresentação
           	// Esse espaço acabará separando a area de apresentação da área de botoes
           	// para ficar visualmente mais agradavel
           	
           	RectUtils.shrinkBottom(rectApresentacao, espaco);
           	// The footer's top was fixed before these two shrinks, so the gaps come out of the
           	// presentation and button areas instead of moving the bands below them.
           	RectUtils.shrinkBottom(rectBotoes      , espaco);
           	
           	// Os botoes de enumeração dos cenarios ficam em varias linhas
           	// Para isso obtemos a area total dos botoes e dividimos em 'rows'
           	// Em seguida fazemos 'shrink' dos botoes para caberem na area allocada,
           	// e depois ajustamos o tamanho do texto
           	Rect rectBotoes_temp = new Rect(rectBotoes);
           	
           	ArrayList<Rect> rowsBotoes = new ArrayList<Rect>();
        	
           	// Six equal rows are requested, with rows 0 to 4 holding the presets and row 5 holding
           	// cancel. The copy keeps rectBotoes itself unchanged.
           	RectUtils.splitIntoRows(rowsBotoes, 6, rectBotoes_temp, false);

           	int fracEspacoEntreBotoes = DisplayUtils.millimetresToPixels(0.2f, ctx).x;

           	// Only the five preset rows lose the 0.2 mm gap at the bottom. The cancel row keeps
           	// its full height.
           	RectUtils.shrinkBottom(rowsBotoes.get(0), fracEspacoEntreBotoes);
           	RectUtils.shrinkBottom(rowsBotoes.get(1), fracEspacoEntreBotoes);
           	RectUtils.shrinkBottom(rowsBotoes.get(2), fracEspacoEntreBotoes);
           	RectUtils.shrinkBottom(rowsBotoes.get(3), fracEspacoEntreBotoes);
           	RectUtils.shrinkBottom(rowsBotoes.get(4), fracEspacoEntreBotoes);
           	
 	    	btn_Regularidade_Moto.setLayoutParams(                   LayoutRectConverter.toLayoutParams(rowsBotoes.get(0)) );
 	    	btn_Regularidade_Carro_Navegador.setLayoutParams(        LayoutRectConverter.toLayoutParams(rowsBotoes.get(1)) );
 	    	btn_Regularidade_Carro_Piloto.setLayoutParams(           LayoutRectConverter.toLayoutParams(rowsBotoes.get(2)) );
 	    	btn_Regularidade_Mitsubishi_Navegador.setLayoutParams(   LayoutRectConverter.toLayoutParams(rowsBotoes.get(3)) );
 	    	btn_Regularidade_Mitsubishi_Piloto.setLayoutParams(      LayoutRectConverter.toLayoutParams(rowsBotoes.get(4)) );
          	
           	float normal_text_size = 500.0f;

           	// Each fitLapButton call returns a size, and the running minimum keeps the smallest,
           	// capped at 500. If the five fits were 60, 48, 52, 70 and 55, every preset ends up at
           	// 48, so their labels match.
           	normal_text_size = Math.min(normal_text_size, LayoutUtils.fitLapButton( btn_Regularidade_Moto                	, "Regularidade - MOTO"  					, rowsBotoes.get(0), Color.BLACK  ) );
           	normal_text_size = Math.min(normal_text_size, LayoutUtils.fitLapButton( btn_Regularidade_Carro_Navegador  		, "Regularidade - Carro - Navegador"  		, rowsBotoes.get(1), Color.BLACK  ) );
           	normal_text_size = Math.min(normal_text_size, LayoutUtils.fitLapButton( btn_Regularidade_Carro_Piloto  	 		, "Regularidade - Carro - Piloto"  			, rowsBotoes.get(2), Color.BLACK  ) );
           	normal_text_size = Math.min(normal_text_size, LayoutUtils.fitLapButton( btn_Regularidade_Mitsubishi_Navegador , "Mitsubishi CUP - Navegador"  			, rowsBotoes.get(3), Color.BLACK  ) );
           	normal_text_size = Math.min(normal_text_size, LayoutUtils.fitLapButton( btn_Regularidade_Mitsubishi_Piloto  	, "Mitsubishi CUP - Piloto"  				, rowsBotoes.get(4), Color.BLACK  ) );
   	
           	// LOGO

           	Rect rect_logo_temp  	 	= new Rect(rectParent);
           	// This rect spans the same height as the top band, so the logo fills the area above
           	// the introduction text.
           	rect_logo_temp.bottom = rect_logo_temp.top + pixelsEspacoEmcima;

           	logo.setLayoutParams( LayoutRectConverter.toLayoutParams(rect_logo_temp) );

          	// O botão de CANCELAR tem um tamanho especial

        	Rect  rect_Btn_Cancelar = new Rect(rowsBotoes.get(5));

        	btn_Cancelar.setLayoutParams( LayoutRectConverter.toLayoutParams(rect_Btn_Cancelar) );
        	// The return value is ignored, so cancel keeps its own fitted size and is left out of
        	// the shared preset size.
        	LayoutUtils.fitLapButton( btn_Cancelar, "Cancelar", rect_Btn_Cancelar, Color.BLACK );
          	
			//////////////////////////////////////////////
			
        	btn_Regularidade_Moto.setTextSize                   (TypedValue.COMPLEX_UNIT_PX, normal_text_size);
        	// Applied after all five fits, which overrides the individual sizes fitLapButton chose
        	// with the shared minimum.
        	btn_Regularidade_Carro_Navegador.setTextSize        (TypedValue.COMPLEX_UNIT_PX, normal_text_size);
        	btn_Regularidade_Carro_Piloto.setTextSize           (TypedValue.COMPLEX_UNIT_PX, normal_text_size);
        	btn_Regularidade_Mitsubishi_Navegador.setTextSize   (TypedValue.COMPLEX_UNIT_PX, normal_text_size);
        	btn_Regularidade_Mitsubishi_Piloto.setTextSize      (TypedValue.COMPLEX_UNIT_PX, normal_text_size);

			apresentacao.setLayoutParams(LayoutRectConverter.toLayoutParams(rectApresentacao));
			rodape.setLayoutParams(LayoutRectConverter.toLayoutParams(rectRodape));

			rodape.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal_text_size);
			
        	//////////////////////////////////////////////
        	
        	String  text_apresentacao ="Gostariamos de ajudá-lo a configurar o App Totem num único click.\n" +
        						 "Clique em uma das opções abaixo e o App estará pronto para uso.\n" +
        						 "\n" +
        						 "No futuro, quando você estiver mais familiarizado com o App, poderá alterar as configurações de acordo com seu estilo de navegação.";

            apresentacao.setText(text_apresentacao);
        	
            String  text_rodape =    "Para escolher um novo cenário no futuro acesse [ Configuração | Cenário ].";
                        
            rodape.setText(text_rodape);

            // Vamos ajustar os textos a um tamanho normal
        	
            float teste_texto_size = 1000.0f;

            String dummy_text 	= "O App Totem tem uma infinidade de config";
            
            float text_size 	= 0.0f;
            
            // A sample sentence is fitted into the presentation rect with an upper limit of 1000,
            // and the result sizes both texts instead of fitting the real, longer introduction.
            text_size = dummy.computeFitSize("DummyPena", dummy_text, rectApresentacao.width(), rectApresentacao.height() , 0f, 0f, (int)teste_texto_size);

        	////////////////////////////////////////////////////
        	// Atualiza tamanho dos texts de Apresentação e rodape para ficar igual ao texto ideal
            apresentacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
            // The footer is kept at 80% of the introduction's size. For example, a fitted size of
            // 40 px gives a 32 px footer.
            rodape		.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size*0.8f);
        	////////////////////////////////////////////////////

          	// Pronto para abrir e poder navegar

        	popupWindow.showAtLocation(rootLayout, Gravity.CENTER,0,0);
            
		}
		
		catch (Exception e)
		{
			// Reached if any lookup, cast or layout call above throws, in which case
			// showAtLocation is never called and no callback fires.
			e.printStackTrace();
		}
	}
}
