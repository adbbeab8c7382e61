/*
 * Shows a full-screen popup where a roadbook waypoint gets a reference name and a glossary
 * caption, and reports the result through an EnterExitListener. show() reads the waypoint from a
 * cursor into a new TileItem, lays out every view from rectangles computed in computeLayout,
 * reloads the glossary grid and displays the window. Tapping a grid item sets the caption and
 * confirms, while the name field and the name list edit the title. Continue, cancel and confirm
 * each call the listener and then dismiss. The dismiss listener then also calls onOpened, and
 * enableActions, disableActions and onSelectedAction drive the button bar that show() builds.
 */
package br.com.talverel.appTotemBase.popup;

import android.util.Log;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.dialog.EntradaListener;
import br.com.talverel.library.LibraryDatabase;
import br.com.talverel.library.RoadbookCursorAdapter;
import br.com.talverel.library.RoadbookDatabase;
import br.com.talverel.library.TileItem;
import br.com.talverel.library.TripMath;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;
import br.com.talverel.widgets.ButtonType;

import java.util.ArrayList;

public class ReferenceNamePopup
{
	private Context      context;
	private DisplayMetrics displayMetrics;
	private PopupWindow popupWindow;
	private View          popupView;

	/**
	 * Position of the waypoint cursor when show() ran, used directly as the segment index in
	 * RoadbookApi when building the name list.
	 */
	private int cursorPosition;
	private int orderId;

	/**
	 * Record handed back to the listener: stamp is the waypoint _id, title the reference name, and
	 * caption is set from the glossary grid; it is replaced on every show().
	 */
	private TileItem selectedRecord;

	private final LibraryDatabase dataSource;
	private final RoadbookDatabase   recordSource;

	/**
	 * Set only in show(); the button handlers call it without a null check, so no button may fire
	 * before show().
	 */
	private EnterExitListener callback;

	/**
	 * Created in show(), so enableActions, disableActions and onSelectedAction need show() to have
	 * run first.
	 */
	private ButtonCycler buttonBar;

	// Layouts ===
	private View backgroundView;
	private GridView            gridView;
	private RoadbookCursorAdapter   adapter;
	private final MainScreenLayout mainTotalScreenLayout;

	private FitTextView continueButton;
	private FitTextView cancelButton;

	private FitTextView okButton;
	private FitTextView nameField;
	private FitTextView listButton;
	private FitTextView okNameRefButton;

	private Rect gridViewPositionRect;
	private Rect continuePositionRect;
	private Rect cancelPositionRect;
	private Rect okPositionRect;
	private Rect nameFieldPositionRect;
	private Rect listButtonPositionRect;
	private Rect okNameRefPositionRect;

	private boolean showContinue;

