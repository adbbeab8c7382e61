/*
 * Shows a pop-up menu of up to twelve buttons laid out in a grid and reports the user's choice to
 * a MenuListener. A caller passes layout, style, button data and listener to show(), which
 * resolves each slot's kind, fills the views, computes the cell rects in layoutMenu and opens the
 * PopupWindow. After that, selectNext, selectPrevious, handleKeyEvent and cancel drive a
 * highlighted slot or a pick from outside, while taps on the views arrive through their click
 * listeners. When the style has a position value, a background RepeatingTimer counts down and
 * posts ticks to a Handler that updates the title and dismisses on expiry. dismissReason records
 * why the window closed, so the window's dismiss listener can tell an outside close from one the
 * class started itself.
 */
package br.com.talverel.menu;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.timer.RepeatingTimer;
import br.com.talverel.timer.TickListener;
import br.com.talverel.ui2.ImageEntry;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;
import br.com.talverel.widgets.ButtonType;
import br.com.talverel.widgets.ClickOrigin;

/**
 * Slots are lettered A to L and numbered 0 to 11; each letter has a data field, a resolved
 * ButtonType, a text view, an image view and a cell rect, and the number is what selectedIndex,
 * refreshButton and onExternalClick compare against.
 */
public class SubMenuPopup {

	
	
	/**
	 * Stays -1 until the first show() call stores the caller's code.
	 */
	private int       menuCode = -1;
	/**
	 * Assigned only by show(); layoutMenu, updateTimeoutText, styleButton and the timer all read
	 * it, so none of them may run before show().
	 */
	private MenuItemStyle     config;

	private View      contentView = null;
	private PopupWindow popupWindow = null;
	/**
	 * Built by layoutMenu from the display metrics; showPopup sizes a non-highlighted window from
	 * it, so layoutMenu must run first.
	 */
	private Rect      screenRect = null;


	
	/**
	 * Caller-supplied content per slot; may be null, in which case resolveButtonType reports the
	 * slot as absent.
	 */
	private ImageEntry        buttonDataA;
	private ImageEntry        buttonDataB;
	private ImageEntry        buttonDataC;
	private ImageEntry        buttonDataD;
	private ImageEntry        buttonDataE;
	private ImageEntry        buttonDataF;
	private ImageEntry        buttonDataG;
	private ImageEntry        buttonDataH;
	private ImageEntry        buttonDataI;
	private ImageEntry        buttonDataJ;
	private ImageEntry        buttonDataK;
	private ImageEntry        buttonDataL;

	
	/**
	 * Derived from the matching data field in show() by resolveButtonType and then used to choose
	 * how each slot is filled, styled and refreshed.
	 */
	private ButtonType        buttonTypeA;
	private ButtonType        buttonTypeB;
	private ButtonType        buttonTypeC;
	private ButtonType        buttonTypeD;
	private ButtonType        buttonTypeE;
	private ButtonType        buttonTypeF;
	private ButtonType        buttonTypeG;
	private ButtonType        buttonTypeH;
	private ButtonType        buttonTypeI;
	private ButtonType        buttonTypeJ;
	private ButtonType        buttonTypeK;
	private ButtonType        buttonTypeL;

	
	/**
	 * Decides the grid shape in layoutMenu, the wrap count in moveSelection and whether the
	 * navigation methods pick a fixed slot directly.
	 */
	private SubMenuLayout     menuType = SubMenuLayout.CTE_SUB_MENU_INDEFINIDO;

	private Drawable          defaultDrawable;
	/**
	 * When non-null, replaces the item's own drawable on the highlighted slot; when null the
	 * highlighted slot looks like the others.
	 */
	private Drawable          selectedDrawable;

