/*
 * Shows a full-screen popup with four tappable images above a band holding a continue button and
 * an optional cancel button, and reports the user's choice through a SelectionListener. The
 * constructor inflates the views and wires their click handlers once. Each call to show then
 * rebuilds the selection, the listener, the layout and the key cycler. show must run before any
 * tap or key method, because those read selection, listener and selector. Tapping an image records
 * its position as offsetY and reports it, and continue and cancel report without a value. Every
 * path ends by dismissing the popup.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.library.LibraryDatabase;
import br.com.talverel.library.RoadbookDatabase;
import br.com.talverel.library.TileItem;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.ui2.LayoutUtils;

public class CurecaSelectPopup 
{
	private Context					context;
	private DisplayMetrics			metrics;
	private final RoadbookDatabase	settings;
	private LibraryDatabase			orgModel;
	private final MainScreenLayout	repository;
	
	private View					rootView;
	private PopupWindow 			popup;
	private View					backgroundView;

	private NumericEditor			layoutHolder	= null;
	
	private ImageView				curecaZeroImage;
	private ImageView				curecaHumImage;
	private ImageView				curecaDoisImage;
	private ImageView				curecaTresImage;

	private FitTextView	continueButton;
	private FitTextView	cancelButton;

	private	Rect	continueRect;
	private	Rect	cancelRect;

	private	Rect	curecaZeroRect;
	private	Rect	curecaHumRect;
	private	Rect	curecaDoisRect;
	private	Rect	curecaTresRect;

	/**
	 * Rebuilt on each show with the focus drawable. accept and decline move it, and
	 * confirmSelection reads its index, so none of the key methods work before the first show.
	 */
	private ButtonCycler	selector;
	private SelectionListener	listener;
	/**
	 * When false, layoutButtons gives the whole bottom band to the cancel rect and leaves
	 * continueRect all zero. show then feeds that rect through RectUtils.isEmpty to set the
	 * continue button's visibility.
	 */
	private boolean				withCancel;
	
	/**
	 * A new instance is made per show, with stamp taken from the cursor's _id column. The image
	 * taps overwrite offsetY with 0 to 3 on this same object before it is handed to the listener.
	 */
	private	TileItem	selection;
	
	/**
	 * The popup window is built here at the size of the construction metrics. show later resizes
	 * it to whatever metrics it receives.
	 */
	public CurecaSelectPopup(Context context, LibraryDatabase orgModel, RoadbookDatabase settings, DisplayMetrics metrics, MainScreenLayout layout)
	{
		this.context		= context;
		this.metrics 		= metrics;
		this.settings		= settings;
		this.orgModel		= orgModel;
		this.repository		= layout;

		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		// The cast means the context must be an Activity. The inflated layout is attached under
		// that activity's popup root view if one is found.
		rootView	= inflater.inflate(R.layout.popup_org_seleciona_cureca, (ViewGroup) ((Activity)this.context).findViewById(R.id.idPopSelectCureca_popup_root));
		
		popup					= new PopupWindow( rootView, this.metrics.widthPixels, this.metrics.heightPixels, true );
		
		// This also fires after select, confirm and cancel, since each of them dismisses the
		// popup, so onOpened always follows onSelected, onConfirmed or onCancelled.
		popup.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
	        @Override
	        public void onDismiss()
	        {
	            // Always use this, because it fires also when using the back button to dismiss the pop-up
	        	if (listener != null)
	        		listener.onOpened();
	        }
	    });
    
		backgroundView			= rootView.findViewById(R.id.idPopSelectCureca_viewFundo);
		curecaZeroImage			= (ImageView) rootView.findViewById(R.id.idPopTulipa_img_cureca_zero);
		curecaHumImage			= (ImageView) rootView.findViewById(R.id.idPopTulipa_img_cureca_hum);
		curecaDoisImage			= (ImageView) rootView.findViewById(R.id.idPopTulipa_img_cureca_dois);
		curecaTresImage			= (ImageView) rootView.findViewById(R.id.idPopTulipa_img_cureca_tres);
		continueButton			= (FitTextView) rootView.findViewById(R.id.idPopSelectCureca_Continua);
		cancelButton			= (FitTextView) rootView.findViewById(R.id.idPopSelectCureca_Botao_Cancelar);
		
		continueButton.setOnClickListener(new View.OnClickListener ()
		{
			@Override
			public void onClick( View view)
			{
				SoundController.playFeedback( FeedbackEvent.opTeclaComum );
				confirm();
			}	
		});

		curecaZeroImage.setOnClickListener(new View.OnClickListener ()
		{
			@Override
			public void onClick( View view)
			{
				SoundController.play( SoundCue.ALARME_C_2MR );
				// Each of the four image handlers differs only in this value, so offsetY
				// identifies which image was tapped: 0, 1, 2 or 3 in the order the views are
				// looked up above.
				selection.offsetY	= 0;
				select();
			}	
		});
		
		curecaHumImage.setOnClickListener(new View.OnClickListener ()
		{
			@Override
			public void onClick(View view)
			{
				SoundController.play( SoundCue.ALARME_C_2MR );
				selection.offsetY	= 1;
				select();
			}	
		});

		curecaDoisImage.setOnClickListener(new View.OnClickListener ()
		{
			@Override
			public void onClick(View view)
			{
				SoundController.play( SoundCue.ALARME_C_2MR );
				selection.offsetY	= 2;
				select();
			}	
		});

		curecaTresImage.setOnClickListener(new View.OnClickListener ()
		{
			@Override
			public void onClick(View view)
			{
				SoundController.play( SoundCue.ALARME_C_2MR );
				selection.offsetY	= 3;
				select();
			}	
		});

		cancelButton.setOnClickListener(new View.OnClickListener ()
		{
			@Override
			public void onClick( View view)
			{
				SoundController.playFeedback( FeedbackEvent.opTecCancelar );
				cancel();
			}	
		});
	}

	/**
	 * Fills the six rect fields from the client area. The buttons take a fixed-height band at the
	 * bottom, and the four images split the space above it into quadrants. show converts each rect
	 * into layout params, so this must run before those rects are read.
	 */
	private void layoutButtons(Rect clientRect)
	{
		// Every size in this layout derives from the x component of ten millimetres. For example, a
		// dimenBase of 1000 gives a 200 px border and a 1200 px button band at the bottom.
		int dimenBase 	= DisplayUtils.millimetresToPixels(10.0f, context).x;

		Rect rectControls = new Rect(0, 0, 0, 0);
		Rect rectButtons  = new Rect(0, 0, 0, 0);

		continueRect 	= new Rect(0, 0, 0, 0);
		cancelRect 		= new Rect(0, 0, 0, 0);

		curecaZeroRect 	= new Rect(0, 0, 0, 0);
		curecaHumRect 	= new Rect(0, 0, 0, 0);
		curecaDoisRect 	= new Rect(0, 0, 0, 0);
		curecaTresRect 	= new Rect(0, 0, 0, 0);

		float 	fracDistanceBorders	= 0.2f;

		// With a dimenBase of 100 px, the border is 20 px and the button band is 120 px tall, so
		// on a 2000 px-high screen the band starts at y = 1880.
		int		pixelsDistanceBorders	= (int)(fracDistanceBorders*dimenBase);
		int		pixelsDistanceButtons	= (int)(0.1f*dimenBase);

	    ///////////////////////////////////////////////////////////
	    // Em baixo colocamos os botoes
	    
        int 	pixelsVerticalButtons 		= (int) (1.2f*dimenBase);
        
		rectButtons.set(clientRect);
		
		rectButtons.top = rectButtons.bottom - pixelsVerticalButtons; 
		
		// With a cancel button, the band is split in two with cancel first at the 0.45 fraction.
		// Cancel's right edge is then pulled in by one border, which leaves a gap between the two
		// buttons.
		if ( withCancel )
		{
			RectUtils.splitHorizontalPair( cancelRect, 0.45f, continueRect, rectButtons, 0.0f, true );
	       	RectUtils.shrinkRight(cancelRect, pixelsDistanceBorders);
		}
		else
			cancelRect.set(rectButtons);
		
	    ///////////////////////////////////////////////////////////
	    // Acima dos botoes ficam as quatro curecas
	    
		rectControls.set(clientRect);
		
		// Ending the image area at the top of the band keeps the quadrants from overlapping the
		// buttons.
		rectControls.bottom = rectButtons.top; 

       	// The border is taken off all four sides first, so the quadrant split works only on the
       	// inner area.
       	RectUtils.shrinkAll(rectControls, pixelsDistanceBorders);

       	RectUtils.splitQuadrants(curecaZeroRect, curecaHumRect, curecaDoisRect, curecaTresRect, rectControls);
		
       	// Trimming each quadrant's bottom leaves a vertical gap between the upper and lower rows,
       	// and above the button band.
       	RectUtils.shrinkBottom(curecaZeroRect, pixelsDistanceBorders);
       	RectUtils.shrinkBottom(curecaHumRect , pixelsDistanceBorders);
       	RectUtils.shrinkBottom(curecaDoisRect, pixelsDistanceBorders);
       	RectUtils.shrinkBottom(curecaTresRect, pixelsDistanceBorders);
	}