	/**
	 * Fills every position rect from the visible area, so it must run after showContinue is set,
	 * because the bottom bar depends on it. Example with a 1000 px high screen and 60 px per 10
	 * mm: the top strip is 100 px, gap is 12, and the bottom bar is 72 px high, leaving the grid
	 * between them.
	 */
	private void computeLayout( Rect visibleRect )
	{
		// Base unit for gaps and bar height, taken as the x pixel count of 10 mm. The gap is
		// 20% of it and the bottom bar 120% of it.
		final int D_6 = DisplayUtils.millimetresToPixels( 10.0f, context ).x;

		// Top strip height, 10% of the visible height, which holds the name field, the list button
		// and the second OK button.
		int alt         = (int) ( 0.10 * visibleRect.height() );

		gridViewPositionRect      = new Rect( 0, 0, 0, 0 );
		continuePositionRect      = new Rect( 0, 0, 0, 0 );
		cancelPositionRect        = new Rect( 0, 0, 0, 0 );
		okNameRefPositionRect     = new Rect( 0, 0, 0, 0 );
		nameFieldPositionRect     = new Rect( 0, 0, 0, 0 );
		listButtonPositionRect    = new Rect( 0, 0, 0, 0 );
		final Rect aux3           = new Rect( 0, 0, 0, 0 );
		final Rect barRect        = new Rect( 0, 0, 0, 0 );
		okPositionRect            = new Rect( 0, 0, 0, 0 );

		final int gap     = (int) ( D_6 * 0.2f );
		final int gapPeq  = (int) ( D_6 * 0.1f );

		aux3.set( visibleRect );
		aux3.bottom = aux3.top + alt;

		barRect.set( visibleRect );
		barRect.top = barRect.bottom - (int) ( D_6 * 1.2f );

		// === BloqueBotoes ===

		if ( showContinue )
		{
			// Divides the bottom bar between cancel and continue at the 0.450 ratio; without
			// continue, cancel takes the whole bar.
			RectUtils.splitHorizontalPair(cancelPositionRect, 0.450f, continuePositionRect, barRect, 0f, true);

			// Espacemento entre Cancel e Continua
			RectUtils.shrinkRight(cancelPositionRect, gap);
		}
		else
			cancelPositionRect.set( barRect );

		// The grid fills whatever lies between the top strip and the bottom bar, minus the gap
		// above and below.
		gridViewPositionRect.set( visibleRect );
		gridViewPositionRect.top   = aux3.bottom;
		gridViewPositionRect.bottom = barRect.top;

		RectUtils.shrinkVertical(gridViewPositionRect, gap);

		// === CRIACAO DE BLOCO DOS BOTOES ===

		final Rect aux4 = new Rect( );

		// The top strip is split at 0.450 into the name field and a remainder, which is split
		// again at 0.700 into the list button and the second OK button.
		RectUtils.splitHorizontalPair(nameFieldPositionRect, 0.450f, aux4, aux3, 0, true);
		RectUtils.splitHorizontalPair(listButtonPositionRect, 0.700f, okNameRefPositionRect, aux4, 0, true);

		RectUtils.shrinkLeft(okNameRefPositionRect, gap/2);
		RectUtils.shrinkLeft(listButtonPositionRect, gap/2);

		// okPositionRect gets no other assignment here, so its size comes only from its zero start
		// and this shrink.
		RectUtils.shrinkLeft(okPositionRect, gap/2);
	}

	/**
	 * Grid tap: the view tag is read as the grid position, the GLO_SIGLA column of that row
	 * becomes the record caption, and the selection is confirmed at once, which dismisses the
	 * popup.
	 */
	private final View.OnClickListener itemClickListener = new View.OnClickListener()
	{
		public void onClick( View view )
		{

			try
			{
				SoundController.play( SoundCue.ALARME_C_2MR );
				final int indx = (Integer) ( view.getTag( ) );

				Cursor cursor = (Cursor) gridView.getItemAtPosition( indx );

				String surCaption = cursor.getString( cursor.getColumnIndex( "GLO_SIGLA" ) );

				selectedRecord.caption = surCaption;

				confirmSelection( );

			}
			catch ( Exception e )
			{
				// Any failure here, such as a missing column or a bad tag, is shown as a message
				// instead of propagating.
				Dialogs.showGrayMessage( context, "Falha na inser\u00e7\u00e3o da imagem e=" + e.getMessage( ), null );
			}
		}
	};

	private final View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener()
	{
		public boolean onLongClick( View view )
		{

			// The position is read but the long click only shows a notice.
			final int position = (Integer) view.getTag( );

			try
			{
				Dialogs.showStaticMessage( "Long click n\u00e3o tem fun\u00e7\u00e3o" );
			}
			catch ( Exception e )
			{
				Dialogs.showGrayMessage( context, "Falha na inser\u00e7\u00e3o da imagem", null );
			}

			// Returning true consumes the long click, so no normal click follows it.
			return true;
		}
	};