	private Context           context = null;
	private MenuListener      listener;

	
	/**
	 * Reset to the undefined value by showPopup; every close started inside the class sets another
	 * value before dismissing, so the dismiss listener treats only the undefined value as an
	 * outside close.
	 */
	private DismissReason     dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BOTAO_INDEFINIDO;
	/**
	 * Index 0 to 11 of the highlighted slot; moveSelection keeps it within
	 * menuType.getPositions().
	 */
	private int               selectedIndex;

	
	/**
	 * Ticks elapsed since the last reset; shared between the timer thread and the UI thread, so
	 * every write is made while holding this object's lock.
	 */
	private int               timeoutCount;
	private RepeatingTimer    timeoutTimer;

	
	/**
	 * Builds the view tree and the window once; the same instance is reused by later show() calls,
	 * which only change content and layout.
	 */
	public SubMenuPopup(Context contextTO) {
		
		context = contextTO;

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so each child's position comes only from the layout params that
		// layoutMenu sets.
		contentView = layoutInflater.inflate(R.layout.dialog_submenu_custom, null);

		
		popupWindow = new PopupWindow(contextTO);

		
		popupWindow.setContentView(contentView);

		
		// On Android, PopupWindow relies on a background drawable for its outside-touch and
		// back-key dismissal; an empty BitmapDrawable supplies one that draws nothing.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Not focusable, so key input stays with the underlying window, which forwards navigation
		// through selectNext, selectPrevious and handleKeyEvent.
		popupWindow.setFocusable(false);

		// Runs on every dismissal, whether started here or by the window itself; the timer is
		// stopped first so no countdown tick arrives after closing.
		popupWindow.setOnDismissListener(new OnDismissListener() {

			public void onDismiss() {
				
				if (timeoutTimer != null)
					timeoutTimer.stop();
				
				if (listener != null) {
					// A reason still undefined means no button, timeout or forced close set one,
					// so the close is reported as the back button; the reason is then changed so
					// this report happens once per showing.
					if (dismissReason.equals(DismissReason.CTE_MOTIVO_DISMISS_BOTAO_INDEFINIDO)) {
						SoundController.playFeedback(FeedbackEvent.opTecCancelar);
						dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BACK_DO_DROID;
						listener.onDismissed(DismissSource.CTE_ESC_FROM_DROID_BACK_BUTTON);
					}
				}
			}
		});

		
		backgroundView = contentView.findViewById(R.id.sub_View_Fundo);
		titleBackground = (View) contentView.findViewById(R.id.sub_View_Fundo_Titulo);
		
		titleText = (FitTextView) contentView.findViewById(R.id.sub_text_titulo);
		
		buttonTextA = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_A);
		buttonTextB = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_B);
		buttonTextC = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_C);
		buttonTextD = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_D);
		buttonTextE = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_E);
		buttonTextF = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_F);

		
		buttonTextG = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_G);
		buttonTextH = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_H);
		buttonTextI = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_I);
		buttonTextJ = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_J);
		buttonTextK = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_K);
		buttonTextL = (FitTextView) contentView.findViewById(R.id.sub_btn_Texto_L);

		
		buttonImageA = (ImageView) contentView.findViewById(R.id.sub_btn_Image_A);
		buttonImageB = (ImageView) contentView.findViewById(R.id.sub_btn_Image_B);
		buttonImageC = (ImageView) contentView.findViewById(R.id.sub_btn_Image_C);
		buttonImageD = (ImageView) contentView.findViewById(R.id.sub_btn_Image_D);
		buttonImageE = (ImageView) contentView.findViewById(R.id.sub_btn_Image_E);
		buttonImageF = (ImageView) contentView.findViewById(R.id.sub_btn_Image_F);

		
		buttonImageG = (ImageView) contentView.findViewById(R.id.sub_btn_Image_G);
		buttonImageH = (ImageView) contentView.findViewById(R.id.sub_btn_Image_H);
		buttonImageI = (ImageView) contentView.findViewById(R.id.sub_btn_Image_I);
		buttonImageJ = (ImageView) contentView.findViewById(R.id.sub_btn_Image_J);
		buttonImageK = (ImageView) contentView.findViewById(R.id.sub_btn_Image_K);
		buttonImageL = (ImageView) contentView.findViewById(R.id.sub_btn_Image_L);

		
		// Each image view reports its fixed slot index and the data field read at click time, so a
		// later show() with new data needs no new listeners.
		buttonImageA.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot A", 0, buttonDataA, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageB.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot B", 1, buttonDataB, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageC.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot C", 2, buttonDataC, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageD.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot D", 3, buttonDataD, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageE.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot E", 4, buttonDataE, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageF.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot F", 5, buttonDataF, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});

		
		buttonImageG.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot G", 6, buttonDataG, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageH.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot H", 7, buttonDataH, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageI.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot I", 8, buttonDataI, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageJ.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot J", 9, buttonDataJ, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageK.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot K", 10, buttonDataK, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonImageL.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("bot L", 11, buttonDataL, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});

		
		// Text views report the same slot index and data as the image view in their cell, so
		// either part of a button selects it.
		buttonTextA.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text A", 0, buttonDataA, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextB.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text B", 1, buttonDataB, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextC.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text C", 2, buttonDataC, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextD.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text D", 3, buttonDataD, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextE.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text E", 4, buttonDataE, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextF.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text F", 5, buttonDataF, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});

		
		buttonTextG.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text G", 6, buttonDataG, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextH.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text H", 7, buttonDataH, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextI.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text I", 8, buttonDataI, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextJ.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text J", 9, buttonDataJ, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextK.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text K", 10, buttonDataK, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
		buttonTextL.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onButtonPressed("text L", 11, buttonDataL, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		});
	}

	
	/**
	 * Layout for a button; returns the text size that fits the cell.
	 * @param  buttonData   the button content
	 */
	private float styleButton(FitTextView buttonText, ImageView buttonImage, ImageEntry buttonData, Rect cellRect, ButtonType buttonTypeTO) {

		// An absent button returns this large value so it never lowers the Math.min that
		// layoutMenu takes across all slots.
		float questionsSize = 999999.0f;
		switch(buttonTypeTO) {
		case CTE_BOTAO_NAO_EXISTE:
			buttonText.setVisibility(GONE);
			buttonImage.setVisibility(GONE);
			break;
		case CTE_BOTAO_SOMENTE_TEXTO:
			buttonText.setVisibility(VISIBLE);
			buttonImage.setVisibility(GONE);
			// Text-only buttons fill the whole cell: the text view is positioned on cellRect, the
			// text is fitted to it, and the item's drawable, or defaultDrawable when it has none,
			// becomes the background.
			buttonText.setLayoutParams(LayoutRectConverter.toLayoutParams(cellRect));
			questionsSize = LayoutUtils.fitLapButton(buttonText, buttonData.getName(), cellRect, config.getTextColor());
			if (buttonData.getDrawable() == null)
				buttonText.setBackgroundDrawable(defaultDrawable);
			else
				buttonText.setBackgroundDrawable(buttonData.getDrawable());
			break;

		case CTE_BOTAO_TEXTO_COM_IMAGEM:
			buttonText.setVisibility(VISIBLE);
			buttonImage.setVisibility(VISIBLE);
			
			Drawable newDrawable;
			if (buttonData.getDrawable() == null)
				newDrawable = defaultDrawable;
			else
				newDrawable = buttonData.getDrawable();
			// Text with image is handed to LayoutUtils.layoutLabel, which places both views in the
			// cell; its return value is the size reported to layoutMenu.
			questionsSize = LayoutUtils.layoutLabel(context, buttonText, buttonImage, newDrawable, buttonData.getName(), cellRect, config.getTextColor());
			break;
		}
		return questionsSize;
	}

	
	private View       backgroundView;
	private View       titleBackground;
	private FitTextView        titleText; 

	private FitTextView        buttonTextA;
	private FitTextView buttonTextB;
	private FitTextView buttonTextC;
	private FitTextView buttonTextD;
	private FitTextView buttonTextE;
	private FitTextView buttonTextF;

	
	private FitTextView buttonTextG;
	private FitTextView buttonTextH;
	private FitTextView buttonTextI;
	private FitTextView buttonTextJ;
	private FitTextView buttonTextK;
	private FitTextView buttonTextL;

	
	private ImageView     buttonImageA;
	private ImageView     buttonImageB;
	private ImageView     buttonImageC;
	private ImageView     buttonImageD;
	private ImageView     buttonImageE;
	private ImageView     buttonImageF;

	
	private ImageView     buttonImageG;
	private ImageView     buttonImageH;
	private ImageView     buttonImageI;
	private ImageView     buttonImageJ;
	private ImageView     buttonImageK;
	private ImageView     buttonImageL;

	
	
	/**
	 * Replaced with new rects on each layoutMenu call and read later by refreshAllButtons, so they
	 * always hold the geometry of the latest layout.
	 */
	private Rect cellRectA = new Rect();
	private Rect cellRectB = new Rect();
	private Rect cellRectC = new Rect();
	private Rect cellRectD = new Rect();
	private Rect cellRectE = new Rect();
	private Rect cellRectF = new Rect();

	
	private Rect cellRectG = new Rect();
	private Rect cellRectH = new Rect();
	private Rect cellRectI = new Rect();
	private Rect cellRectJ = new Rect();
	private Rect cellRectK = new Rect();
	private Rect cellRectL = new Rect();

	
	/**
	 * Computes the window rect, the background and title rects and one cell per slot, styles every
	 * button and returns the rect the window should occupy; rects are in screen pixels unless the
	 * style is highlighted.
	 */
	private Rect layoutMenu(DisplayMetrics outMetrics) {
		
		screenRect = new Rect(0, 0, outMetrics.widthPixels, outMetrics.heightPixels);

        final int ROUND_RECT = (int) DisplayUtils.dpToPx(8.0f, context);
        final int MARGIN   = (int) DisplayUtils.dpToPx(4.0f, context);
		final int CELL_PAD = 0;

		
		final int BORDER_INDEX = config.getBorderColor();
		final int BG_INDEX     = config.getFillColor();

		Rect menuRect = new Rect(screenRect);
		// With no explicit bounds the menu hugs the bottom of the screen: for heightPixels 1000
		// and getScaleX 0.4 the height is 400, so top is 600 and bottom 1000; a scale above 1 is
		// clamped at top 0.
		if (RectUtils.isEmpty(config.getBounds())) {
            int height = (int) (outMetrics.heightPixels * config.getScaleX());
			menuRect.set(screenRect);
			menuRect.top = menuRect.bottom - height;
			if (menuRect.top < 0)
				menuRect.top = 0;
		}
		else {
			menuRect.set(config.getBounds());
		}

        
        Rect backgroundRect = new Rect(menuRect);

		Point titlePixels;

		titlePixels = DisplayUtils.millimetresToPixels(5.5f, context);

		
		// The title band is added above the menu. Both rects grow upward by the y of the point
		// from DisplayUtils.millimetresToPixels, clamped at 0.
		final int TITLE_HEIGHT;
		if (config.isEnabled()) {
			TITLE_HEIGHT = titlePixels.y;
			backgroundRect.top -= TITLE_HEIGHT;
			if (backgroundRect.top < 0)
				backgroundRect.top = 0;

			menuRect.top -= TITLE_HEIGHT;
			if (menuRect.top < 0)
				menuRect.top = 0;
		}
		else {
			TITLE_HEIGHT = 0;
		}

		// A highlighted menu is shown in a window the size of menuRect at menuRect's position, so
		// the background is moved to start at 0,0 inside that window instead of at its screen
		// position.
		if (config.isHighlighted()) {
			
			RectUtils.moveToOrigin(backgroundRect);
		}

		
		Rect workRect   = new Rect(backgroundRect);

		Rect titleRect  = new Rect(0, 0, 0, 0);
		Rect titleBackgroundRect = new Rect(0, 0, 0, 0);
		// The title band occupies the top TITLE_HEIGHT pixels of the background and the button
		// area starts below it; the title text rect is then inset vertically by MARGIN.
		if (config.isEnabled()) {
			workRect.top = backgroundRect.top + TITLE_HEIGHT;
			titleBackgroundRect.set(backgroundRect);
			titleBackgroundRect.bottom = workRect.top;
			titleRect.set(titleBackgroundRect);

			
			RectUtils.shrinkVertical(titleRect, MARGIN);
		}

		// A square or wider work area counts as landscape, which picks the wider grid in the
		// layouts that adapt.
		boolean isPortrait = workRect.height() > workRect.width();

		
		int columns = 1;
		int rows    = 1;

		
		

		// Sets the grid dimensions only; which slot goes in which cell is decided by the second
		// switch below, and any layout not listed keeps a 1 by 1 grid.
		switch (menuType) {

			
			case CTE_SUB_MENU_HUMA_LINHA_DUAS_COLUNAS:
				columns = 2;
				rows    = 1;
				break;

			case CTE_SUB_MENU_TRES_POSICOES_VERTICALx:
			case CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO:
				columns = 1;
				rows    = 3;
				break;

			case CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTALx:
			case CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTAL_ACIONAMENTO_DIRETO:
				columns = 4;
				rows    = 1;
				break;

			case CTE_SUB_MENU_QUATRO_POSICOES_QUALQUER:
				if (isPortrait) {
					columns =2;
					rows    =2;
				}
				else {
					columns =4;
					rows    =1;
				}
				break;

			case CTE_SUB_MENU_SEIS_POSICOES:
				if (isPortrait) {
					columns = 2;
					rows    = 3;
				}
				else {
					columns = 3;			
					rows    = 2;                
				}
				break;

			case CTE_SUB_MENU_SEIS_POSICOES_HORIZONTAL:
				columns = 6;
				rows    = 1;
				break;

			case CTE_SUB_MENU_OITO_POSICOESx:
				if (isPortrait) {
					columns = 2;
					rows    = 4;
				}
				else
				{
					columns = 4;			
					rows    = 2;                
				}
				break;

			case CTE_SUB_MENU_OITO_POSICOES_HORIZONTAL:
				columns = 8;
				rows    = 1;
				break;

			case CTE_SUB_MENU_DEZ_POSICOES_AUTO:
				if (isPortrait) {
					columns = 2;
					rows    = 5;
				}
				else
				{
					columns = 5;			
					rows    = 2;                
				}
				break;

			case CTE_SUB_MENU_DOZE_POSICOES:
				if (isPortrait) {
					columns = 2;
					rows    = 6;
				}
				else
				{
					columns = 6;			
					rows    = 2;                
				}
				break;

		}

		
		// The work area minus MARGIN on each side is split evenly with integer division: for a 800
		// by 400 area, MARGIN 8 and a 6 by 2 grid, columnWidth is 784 / 6 = 130 and rowHeight is
		// 384 / 2 = 192.
		int rowHeight   = ((workRect.height() - (MARGIN * 2)) - ((rows - 1) * CELL_PAD)) / rows;
		int columnWidth = ((workRect.width() - (MARGIN * 2)) - ((columns - 1) * CELL_PAD )) / columns;

		
		
		
		// Every text view is hidden first so slots left over from a larger previous layout do not
		// stay on screen.
		buttonTextA.setVisibility(GONE);
		buttonTextB.setVisibility(GONE);
		buttonTextC.setVisibility(GONE);
		buttonTextD.setVisibility(GONE);
		buttonTextE.setVisibility(GONE);
		buttonTextF.setVisibility(GONE);
		buttonTextG.setVisibility(GONE);
		buttonTextH.setVisibility(GONE);
		buttonTextI.setVisibility(GONE);
		buttonTextJ.setVisibility(GONE);
		buttonTextK.setVisibility(GONE);
		buttonTextL.setVisibility(GONE);

		
		// All rects start empty so a slot the chosen layout does not place stays a zero-size rect.
		cellRectA = new Rect(0, 0, 0, 0);
		cellRectB = new Rect(0, 0, 0, 0);
		cellRectC = new Rect(0, 0, 0, 0);
		cellRectD = new Rect(0, 0, 0, 0);
		cellRectE = new Rect(0, 0, 0, 0);
		cellRectF = new Rect(0, 0, 0, 0);
		cellRectG = new Rect(0, 0, 0, 0);
		cellRectH = new Rect(0, 0, 0, 0);
		cellRectI = new Rect(0, 0, 0, 0);
		cellRectJ = new Rect(0, 0, 0, 0);
		cellRectK = new Rect(0, 0, 0, 0);
		cellRectL = new Rect(0, 0, 0, 0);

		
		
		// Slot A is always the top-left cell; every other cell is copied from an already placed
		// cell and shifted one column or row.
		cellRectA.left   = workRect.left  + MARGIN;
		cellRectA.right  = cellRectA.left + columnWidth;
		cellRectA.top    = workRect.top   + MARGIN;
		cellRectA.bottom = cellRectA.top  + rowHeight;

		// Placement order makes the letters run around the grid rather than row by row, so
		// stepping selectedIndex by one moves to the next cell along that path.
		switch (menuType) {
            case CTE_SUB_MENU_INDEFINIDO:
                break;

			
			case CTE_SUB_MENU_HUMA_LINHA_DUAS_COLUNAS:
				
				cellRectB.set(cellRectA);
				RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);
				break;

			case CTE_SUB_MENU_TRES_POSICOES_VERTICALx:
			case CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO:
				
				cellRectB.set(cellRectA);
				RectUtils.translateY(cellRectB, CELL_PAD + rowHeight);

				cellRectC.set(cellRectB);
				RectUtils.translateY(cellRectC, CELL_PAD + rowHeight);
				break;

			case CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTALx:
			case CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTAL_ACIONAMENTO_DIRETO:
				
				cellRectB.set(cellRectA);
				RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

				cellRectC.set(cellRectB);
				RectUtils.translateX(cellRectC, CELL_PAD + columnWidth);

				cellRectD.set(cellRectC);
				RectUtils.translateX(cellRectD, CELL_PAD + columnWidth);
				break;

			case CTE_SUB_MENU_QUATRO_POSICOES_QUALQUER:
				
				if (isPortrait) {
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateY(cellRectC, CELL_PAD + rowHeight);

					cellRectD.set(cellRectA);
					RectUtils.translateY(cellRectD, CELL_PAD + rowHeight);
				}
				else {
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateX(cellRectC, CELL_PAD + columnWidth);

					cellRectD.set(cellRectC);
					RectUtils.translateX(cellRectD, CELL_PAD + columnWidth);
				}
				break;

			case CTE_SUB_MENU_SEIS_POSICOES:
				
				// Portrait 2 by 3 loop: A and B across the top, C and D down the right column, E
				// back to the bottom left, F above it in the middle left.
				if (isPortrait) {
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateY(cellRectC, CELL_PAD + rowHeight);

					cellRectD.set(cellRectC);
					RectUtils.translateY(cellRectD, CELL_PAD + rowHeight);

					cellRectE.set(cellRectD);
					RectUtils.translateXBack(cellRectE, CELL_PAD + columnWidth);

					cellRectF.set(cellRectA);
					RectUtils.translateY(cellRectF, CELL_PAD + rowHeight);
				}
				else {
					
					
					
					
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateX(cellRectC, CELL_PAD + columnWidth);

					cellRectD.set(cellRectC);
					RectUtils.translateY(cellRectD, CELL_PAD + rowHeight);

					cellRectE.set(cellRectB);
					RectUtils.translateY(cellRectE, CELL_PAD + rowHeight);

					cellRectF.set(cellRectA);
					RectUtils.translateY(cellRectF, CELL_PAD + rowHeight);
				}
				break;

			case CTE_SUB_MENU_SEIS_POSICOES_HORIZONTAL:
				
				cellRectB.set(cellRectA);
				RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

				cellRectC.set(cellRectB);
				RectUtils.translateX(cellRectC, CELL_PAD + columnWidth);

				cellRectD.set(cellRectC);
				RectUtils.translateX(cellRectD, CELL_PAD + columnWidth);

				cellRectE.set(cellRectD);
				RectUtils.translateX(cellRectE, CELL_PAD + columnWidth);

				cellRectF.set(cellRectE);
				RectUtils.translateX(cellRectF, CELL_PAD + columnWidth);
				break;

			case CTE_SUB_MENU_OITO_POSICOESx:
				
				// Portrait 2 by 4: A and B on top, C, D, E down the right column, then H, G, F
				// down the left column, so F ends at the bottom left next to E.
				if (isPortrait) {
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateY(cellRectC, CELL_PAD + rowHeight);

					cellRectD.set(cellRectC);
					RectUtils.translateY(cellRectD, CELL_PAD + rowHeight);

					cellRectE.set(cellRectD);
					RectUtils.translateY(cellRectE, CELL_PAD + rowHeight);

					cellRectH.set(cellRectA);
					RectUtils.translateY(cellRectH, CELL_PAD + rowHeight);

					cellRectG.set(cellRectH);
					RectUtils.translateY(cellRectG, CELL_PAD + rowHeight);

					cellRectF.set(cellRectG);
					RectUtils.translateY(cellRectF, CELL_PAD + rowHeight);
				}
				else {
					
					
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateX(cellRectC, CELL_PAD + columnWidth);

					cellRectD.set(cellRectC);
					RectUtils.translateX(cellRectD, CELL_PAD + columnWidth);

					cellRectE.set(cellRectD);
					RectUtils.translateY(cellRectE, CELL_PAD + rowHeight);

					cellRectF.set(cellRectC);
					RectUtils.translateY(cellRectF, CELL_PAD + rowHeight);

					cellRectG.set(cellRectB);
					RectUtils.translateY(cellRectG, CELL_PAD + rowHeight);

					cellRectH.set(cellRectA);
					RectUtils.translateY(cellRectH, CELL_PAD + rowHeight);
				}
				break;

			case CTE_SUB_MENU_OITO_POSICOES_HORIZONTAL:
				
				cellRectB.set(cellRectA);
				RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

				cellRectC.set(cellRectB);
				RectUtils.translateX(cellRectC, CELL_PAD + columnWidth);

				cellRectD.set(cellRectC);
				RectUtils.translateX(cellRectD, CELL_PAD + columnWidth);

				cellRectE.set(cellRectD);
				RectUtils.translateX(cellRectE, CELL_PAD + columnWidth);

				cellRectF.set(cellRectE);
				RectUtils.translateX(cellRectF, CELL_PAD + columnWidth);

				cellRectG.set(cellRectF);
				RectUtils.translateX(cellRectG, CELL_PAD + columnWidth);

				cellRectH.set(cellRectG);
				RectUtils.translateX(cellRectH, CELL_PAD + columnWidth);
				break;

			case CTE_SUB_MENU_DEZ_POSICOES_AUTO:
				
				if (isPortrait) {  
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateY(cellRectC, CELL_PAD + rowHeight);

					cellRectD.set(cellRectC);
					RectUtils.translateY(cellRectD, CELL_PAD + rowHeight);

					cellRectE.set(cellRectD);
					RectUtils.translateY(cellRectE, CELL_PAD + rowHeight);

					cellRectF.set(cellRectE);
					RectUtils.translateY(cellRectF, CELL_PAD + rowHeight);

					cellRectJ.set(cellRectA);
					RectUtils.translateY(cellRectJ, CELL_PAD + rowHeight);

					cellRectI.set(cellRectJ);
					RectUtils.translateY(cellRectI, CELL_PAD + rowHeight);

					cellRectH.set(cellRectI);
					RectUtils.translateY(cellRectH, CELL_PAD + rowHeight);

					cellRectG.set(cellRectH);
					RectUtils.translateY(cellRectG, CELL_PAD + rowHeight);
				}
				else {  
					
					
					
					
					
					
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateX(cellRectC, CELL_PAD + columnWidth);

					cellRectD.set(cellRectC);
					RectUtils.translateX(cellRectD, CELL_PAD + columnWidth);

					cellRectE.set(cellRectD);
					RectUtils.translateX(cellRectE, CELL_PAD + columnWidth);

					cellRectF.set(cellRectE);
					RectUtils.translateY(cellRectF, CELL_PAD + rowHeight);

					cellRectG.set(cellRectD);
					RectUtils.translateY(cellRectG, CELL_PAD + rowHeight);

					cellRectH.set(cellRectC);
					RectUtils.translateY(cellRectH, CELL_PAD + rowHeight);

					cellRectI.set(cellRectB);
					RectUtils.translateY(cellRectI, CELL_PAD + rowHeight);

					cellRectJ.set(cellRectA);
					RectUtils.translateY(cellRectJ, CELL_PAD + rowHeight);
				}
				break;

			case CTE_SUB_MENU_DOZE_POSICOES:
				
				// Portrait 2 by 6: B to F run down the right column, J to G run down the left
				// column from row 1 to row 4, then K and L form the bottom row under G and F.
				if (isPortrait) {  
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateY(cellRectC, CELL_PAD + rowHeight);

					cellRectD.set(cellRectC);
					RectUtils.translateY(cellRectD, CELL_PAD + rowHeight);

					cellRectE.set(cellRectD);
					RectUtils.translateY(cellRectE, CELL_PAD + rowHeight);

					cellRectF.set(cellRectE);
					RectUtils.translateY(cellRectF, CELL_PAD + rowHeight);

					cellRectJ.set(cellRectA);
					RectUtils.translateY(cellRectJ, CELL_PAD + rowHeight);

					cellRectI.set(cellRectJ);
					RectUtils.translateY(cellRectI, CELL_PAD + rowHeight);

					cellRectH.set(cellRectI);
					RectUtils.translateY(cellRectH, CELL_PAD + rowHeight);

					cellRectG.set(cellRectH);
					RectUtils.translateY(cellRectG, CELL_PAD + rowHeight);

					cellRectK.set(cellRectG);
					RectUtils.translateY(cellRectK, CELL_PAD + rowHeight);

					cellRectL.set(cellRectF);
					RectUtils.translateY(cellRectL, CELL_PAD + rowHeight);
				}
				else {  
					
					
					
					
					
					
					// Landscape 6 by 2: A to E fill the top row left to right, F to J fill the
					// bottom row right to left from column 4, and K and L take column 5 beside E
					// and F.
					cellRectB.set(cellRectA);
					RectUtils.translateX(cellRectB, CELL_PAD + columnWidth);

					cellRectC.set(cellRectB);
					RectUtils.translateX(cellRectC, CELL_PAD + columnWidth);

					cellRectD.set(cellRectC);
					RectUtils.translateX(cellRectD, CELL_PAD + columnWidth);

					cellRectE.set(cellRectD);
					RectUtils.translateX(cellRectE, CELL_PAD + columnWidth);

					cellRectF.set(cellRectE);
					RectUtils.translateY(cellRectF, CELL_PAD + rowHeight);

					cellRectG.set(cellRectD);
					RectUtils.translateY(cellRectG, CELL_PAD + rowHeight);

					cellRectH.set(cellRectC);
					RectUtils.translateY(cellRectH, CELL_PAD + rowHeight);

					cellRectI.set(cellRectB);
					RectUtils.translateY(cellRectI, CELL_PAD + rowHeight);

					cellRectJ.set(cellRectA);
					RectUtils.translateY(cellRectJ, CELL_PAD + rowHeight);

					cellRectK.set(cellRectE);
					RectUtils.translateX(cellRectK, CELL_PAD + columnWidth);

					cellRectL.set(cellRectF);
					RectUtils.translateX(cellRectL, CELL_PAD + columnWidth);
				}
				break;
			default:
				break;  
		}

		
		float questionsSize = 0.0f;
		// The inset scales with slot A's cell: with getMargin 0.1 and a 130 by 192 cell, each side
		// shrinks by 13 pixels; one value is applied to all cells so they stay the same size.
		int relativeMargin = (int)(config.getMargin() * Math.min(cellRectA.width(), cellRectA.height()));
		RectUtils.shrinkAll(cellRectA, relativeMargin);
		RectUtils.shrinkAll(cellRectB, relativeMargin);
		RectUtils.shrinkAll(cellRectC, relativeMargin);
		RectUtils.shrinkAll(cellRectD, relativeMargin);
		RectUtils.shrinkAll(cellRectE, relativeMargin);
		RectUtils.shrinkAll(cellRectF, relativeMargin);
		RectUtils.shrinkAll(cellRectG, relativeMargin);
		RectUtils.shrinkAll(cellRectH, relativeMargin);
		RectUtils.shrinkAll(cellRectI, relativeMargin);
		RectUtils.shrinkAll(cellRectJ, relativeMargin);
		RectUtils.shrinkAll(cellRectK, relativeMargin);
		RectUtils.shrinkAll(cellRectL, relativeMargin);

		
		// Each cell is passed through RectUtils.makeSquare after the inset; the resulting rects
		// are what styleButton and refreshButton lay out into.
		RectUtils.makeSquare(cellRectA);
		RectUtils.makeSquare(cellRectB);
		RectUtils.makeSquare(cellRectC);
		RectUtils.makeSquare(cellRectD);
		RectUtils.makeSquare(cellRectE);
		RectUtils.makeSquare(cellRectF);
		RectUtils.makeSquare(cellRectG);
		RectUtils.makeSquare(cellRectH);
		RectUtils.makeSquare(cellRectI);
		RectUtils.makeSquare(cellRectJ);
		RectUtils.makeSquare(cellRectK);
		RectUtils.makeSquare(cellRectL);

		

		final Rect EMPTY_RECT = new Rect(0, 0, 0, 0);

		// Every slot is hidden with an empty rect before the layout-specific pass, so slots the
		// layout does not style stay hidden.
		styleButton(buttonTextA, buttonImageA, buttonDataA, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextB, buttonImageB, buttonDataB, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextC, buttonImageC, buttonDataC, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextD, buttonImageD, buttonDataD, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextE, buttonImageE, buttonDataE, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextF, buttonImageF, buttonDataF, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextG, buttonImageG, buttonDataG, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextH, buttonImageH, buttonDataH, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextI, buttonImageI, buttonDataI, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextJ, buttonImageJ, buttonDataJ, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextK, buttonImageK, buttonDataK, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);
		styleButton(buttonTextL, buttonImageL, buttonDataL, EMPTY_RECT, ButtonType.CTE_BOTAO_NAO_EXISTE);

		// Math.min evaluates its arguments left to right, so slots are styled in letter order; the
		// smallest fitted size wins, e.g. sizes 24, 18 and 999999 for an absent slot give 18. For
		// the undefined layout nothing is styled and the size stays 0.
		switch (menuType) {
            case CTE_SUB_MENU_INDEFINIDO:
                break;

			
			case CTE_SUB_MENU_HUMA_LINHA_DUAS_COLUNAS:
				questionsSize = Math.min(
						styleButton(buttonTextA, buttonImageA, buttonDataA, cellRectA, buttonTypeA),
						styleButton(buttonTextB, buttonImageB, buttonDataB, cellRectB, buttonTypeB));
				break;

			case CTE_SUB_MENU_TRES_POSICOES_VERTICALx:
			case CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO:
				questionsSize = Math.min(
						Math.min(
							Math.min(
								Math.min(
										Math.min(
												styleButton(buttonTextA, buttonImageA, buttonDataA, cellRectA, buttonTypeA),
												styleButton(buttonTextB, buttonImageB, buttonDataB, cellRectB, buttonTypeB)),
										styleButton(buttonTextC, buttonImageC, buttonDataC, cellRectC, buttonTypeC)),
								styleButton(buttonTextD, buttonImageD, buttonDataD, cellRectD, buttonTypeD)),
							styleButton(buttonTextE, buttonImageE, buttonDataE, cellRectE, buttonTypeE)),
						styleButton(buttonTextF, buttonImageF, buttonDataF, cellRectF, buttonTypeF));
				break;
			case CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTALx:
			case CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTAL_ACIONAMENTO_DIRETO:
			case CTE_SUB_MENU_QUATRO_POSICOES_QUALQUER:
					questionsSize = Math.min(Math.min(Math.min(
												styleButton(buttonTextA, buttonImageA, buttonDataA, cellRectA, buttonTypeA),
												styleButton(buttonTextB, buttonImageB, buttonDataB, cellRectB, buttonTypeB)),
											styleButton(buttonTextC, buttonImageC, buttonDataC, cellRectC, buttonTypeC)),
										styleButton(buttonTextD, buttonImageD, buttonDataD, cellRectD, buttonTypeD));
				break;
			case CTE_SUB_MENU_SEIS_POSICOES:
			case CTE_SUB_MENU_SEIS_POSICOES_HORIZONTAL:
					questionsSize = Math.min(Math.min(Math.min(Math.min(Math.min(
												styleButton(buttonTextA, buttonImageA, buttonDataA, cellRectA, buttonTypeA),
												styleButton(buttonTextB, buttonImageB, buttonDataB, cellRectB, buttonTypeB)),
											styleButton(buttonTextC, buttonImageC, buttonDataC, cellRectC, buttonTypeC)),
										styleButton(buttonTextD, buttonImageD, buttonDataD, cellRectD, buttonTypeD)),
									styleButton(buttonTextE, buttonImageE, buttonDataE, cellRectE, buttonTypeE)),
							styleButton(buttonTextF, buttonImageF, buttonDataF, cellRectF, buttonTypeF));
				break;
			case CTE_SUB_MENU_OITO_POSICOESx:
			case CTE_SUB_MENU_OITO_POSICOES_HORIZONTAL:
					questionsSize = Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(
											styleButton(buttonTextA, buttonImageA, buttonDataA, cellRectA, buttonTypeA),
											styleButton(buttonTextB, buttonImageB, buttonDataB, cellRectB, buttonTypeB)),
										styleButton(buttonTextC, buttonImageC, buttonDataC, cellRectC, buttonTypeC)),
									styleButton(buttonTextD, buttonImageD, buttonDataD, cellRectD, buttonTypeD)),
								styleButton(buttonTextE, buttonImageE, buttonDataE, cellRectE, buttonTypeE)),
							styleButton(buttonTextF, buttonImageF, buttonDataF, cellRectF, buttonTypeF)),
						styleButton(buttonTextG, buttonImageG, buttonDataG, cellRectG, buttonTypeG)),
					styleButton(buttonTextH, buttonImageH, buttonDataH, cellRectH, buttonTypeH));
				break;
			case CTE_SUB_MENU_DEZ_POSICOES_AUTO:
				questionsSize = Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(
					styleButton(buttonTextA, buttonImageA, buttonDataA, cellRectA, buttonTypeA),
					styleButton(buttonTextB, buttonImageB, buttonDataB, cellRectB, buttonTypeB)),
				styleButton(buttonTextC, buttonImageC, buttonDataC, cellRectC, buttonTypeC)),
			styleButton(buttonTextD, buttonImageD, buttonDataD, cellRectD, buttonTypeD)),
		styleButton(buttonTextE, buttonImageE, buttonDataE, cellRectE, buttonTypeE)),
	styleButton(buttonTextF, buttonImageF, buttonDataF, cellRectF, buttonTypeF)),
		styleButton(buttonTextG, buttonImageG, buttonDataG, cellRectG, buttonTypeG)),
	styleButton(buttonTextH, buttonImageH, buttonDataH, cellRectH, buttonTypeH)),
		styleButton(buttonTextI, buttonImageI, buttonDataI, cellRectI, buttonTypeI)),
			styleButton(buttonTextJ, buttonImageJ, buttonDataJ, cellRectJ, buttonTypeJ));
				break;
			case CTE_SUB_MENU_DOZE_POSICOES:
					questionsSize = Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(
		styleButton(buttonTextA, buttonImageA, buttonDataA, cellRectA, buttonTypeA),
		styleButton(buttonTextB, buttonImageB, buttonDataB, cellRectB, buttonTypeB)),
				styleButton(buttonTextC, buttonImageC, buttonDataC, cellRectC, buttonTypeC)),
			styleButton(buttonTextD, buttonImageD, buttonDataD, cellRectD, buttonTypeD)),
		styleButton(buttonTextE, buttonImageE, buttonDataE, cellRectE, buttonTypeE)),
	styleButton(buttonTextF, buttonImageF, buttonDataF, cellRectF, buttonTypeF)),
		styleButton(buttonTextG, buttonImageG, buttonDataG, cellRectG, buttonTypeG)),
	styleButton(buttonTextH, buttonImageH, buttonDataH, cellRectH, buttonTypeH)),
		styleButton(buttonTextI, buttonImageI, buttonDataI, cellRectI, buttonTypeI)),
			styleButton(buttonTextJ, buttonImageJ, buttonDataJ, cellRectJ, buttonTypeJ)),
		styleButton(buttonTextK, buttonImageK, buttonDataK, cellRectK, buttonTypeK)),
	styleButton(buttonTextL, buttonImageL, buttonDataL, cellRectL, buttonTypeL));
				break;
		}

		
		
		// The single minimum is applied to all twelve text views, so every label uses the same
		// text size whether or not its own text would fit a larger one.
		buttonTextA.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextB.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextC.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextD.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextE.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextF.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);

		
		buttonTextG.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextH.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextI.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextJ.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextK.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);
		buttonTextL.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);

		
		// The title band gets its own gradient background and fitted text only when the style
		// enables it; otherwise both title views are hidden below.
		if (config.isEnabled()) {
			titleBackground.setLayoutParams(LayoutRectConverter.toLayoutParams(titleBackgroundRect));
			titleBackground.setBackgroundDrawable(
                    DrawableStyles.createGradient(Color.BLACK, BG_INDEX, MARGIN, ROUND_RECT));

			titleText.setLayoutParams(LayoutRectConverter.toLayoutParams(titleRect));

			// The size is fitted against fixed sample strings and the title rect rather than
			// against config.getTitle(), so it does not depend on the title or the countdown
			// suffix.
			questionsSize = titleText.computeFitSize("velprox", "999999999999999999", titleRect.width(), titleRect.height(), 0.5f, 0.20f, 1000);
			
			titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionsSize);

			
			titleText.setTextColor(context.getResources().getColor(R.color.cinza_claro));

			
			titleText.setBackgroundColor(Color.TRANSPARENT);

			
			titleText.setText(config.getTitle());
			// Starts the displayed countdown at the full position value; timer ticks then lower it
			// through the handler.
			updateTimeoutText(config.getPosition());
		}
		
		// The background covers the whole menu including the title band; it is always made
		// visible, unlike the title views.
		backgroundView.setLayoutParams(LayoutRectConverter.toLayoutParams(backgroundRect));
		backgroundView.setBackgroundDrawable(DrawableStyles.createGradient(BORDER_INDEX, BG_INDEX, MARGIN, ROUND_RECT));

		backgroundView.setVisibility(VISIBLE);
		titleBackground.setVisibility(VisibilityUtil.toVisibility(config.isEnabled()));
		titleText.setVisibility(VisibilityUtil.toVisibility(config.isEnabled()));

		// Returned rect is still in screen coordinates even when the background was moved to the
		// origin, because showPopup places the window with it.
		return menuRect;
	}

	
	/**
	 * A slot is absent when its data, or its name, is null or empty; otherwise a missing bitmap
	 * makes it text only and a present bitmap makes it text with image.
	 */
	private ButtonType resolveButtonType(ImageEntry buttonData) {
		if (buttonData == null)
			
			return ButtonType.CTE_BOTAO_NAO_EXISTE;

		if (buttonData.getName() == null)
			
			return ButtonType.CTE_BOTAO_NAO_EXISTE;

		if (StringUtils.isNullOrEmpty(buttonData.getName())) {
			
			
			return ButtonType.CTE_BOTAO_NAO_EXISTE;
		}

		if (buttonData.getBitmap() == null)
			return ButtonType.CTE_BOTAO_SOMENTE_TEXTO; 
		else
			return ButtonType.CTE_BOTAO_TEXTO_COM_IMAGEM;
	}

	
	



	
	/**
	 * Appends the number in parentheses only when the style has a position value, e.g. title
	 * "Menu" with 7 gives "Menu ( 7 )"; the title is read fresh from config each time so suffixes
	 * never accumulate.
	 */
	private void updateTimeoutText(int secondsTO) {
		String oldText = config.getTitle();
		String newText;
		if(config.hasPosition()) {
			newText = oldText + " ( " + secondsTO + " )";
		}
		else {
			newText = oldText;
		}
		titleText.setText(newText);
	}

	
	/**
	 * Message codes sent from the timer thread to the handler; arg1 carries the remaining count
	 * for the count message.
	 */
	private static final int CTE_HANDLER_TEMPORIZADOR_COUNT = 2;
	private static final int CTE_HANDLER_TIMEOUT            = 1;

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that
	 * constructs this object, letting timer ticks touch views from there; any throwable in
	 * handling is caught and dropped.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				
				// Expiry is marked with its own reason before dismissing, so the dismiss listener
				// does not also report a back-button close or play a second sound.
				case CTE_HANDLER_TIMEOUT:
					
					SoundController.playFeedback(FeedbackEvent.opTecCancelar);
					dismissReason = DismissReason.CTE_MOTIVO_DISMISS_TIMEOUT;
					dismissMenu();
					break;
				case CTE_HANDLER_TEMPORIZADOR_COUNT:
					
					updateTimeoutText(msg.arg1);
					break;
				}
			}
			catch (Throwable t) {
			}

		}
	};

	
	/**
	 * arg1 carries the value and arg2 is fixed at -1; sendToTarget queues the message on the
	 * handler's thread.
	 */
	private void sendHandlerMessage(int messageWhat, int messageArgument1) {
		final Message message = handler.obtainMessage(messageWhat, messageArgument1, -1);
		message.sendToTarget();
	}

	
	



	


	



	
	/**
	 * Re-lays out one slot with the highlight drawable when its index equals selectedIndex, or
	 * with its normal drawable otherwise; absent slots are skipped.
	 */
	private void refreshButton(int columnIndex, ImageView buttonImage, FitTextView buttonText, Rect cellRect, ButtonType buttonType, ImageEntry buttonData) {
		
		
		

		switch(buttonType) {
		case CTE_BOTAO_NAO_EXISTE:
			break;
		case CTE_BOTAO_SOMENTE_TEXTO:
		case CTE_BOTAO_TEXTO_COM_IMAGEM:
			
			Drawable newDrawable;
			// The highlighted slot falls back to the item's own drawable, and then to
			// defaultDrawable, when no selectedDrawable was given.
			if (columnIndex == selectedIndex) {
				if (selectedDrawable != null)
					newDrawable = selectedDrawable;
				else if (buttonData.getDrawable() == null)
					newDrawable = defaultDrawable;
				else
					newDrawable = buttonData.getDrawable();
			}
			else {
				if (buttonData.getDrawable() == null)
					newDrawable = defaultDrawable;
				else
					newDrawable = buttonData.getDrawable();
			}

			LayoutUtils.layoutLabel(context, buttonText, buttonImage, newDrawable, buttonData.getName(), cellRect, config.getTextColor());
			break;
		}

	}

	
	/**
	 * A highlighted menu opens a window exactly covering menuRect; otherwise the window covers the
	 * whole screen at 0,0 and the views carry screen coordinates.
	 */
	private void showPopup(Rect menuRect) {
		// Cleared before showing so a reason left from a previous showing cannot suppress the
		// back-button report in onDismiss.
		dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BOTAO_INDEFINIDO;

		if (config.isHighlighted()) {
			popupWindow.setWidth(menuRect.width());
			popupWindow.setHeight(menuRect.height());
			popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, menuRect.left, menuRect.top);
		}
		else {
			
			popupWindow.setWidth(screenRect.width());
			popupWindow.setHeight(screenRect.height());
			popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
		}
	}

	
	/**
	 * Copies name, and bitmap for image slots, into the views; absent slots keep whatever they
	 * held, since layoutMenu hides them.
	 */
	private void fillButton(FitTextView cell1TextView, ImageView cell1ImageView, ButtonType cell1Info, final ImageEntry buttonData) {
		switch(cell1Info) {
		case CTE_BOTAO_NAO_EXISTE:
			break;

		case CTE_BOTAO_SOMENTE_TEXTO:
			cell1TextView.setText(buttonData.getName());
			break;

		case CTE_BOTAO_TEXTO_COM_IMAGEM:
			cell1TextView.setText(buttonData.getName());
			cell1ImageView.setImageBitmap(buttonData.getBitmap());
			break;
		}
	}


	
	
	/**
	 * Sets the reason, plays the cancel sound for flagged items and a short beep otherwise, closes
	 * the menu when the item is ready, and then notifies the listener with the slot index and the
	 * item's own index.
	 */
	private void onButtonPressed(String buttonName, int buttonIndex,  ImageEntry buttonData, ClickOrigin clickOrigin, Object entry) {
		dismissReason = DismissReason.CTE_MOTIVO_DISMISS_TECLA_QUALQUER;
		if(buttonData.isFlag()) {
			SoundController.playFeedback(FeedbackEvent.opTecCancelar);
		}
		else {
			SoundController.playFeedback(FeedbackEvent.opBeepCurto);
		}
		// Closing happens before the listener call, so a listener that checks isShowing sees the
		// window already closed for ready items.
		if (buttonData.isReady())
			dismissMenu();
		if (listener != null)
			listener.onItemSelected(buttonIndex, buttonData.getIndex(), clickOrigin, entry);
	}

	
	/**
	 * Wraps around the layout's position count: with 6 positions, forward from 5 gives 0 and
	 * backward from 0 gives 5; all buttons are then redrawn to move the highlight.
	 */
	private void moveSelection(boolean forward) {
		if (forward) {
			selectedIndex++;
			if (selectedIndex >= menuType.getPositions()) {
				selectedIndex = 0;
			}
		}
		else {
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = menuType.getPositions() - 1;
			}
		}
		refreshAllButtons();
	}



	
	/**
	 * Presses the slot at selectedIndex as a click of origin CTE_ORIGEM_CLICK_BLACKBOX, passing
	 * eventSource through to the listener; an index outside 0 to 11 does nothing, and exceptions,
	 * such as from a slot with null data, are caught and dropped.
	 */
	private void onExternalClick(Object eventSource) {
		try {
			switch (selectedIndex) {
			case 0:
				onButtonPressed("click externo A", 0, buttonDataA,  ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 1:
				onButtonPressed("click externo B", 1, buttonDataB, ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 2:
				onButtonPressed("click externo C", 2, buttonDataC,  ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 3:
				onButtonPressed("click externo D", 3, buttonDataD,  ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 4:
				onButtonPressed("click externo E", 4, buttonDataE,  ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 5:
				onButtonPressed("click externo F", 5, buttonDataF,  ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;

			
			case 6:
				onButtonPressed("click externo G", 6, buttonDataG, ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 7:
				onButtonPressed("click externo H", 7, buttonDataH, ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 8:
				onButtonPressed("click externo I", 8, buttonDataI, ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 9:
				onButtonPressed("click externo J", 9, buttonDataJ, ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 10:
				onButtonPressed("click externo K", 10, buttonDataK, ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			case 11:
				onButtonPressed("click externo L", 11, buttonDataL, ClickOrigin.CTE_ORIGEM_CLICK_BLACKBOX, eventSource);
				break;
			}
		} catch (Exception e) {
		}
	}

	
	/**
	 * Closes the window, parks the counter and stops the timer; callers set dismissReason first so
	 * the dismiss listener sees it.
	 */
	private void dismissMenu() {
		
		popupWindow.dismiss();

		
		synchronized (this) {
			// Parking the counter at -20000 means a tick already in progress would need 20000 plus
			// the position value more ticks before it could trigger a timeout again.
			timeoutCount = -20000;
		}
		if (timeoutTimer != null)
			timeoutTimer.stop();
		
	}

	
	/**
	 * Marks the close as forced from outside, so the dismiss listener neither plays a sound nor
	 * calls onDismissed.
	 */
	private void forceDismiss() {
		dismissReason = DismissReason.CTE_MOTIVO_DISMISS_FORCADO_EXTERNO;
		dismissMenu();
	}



	
	/**
	 * Redraws all twelve slots in index order so exactly the slot matching selectedIndex gets the
	 * highlight drawable; exceptions are caught and dropped.
	 */
	private void refreshAllButtons() {
		try {
			refreshButton(0, buttonImageA, buttonTextA, cellRectA, buttonTypeA, buttonDataA);
			refreshButton(1, buttonImageB, buttonTextB, cellRectB, buttonTypeB, buttonDataB);
			refreshButton(2, buttonImageC, buttonTextC, cellRectC, buttonTypeC, buttonDataC);
			refreshButton(3, buttonImageD, buttonTextD, cellRectD, buttonTypeD, buttonDataD);
			refreshButton(4, buttonImageE, buttonTextE, cellRectE, buttonTypeE, buttonDataE);
			refreshButton(5, buttonImageF, buttonTextF, cellRectF, buttonTypeF, buttonDataF);

			
			refreshButton(6, buttonImageG, buttonTextG, cellRectG, buttonTypeG, buttonDataG);
			refreshButton(7, buttonImageH, buttonTextH, cellRectH, buttonTypeH, buttonDataH);
			refreshButton(8, buttonImageI, buttonTextI, cellRectI, buttonTypeI, buttonDataI);
			refreshButton(9, buttonImageJ, buttonTextJ, cellRectJ, buttonTypeJ, buttonDataJ);
			refreshButton(10, buttonImageK, buttonTextK, cellRectK, buttonTypeK, buttonDataK);
			refreshButton(11, buttonImageL, buttonTextL, cellRectL, buttonTypeL, buttonDataL);
		}
		catch(Exception e) {
		}
	}

	
	/**
	 * Restarts the countdown from the full position value; called on show and after each
	 * navigation step.
	 */
	private synchronized void resetTimeout() {
		timeoutCount = 0;
	}

	/**
	 * Lets callers tell which menu is open, using the code given to the latest show(), or -1
	 * before the first.
	 */
	public int getMenuCode() {
		return menuCode;
	}



	
	/**
	 * Ten-slot form; it forwards to the twelve-slot show() with null for K and L, which makes
	 * those two slots absent.
	 */
	public boolean show(DisplayMetrics outMetrics, 
						final Context 			contextTO, 
						final MenuItemStyle 		configTO, 
						int         			menuCodeTO, 
						final Drawable			defaultDrawableTO, 
						final SubMenuLayout 		menuTypeTO, 
						final Drawable		 	selectedDrawableTO,
						final int           	selectedIndexTO,
						final ImageEntry buttonDataATO,
						final ImageEntry buttonDataBTO,
						final ImageEntry buttonDataCTO,
						final ImageEntry buttonDataDTO,
						final ImageEntry buttonDataETO,
						final ImageEntry buttonDataFTO,
						final ImageEntry buttonDataGTO,
						final ImageEntry buttonDataHTO,
						final ImageEntry buttonDataITO,
						final ImageEntry buttonDataJTO,
						final MenuListener 		listenerTO) {

		return show(outMetrics, contextTO, configTO, menuCodeTO,
				defaultDrawableTO, menuTypeTO, selectedDrawableTO,selectedIndexTO,
				buttonDataATO, buttonDataBTO,
				buttonDataCTO, buttonDataDTO, buttonDataETO,
				buttonDataFTO, buttonDataGTO, buttonDataHTO,
				buttonDataITO, buttonDataJTO,
				null, null, listenerTO);		


	}

	
	/**
	 * Order matters: config and type must be stored before the timer and layout read them, data
	 * before types are resolved, types before fill and layout, and layout before showPopup since
	 * it sets screenRect. Returns true only when all steps finish; an exception gives false.
	 */
	public boolean show(DisplayMetrics outMetrics,
						final Context 			contextTO,
						final MenuItemStyle 		configTO,  
						int         			menuCodeTO,
						final Drawable			defaultDrawableTO, 
						final SubMenuLayout 		menuTypeTO, 
						final Drawable		 	selectedDrawableTO,
						final int           	selectedIndexTO,
						final ImageEntry buttonDataATO,
						final ImageEntry buttonDataBTO,
						final ImageEntry buttonDataCTO,
						final ImageEntry buttonDataDTO,
						final ImageEntry buttonDataETO,
						final ImageEntry buttonDataFTO,
						final ImageEntry buttonDataGTO,
						final ImageEntry buttonDataHTO,
						final ImageEntry buttonDataITO,
						final ImageEntry buttonDataJTO,
						final ImageEntry buttonDataKTO,
						final ImageEntry buttonDataLTO,
						final MenuListener 		listenerTO) {

		boolean deuErro = false;
		try {
			
			menuCode     = menuCodeTO;
			listener     = listenerTO;

			
			menuType     = menuTypeTO;

			
			config       = configTO;

			
			// Without a position value no countdown runs: the counter is parked and any timer left
			// from a previous showing is stopped.
			if (config.hasPosition() == false) {
				synchronized (this) {
					timeoutCount = -20000;
				}
				if (timeoutTimer != null)
					timeoutTimer.stop();
			} else {
				
				// A running timer from an earlier show() is stopped before being replaced, so only
				// one countdown ever feeds the handler.
				if (timeoutTimer != null)
					timeoutTimer.stop();
				resetTimeout();

				// Each tick runs on the timer's own thread and takes this object's lock before
				// touching timeoutCount; views are only changed through handler messages.
				timeoutTimer = new RepeatingTimer("timeout sub menu",1000, true,
						new TickListener() {			
					@Override
					public void onTick() {
						synchronized (SubMenuPopup.this) {
						if (config.hasPosition()) {
							timeoutCount++;

							
							// Remaining count is position minus ticks: with position 10, the first
							// tick posts 9 and the tenth posts 0.
							sendHandlerMessage(CTE_HANDLER_TEMPORIZADOR_COUNT, config.getPosition() - timeoutCount);

							// On reaching the position value the counter is parked right away, so
							// a later tick in the same showing cannot send a second timeout
							// message.
							if (timeoutCount >= config.getPosition()) {
								
								timeoutCount = -20000;
								sendHandlerMessage(CTE_HANDLER_TIMEOUT, -1);
							}
						}
						}
					}

					@Override
					public void onStop() {

					}
				});

				// RepeatingTimer is run on a new thread, so the ticks never block the caller of
				// show().
				new Thread(timeoutTimer).start();
			}

			
			defaultDrawable  = defaultDrawableTO;
			selectedDrawable = selectedDrawableTO;

			
			buttonDataA = buttonDataATO;

			
			buttonDataB = buttonDataBTO;
			buttonDataC = buttonDataCTO;
			buttonDataD = buttonDataDTO;
			buttonDataE = buttonDataETO;
			buttonDataF = buttonDataFTO;
			
			buttonDataG = buttonDataGTO;
			buttonDataH = buttonDataHTO;
			buttonDataI = buttonDataITO;
			buttonDataJ = buttonDataJTO;
			buttonDataK = buttonDataKTO;
			buttonDataL = buttonDataLTO;
			
			
			// Types must be resolved before fillButton and layoutMenu, which both switch on them.
			buttonTypeA = resolveButtonType(buttonDataA);
			
			buttonTypeB = resolveButtonType(buttonDataB);
			buttonTypeC = resolveButtonType(buttonDataC);
			buttonTypeD = resolveButtonType(buttonDataD);
			buttonTypeE = resolveButtonType(buttonDataE);
			buttonTypeF = resolveButtonType(buttonDataF);
			
			buttonTypeG = resolveButtonType(buttonDataG);
			buttonTypeH = resolveButtonType(buttonDataH);
			buttonTypeI = resolveButtonType(buttonDataI);
			buttonTypeJ = resolveButtonType(buttonDataJ);
			buttonTypeK = resolveButtonType(buttonDataK);
			buttonTypeL = resolveButtonType(buttonDataL);
			
			fillButton(buttonTextA, buttonImageA, buttonTypeA, buttonDataA);
			
			fillButton(buttonTextB, buttonImageB, buttonTypeB, buttonDataB);
			fillButton(buttonTextC, buttonImageC, buttonTypeC, buttonDataC);
			fillButton(buttonTextD, buttonImageD, buttonTypeD, buttonDataD);
			fillButton(buttonTextE, buttonImageE, buttonTypeE, buttonDataE);
			fillButton(buttonTextF, buttonImageF, buttonTypeF, buttonDataF);
			
			fillButton(buttonTextG, buttonImageG, buttonTypeG, buttonDataG);
			fillButton(buttonTextH, buttonImageH, buttonTypeH, buttonDataH);
			fillButton(buttonTextI, buttonImageI, buttonTypeI, buttonDataI);
			fillButton(buttonTextJ, buttonImageJ, buttonTypeJ, buttonDataJ);
			fillButton(buttonTextK, buttonImageK, buttonTypeK, buttonDataK);
			fillButton(buttonTextL, buttonImageL, buttonTypeL, buttonDataL);

			
			
			// Returns the window rect; also sets screenRect and every cell rect used by later
			// refreshes.
			Rect menuRect = layoutMenu(outMetrics);

			
			selectedIndex = selectedIndexTO;
			// Direct-activation layouts skip the highlight drawing, since their navigation calls
			// press a fixed slot instead of moving a highlight.
			if (menuType.isDirectActivation() == false) {
				refreshAllButtons();
			}

			
			showPopup(menuRect);

			// Reached only when every step above completed without an exception, so the method
			// returns true exactly when the menu was shown.
			deuErro = true;
		}
		catch (Exception e) {
			
		}

		return deuErro;
	}

	
	/**
	 * For direct-activation layouts this presses slot 0 at once; otherwise it beeps, moves the
	 * highlight forward and restarts the countdown.
	 */
	public void selectNext() {
		
		
		if (menuType.isDirectActivation()) {
			// selectNext presses slot 0, handleKeyEvent slot 1 and selectPrevious slot 2, so a
			// three-position direct layout maps these three inputs to A, B and C.
			selectedIndex = 0;
			onExternalClick(null);
		}
		else {
			
			SoundController.playFeedback(FeedbackEvent.opBeepCurto);
			moveSelection(true);
			resetTimeout();
		}
	}

	
	/**
	 * Mirror of selectNext: presses slot 2 for direct-activation layouts, otherwise moves the
	 * highlight back with wrap-around and restarts the countdown.
	 */
	public void selectPrevious() {

		if (menuType.isDirectActivation()) {
			selectedIndex = 2;
			onExternalClick(null);
		}
		else {
			
			SoundController.playFeedback(FeedbackEvent.opBeepCurto);
			moveSelection(false);
			resetTimeout();
		}
	}

	
	/**
	 * Plays the cancel sound here, then closes with the forced reason, so the dismiss listener
	 * does not play it again or report a back-button close.
	 */
	public void cancel() {
		SoundController.playFeedback(FeedbackEvent.opTecCancelar);
		forceDismiss();
	}

	
	/**
	 * Presses the highlighted slot, or slot 1 for direct-activation layouts, with eventSource
	 * passed through to the listener.
	 */
	public void handleKeyEvent(Object eventSource) {
		
		
		if (menuType.isDirectActivation()) {
			selectedIndex = 1;
			onExternalClick(eventSource);
		}
		else {
			onExternalClick(eventSource);
		}
	}

	
	/**
	 * Returns false when the window is missing or the query throws; otherwise it reports the
	 * window's own showing state.
	 */
	public boolean isShowing() {
		boolean deuErro = false;
		try {
			if (popupWindow != null)
				deuErro = popupWindow.isShowing();
		}
		catch(Exception e) {
		}
		return deuErro;
	}
}