////////////////////////////////////////////////////////////////////////
//

	private void select()
	{
		// The listener is invoked before dismiss, so the popup is still showing while it handles
		// the choice. A null listener, meaning show was never called, is not checked for here,
		// unlike in the dismiss handler.
		listener.onSelected(selection);
		popup.dismiss();
	}
  
	private void confirm()
	{
		listener.onConfirmed();
		popup.dismiss();
	}
  
	private void cancel()
	{
		listener.onCancelled();
		popup.dismiss();
	}


	////////////////////////////////////////////////////////////////////////
	//
	//  Teclas basicas
	//
	  
	public void accept() 
	{
		selector.step(true);
		selector.applyAllStyles();
	}

	public void decline() 
	{
		selector.step(false);
		selector.applyAllStyles();
	}

	/**
	 * Maps the cycler's index to an action, with 0 cancelling and 1 confirming. Any other index
	 * does nothing, and no key path reaches select, so the images can only be chosen by tapping.
	 */
	public void confirmSelection()
	{

		if (selector.getIndex() == 0)
		    cancel();			// CANCELAR
		else
		if (selector.getIndex() == 1)
		    confirm();		// CONTINUA
	}

	////////////////////////////////////////////////////////////////////////
	//
	//  Teclas de controle
	//

	public void onBack()
	{
		// Back, escape and dismissCancel all lead to the same cancel path as the cancel button,
		// but without its feedback sound.
		dismissCancel();
	}
  
	public void onEscape() 
	{
		dismissCancel();
	}

	public void dismissCancel() 
	{
		cancel();
	}

	////////////////////////////////////////////////////////////////////////
	//
	public boolean isPopupShowing()
	{
		// Reports false both when the popup was never created and when isShowing throws, since the
		// exception is swallowed.
		boolean ret = false;
		
		try
		{
			if (popup != null)
				ret = popup.isShowing();
		}
		catch (Exception e)	{}
	
		return ret;
	}
	