	/**
	 * The context is cast to Activity to find the root view, so it must be an Activity. The
	 * glossary cursor is queried once here and replaced later by refreshList.
	 */
	public ReferenceNamePopup( Context origContext, LibraryDatabase setDataSource, RoadbookDatabase roadbookDatabase, DisplayMetrics setDisplayMetrics, MainScreenLayout mainScreenLayout )
	{
		context = origContext;

		displayMetrics = setDisplayMetrics;

		recordSource = roadbookDatabase;
		dataSource = setDataSource;
		mainTotalScreenLayout = mainScreenLayout;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

		View loutMenuCalibracao = ( (Activity) context ).findViewById( R.id.idPopSelectSigla_popup_root );

		popupView = inflater.inflate( R.layout.popup_org_seleciona_sigla, (ViewGroup) loutMenuCalibracao );

		// Starts focusable at full screen; show() resizes it to the current metrics and turns
		// focus off before display.
		popupWindow = new PopupWindow( popupView, displayMetrics.widthPixels, displayMetrics.heightPixels, true );

		// Fires on every dismiss, so onOpened reaches the callback after onEntryOrExitSelected, onConfirmed or
		// onCancelled has already been called.
		popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener( )
		{
			@Override
			public void onDismiss( )
			{
				if ( callback != null )
				{
					callback.onOpened( );
				}
			}
		} );

		backgroundView = popupView.findViewById( R.id.idPopSelectSigla_viewFundo );
		continueButton = (FitTextView) popupView.findViewById( R.id.idPopSelectSigla_Continua );
		cancelButton = (FitTextView) popupView.findViewById( R.id.idPopSelectSigla_Botao_Cancelar );
		okButton    = (FitTextView) popupView.findViewById( R.id.idPopSelectSigla_Botao_OK );
		nameField    = (FitTextView) popupView.findViewById( R.id.idPopSelectSigla_EditNomeRef );
		listButton  = (FitTextView) popupView.findViewById( R.id.idPopSelectSigla_Botao_Lista_Nome_Ref );
		okNameRefButton    = (FitTextView) popupView.findViewById( R.id.idPopSelectSigla_Botao_Ok_NomeRef );

		gridView = (GridView) popupView.findViewById( R.id.idPopSelectSigla_grid_view_Siglas );

		// ==== Cria cursor do banco de dados ==

		Cursor loCursor  = dataSource.queryGlossary( );
		// Each grid cell gets the tap and long-press listeners above through the adapter.
		adapter = new RoadbookCursorAdapter( context, loCursor, 0, mainTotalScreenLayout, itemClickListener, itemLongClickListener );
		gridView.setAdapter( adapter );
		adapter.notifyDataSetChanged( );

		// ===== Associa listeners

		continueButton.setOnClickListener( new View.OnClickListener( )
		{
			@Override
			public void onClick( View v )
			{
				SoundController.playFeedback( FeedbackEvent.opTeclaComum );
				onContinue( );
			}
		} );

		cancelButton.setOnClickListener( new View.OnClickListener( )
		{
			@Override
			public void onClick( View v )
			{
				SoundController.playFeedback( FeedbackEvent.opTecCancelar );
				onCancel( );
			}
		} );

		okButton.setOnClickListener( new View.OnClickListener( )
		{
			@Override
			public void onClick( View v )
			{
				SoundController.playFeedback( FeedbackEvent.opTeclaComum );
				confirmSelection( );
			}
		} );

		listButton.setOnClickListener( new View.OnClickListener( )
		{
			@Override
			public void onClick( View v )
			{
				SoundController.playFeedback( FeedbackEvent.opTeclaComum );
				buildNameList( false );

			}
		} );

		okNameRefButton.setOnClickListener( new View.OnClickListener( )
		{
			@Override
			public void onClick( View v )
			{
				SoundController.playFeedback( FeedbackEvent.opTeclaComum );
				confirmSelection( );

			}
		} );

