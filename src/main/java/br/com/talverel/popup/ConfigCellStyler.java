/*
 * Resolves the colors, text sizes and spacings used by configuration rows once, in the
 * constructor, from resources and from dp values passed through DisplayUtils.dpToPx. It then
 * writes them onto views that row classes hand to its apply methods. Where those methods change
 * layout, they fetch the view's existing params and cast them to LinearLayout.LayoutParams, so
 * such views have to sit inside a LinearLayout. ConfigLevel picks the indentation, 7 dp for
 * opCfgNivel_0 and 23 dp for opCfgNivel_1, while ProximityLevel decides whether a divider line
 * shows and its height and color. applyRowStyle, applyLineStyle and applyCellLayout all reach that
 * divider logic through applyCompactLineStyle.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.util.DisplayUtils;

/*
Estas classe aplica as configurações de estilo, 
*/
public class ConfigCellStyler {

	private Context context;

	private int accentColor;
	private float titleTextSize;
	private int smallPadding;
	private int mediumPadding;
	private int titleLeftMargin;
	private int dividerTopMargin;
	private int rightMargin;
	private int sectionBackgroundColor;
	private int backgroundColor;
	private int separatorColor;
	private int verticalPadding;
	private int separatorLightColor;
	private int separatorDarkColor;
	private int lineMarginVertical;
	private int lineMarginHorizontal;
	private int lineHeightSmall;
	private int lineHeightLarge;
	private int whiteColor;
	private int whiteTextColor;
	private int summaryTextColor;
	private int accentPinkColor;
	private int grayTextColor;
	private float summaryTextSize;
	private float valueTextSize;
	private int titleColor;
	private int iconGap;
	private int indentSmall;
	private int indentLarge;

	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * All pixel sizes are fixed here: dimension resources arrive already in pixels, and the
	 * literal dp values are converted and truncated to int, so the apply methods only read these
	 * fields.
	 */
	public ConfigCellStyler(Context context) {
		this.context = context;

		titleColor = this.context.getResources().getColor(R.color.preto);

		this.accentColor = this.context.getResources().getColor(R.color.amarelo_soft_3);
		this.titleTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.TextSize_GrupoTitulo);

		final float PIXELS_SMALL = 2.0f;
		this.smallPadding = (int)DisplayUtils.dpToPx(PIXELS_SMALL, context);

		final float PIXELS_MEDIUM = 3.0f;
		this.mediumPadding = (int)DisplayUtils.dpToPx(PIXELS_MEDIUM, context);

		this.titleLeftMargin = this.context.getResources().getDimensionPixelSize(R.dimen.GrupoTitulo_LeftMargin);

		this.dividerTopMargin = this.context.getResources().getDimensionPixelSize(R.dimen.folga_cima_baixo_linha_divisoria);

		final float PIXELS_NORMAL = 8.0f;
		this.rightMargin = (int)DisplayUtils.dpToPx(PIXELS_NORMAL, this.context);

		this.sectionBackgroundColor = this.context.getResources().getColor(R.color.cinza_bem_escuro);

		this.backgroundColor = this.context.getResources().getColor(R.color.preto);
		this.separatorColor = this.context.getResources().getColor(R.color.cinza_bem_escuro);
		this.verticalPadding = this.context.getResources().getDimensionPixelSize(R.dimen.config_folga_top_bottom_linearlayout);
		this.accentPinkColor = this.context.getResources().getColor(R.color.rosa_escuro);
		
		this.separatorLightColor = this.context.getResources().getColor(R.color.cinza_medio);
		this.separatorDarkColor = this.context.getResources().getColor(R.color.cinza_escuro);

		final float PIXELS_SHALLOW = 2.0f;
		this.lineMarginVertical = (int)DisplayUtils.dpToPx(PIXELS_SHALLOW, context);

		final float PIXELS_INDENT = 5.0f;
		this.lineMarginHorizontal = (int)DisplayUtils.dpToPx(PIXELS_INDENT, context);

		// Both heights are 1 dp, so proximity levels 0 and 1 get equally thick lines and differ
		// only in color.
		this.lineHeightSmall = (int)DisplayUtils.dpToPx(1.0f, context);
		this.lineHeightLarge = (int)DisplayUtils.dpToPx(1.0f, context);