////////////////////////////////////////////////////////////////////////
//
	public void show( DisplayMetrics metrics, PaintStyle style, boolean withCancel, Cursor cursor, SelectionListener listener )
	{
		// The stored metrics are replaced, so the resize here and the rects built below follow the
		// metrics passed to this call, not those passed to the constructor.
		this.metrics = metrics;
		popup.setWidth( this.metrics.widthPixels );
		popup.setHeight( this.metrics.heightPixels );
		this.listener = listener;
		this.withCancel = withCancel;
		
		///////////////////////////////////////////////////////////////
		// Pega o id do registro atual

		selection					= new TileItem();
		
		// The cursor must already be positioned on the row to read and must expose an _id column.
		selection.stamp				= cursor.getInt(cursor.getColumnIndex("_id"));

		//////////////////////////
		// SETUP
		
		Drawable btnLigado 			= context.getResources().getDrawable(R.drawable.btn_slice_base_100_verde);
		
		Drawable btnFoco 			= context.getResources().getDrawable(R.drawable.btn_slice_base_100_branco);
		
		Drawable btnDesligado 		= context.getResources().getDrawable(R.drawable.btn_slice_base_100_vermelho);
		Drawable btnNeutro		 	= context.getResources().getDrawable(R.drawable.btn_slice_base_100_azul);
		Drawable btnSeparador 		= context.getResources().getDrawable(R.drawable.btn_slice_base_100_amarelo);

        /////////////////////////////////////////////
        //METRICAS

        Rect parentRect = new Rect(0, 0, this.metrics.widthPixels, this.metrics.heightPixels);

		// The background view is laid out over the whole parentRect, covering the screen behind
		// the images and buttons.
		Rect boundedRect = new Rect(parentRect);
		
		// Must come before the setLayoutParams calls below, which read the rect fields it assigns.
		layoutButtons(parentRect);
	
		FrameLayout.LayoutParams layParams = LayoutRectConverter.toLayoutParams(boundedRect);
		backgroundView.setLayoutParams( layParams );
		
  
		continueButton.setLayoutParams( LayoutRectConverter.toLayoutParams(continueRect) );
		continueButton.setBackgroundDrawable(btnLigado);
		LayoutUtils.fitLapButton	(continueButton, "CONTINUA", continueRect, Color.BLACK);
 
		cancelButton.setLayoutParams( LayoutRectConverter.toLayoutParams(cancelRect) );
		cancelButton.setBackgroundDrawable(btnDesligado);
		LayoutUtils.fitLapButton	(cancelButton, "ESC", cancelRect, Color.BLACK);
  
		curecaZeroImage.setLayoutParams( LayoutRectConverter.toLayoutParams(curecaZeroRect) );
		curecaHumImage.setLayoutParams( LayoutRectConverter.toLayoutParams(curecaHumRect) );
		curecaDoisImage.setLayoutParams( LayoutRectConverter.toLayoutParams(curecaDoisRect) );
		curecaTresImage.setLayoutParams( LayoutRectConverter.toLayoutParams(curecaTresRect) );

		curecaZeroImage.setBackgroundDrawable(btnNeutro);
		curecaHumImage.setBackgroundDrawable(btnSeparador);
		curecaDoisImage.setBackgroundDrawable(btnSeparador);
		curecaTresImage.setBackgroundDrawable(btnSeparador);

		////////////////////////////////
		
		int imagePadding = (int) (curecaZeroRect.height()*0.2f);
		
		// All four images use a padding derived from the first quadrant's height. For example, a
		// quadrant 300 px tall gives 60 px of padding on every side.
		curecaZeroImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
		curecaHumImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
		curecaDoisImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
		curecaTresImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

        ///////////////////////////////////////////////////
        // Ajusta visibilidade de acordo com os botoes que estao disponiveis (nao zerados)
        
        continueButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(continueRect)));
        // A button whose rect came out empty is hidden, so the withCancel choice made in
        // layoutButtons decides which buttons appear.
        cancelButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(cancelRect)));
      
        curecaZeroImage.setVisibility(View.VISIBLE);
        curecaHumImage.setVisibility(View.VISIBLE);
        curecaDoisImage.setVisibility(View.VISIBLE);
        curecaTresImage.setVisibility(View.VISIBLE);

        ////////////////////////////
        //TECLADO

		this.selector = new ButtonCycler( context,	btnFoco, 0 );
      
		////////////////////////////
		//POPUP

	    popup.setBackgroundDrawable(new BitmapDrawable());

	    // The window is built as focusable in the constructor but shown non-focusable. Key events
	    // then stay with the activity, which drives accept, decline, confirmSelection, onBack and
	    // onEscape.
	    popup.setFocusable( false );
        popup.showAtLocation( rootView, Gravity.NO_GRAVITY, 0, 0 );
  }
}