		nameField.setOnClickListener( new View.OnClickListener( )
		{
			@Override
			public void onClick( View v )
			{
				SoundController.playFeedback( FeedbackEvent.opTeclaComum );
				// Opens the text dialog prefilled with the current title; nothing changes until a
				// value is entered.
				showReferenceNameDialog(selectedRecord.title );

			}
		} );

	}


	// Tratamento deste eventos nomeRef.

	private void showReferenceNameDialog(String title)
	{
		// On input the title is replaced and the name field redrawn; on cancel only a message
		// appears and the title stays.
		Dialogs.showInputWithText(context, "Nome Refer\u00eancia / An\u00e1lise Balaio", title, new EntradaListener( )
		{
			@Override
			public void onCancel()
			{
				Dialogs.showGrayMessage(context, "Opera\u00e7\u00e3o cancelada!", null);
			}

			@Override
			public void onInput(String value)
			{
				selectedRecord.title = value;
				refreshNameField();
			}
		});
	}

	/**
	 * Shows the built entries as a pick list; the picked entry is cut back to the waypoint name
	 * before becoming the title.
	 */
	private void showNameChoices( final ArrayList<String> choices )
	{
		try
		{
			CharSequence[] nameChoices     = new CharSequence[choices.size()];

			for(int cnt=0; cnt<choices.size(); cnt++)
			{
				nameChoices[cnt] = choices.get(cnt);
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Nome das refer\u00eancias");
			builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialogInterface, int i)
				{
					SoundController.playFeedback( FeedbackEvent.opTecCancelar );

				}
			});
			builder.setItems(nameChoices, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					SoundController.playFeedback( FeedbackEvent.opBeepCurto );

					try
                    {
                        Log.d("TAG_DLGS", "escolheu = " + which + " " + choices.get(which) );

                        String nameValue = choices.get(which);

                        // The first "(" marks the start of the odometer part added by
                        // buildNameList, and the character before it is the joining space.
                        // Example: "Ponte (120m)  gps=118m" gives index 6 and substring(0, 5) =
                        // "Ponte". A name that holds its own "(" is cut there instead.
                        int indice = StringUtils.indexOfIgnoreCase(nameValue, "(");

                        nameValue = nameValue.substring(0, indice-1);

                        selectedRecord.title = nameValue;
                        refreshNameField( );
                    }
                    catch(Exception eio)
                    {
                        // A failure in the cut, such as no "(" at all, only logs and leaves the
                        // title unchanged.
                        Log.d("TAG_DLGS", "Falha na conversao");
                    }
				}
			});
			builder.show();
		}
		catch ( Exception e )
		{
			Dialogs.showGrayMessage( context, "Erro menu Ref ="+e.getMessage( ), null);
		}

	}

	/**
	 * Walks back from the segment before the current waypoint to segment 0 and skips segments with
	 * no text. Each entry gets the name, its distance by odometer and its distance by GPS, so the
	 * list runs from nearest to farthest back.
	 */
	private void buildNameList( boolean semWPC )
	{
		try
		{
			// funcionalidade - iterar no banco de dados e puxar os nomes em ordem decrescente apartir do waypoint

			ArrayList<String> nameChoices = new ArrayList<>(  );

			// waypoint selecionado
			int indice = cursorPosition;
			// The base odometer and coordinates come from the current segment; every earlier
			// segment is measured against them.
			int odometerBase = RoadbookApi.getSegment( indice ).getOdometer();
			double latBase  = RoadbookApi.getSegment( indice ).getLat();
			double lgtBase = RoadbookApi.getSegment( indice ).getLon();

			// location base
			Location locA = new Location( "" );
			locA.setLongitude( lgtBase );
			locA.setLatitude( latBase );

			// location do waypoint anterior
			Location locB = new Location( "" );

			// Starting at cursorPosition - 1 excludes the current waypoint itself; at position 0
			// the list comes out empty.
			for(indice = cursorPosition-1; indice>=0; indice -- )
			{
				String wptName = RoadbookApi.getSegment( indice ).getText();
				if (  StringUtils.isNullOrEmpty( wptName ) )
					continue;

				// pega o odometro
				int odometro = odometerBase - RoadbookApi.getSegment( indice ).getOdometer();

				// pegar distancia por GPS
				String matchDam = "";
				{
					double latitude  = RoadbookApi.getSegment( indice ).getLat();
					double longitude = RoadbookApi.getSegment( indice ).getLon();

					locB.setLongitude( longitude );
					locB.setLatitude( latitude );

					boolean validCoords = TripMath.bothValid( latitude, longitude );

					// GPS distance is shown only when the earlier point is not exactly 0,0 and
					// both values pass bothValid; otherwise the entry is marked as an empty
					// waypoint.
					if ( !( AferMath.isEqual( 0, latitude ) && AferMath.isEqual( 0, longitude ) ) && validCoords )
					{
						// Straight-line metres from Location.distanceTo, truncated to int.
						matchDam = " gps="+(int) locA.distanceTo( locB ) + "m";
					}
					else
					{
						matchDam = " (wpt vazio)";
					}
				}

				nameChoices.add( wptName +" "+ StringUtils.padRight("("+odometro+"m)", 7) + matchDam );
			} // iterar nomes.

            // Any exception while reading segments ends the whole list with one message, and no
            // dialog is shown.
            showNameChoices(nameChoices);
		}
		catch(Exception e)
		{
            Dialogs.showStaticMessage( "Falha cria\u00e7\u00e3o lista de nome Ref" );
		}
	}

	/**
	 * Copies the record title into the name field; show() calls it after styleNameField, which
	 * clears the text.
	 */
	private void refreshNameField()
	{
		String nameRef = selectedRecord.title;

		nameField.setText(nameRef);
	}

	/**
	 * Reports the record before dismissing, so the listener sees the selection before the dismiss
	 * callback reaches onOpened.
	 */
	private void confirmSelection( )
	{
		// Passa para a tela anterior.
		callback.onEntryOrExitSelected( selectedRecord );

		popupWindow.dismiss( );
	}

	private void onContinue( )
	{
		callback.onConfirmed( );
		popupWindow.dismiss( );
	}

	private void onCancel( )
	{
		callback.onCancelled( );
		popupWindow.dismiss( );
	}

	/**
	 * Re-runs the glossary query on each show() so the grid reflects current data, and scrolls
	 * back to the first item.
	 */
	private void refreshList( )
	{
		Cursor cursor  = dataSource.queryGlossary( );
		adapter.changeCursor( cursor );
		gridView.setSelection( 0 );
		adapter.notifyDataSetChanged( );
		adapter.notifyDataSetInvalidated( );
	}

	/**
	 * Advances the button bar selection and restyles all buttons to show it.
	 */
	public void enableActions( )
	{
		buttonBar.step( true );
		buttonBar.applyAllStyles( );
	}

	/**
	 * Loads the waypoint from the cursor's current row, which must have _id, RBE_NOME_REF and
	 * RBE_ORDER_ID columns. It then sets showContinue before computeLayout, applies every rect to
	 * its view, builds the button bar and shows the window at the top-left corner.
	 */
	public void show( DisplayMetrics currMetrics, PaintStyle baseStyle, boolean isContinueMode, Cursor wptCursor, EnterExitListener setCallback)
	{
		this.displayMetrics = currMetrics;
		popupWindow.setWidth( displayMetrics.widthPixels );
		popupWindow.setHeight( displayMetrics.heightPixels );
		callback = setCallback;

		showContinue = isContinueMode;

		int rbIDX = wptCursor.getInt(wptCursor.getColumnIndex( "_id" ));

		String rootPosTitle = wptCursor.getString(wptCursor.getColumnIndex( "RBE_NOME_REF" ));

		selectedRecord = new TileItem();
		selectedRecord.stamp = rbIDX;
		selectedRecord.title = rootPosTitle;

		// Saved so that buildNameList can start from this waypoint's segment.
		cursorPosition = wptCursor.getPosition();
		orderId = wptCursor.getInt(wptCursor.getColumnIndex( "RBE_ORDER_ID" ));

		Drawable verde    = context.getResources( ).getDrawable( R.drawable.btn_slice_base_100_verde );
		Drawable branco   = context.getResources( ).getDrawable( R.drawable.btn_slice_base_100_branco );
		Drawable vermelho = context.getResources( ).getDrawable( R.drawable.btn_slice_base_100_vermelho );
		Drawable azul = context.getResources( ).getDrawable( R.drawable.btn_slice_base_100_azul );

		// The layout is computed for the whole screen, not a window inset, matching the
		// full-screen popup size set above.
		Rect screenRcto = new Rect( 0, 0, this.displayMetrics.widthPixels, this.displayMetrics.heightPixels );
		Rect referenceRect = new Rect( screenRcto );

		computeLayout( screenRcto );

		FrameLayout.LayoutParams params;

		params = LayoutRectConverter.toLayoutParams( referenceRect );
		backgroundView.setLayoutParams( params );

		// Campo do nome da referência.
		params = LayoutRectConverter.toLayoutParams(nameFieldPositionRect);
		nameField.setLayoutParams(params);
		// Styling clears the field text; refreshNameField further down puts the title back.
		styleNameField(nameField, nameFieldPositionRect, "NOME DA REFERENCIA", "", Color.WHITE, baseStyle);

		// Botão Continuar
		params = LayoutRectConverter.toLayoutParams( continuePositionRect );
		continueButton.setLayoutParams( params );
		continueButton.setBackgroundDrawable( verde );
		LayoutUtils.fitLapButton(continueButton, "CONTINUA", continuePositionRect, Color.BLACK);

		// Botão Cancelar
		params = LayoutRectConverter.toLayoutParams( cancelPositionRect );
		cancelButton.setLayoutParams( params );
		cancelButton.setBackgroundDrawable( vermelho );
		LayoutUtils.fitLapButton(cancelButton, "ESC", cancelPositionRect, Color.BLACK);

		params = LayoutRectConverter.toLayoutParams( okPositionRect );
		okButton.setLayoutParams( params );
		okButton.setBackgroundDrawable( verde );
		LayoutUtils.fitLapButton(okButton, "OK", okPositionRect, Color.BLACK);

		params = LayoutRectConverter.toLayoutParams( listButtonPositionRect );
		listButton.setLayoutParams( params );
		listButton.setBackgroundDrawable( azul );
		LayoutUtils.fitLapButton(listButton, "LISTA NOMES", listButtonPositionRect, Color.BLACK);

		params = LayoutRectConverter.toLayoutParams( okNameRefPositionRect );
		okNameRefButton.setLayoutParams( params );
		okNameRefButton.setBackgroundDrawable( verde );
		LayoutUtils.fitLapButton(okNameRefButton, "OK", okNameRefPositionRect, Color.BLACK);

		final int bth   = AppConfig.getCurrentConfig().getGridColumnCount();

		final Rect bRect = gridViewPositionRect;

		params = LayoutRectConverter.toLayoutParams( bRect );
		gridView.setLayoutParams( params );

		params = LayoutRectConverter.toLayoutParams( bRect );
		gridView.setLayoutParams( params );

		gridView.setNumColumns( bth );
		// Column width is the grid width divided by the configured column count, minus the margin.
		// Example: 1000 px and 4 columns with a 10 px margin give 240 px. The count must be
		// positive, since it is the divisor.
		gridView.setColumnWidth( ( bRect.width( ) / bth ) - mainTotalScreenLayout.columnWidthMargin );

		gridView.setVerticalSpacing( mainTotalScreenLayout.verticalSpacing );
		gridView.setHorizontalSpacing( mainTotalScreenLayout.horizontalSpacing );

		adapter.setBounds( bRect );
		adapter.setColumns( bth );

		// Ocultar botões não usados.
		continueButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( continuePositionRect )) );
		cancelButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( cancelPositionRect )) );
		okButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( okPositionRect )) );
		okNameRefButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( okNameRefPositionRect )) );
		listButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( listButtonPositionRect )) );

		// ButtonBar === editar Ref.
		buttonBar = new ButtonCycler( context, branco, 0 );
		buttonBar.getButtons( ).clear( );

		// Botao cancelar ===
		ButtonItem buttonItem = new ButtonItem(	cancelButton, null, vermelho,
												ButtonType.CTE_BOTAO_SOMENTE_TEXTO,
												Color.BLACK,
												"CANCELA",
												cancelPositionRect);
		buttonBar.getButtons( ).add( buttonItem );

		// Botao continuar ===
		if( showContinue == true )
		{
			buttonItem = new ButtonItem(continueButton, null, verde,
					ButtonType.CTE_BOTAO_SOMENTE_TEXTO,
					Color.BLACK,
					"CONTINUA",
					continuePositionRect );
			buttonBar.getButtons( ).add( buttonItem );
		}

		buttonBar.selectVisible( );
		buttonBar.setIndex( 0 );

		// In continue mode the bar starts on CONTINUA; otherwise it stays on CANCELA, the only
		// entry.
		if( showContinue == true )
			buttonBar.setIndex( 1 );

		buttonBar.applyAllStyles( );

		refreshList( );
		refreshNameField( );

		// An empty background drawable is set before showing; focus is turned off so input keeps
		// reaching the activity.
		popupWindow.setBackgroundDrawable( new BitmapDrawable( ) );
		popupWindow.setFocusable( false );
		popupWindow.showAtLocation( popupView, Gravity.NO_GRAVITY, 0, 0 );
	}

	/**
	 * Does nothing for an empty rect. Otherwise it sets the legend, shown only for a non-empty
	 * label, and the text colour and scale. It sizes the text to fit the rect with a 0.45 limit
	 * and a 1000 px cap, and enables auto-size only when the given text is empty.
	 */
	public void styleNameField( FitTextView mainTextField, Rect editFieldPositionRect, String nomeCampo, String textoCampo, int color, PaintStyle baseStyle )
	{
		if ( RectUtils.isEmpty( editFieldPositionRect ) )
			return;

		// Forçar exibição do flag da legenda !!!!

		mainTextField.setbTemLegenda( StringUtils.isNullOrEmpty( nomeCampo ) == false );
		mainTextField.setLegendaColor( Color.WHITE );
		mainTextField.setLegendaText( nomeCampo );

		mainTextField.setLegendSpacing( 8, 30 ); // Afastamento da legenda

		mainTextField.setTextColor( color );
		mainTextField.setTextScaleX( 1.2f );

		mainTextField.setLayoutParams( LayoutRectConverter.toLayoutParams( editFieldPositionRect ) );

		float fatorLimitador = 0.45f;
		int tamanhoMaximo = 1000;

		mainTextField.setTextSize( TypedValue.COMPLEX_UNIT_PX, mainTextField.computeFitSize( "", textoCampo, editFieldPositionRect.width( ), editFieldPositionRect.height( ), fatorLimitador, 0.1f, tamanhoMaximo ) );

		mainTextField.setAutoSize( StringUtils.isNullOrEmpty( textoCampo ) );
		// The visible text is always cleared here, whatever textoCampo holds; callers fill it
		// afterwards.
		mainTextField.setText( "" );

		// Fundo do Botão no tema Pop-Up (gradiente).

		if ( baseStyle != null )
		{
			mainTextField.setBackgroundDrawable( DrawableStyles.createGradientFromStyle( baseStyle ) );
		} // if setstyle
		else
			mainTextField.setBackgroundColor( Color.MAGENTA );

	}

	/**
	 * Moves the bar selection the other way from enableActions and restyles.
	 */
	public void disableActions( )
	{
		buttonBar.step( false );
		buttonBar.applyAllStyles( );
	}

	/**
	 * Runs the button currently selected in the bar: index 0 cancels and index 1 continues; any
	 * other index does nothing.
	 */
	public void onSelectedAction( )
	{
		if ( buttonBar.getIndex( ) == 0 )
			onCancel( );
		else if ( buttonBar.getIndex( ) == 1 )
			onContinue( );
	}

	/**
	 * Back and outside-dismiss requests both go through cancel, so the listener always gets
	 * onCancelled before the popup closes.
	 */
	public void onBackPressed( )
	{
		cancel( );
	}

	public void onDismissRequest( )
	{
		cancel( );
	}

	public void cancel( )
	{
		onCancel( );
	}

	/**
	 * Safe to call before or after show(); a null window or a failure in the check reads as not
	 * showing.
	 */
	public boolean isShowing( )
	{
		// Testa existência Popup para não gerar crash.

		boolean bResult = false;

		try {
			if (popupWindow != null) {
				bResult = popupWindow.isShowing();
			}
		}
		catch (Exception eio)
		{
			bResult = false;
		}
		return bResult;
	}
}
