/*
 * Builds a row that pairs a color swatch with a single-choice list. The constructor works out the
 * starting list index: with a values array it looks up setValue and falls back to index 0,
 * replacing the dialog title; without one it uses setValue as the index. Tapping the swatch opens
 * a PaletteDialog seeded with the current swatch color, and a picked color repaints the swatch and
 * goes to listener.onStepDown. Tapping the text area opens an AlertDialog radio list; a pick
 * updates the summary and sends either the mapped value or the raw index to listener.onStepUp. The
 * constructor and these callbacks share swatchColor and selectedIndex, so each dialog opens on the
 * last choice.
 */
package br.com.talverel.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.j.colordialog.ColorItem;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.ui.PaletteDialog;
import br.com.talverel.ui.SelectionListener;
import br.com.talverel.util.DisplayUtils;

public class ColorChoiceCell extends LinearLayout  {

	private Context context;
	private View rootView;
	private TextView titleView;
	private TextView summaryView;
	private LinearLayout rootLayout;
	private LinearLayout textLayout;
	private final DualIntListener listener;
	private View dividerView;
	private String title;
	private int selectedIndex;
	private final CharSequence[] items;
	/**
	 * True exactly when a values array was passed; then values[i] is what listener.onStepUp
	 * receives for items[i], so values needs an entry for every item index.
	 */
	private final boolean hasValues;
	private final int[] values;
	private View swatchView;
	private int swatchColor;

	public ColorChoiceCell( Context context, ConfigCellStyler styler,
							final DisplayMetrics metrics, ConfigLevel configLevel,
							ProximityLevel proximityLevel, String str, String stringbase, int setValue,
							CharSequence[] items, int[] values,
							int swatchSize, int currentColor,
							final ColorItem colorItem, DualIntListener listener )
	{
		super(context);

		this.context = context;
		this.listener = listener;
		// The dialog title starts as stringbase, while str becomes the row's visible title further
		// down.
		this.title = stringbase;
		this.items = items;
		this.hasValues = values != null;
		this.values = values;
		int i = 0;

		// For values {10, 20, 30}, setValue 20 gives index 1, while setValue 25 matches nothing,
		// so the dialog title becomes "falha tag" and index 0 is used. Without values, setValue 2
		// is taken as index 2 with no range check.
		if( this.hasValues )
		{
			i = -1;

			for( int i2 = 0; i2 < values.length; i2++ )
			{
				if( values[i2] == setValue )
				{
					i = i2;
					break;
				}
			}
			if( i == -1 )
			{
				this.title = "falha tag";
				i = 0;
			}
		}
		else
		{
			i = setValue;
		}

		this.selectedIndex = i;
		this.rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
							R.layout.celula_cfg_cor_com_escolha, this, true
						);
		this.titleView = (TextView)rootView.findViewById(R.id.idCfg_CorItem_TextTitulo);
		this.summaryView = (TextView)rootView.findViewById(R.id.idCfg_CorItem_TextSummary);
		this.dividerView = rootView.findViewById(R.id.idCfg_CorItem_Linha);
		this.rootLayout = (LinearLayout)rootView.findViewById(R.id.idCfg_CorItem_linear_root);
		this.textLayout = (LinearLayout)rootView.findViewById(R.id.idCfg_CorItem_linear_parte_texto);

		this.swatchView = rootView.findViewById(R.id.idCfg_CorItem_Quadrado_Cor);

		this.swatchColor = currentColor;
		applySwatchColor(this.swatchView, currentColor);

		this.swatchView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);

				// The palette starts from the color the swatch shows.
				new PaletteDialog(
					context, metrics, swatchColor, colorItem,
					new SelectionListener() {
						@Override
						public void onSelect( int color )
						{
							SoundController.playFeedback(FeedbackEvent.opTeclaComum);
							// Keeping the picked color means the next palette opens on it.
							swatchColor = color;
							applySwatchColor( ColorChoiceCell.this.swatchView, color );

							if( ColorChoiceCell.this.listener != null )
								ColorChoiceCell.this.listener.onStepDown( color );
						}
					}
				);
			}
		});

		this.textLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view)
			{
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(title);

				builder.setNegativeButton(
						   "Cancelar", 
						   new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which) {

									SoundController.playFeedback(FeedbackEvent.opTecCancelar);
								}
							}
						);

				// The list opens with the last chosen index checked; a new builder is made on each
				// tap, so the current title and selectedIndex are read afresh every time.
				builder.setSingleChoiceItems(items, selectedIndex,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						SoundController.playFeedback(FeedbackEvent.opTeclaComum);

						try
						{
							summaryView.setText(items[which]);
						}
						catch(Exception e)
						{
							summaryView.setText("falha");
						}

						// Stored before dismissing, so the next opening checks this item.
						selectedIndex = which;
						dialog.dismiss();

						if( listener != null )
						{
							// With values {10, 20, 30}, picking the third item sends 30; without
							// values it sends the index 2.
							if( hasValues )
								listener.onStepUp( values[which] );
							else
								listener.onStepUp( which );
						}
						}
					}
				);

				builder.show();
			}
		});

		// acha layout raiz (faço de novo???)
		this.rootLayout = (LinearLayout) rootView.findViewById(R.id.idCfg_CorItem_linear_root);

		this.textLayout = (LinearLayout) rootView.findViewById(R.id.idCfg_CorItem_linear_parte_texto);

		styler.applyValueStyle(titleView, configLevel);
		styler.applySummaryStyle(context, this.summaryView, configLevel);
		styler.applyCellLayout(context, metrics, rootLayout, textLayout, swatchSize, 1.0F, swatchView, dividerView, configLevel, proximityLevel);
		titleView.setText(str);
		
		// An index outside items, such as setValue 5 with three items and no values, lands in the
		// catch and shows "falha" instead of throwing.
		try
		{
			this.summaryView.setText(items[this.selectedIndex]);
		}
		catch(Exception e)
		{
			this.summaryView.setText("falha");
		}
	}

	/**
	 * Paints the swatch with a drawable filled with color and outlined in the fixed stroke color;
	 * 2 dp and 3 dp are converted to whole pixels for the radius and stroke width.
	 */
	private void applySwatchColor( View view, int color )
	{
		final int STROKE_COLOR = 0xFF888888;
		final float RADIUS_DP = 2.0f;
		final float PIXELS_3DP = 3.0f;

		int borderRadius = (int)DisplayUtils.dpToPx(RADIUS_DP, this.context);
		int borderStroke = (int)DisplayUtils.dpToPx(PIXELS_3DP, this.context);

		Drawable drawable = DrawableStyles.createGradient( color, STROKE_COLOR, 
														   borderRadius, borderStroke 
														 );
															
		view.setBackgroundDrawable( drawable );
	}
	
	public LinearLayout getLinearMain() {
		return this.rootLayout;
	}
}
