/*
 * Builds a configuration row that acts as a link to another page, with an optional image on the
 * left, a title and a divider line. Any tap on the root layout plays the key feedback sound and
 * calls listener.onIndexChanged with -1, after a check for a null listener. A missing bitmap hides
 * the image but keeps its space, and a background drawable, when given, is set whether or not
 * there is a bitmap. ConfigCellStyler then sizes the image from the text sizes and styles the row
 * before the title text is set.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

public class OpenPageCell extends LinearLayout {

	private final Context context;
	private View rootView;
	private final IntListener listener;
	private LinearLayout linearMain;
	private TextView mTextTitulo;
	private LinearLayout linear_parte_texto;
	private ImageView mImageEsq;
	private View mLinha;

	public OpenPageCell( Context context, ConfigCellStyler styler,
			ConfigLevel configLevel, ProximityLevel proximityLevel,
			String title, Bitmap imageViewImage, Drawable backgroundDrawable, IntListener listener )
	{
		super(context);

		this.context = context;
		this.listener = listener;

		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE; with attachToRoot
		// true, the layout's views become children of this cell.
		this.rootView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(
						R.layout.celula_cfg_abre_outra_pagina, this, true);

		this.mImageEsq = (ImageView)rootView.findViewById(R.id.idCfg_Pag_Imagem_Esq);
		this.mTextTitulo = (TextView)rootView.findViewById(R.id.idCfg_Pag_Titulo);
		this.mLinha = (View)rootView.findViewById(R.id.idCfg_Pag_Linha);

		this.linearMain = (LinearLayout)rootView.findViewById(R.id.idCfg_Pag_linear_root);

		this.linear_parte_texto = (LinearLayout) rootView.findViewById(R.id.idCfg_Pag_linear_parte_texto);

		OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			if( OpenPageCell.this.listener != null )
				OpenPageCell.this.listener.onIndexChanged(-1);
			}
		};

		this.linearMain.setOnClickListener(onClickListener);

		// O imageview é optional
		if (imageViewImage == null) {
			// INVISIBLE, not GONE, keeps the image's space, so the title starts at the same offset
			// as in rows that have an image.
			this.mImageEsq.setVisibility(View.INVISIBLE);
		} else {
			this.mImageEsq.setImageBitmap(imageViewImage);
		}

		// Checked separately from the bitmap, so either one can be given without the other.
		if (backgroundDrawable != null)
			this.mImageEsq.setBackgroundDrawable(backgroundDrawable);

		// Sizes the image as a square derived from the text sizes and gives the title its level
		// color, size and bold style.
		styler.applyIconTextStyle(
				this.mImageEsq, this.mTextTitulo, configLevel
		);

		styler.applyRowStyle(
			this.linearMain, this.linear_parte_texto, this.mLinha, configLevel, proximityLevel
		);

	this.mTextTitulo.setText(title);
	}

	public LinearLayout getLinearMain() {
		return this.linearMain;
	}
}