		this.whiteColor = this.context.getResources().getColor(R.color.branco);
		this.whiteTextColor = this.context.getResources().getColor(R.color.branco);
		this.summaryTextColor = this.context.getResources().getColor(R.color.branco_gelo);
		// summaryTextColor and grayTextColor load the same color, as do whiteColor and
		// whiteTextColor, so level 0 and level 1 text differ only in their margins.
		this.grayTextColor = this.context.getResources().getColor(R.color.branco_gelo);

		this.summaryTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.text_size_config_summary_dip_novo);
		this.valueTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.text_size_config_titulo_dip_novo);

		final float PIXELS_TINY = 3.0f;
		this.iconGap = (int)DisplayUtils.dpToPx(PIXELS_TINY, context);

		final float PIXELS_INDENT_SMALL = 7.0f;
		this.indentSmall = (int)DisplayUtils.dpToPx(PIXELS_INDENT_SMALL, context);

		final float PIXELS_INDENT_LARGE = 23.0f;
		this.indentLarge = (int)DisplayUtils.dpToPx(PIXELS_INDENT_LARGE, context);
	}

	/**
	 * Sizes the icon view, styles the divider and gives the content column the width that is left:
	 * screen width minus the icon width, the 20 dp left offset and the 8 dp right margin. With 20
	 * dp at 40 px, 8 dp at 16 px, a 1080 px screen and a 100 px icon, the content is 1080 - 100 -
	 * 40 - 16 = 924 px wide.
	 */
	public void applyCellLayout( Context context, DisplayMetrics metrics,
								 LinearLayout other, LinearLayout content,
								 int iconWidth, float scaleX,
								 View iconView, View view, ConfigLevel configLevel, ProximityLevel proximityLevel)
	{
		final float PIXELS_OFFSET = 20.0f;

		int leftOffset = (int) DisplayUtils.dpToPx(PIXELS_OFFSET, context);
		int topOffset = (int) DisplayUtils.dpToPx(5.0f, context);
		int contentWidth = (metrics.widthPixels - iconWidth - leftOffset) - this.rightMargin;

		LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
		// Height is iconWidth times scaleX, so a scale of 1.0 keeps the icon square.
		iconLayoutParams.height = (int) (iconWidth * scaleX);
		iconLayoutParams.width = iconWidth;
		iconLayoutParams.setMargins(leftOffset, topOffset, this.rightMargin, this.verticalPadding);
		iconView.setLayoutParams(iconLayoutParams);

		applyLineStyle(view, configLevel, proximityLevel);

		other.setBackgroundColor(this.backgroundColor);

		LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
		// -2 is WRAP_CONTENT: the content column grows with its text while its width stays at the
		// computed value.
		contentLayoutParams.height = -2;
		contentLayoutParams.width = contentWidth;
		content.setLayoutParams(contentLayoutParams);
		content.setPadding(0, this.verticalPadding, 0, this.verticalPadding);
	}


	/**
	 * Summary rows get no vertical padding and a divider with half the usual vertical margin;
	 * other rows get verticalPadding above and below.
	 */
	public void applyCompactRowStyle(LinearLayout rootContainer, LinearLayout content,
			   						 View view, ConfigLevel configLevel, ProximityLevel proximityLevel, boolean isSummaryRow)
	{
		applyCompactLineStyle(view, configLevel, proximityLevel, isSummaryRow);
		rootContainer.setBackgroundColor(this.backgroundColor);
		content.setBackgroundColor(this.backgroundColor);

		if (!isSummaryRow) {
			content.setPadding(0, this.verticalPadding, 0, this.verticalPadding);
		} else {
			content.setPadding(0, 0, 0, 0);
		}
	}


	public void applySummaryStyle(Context context, TextView summaryView, ConfigLevel configLevel) {
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size read from the dimension resource
		// is applied unscaled; style 0 on a null typeface gives the default font in normal weight.
		summaryView.setTextSize(0, this.summaryTextSize);
		summaryView.setTypeface((Typeface) null, 0);
		summaryView.setTextScaleX(1.1f);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) summaryView.getLayoutParams();

		// ConfigLevel values other than the two handled here keep the view's current color and
		// margins.
		switch( configLevel )
		{
		case opCfgNivel_0:
				summaryView.setTextColor(this.summaryTextColor);
				layoutParams.setMargins(this.indentSmall, 0, this.rightMargin, 0);
				break;

		case opCfgNivel_1:
				summaryView.setTextColor(this.grayTextColor);
				layoutParams.setMargins(this.indentLarge, 0, this.rightMargin, 0);
				break;
		default:
				break;
		}

		summaryView.setLayoutParams(layoutParams);
	}

	public void applyValueStyle(TextView valueView, ConfigLevel configLevel) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) valueView.getLayoutParams();
		// For ConfigLevel values outside the two cases nothing in the switch runs, yet the size
		// and bold style below are still applied.
		switch( configLevel )
		{
		case opCfgNivel_0:
				valueView.setTextColor(this.whiteColor);
				valueView.setTextScaleX(1.1f);
				layoutParams.setMargins(this.indentSmall, 0, 0, this.iconGap);
				break;
		case opCfgNivel_1:
				valueView.setTextColor(this.whiteTextColor);
				valueView.setTextScaleX(1.1f);
				layoutParams.setMargins(this.indentLarge, 0, 0, this.iconGap);
				break;
		}
		valueView.setLayoutParams(layoutParams);
		valueView.setTextSize(0, this.valueTextSize);
		valueView.setTypeface((Typeface) null, 1);
	}

	public void applyIconTextStyle(ImageView iconView, TextView textView, ConfigLevel configLevel) {
		LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
		// The icon is a square as tall as both text sizes plus four icon gaps; with a 30 px
		// summary, a 40 px value and a 6 px gap, that is 30 + 40 + 24 = 94 px.
		linearLayoutParams.height = (int) (this.summaryTextSize + this.valueTextSize + (this.iconGap * 4));
		linearLayoutParams.width = linearLayoutParams.height;

		switch( configLevel )
		{
		case opCfgNivel_0:
				linearLayoutParams.setMargins(this.indentSmall, 0, 0, 0);
				textView.setTextColor(whiteColor);
				break;

		case opCfgNivel_1:
				linearLayoutParams.setMargins(this.indentLarge, 0, 0, 0);
				textView.setTextColor(whiteTextColor);
				break;
		default:
				break;
		}

		iconView.setLayoutParams(linearLayoutParams);

		LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) textView.getLayoutParams();
		// The text margin is the small indent at every level; only the icon's margin follows the
		// level.
		linearLayoutParams2.setMargins(this.indentSmall, 0, 0, 0);
		textView.setTextScaleX(1.1f);
		textView.setLayoutParams(linearLayoutParams2);
		textView.setTextSize(0, this.valueTextSize);
		textView.setTypeface((Typeface) null, 1);
	}

	public void applyIconRowStyle(ImageView iconView, ImageView iconView2, TextView text) {
		LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
		// The first icon is half as wide as it is tall and the second is square; with sizes 30 and
		// 40 and a 6 px gap, imageHeight is 106 px, giving 53 by 106 and 106 by 106.
		int imageHeight = (int) (this.summaryTextSize + this.valueTextSize + (this.iconGap * 6));
		linearLayoutParams.width = imageHeight / 2;
		linearLayoutParams.height = imageHeight;
		linearLayoutParams.setMargins(this.indentSmall, 0, 0, 0);
		iconView.setLayoutParams(linearLayoutParams);

		LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) iconView2.getLayoutParams();
		linearLayoutParams2.width = imageHeight;
		linearLayoutParams2.height = imageHeight;
		linearLayoutParams2.setMargins(this.indentLarge, 0, this.indentSmall, 0);
		iconView2.setLayoutParams(linearLayoutParams2);

		text.setTextColor(whiteColor);
		text.setTextScaleX(1.1f);
		text.setTextSize(0, this.valueTextSize);
		text.setTypeface((Typeface) null, 1);
	}



	/**
	 * Makes a section header span the parent's width, wrap its height and keep twice mediumPadding
	 * of space below it.
	 */
	public void applySectionStyle(LinearLayout header) {
		header.setBackgroundColor(this.sectionBackgroundColor);

		LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
		linearLayoutParams.height = -2;
		linearLayoutParams.width = -1;
		linearLayoutParams.setMargins(0, 0, 0, this.mediumPadding * 2);
		header.setLayoutParams(linearLayoutParams);
		header.setPadding(0, this.mediumPadding, 0, this.mediumPadding);
	}

	public void applyDividerRowStyle(LinearLayout other, LinearLayout divider) {
		divider.setBackgroundColor(this.accentColor);
		other.setBackgroundColor(this.backgroundColor);
		LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
		// -1 is MATCH_PARENT, so the accent-colored divider fills its parent both ways apart from
		// its top and right margins.
		linearLayoutParams.height = -1;
		linearLayoutParams.width = -1;
		linearLayoutParams.setMargins(0, this.dividerTopMargin, this.rightMargin, 0);
		divider.setLayoutParams(linearLayoutParams);
		divider.setPadding(0, this.smallPadding, 0, this.smallPadding);
	}

	
	/**
	 * Regular rows: full vertical padding and a divider with full spacing.
	 */
	public void applyRowStyle( LinearLayout rootContainer, LinearLayout content, View view, ConfigLevel configLevel, ProximityLevel proximityLevel) {
		applyCompactRowStyle(rootContainer, content, view, configLevel, proximityLevel, false);
	}
	
	public void applyLineStyle(View view, ConfigLevel configLevel, ProximityLevel proximityLevel) {
		applyCompactLineStyle(view, configLevel, proximityLevel, false);
	}

	/**
	 * Sets visibility, margins, height and color for a divider line. A null view is skipped,
	 * header-level proximity hides the line with GONE (8), and any other level makes it VISIBLE
	 * (0).
	 */
	public void applyCompactLineStyle(View view, ConfigLevel configLevel, ProximityLevel proximityLevel, boolean isSummaryRow) {
		boolean isSmallLine = true;

		boolean isVisible = proximityLevel != ProximityLevel.opProx_Grupo_Cabec;

		if (view == null || !isVisible) {
			if (view != null) {
				view.setVisibility(8);
				return;
			}
			return;
		}

		view.setVisibility(0);

		boolean isSmallIndent = true;

		// The large indent is used only when configLevel is not opCfgNivel_0 and proximity is
		// opProx_Nivel_1; every other combination keeps the small one.
		if (configLevel != ConfigLevel.opCfgNivel_0) {
			switch(proximityLevel) {
				case opProx_Nivel_0:
					break;
				case opProx_Nivel_1:
					isSmallIndent = false;
					break;
				default:
					break;
			}
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
		int spacing = this.lineMarginVertical;
		// Summary rows halve the vertical margin, truncating, so 4 px becomes 2 px and 3 px
		// becomes 1 px.
		if (isSummaryRow) {
			spacing = (int)(spacing * 0.5f);
		}

		if (isSmallIndent) {
			params.setMargins(this.indentSmall, spacing, this.lineMarginHorizontal, spacing);
		} else {
			params.setMargins(this.indentLarge, spacing, this.lineMarginHorizontal, spacing);
		}

		view.setLayoutParams(params);

		// Proximity levels other than these two leave the height as it was and keep the light
		// color.
		switch(proximityLevel) {
			case opProx_Nivel_0:
				params.height = this.lineHeightSmall;
				break;
			case opProx_Nivel_1:
				params.height = this.lineHeightLarge;
				isSmallLine = false;
				break;
		}

		if (isSmallLine) {
			view.setBackgroundColor(this.separatorLightColor);
		} else {
			view.setBackgroundColor(this.separatorDarkColor);
		}
	}

	/**
	 * Loaded from the same color resource as sectionBackgroundColor.
	 */
	public int getSeparatorColor() {
		return this.separatorColor;
	}

	/**
	 * Group titles get the fixed title color, bold type, 1.3 horizontal scaling and the
	 * group-title left margin from resources.
	 */
	public void applyTitleStyle(TextView textView) {
		textView.setTextColor(this.titleColor);
		textView.setTextSize(0, this.titleTextSize);
		textView.setTypeface((Typeface) null, 1);
		textView.setTextScaleX(1.3f);
		LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
		linearLayoutParams.setMargins(this.titleLeftMargin, 0, 0, 0);
		textView.setLayoutParams(linearLayoutParams);
	}
}
