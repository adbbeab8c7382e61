/*
 * Shows a popup that either edits a bounded integer or fixed-point number on an on-screen keypad,
 * or, in the non-number mode, offers only Enter and Esc and passes every other key to the
 * listener. open stores the EditorState and listener and derives digit limits from a template
 * string. prepare then picks a layout type and fills the shared RectSet layoutRects through
 * computeLayout for keypad layouts or layoutKeys for the others, and applyLayout and
 * updateVisibility size, style and hide views from those rects before show displays the popup.
 * Every button click, and the public plus, minus, onEnter and forceEscape calls, go through
 * handleKey, which edits the main text or dismisses the popup and reports onEnter, onBack, onClose
 * or onKey to the listener.
 */
package br.com.talverel.display;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.menu.DismissReason;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.widgets.ClickOrigin;

import java.util.ArrayList;

/**
 * One instance owns one inflated view tree and one PopupWindow and reuses them on every open call,
 * so the per-open state in the fields below must be reset by open each time and not by the
 * constructor.
 */
public class NumericEditor
{
    //
    // Global Vars
    //

    private int suggestedValue;
    /**
     * Template text whose shape sets intDigits, decimalDigits and hasDecimal in open, and which
     * applyLayout also passes as the filler text when fitting the main text size; in the two km
     * function modes open replaces the caller's string with a fixed template.
     */
    private String initialText;
    /**
     * Largest number of characters before the dot that canAppend allows; for the template "999.99"
     * intPartLength gives 3.
     */
    private int intDigits;
    /**
     * Number of digits after the dot, used both to limit typing and to scale values: parseValue
     * pads the text to this many decimals and formatFixed divides by 10 to this power.
     */
    private int decimalDigits;
    /**
     * True when the template contains a dot; it chooses fixed-point parsing and formatting and
     * enables the dot key.
     */
    boolean hasDecimal;
    /**
     * Set from the edit mode in open; when false the back key only plays the failure sound, and
     * computeLayout shows its "off" image.
     */
    boolean hasBackKey;
    /**
     * Set from the edit mode in open; in portrait it adds a fifth key row in computeLayout that
     * holds the plus and minus keys.
     */
    boolean hasIncDec;
    /**
     * Caller's settings, replaced on every open; most methods read it, so nothing here may run
     * before the first open.
     */
    EditorState config;
    private int editorId;
    /**
     * Reset by open and set by the Esc paths of handleKey; open only calls show while it is false.
     */
    private boolean cancelled = false;
    /**
     * True only while open runs, so isShowing reports the editor as open even before the popup is
     * actually shown.
     */
    private boolean opening = false;
    private View rootView = null;
    /**
     * Records why the popup is being dismissed; handleKey sets it before calling dismiss, and the
     * dismiss listener treats the undefined value as a system back press.
     */
    private DismissReason dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BOTAO_INDEFINIDO;
    private Context context = null;
    private DisplayMetrics displayMetrics = null;
    private String placeholder = "x-x";
    /**
     * Passed to the key layout's resolve in prepare; toggleUnit flips it to switch between the two
     * keypad layouts, and open resets it to true.
     */
    private boolean textMode = true;
    /**
     * While true the next digit or dot clears the text before being added, so the shown suggested
     * or stepped value is replaced instead of extended; consumeReplace reads and clears it in one
     * step.
     */
    private boolean replaceOnType = true;

    /**
     * Receives the results; every call to it is guarded by a null check, so a null listener just
     * makes the editor silent.
     */
    private EdicaoListener listener = null;

    /**
     * Holds every rectangle the layout code computes; header is the whole editor area and each
     * other field positions one view, as applyLayout shows, for example footer for the main text,
     * margin for OK, cursor for Esc, handle for plus and marker for minus.
     */
    private RectSet layoutRects;

    /**
     * Four separate drawables so each area can be restyled independently in applyLayout without
     * one view's style leaking into another.
     */
    private GradientDrawable mainBackground, textBackground, secondaryBackground, tertiaryBackground;

    //
    // Views
    //

    private PopupWindow popup;
    private View backgroundView;
    /**
     * The editable value display; it also serves as the click target for toggleUnit and as the
     * long-press target that restores the suggested value in number mode.
     */
    private FitTextView mainText;
    private FitTextView secondaryText;
    private FitTextView tertiaryText;
    private ImageView okButton;
    private ImageView escButton;
    private ImageView backButton;
    private ImageView plusButton;
    private ImageView minusButton;

    //
    // Key Pad Views
    //

    private ImageView zeroButton;
    private ImageView oneButton;
    private ImageView twoButton;
    private ImageView threeButton;
    private ImageView fourButton;
    private ImageView fiveButton;
    private ImageView sixButton;
    private ImageView sevenButton;
    private ImageView eightButton;
    private ImageView nineButton;
    private ImageView backspaceButton;
    private ImageView dotButton;

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Ctor
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    public NumericEditor(Context context, DisplayMetrics displayMetrics, String placeholder)
    {
        this.context = context;
        layoutRects = new RectSet( );

        this.placeholder = placeholder;

        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The context is cast to Activity to find the parent view, so constructing this with a
        // non-Activity context throws a ClassCastException.
        rootView = layoutInflater.inflate( ResourceIds.Layout.dialog_edicao_custom, (ViewGroup) ((Activity) context).findViewById( ResourceIds.Id.idEditorNum_popup_root));

        PaintStyle cfg = new PaintStyle( );
        // All four drawables start from the same default PaintStyle and only get their real
        // colours in applyLayout.
        mainBackground      = DrawableStyles.createGradientFromStyle( cfg);
        textBackground      = DrawableStyles.createGradientFromStyle( cfg);
        secondaryBackground = DrawableStyles.createGradientFromStyle( cfg);
        tertiaryBackground  = DrawableStyles.createGradientFromStyle( cfg);

        // Created once here; open reuses it and dismisses it first if it is still showing.
        popup = new PopupWindow( this.context);

        // Runs on every dismissal, whether from handleKey or from the system, so cursor clean-up
        // lives here as well as in handleKey.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener( )
        {
            @Override
            public void onDismiss( )
            {
                // Stops the caret blinking so that a hidden editor keeps no cursor timer running
                // until the next show.
                mainText.hideCursor( );
                mainText.pauseBlink( );

                // handleKey always sets dismissReason before calling dismiss, so only a dismissal
                // it did not start arrives here with the undefined reason; that case is reported
                // once as a system back press, and the reason is changed so it cannot be reported
                // again.
                if( listener != null)
                    if( dismissReason == DismissReason.CTE_MOTIVO_DISMISS_BOTAO_INDEFINIDO)
                    {
                        dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BACK_DO_DROID;
                        listener.onClose( CloseAction.CTE_ESC_FROM_DROID_BACK_BUTTON);
                    }
            }
        });

        //
        // Views
        //

        backgroundView  = rootView.findViewById( ResourceIds.Id.idEditorNum_mView_Fundo);

        mainText        = (FitTextView) rootView.findViewById( ResourceIds.Id.idEditorNum_TextMain_E_Editor);

        secondaryText   = (FitTextView) rootView.findViewById( ResourceIds.Id.idEditorNum_TextSecundario);
        // In number mode a click on this text only beeps; in the non-number mode handleKey passes
        // it to listener.onKey.
        secondaryText.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view)
            {
                handleKey( KeyAction.CTE_CLICK_TEXT_SEGUNDO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null );
            }
        });

        tertiaryText   = (FitTextView) rootView.findViewById( ResourceIds.Id.idEditorNum_TextTerciario);
        tertiaryText.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view)
            {
                handleKey( KeyAction.CTE_CLICK_TEXT_TERCEIRO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        okButton        = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Enter_Ok);
        // Every keypad and function button is wired the same way, to handleKey with the glass
        // click origin, so all key behaviour is defined in handleKey alone.
        okButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view)
            {
                handleKey( KeyAction.CTE_ENTER, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        escButton         = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Esc_Cancela);
        // Esc from the screen; handleKey tells it apart from the forced external escape to pick
        // the close action reported to the listener.
        escButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view)
            {
                handleKey( KeyAction.CTE_ESCx, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        backButton      = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Volta_Campo);
        // Back key; handleKey ignores it with a failure sound unless hasBackKey was set by the
        // edit mode.
        backButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view)
            {
                handleKey( KeyAction.CTE_VOLTAR, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        plusButton      = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Mais);
        // Plus and minus step the parsed value by one unit of the last decimal place, through
        // step.
        plusButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View v)
            {
                handleKey( KeyAction.CTE_BOTAO_MAIS, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        minusButton     = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Menos);
        minusButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_BOTAO_MENOS, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        //
        // Keypad Views
        //

        zeroButton  = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Zero );
        // The ten digit buttons differ only in the KeyAction they pass; handleKey turns each into
        // appendDigit with the matching character.
        zeroButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_ZERO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        oneButton   = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Hum );
        oneButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_HUM, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        twoButton   = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Dois );
        twoButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_DOIS, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        threeButton = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Tres );
        threeButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_TRES, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        fourButton  = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Quatro);
        fourButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick(  View view )
            {
                handleKey( KeyAction.CTE_QUATRO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        fiveButton  = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Cinco);
        fiveButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_CINCO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        sixButton   = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Seis);
        sixButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_SEIS, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        sevenButton = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Sete);
        sevenButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_SETE, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        eightButton = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Oito );
        eightButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_OITO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        nineButton  = (ImageView) rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Nove);
        nineButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view )
            {
                handleKey( KeyAction.CTE_NOVE, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        backspaceButton = (ImageView)rootView.findViewById( ResourceIds.Id.idEditorNum_btn_BackSpace);
        // Removes the last character; on empty text handleKey plays the failure sound instead.
        backspaceButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view)
            {
                handleKey( KeyAction.CTE_BACKSPACE, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        dotButton = (ImageView)rootView.findViewById( ResourceIds.Id.idEditorNum_btn_Ponto);
        // The dot key only works when the template has a decimal point; see addDecimalPoint.
        dotButton.setOnClickListener(new View.OnClickListener( )
        {
            @Override
            public void onClick( View view)
            {
                handleKey( KeyAction.CTE_PONTO_DECIMAL, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });
    }

    //
    // Helpers
    //

    private Rect cellRect( ArrayList<Rect> cols, int i, int shrinkFraction )
    {
        // Returns a zero rectangle when index i is past the end of the row list, which is how
        // computeLayout gets empty cells for rows that were never split, such as rows four and
        // five in landscape.
        Rect local = new Rect( 0, 0, 0, 0 );
        if( i < cols.size( ) )
        {
            local.set( cols.get( i ) );
            // Insets the cell on every side by shrinkFraction pixels, leaving a gap between
            // neighbouring keys.
            RectUtils.shrinkAll( local, shrinkFraction );
        }
        return local;
    }

    private String appendDigit( String current, String digit )
    {
        // Builds the new text for one typed digit: the text is first cleared if replaceOnType was
        // still set, then the digit is added only if canAppend allows it.
        String text = current;

        // Clears the shown value on the first keystroke after open, plus, minus or the long-press
        // restore, so typing 5 over "12.345" gives "5" and not "12.3455".
        if( consumeReplace( ) )
            text = "";

        // Example with intDigits 3: "12" has an integer part of length 2, which is at most 2, so
        // "123" is produced; from "123" the check fails, the failure sound plays and the text is
        // returned unchanged.
        if( canAppend( text ) )
        {
            text += digit;
            SoundController.playFeedback( FeedbackEvent.opBeepCurto);
        }
        else
            SoundController.playFeedback( FeedbackEvent.opFalhaOperacao);

        return text;
    }

    private String step( String current, boolean increment )
    {
        // Stepping always plays the short beep, even when the text does not parse.
        SoundController.playFeedback( FeedbackEvent.opBeepCurto);

        String result;

        // The value is parsed from mainText's current text, in the same scaled units Enter would
        // report.
        ParsedValue pv = new ParsedValue( );
        parseValue( pv );
        if( pv.valid )
        {
            // parseValue multiplies by 10 in the 10-metre mode, so this undoes it before stepping:
            // "12.34" parses to 12340, becomes 1234, steps to 1235 and is formatted back as
            // "12.35".
            if( config.getFuncMode( ) == FunctionType.CTE_FUNC_EDICAOKM_10_METRO)
                pv.value /= 10;

            if( increment )
                pv.value++;
            else
            {
                // Decrement stops at zero; "0.00" minus stays "0.00".
                pv.value--;

                if( pv.value < 0 )
                    pv.value = 0;
            }

            // The result goes through the same formatting as the opening value, so the text keeps
            // the template's number of decimals.
            result = formatValue( hasDecimal, pv.value );
        }
        else
            result = "9999999";

        return result;
    }

    private String formatValue( boolean isDecimal, int val )
    {
        // Decimal values go through formatFixed, so with decimalDigits 3 the value 5 becomes
        // "0.005"; integer values are plain decimal text.
        String formatted;

        if( isDecimal )
            formatted = formatFixed( val );
        else
            formatted = "" + val;

        return formatted;
    }

    private void layoutKeys( Context context, LayoutType layout )
    {
        // Gap between keys, 3 dp converted to pixels; the whole key area is inset by four of these
        // before splitting.
        int margin = (int)DisplayUtils.dpToPx( 3f, context );

        // Works on a copy of header, which prepare has already set to the config's touch rectangle
        // for the layouts routed here.
        Rect keyAreaInit = new Rect( layoutRects.header );
        RectUtils.shrinkAll( keyAreaInit, margin * 4 );

        // Scratch rectangles that receive intermediate pieces from the RectUtils split calls; only
        // layoutRects fields end up on screen.
        Rect fullKeypad   = new Rect( keyAreaInit );

        Rect leftStrip    = new Rect( keyAreaInit );
        Rect rightStrip   = new Rect( keyAreaInit );
        Rect bottomStrip  = new Rect( keyAreaInit );
        Rect centerStrip  = new Rect( keyAreaInit );
        Rect roleArea     = new Rect( keyAreaInit );
        Rect skipArea     = new Rect( keyAreaInit );

        switch( layout)
        {
            // Each case fills the rects for minus (marker), plus (handle), OK (margin), Esc
            // (cursor), main text (footer) and the secondary and tertiary texts (sidebar,
            // toolbar); digit, dot, back and backspace rects are left as resetAll set them in
            // prepare.
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_BOTAO_MAIS_MENOS_ALTO_EVITAR:

                // Seeding these rects with the full key area gives the split calls a defined
                // starting value for each output.
                layoutRects.marker.set(  keyAreaInit);
                layoutRects.handle.set(  keyAreaInit);
                layoutRects.margin.set(  keyAreaInit);
                layoutRects.cursor.set(  keyAreaInit);
                layoutRects.footer.set(     keyAreaInit);
                layoutRects.sidebar.set(  keyAreaInit);

                float mainR = 0.6f;
                float horR  = 0.6f;
                float vertR = 0.6f;

                // First split with ratio 0.6 separates the column holding the two text areas from
                // the minus and plus columns on either side.
                RectUtils.splitThreeColumns( layoutRects.marker, leftStrip, mainR, layoutRects.handle, keyAreaInit, 0.0f, true );
                RectUtils.shrinkHorizontal( leftStrip, margin );

                // The text column is then split with ratio 0.6 into the text strip and the area
                // below that later holds Esc and OK.
                RectUtils.splitVerticalPair( bottomStrip, horR, skipArea, leftStrip, true );
                RectUtils.shrinkBottom( bottomStrip, margin );

                RectUtils.splitVerticalPair( layoutRects.footer, vertR, layoutRects.sidebar, bottomStrip, true );
                RectUtils.shrinkBottom( layoutRects.footer, margin );

                // Esc takes 40% of the lower area and OK the rest, with a margin on Esc's right
                // edge to keep the two apart.
                RectUtils.splitHorizontalPair( layoutRects.cursor, 0.4f, layoutRects.margin, skipArea, 0.0f, true );
                RectUtils.shrinkRight( layoutRects.cursor, margin );
                break;

            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_WIDE_HORIZONTAL:

                // Same three-column split as above but at 0.5, and the two side columns are each
                // halved into minus/Esc and OK/plus.
                mainR = 0.5f;
                vertR = 0.6f;

                RectUtils.splitThreeColumns( fullKeypad, leftStrip, mainR, centerStrip, keyAreaInit, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                RectUtils.splitTwoColumns( layoutRects.marker, layoutRects.cursor, fullKeypad, 0.0f, true);
                RectUtils.shrinkRight( layoutRects.marker, margin);

                RectUtils.splitTwoColumns( layoutRects.margin, layoutRects.handle, centerStrip, 0.0f, true);
                RectUtils.shrinkLeft( layoutRects.handle, margin);

                RectUtils.splitVerticalPair( layoutRects.footer, vertR, layoutRects.sidebar, leftStrip, true );
                RectUtils.shrinkBottom( layoutRects.footer, margin );
                break;

            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_TODAS_EMBAIXO:

                layoutRects.marker.set(  keyAreaInit);
                layoutRects.handle.set(  keyAreaInit);
                layoutRects.margin.set(  keyAreaInit);
                layoutRects.cursor.set(  keyAreaInit);
                layoutRects.footer.set(     keyAreaInit);

                mainR = 0.5f;
                vertR = 0.6f;

                // All four keys go under the texts here: the key area is split at 0.6 into the
                // text strip and the row area below it.
                RectUtils.splitVerticalPair( bottomStrip, vertR, roleArea, keyAreaInit, true );
                RectUtils.shrinkBottom( bottomStrip, margin );

                RectUtils.splitVerticalPair( layoutRects.footer, vertR, layoutRects.sidebar, bottomStrip, true );
                RectUtils.shrinkBottom( layoutRects.footer, margin );

                // The row area is split into minus, middle and plus columns, and the middle one is
                // divided in half between Esc and OK.
                RectUtils.splitThreeColumns( layoutRects.marker, leftStrip, mainR, layoutRects.handle, roleArea, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                RectUtils.splitVerticalPair( layoutRects.cursor, 0.5f, layoutRects.margin, leftStrip, true );
                RectUtils.shrinkBottom( layoutRects.margin, margin );
                break;

            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_ESTREITO:

                layoutRects.marker.set(  keyAreaInit);
                layoutRects.handle.set(  keyAreaInit);
                layoutRects.margin.set(  keyAreaInit);
                layoutRects.cursor.set(  keyAreaInit);
                layoutRects.footer.set(     keyAreaInit);

                mainR = 0.5f;
                vertR = 0.4f;

                // Single-text variant: the main text gets the top half of the key area and the
                // keys share the rest.
                RectUtils.splitVerticalPair( layoutRects.footer, mainR, roleArea, keyAreaInit, true );
                RectUtils.shrinkBottom( layoutRects.footer, margin );

                RectUtils.splitThreeColumns( layoutRects.marker, leftStrip, layoutRects.handle, roleArea, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                RectUtils.splitVerticalPair( layoutRects.cursor, vertR, layoutRects.margin, leftStrip, true );
                RectUtils.shrinkBottom( layoutRects.margin, margin );
                break;

            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_WIDEx:

                // Wide single-text layout: the centre 50% is the main text, and each side column
                // is split into two keys.
                RectUtils.splitThreeColumns( fullKeypad, leftStrip, 0.5f, rightStrip, keyAreaInit, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                RectUtils.splitTwoColumns( layoutRects.marker, layoutRects.cursor, fullKeypad, 0.0f, true);
                RectUtils.shrinkRight( layoutRects.marker, margin);

                RectUtils.splitTwoColumns( layoutRects.margin, layoutRects.handle, rightStrip, 0.0f, true);
                RectUtils.shrinkLeft( layoutRects.handle, margin);

                // No secondary text in this layout, so sidebar keeps the value it had after
                // resetAll.
                layoutRects.footer.set( leftStrip);
                break;

            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_ESTREITO:

                // Zeroing the plus and minus rects makes updateVisibility hide those two keys in
                // this layout.
                layoutRects.marker.set( 0, 0, 0, 0);
                layoutRects.handle.set( 0, 0, 0, 0);

                // The key area is split so that the text column gets 65% and Esc and OK sit in the
                // columns on either side.
                RectUtils.splitThreeColumns( rightStrip, leftStrip, 0.65f, centerStrip, keyAreaInit, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                layoutRects.cursor.set( rightStrip);
                RectUtils.shrinkRight( layoutRects.cursor, margin);

                layoutRects.margin.set( centerStrip);
                RectUtils.shrinkLeft( layoutRects.margin, margin);

                // The text column is shared vertically between the main and secondary text, 60%
                // for the main text.
                RectUtils.splitVerticalPair( layoutRects.footer, 0.6f, layoutRects.sidebar, leftStrip, true );
                RectUtils.shrinkBottom( layoutRects.footer, margin );
                break;

            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_WIDE:

                layoutRects.marker.set( 0, 0, 0, 0);
                layoutRects.handle.set( 0, 0, 0, 0);

                RectUtils.splitThreeColumns( rightStrip, leftStrip, 0.65f, centerStrip, keyAreaInit, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                layoutRects.cursor.set( rightStrip);
                RectUtils.shrinkRight( layoutRects.cursor, margin);

                layoutRects.margin.set( centerStrip);
                RectUtils.shrinkLeft( layoutRects.margin, margin);

                // Same as the narrow variant except the two texts sit side by side, the main text
                // taking 65% of the width.
                RectUtils.splitHorizontalPair( layoutRects.footer, 0.65f, layoutRects.sidebar, leftStrip, 0f, true);
                RectUtils.shrinkRight( layoutRects.footer, margin );
                break;

            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_DUAS_TECLAS_ESC_OK_ESTREITO_E_WIDE:

                layoutRects.marker.set( 0, 0, 0, 0);    // No "-" key
                layoutRects.handle.set( 0, 0, 0, 0);    // No "+" key

                RectUtils.splitThreeColumns( rightStrip, leftStrip, 0.65f, centerStrip, keyAreaInit, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                layoutRects.cursor.set( rightStrip);
                RectUtils.shrinkRight( layoutRects.cursor, margin);

                layoutRects.margin.set( centerStrip);
                RectUtils.shrinkLeft( layoutRects.margin, margin);

                // With a single text, the whole middle column is the main text.
                layoutRects.footer.set( leftStrip);
                break;

            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_QUATRO_TECLAS_ESTREITO:

                layoutRects.marker.set(  keyAreaInit);
                layoutRects.handle.set(  keyAreaInit);
                layoutRects.margin.set(  keyAreaInit);
                layoutRects.cursor.set(  keyAreaInit);
                layoutRects.footer.set(     keyAreaInit);

                mainR = 0.5f;
                horR  = 0.6f;
                vertR = 0.55f;

                // Three-text layout: the key area splits at 0.55, and the lower strip is divided
                // between the main text and a column that is halved into secondary and tertiary
                // texts.
                RectUtils.splitVerticalPair( bottomStrip, vertR, roleArea, keyAreaInit, true );
                RectUtils.shrinkBottom( bottomStrip, margin );

                RectUtils.splitHorizontalPair( layoutRects.footer, horR, rightStrip, bottomStrip, 0f, true );
                RectUtils.shrinkRight( layoutRects.footer, margin );

                RectUtils.splitVerticalPair( layoutRects.sidebar, 0.5f, layoutRects.toolbar, rightStrip, true);
                RectUtils.shrinkBottom( layoutRects.sidebar, margin );

                RectUtils.splitThreeColumns( layoutRects.marker, leftStrip, mainR, layoutRects.handle, roleArea, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                RectUtils.splitVerticalPair( layoutRects.cursor, 0.5f, layoutRects.margin, leftStrip, true );
                RectUtils.shrinkBottom( layoutRects.margin, margin );
                break;

            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_WIDE:

                layoutRects.marker.set( 0, 0, 0, 0);    // No "-" key
                layoutRects.handle.set( 0, 0, 0, 0);    // No "+" key

                // The text column gets 75% here, then the main text takes 65% of it and the
                // remaining part holds secondary over tertiary text at 0.6.
                RectUtils.splitThreeColumns( rightStrip, leftStrip, 0.75f, centerStrip, keyAreaInit, 0.0f, true);
                RectUtils.shrinkHorizontal( leftStrip, margin);

                layoutRects.cursor.set( rightStrip);
                RectUtils.shrinkRight( layoutRects.cursor, margin);

                layoutRects.margin.set( centerStrip);
                RectUtils.shrinkLeft( layoutRects.margin, margin);

                RectUtils.splitHorizontalPair( layoutRects.footer, 0.65f, centerStrip, leftStrip, 0.0f, true );
                RectUtils.shrinkRight( layoutRects.footer, margin );

                RectUtils.splitVerticalPair( layoutRects.sidebar, 0.6f, layoutRects.toolbar, centerStrip, true);
                RectUtils.shrinkBottom( layoutRects.sidebar, margin );
                break;

            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_ESTREITO:

                horR  = 0.4f;
                vertR = 0.75f;

                // The texts take the lower 25% of the key area, split 40/60 between the column
                // holding secondary over tertiary and the main text.
                RectUtils.splitVerticalPair( bottomStrip, vertR, roleArea, keyAreaInit, true );
                RectUtils.shrinkBottom( bottomStrip, margin );

                RectUtils.splitHorizontalPair( leftStrip, horR, layoutRects.footer, bottomStrip, 0f, true );
                RectUtils.shrinkRight( leftStrip, margin );

                RectUtils.splitVerticalPair( layoutRects.sidebar, 0.5f, layoutRects.toolbar, leftStrip, true);
                RectUtils.shrinkBottom( layoutRects.sidebar, margin );

                // Esc and OK share the upper area, 40% of it going to Esc.
                RectUtils.splitHorizontalPair( layoutRects.cursor, horR, layoutRects.margin, roleArea, 0.0f, true );
                RectUtils.shrinkLeft( layoutRects.margin, margin );
                break;

            case CTE_LAYOUT_EDITOR_SIMPLIFICADO_REDUZIDO:
            case CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_REDUZIDO:
            case CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_GRANDE:

                // The three keypad layout types are laid out by computeLayout, so reaching them
                // here only shows an error message and leaves the rects unchanged.
                Dialogs.showRedMessage( this.context, "Chamada Errada de layout", null);
                break;
        }
    }

    private void show( Rect zone )
    {
        // Resetting the reason on each show is what lets the dismiss listener tell a system back
        // press from a dismissal started by handleKey.
        dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BOTAO_INDEFINIDO;

        popup.setContentView( rootView );
        // The popup gets an empty bitmap drawable as its background, so the view tree's own
        // backgrounds are what is seen.
        popup.setBackgroundDrawable( new BitmapDrawable( ) );
        popup.setFocusable( false );

        // The popup takes the size prepare returned, the full display size from displayMetrics,
        // and is centred; the views inside are placed by their layout params.
        popup.setWidth( zone.width( ) );
        popup.setHeight( zone.height( ) );

        popup.showAtLocation( rootView, Gravity.CENTER, 0, 0 );

        // The cursor is hidden first so that in the non-number mode it stays hidden, and only the
        // number editor starts it again.
        mainText.hideCursor( );

        if( isNumberEditor( ) )
        {
            // NUMBER EDITOR
            mainText.startCursor( );
            mainText.resumeBlink( );
        }
    }

    private void parseValue( ParsedValue pv )
    {
        // Starts valid and zero; only a NumberFormatException turns valid off, so an empty or
        // non-numeric text gives valid false.
        pv.valid = true;
        pv.value = 0;

        try
        {
            if( hasDecimal )
            {
                // The text is padded with zeros to decimalDigits decimals and the dot is removed,
                // turning the fixed-point text into a whole number of its smallest unit: with
                // decimalDigits 3, "12.5" becomes "12.500" and then 12500.
                String work = mainText.getText( ).toString( );
                int initialDecimals = decimalCount( work );

                int currentDecimals = initialDecimals;
                int decimalsNeeded = decimalDigits;

                // If the text already has more decimals than decimalDigits, no padding is added
                // and the extra digits stay in the number.
                for( int i = currentDecimals; i < decimalsNeeded; i++ )
                    work += "0";

                String noDot = work.replace( ".", "" );
                pv.value = Integer.parseInt( noDot );

                // The 10-metre template has two decimals, so multiplying by 10 gives the value in
                // the same units as the 1-metre mode: "12.34" becomes 1234 and then 12340.
                switch( config.getFuncMode( ) )
                {
                    case CTE_FUNC_EDICAOKM_10_METRO:
                        pv.value *= 10;
                        break;
                    default:
                        // Do nothing
                }
            }
            else
                pv.value = Integer.parseInt( mainText.getText( ).toString( ).trim( ) );
        }
        catch( NumberFormatException n )
        {
            // Parsing stops at the first failure, leaving value at 0 for the caller to ignore.
            pv.valid = false;
        }
    }

    private synchronized void handleKey( KeyAction key, ClickOrigin origem, Object object)
    {
        // Set when the popup has been dismissed, so the text is not written back to a hidden view
        // afterwards.
        boolean done = false;
        String text = mainText.getText( ).toString( );

        // In the non-number mode only Esc, forced Esc and Enter are handled here; every other key
        // beeps and is passed to listener.onKey with the none origin.
        if( isNumberEditor( ) || key.equals( KeyAction.CTE_ESCx) || key.equals( KeyAction.CTE_ESC_FORCADO_EXTERNO) || key.equals( KeyAction.CTE_ENTER))
        {
            switch( key)
            {
                // Clicks on the text areas only beep in number mode; the text is left as it was.
                case CTE_CLICK_TEXT_MAIN:
                case CTE_CLICK_TEXT_SEGUNDO:
                case CTE_CLICK_TEXT_TERCEIRO:
                    SoundController.playFeedback( FeedbackEvent.opBeepCurto);
                    break;

                // Each digit first goes through appendDigit and then turns replaceOnType off, so
                // later digits always append even if this one was rejected.
                case CTE_ZERO:
                    text = appendDigit( text, "0");
                    replaceOnType = false;
                    break;

                case CTE_HUM:
                    text = appendDigit( text, "1");
                    replaceOnType = false;
                    break;

                case CTE_DOIS:
                    text = appendDigit( text,"2");
                    replaceOnType = false;
                    break;

                case CTE_TRES:
                    text = appendDigit( text, "3");
                    replaceOnType = false;
                    break;

                case CTE_QUATRO:
                    text = appendDigit( text, "4");
                    replaceOnType = false;
                    break;

                case CTE_CINCO:
                    text = appendDigit( text, "5");
                    replaceOnType = false;
                    break;

                case CTE_SEIS:
                    text = appendDigit( text, "6");
                    replaceOnType = false;
                    break;

                case CTE_SETE:
                    text = appendDigit( text, "7");
                    replaceOnType = false;
                    break;

                case CTE_OITO:
                    text = appendDigit( text, "8");
                    replaceOnType = false;
                    break;

                case CTE_NOVE:
                    text = appendDigit( text, "9");
                    replaceOnType = false;
                    break;

                // When the template has no dot, addDecimalPoint leaves the text alone and
                // replaceOnType stays as it was.
                case CTE_PONTO_DECIMAL:
                    text = addDecimalPoint( text);
                    if( hasDecimal )
                        replaceOnType = false;
                    break;

                case CTE_BACKSPACE:
                    // Removes one character from the end; on empty text the failure sound plays
                    // and the text stays empty.
                    if( !TextUtils.isEmpty( text))
                    {
                        SoundController.playFeedback( FeedbackEvent.opBeepCurto);
                        text = text.substring( 0, text.length( ) - 1);
                    }
                    else    // No Backspace
                        SoundController.playFeedback( FeedbackEvent.opFalhaOperacao);

                    // After a backspace the text is edited in place, so the next digit appends
                    // instead of replacing.
                    replaceOnType = false;
                    break;

                // Setting replaceOnType before stepping means that a digit typed after plus or
                // minus starts a new value.
                case CTE_BOTAO_MAIS:
                    replaceOnType = true;
                    text = step( text, true );
                    break;

                case CTE_BOTAO_MENOS:
                    replaceOnType = true;
                    text = step( text, false );
                    break;

                // The reason is set before dismiss so the dismiss listener does not also report a
                // system back press; onBack is called only after the popup is gone.
                case CTE_VOLTAR:
                    if( hasBackKey )
                    {
                        SoundController.playFeedback( FeedbackEvent.opBeepCurto);
                        dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BOTAO_VOLTAR;
                        mainText.hideCursor( );
                        popup.dismiss( );
                        done = true;

                        if( listener != null)
                            listener.onBack(  );

                    }
                    else                        // No BackKey
                    {
                        SoundController.playFeedback( FeedbackEvent.opFalhaOperacao);
                    }

                    break;

                case CTE_ENTER:
                    // Only the number editor parses the text; the non-number mode always reports 0
                    // as the value.
                    ParsedValue pv = new ParsedValue( );

                    if( isNumberEditor( ) )
                        parseValue( pv );
                    else
                    {
                        pv.valid = true;
                        pv.value = 0;
                    }

                    // On a valid value the popup closes and onEnter gets the scaled integer, for
                    // example 12340 for "12.34" in the 10-metre mode.
                    if( pv.valid)
                    {
                        SoundController.playFeedback( FeedbackEvent.opBeepCurto);
                        dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BOTAO_ENTER;
                        mainText.hideCursor( );
                        popup.dismiss( );
                        done = true;

                        if( listener != null)
                            listener.onEnter( pv.value, origem, object);
                    }
                    else
                    {
                        // On invalid text the popup stays open so the user can correct it, and a
                        // grey message is shown.
                        SoundController.playFeedback( FeedbackEvent.opFalhaOperacao);

                        if( context != null)
                            Dialogs.showGrayMessage(context, "Falha na digitação", null);
                    }

                    break;

                // Both escapes close the popup and set cancelled; only the close action reported
                // to the listener differs between the screen key and the external call.
                case CTE_ESCx:
                case CTE_ESC_FORCADO_EXTERNO:
                    SoundController.playFeedback( FeedbackEvent.opTecCancelar);

                    cancelled = true;
                    dismissReason = DismissReason.CTE_MOTIVO_DISMISS_BOTAO_ESC;
                    mainText.hideCursor( );
                    popup.dismiss( );

                    if( listener != null)
                    {
                        if( key == KeyAction.CTE_ESCx)
                            listener.onClose( CloseAction.CTE_ESC_FROM_TECLA_ESC_VIDRO);
                        else
                            listener.onClose( CloseAction.CTE_ESC_FROM_FORCADO_EXTERNO);
                    }

                    done = true;
                    break;

                default:
                    // Do nothing
                    break;
            }

            // Every branch that did not dismiss writes the resulting text back, including
            // unchanged text for ignored keys.
            if( !done)
                mainText.setText( text );
        }
        else
        {
            // Non-number mode: the key is not interpreted here, only passed on with no click
            // origin.
            SoundController.playFeedback( FeedbackEvent.opBeepCurto);

            if( listener != null)
                listener.onKey( key, ClickOrigin.CTE_ORIGEM_CLICK_NONE );
        }
    }

    private void applyLayout( boolean portrait )
    {
        // Places the background view over the whole editor area from the header rect.
        FrameLayout.LayoutParams param = LayoutRectConverter.toLayoutParams( layoutRects.header );

        backgroundView.setLayoutParams( param );

        // With no primary paint in the config the background falls back to a solid colour
        // resource.
        if( config.getPrimaryPaint( ) != null )
        {
            DrawableStyles.applyGradientStyle( mainBackground, config.getPrimaryPaint( ) );
            backgroundView.setBackgroundDrawable( mainBackground );
        }
        else
            backgroundView.setBackgroundColor( context.getResources( ).getColor( ResourceIds.Colors.cinza_bem_escuro) );

        // Main text goes in the footer rect and takes its colours and legend region from the
        // config's accent paint and first area.
        param = LayoutRectConverter.toLayoutParams( layoutRects.footer );
        mainText.setLayoutParams( param );
        DrawableStyles.applyGradientStyle( textBackground, config.getAccentPaint( ) );
        mainText.setBackgroundDrawable( textBackground );
        mainText.setTextColor( config.getAccentColor( ) );
        mainText.setRegCgfLegenda( config.getAreaOne( ) );
        mainText.setTextScaleX( 1.3f );
        String initial = "Main";
        String filler = initialText;
        // The fit size is computed from the template text, so the font is large enough for the
        // widest value the editor can hold.
        float sizeFit = mainText.computeFitSize( initial, filler, param.width, param.height, 0.25f, 0.15f, 1000 );
        mainText.setTextSize( TypedValue.COMPLEX_UNIT_PX, sizeFit );
        // Auto size is off for numbers so the font stays fixed as digits are typed; the non-number
        // mode clears the text and lets it auto size.
        if( isNumberEditor( ) )
            mainText.setAutoSize( false );
        else
        {
            mainText.setText( "" );
            mainText.setAutoSize( true );
        }

        // Listeners are set again on each layout pass because the same mainText is switched
        // between the number and non-number modes across opens.
        if( isNumberEditor( ) )
        {
            // NUMBER EDITOR
            mainText.setOnClickListener( new View.OnClickListener( )
            {
                @Override
                public void onClick( View view )
                {
                    SoundController.playFeedback( FeedbackEvent.opBeepCurto);
                    toggleUnit( );
                }
            } );

            // Long press restores the value passed to open, formatted as at open time, and arms
            // replaceOnType so that typing replaces it again.
            mainText.setOnLongClickListener(new View.OnLongClickListener( )
            {
                @Override
                public boolean onLongClick( View view )
                {
                    String val = NumericEditor.this.formatValue( hasDecimal, suggestedValue );

                    NumericEditor.this.mainText.setText( val );
                    NumericEditor.this.replaceOnType = true;

                    Dialogs.showGrayMessage(NumericEditor.this.context, "Recuperou valor sugerido = " + val, null);
                    SoundController.play(SoundCue.ALARME_B_3F);
                    return true;
                }
            } );
        }
        else
        {
            // TEXT EDITOR
            mainText.setOnClickListener( new View.OnClickListener( )
            {
                @Override
                public void onClick( View view )
                {
                    // In the non-number mode a click on the main text goes to handleKey, which
                    // passes it on to listener.onKey.
                    handleKey( KeyAction.CTE_CLICK_TEXT_MAIN, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO, null);
                }
            } );

            // Removes the number mode's long-press restore so it cannot run in the non-number
            // mode.
            mainText.setOnLongClickListener( null );
        }

        // Secondary and tertiary texts are styled from the label and value paints and start empty
        // at a 10 px size with auto size on; callers fill them through setSecondaryText and
        // setTertiaryText.
        param = LayoutRectConverter.toLayoutParams( layoutRects.sidebar );
        secondaryText.setLayoutParams( param );
        DrawableStyles.applyGradientStyle( secondaryBackground, config.getLabelPaint( ) );
        secondaryText.setBackgroundDrawable( secondaryBackground );
        secondaryText.setRegCgfLegenda( config.getAreaTwo( ) );
        secondaryText.setTextScaleX( 1.3f );
        initial = "Secundario";
        filler = "xxx";
        sizeFit = secondaryText.computeFitSize( initial, filler, layoutRects.sidebar.width( ), layoutRects.sidebar.height( ), 0.25f, 0.15f, 1000 );
        float size = 10;
        secondaryText.setTextSize( TypedValue.COMPLEX_UNIT_PX, size );
        secondaryText.setText( "" );
        secondaryText.setAutoSize( true );
        secondaryText.setTextColor( config.getLabelColor( ) );

        param = LayoutRectConverter.toLayoutParams( layoutRects.toolbar );
        tertiaryText.setLayoutParams( param );
        DrawableStyles.applyGradientStyle( tertiaryBackground, config.getValuePaint( ) );
        tertiaryText.setBackgroundDrawable( tertiaryBackground );
        tertiaryText.setRegCgfLegenda( config.getAreaThree( ) );
        tertiaryText.setTextScaleX( 1.3f );
        initial = "Terciario";
        filler = "xxx";
        sizeFit = tertiaryText.computeFitSize( initial, filler, param.width, param.height, 0.25f, 0.15f, 1000 );
        size = 10;
        tertiaryText.setTextSize( TypedValue.COMPLEX_UNIT_PX, size );
        tertiaryText.setText( "" );
        tertiaryText.setAutoSize( true );
        tertiaryText.setTextColor( config.getValueColor( ) );

        // MENOS
        param = LayoutRectConverter.toLayoutParams( layoutRects.marker );
        // Minus uses the marker rect and plus uses the handle rect; when either rect is zero
        // updateVisibility hides the key.
        minusButton.setLayoutParams( param );

        // MAIS
        param = LayoutRectConverter.toLayoutParams( layoutRects.handle );
        plusButton.setLayoutParams( param );

        // Padding is derived from each key's own rect so the icon scales with the key size.
        LayoutUtils.applyPadding( context, plusButton, layoutRects.handle, true );
        LayoutUtils.applyPadding( context, minusButton, layoutRects.marker, true );

        // ENTER
        param = LayoutRectConverter.toLayoutParams( layoutRects.margin );
        // OK uses margin and Esc uses cursor, the same fields layoutKeys fills for the two-key
        // layouts.
        okButton.setLayoutParams( param );

        // ESC
        param = LayoutRectConverter.toLayoutParams( layoutRects.cursor );
        escButton.setLayoutParams( param );

        // Digit keys map to the rect fields as follows: one padding, two overlay, three popup,
        // four tooltip, five banner, six thumbnail, seven caption, eight badge, nine frame, zero
        // scrollbar; dot uses keypad, back border and backspace display.
        param = LayoutRectConverter.toLayoutParams( layoutRects.padding );
        oneButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.overlay );
        twoButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.popup );
        threeButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.tooltip );
        fourButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.banner );
        fiveButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.thumbnail );
        sixButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.caption );
        sevenButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.badge );
        eightButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.frame );
        nineButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.scrollbar );
        zeroButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.keypad );
        dotButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.border );
        backButton.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.display );
        backspaceButton.setLayoutParams( param );

        ///
        ///
        ///

        param = LayoutRectConverter.toLayoutParams( layoutRects.footer );
        // The three text views get their layout params again from the same rects after the
        // buttons.
        mainText.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.sidebar );
        secondaryText.setLayoutParams( param );

        param = LayoutRectConverter.toLayoutParams( layoutRects.toolbar );
        tertiaryText.setLayoutParams( param );

        // Because prepare calls applyLayout after computeLayout, this background and image replace
        // the ones computeLayout sets for escButton.
        escButton.setBackgroundResource( ResourceIds.Drawable.btn_slice_base_100_vermelho);
        Bitmap bmp;
        bmp = BitmapFactory.decodeResource( context.getResources(), ResourceIds.Drawable.img_texto_esc);
        escButton.setImageBitmap( bmp );

        // Visibility is decided last, from the final rects, so any view whose rect is empty ends
        // up hidden.
        updateVisibility( );
    }

    private void computeLayout( boolean portrait, LayoutType layout, Context context)
    {
        // Keypad layout: the editor area is divided top to bottom into the main text, an optional
        // band for the secondary and tertiary texts, and a grid of key rows, each band's height a
        // multiple of one key height.
        float paddingDP = 2;
        // The header is inset on every side by 2 mm before any division.
        Rect zoneLocal = new Rect( layoutRects.header );

        // hasSecondary decides whether the secondary and tertiary texts get a band of their own.
        boolean hasSecondary = config.getEnabled( );

        float offset = DisplayUtils.millimetresToPixels( paddingDP, context).x;
        RectUtils.shrinkAll( zoneLocal, (int)offset );

        float areas;
        float sideAreas;

        // One millimetre in pixels, used as the smallest gap between bands in portrait.
        float largura = DisplayUtils.millimetresToPixels( 1f, context).x;
        int margemLayoutKeys = (int)largura;
        int verticalDisponivel;

        int linhasBotoes;

        if( portrait )
        {
            // The gap between bands is 3% of the height but never less than millimetresToPixels(1).x.
            verticalDisponivel = (int)(0.03f * zoneLocal.height( ) );
            verticalDisponivel = Math.max( verticalDisponivel, margemLayoutKeys );

            // In portrait the main text is 1.35 key heights tall, doubled to 2.7 for the reduced
            // keypad layout.
            areas = 1.35f;
            if( layout.equals( LayoutType.CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_REDUZIDO ) )
                areas *= 2f;

            // Portrait has four rows of keys, or five when plus and minus are needed.
            if( hasIncDec)
                linhasBotoes = 5;
            else
                linhasBotoes = 4;

            if( hasSecondary)
                sideAreas = 1.40f;
            else
                sideAreas = 0.0f;
        }
        else
        {
            // Landscape always uses three rows, a main text one key tall, no secondary band, and a
            // 0.6 mm gap.
            linhasBotoes = 3;
            verticalDisponivel = (int)DisplayUtils.millimetresToPixels( 0.6f, context).x;
            areas = 1.0f;
            sideAreas = 0.0f;
        }

        // Example in portrait with plus/minus and a secondary band: fator = 5 + 1.40 + 1.35 =
        // 7.75; with zone height 1000 and a 30 px gap, buttonSize = floor(970 / 7.75) = 125,
        // mainHeight = floor(1.35 * 125) = 168 and sideHeight = floor(1.40 * 125) = 175.
        float fator = linhasBotoes * 1.0f + sideAreas + areas;
        int buttonSize = (int)Math.floor( (zoneLocal.height( ) - verticalDisponivel) / fator );
        int mainHeight      = (int)Math.floor( areas * buttonSize );
        int sideHeight      = (int)Math.floor( sideAreas * buttonSize );

        // In the example, 5 * 125 = 625 px of key rows.
        int totalButtonsHeight = buttonSize * linhasBotoes;

        float buttonsAreaFraction;
        int linhas, colunas;
        // Portrait grids are 4 columns wide and landscape ones 6.
        if( portrait)
        {
            linhas = linhasBotoes;
            colunas = 4;
        }
        else
        {
            linhas = linhasBotoes;
            colunas = 6;
        }

        Rect centralKeysArea = new Rect( zoneLocal );
        centralKeysArea.bottom = centralKeysArea.top + totalButtonsHeight;
        // Width-to-height ratio that keeps keys square: 4 / 5 = 0.8 in portrait with five rows.
        buttonsAreaFraction = ( 1.0f * colunas )/( 1.0f * linhas );

        float areaAspect = ( 1.0f * centralKeysArea.width( ) )/( 1.0f * centralKeysArea.height( ) );
        Rect trueButtonsArea = new Rect( centralKeysArea );
        // If the zone is narrower than that ratio the grid height shrinks to width / ratio,
        // otherwise the grid width shrinks to height * ratio and is centred; with a 600 by 625
        // area the ratio 0.96 is above 0.8, so the grid becomes 500 px wide.
        if( areaAspect < buttonsAreaFraction)
            trueButtonsArea.bottom = trueButtonsArea.top + (int)( zoneLocal.width( ) / buttonsAreaFraction );
        else
        {
            trueButtonsArea.right = trueButtonsArea.left + (int)(centralKeysArea.height( ) * buttonsAreaFraction );
            RectUtils.centerHorizontally( trueButtonsArea, zoneLocal);
        }

        // Key gap is 0.8% of the grid's shorter side, 4 px for a 500 by 625 grid.
        int trueButtonsOffset = (int)( 0.008f * Math.min( trueButtonsArea.height( ), trueButtonsArea.width( ) ) );

        int topHeight = mainHeight;

        // Spare height after all bands; in the example 1000 - 168 - 175 - 625 - 30 = 2. When this
        // is negative, the main text height is reduced to what is left above the grid.
        int leftOvers = zoneLocal.height( ) - mainHeight - sideHeight - trueButtonsArea.height( ) - verticalDisponivel;
        if( leftOvers < 0)
            topHeight = zoneLocal.height( ) - trueButtonsArea.height( ) - verticalDisponivel;

        // Half of the spare height shifts the main text down, 1 px in the example.
        int topSpacing = leftOvers / 2;
        int topMostBottom;

        // Main text band: the top of the zone, topHeight tall, shifted by topSpacing.
        layoutRects.footer.set( zoneLocal);
        layoutRects.footer.bottom = layoutRects.footer.top + topHeight;
        RectUtils.translateY( layoutRects.footer, topSpacing);

        topMostBottom = layoutRects.footer.bottom + verticalDisponivel;

        int buttonsTopOffset;

        // The secondary band starts right under the main text and is split in half vertically
        // between the secondary and tertiary texts; the grid then starts one band and one gap
        // lower.
        if( hasSecondary)
        {
            int midHeight = layoutRects.footer.bottom;
            Rect upsetZone = new Rect( zoneLocal );
            upsetZone.top = midHeight;
            upsetZone.bottom = upsetZone.top + sideHeight;

            RectUtils.splitVerticalPair( layoutRects.sidebar, 0.5f, layoutRects.toolbar, upsetZone, true);
            RectUtils.shrinkTop( layoutRects.sidebar, trueButtonsOffset );
            RectUtils.shrinkTop( layoutRects.toolbar, trueButtonsOffset );

            buttonsTopOffset = layoutRects.footer.bottom + sideHeight + verticalDisponivel;
        }
        else
            buttonsTopOffset = layoutRects.footer.bottom + verticalDisponivel;

        // The grid is moved to its final top edge and centred horizontally in the zone.
        RectUtils.moveToOrigin(     trueButtonsArea );
        RectUtils.translateY(       trueButtonsArea, buttonsTopOffset );
        RectUtils.translateX(       trueButtonsArea, zoneLocal.left );
        RectUtils.centerHorizontally( trueButtonsArea, zoneLocal );

        ArrayList<Rect> rows, row1, row2, row3, row4, row5;
        rows = new ArrayList<>( );
        // The grid is split into equal rows, and each row into colunas equal columns; cells are
        // read through cellRect so missing columns or rows give zero rectangles.
        RectUtils.splitIntoRows( rows, linhasBotoes, trueButtonsArea, false);

        row1 = new ArrayList<>( );
        RectUtils.splitIntoColumns( row1, colunas, rows.get( 0 ), false);
        Rect caption = cellRect( row1, 0, trueButtonsOffset );
        Rect badge   = cellRect( row1, 1, trueButtonsOffset );
        Rect frame   = cellRect( row1, 2, trueButtonsOffset );
        Rect cursor  = cellRect( row1, 3, trueButtonsOffset );
        Rect display = cellRect( row1, 4, trueButtonsOffset );
        cellRect( row1, 5, trueButtonsOffset );

        row2 = new ArrayList<>( );
        RectUtils.splitIntoColumns( row2, colunas, rows.get( 1 ), false);
        Rect tooltip   = cellRect( row2, 0, trueButtonsOffset );
        Rect popup     = cellRect( row2, 1, trueButtonsOffset );
        Rect padding   = cellRect( row2, 2, trueButtonsOffset );
        Rect banner    = cellRect( row2, 3, trueButtonsOffset );
        Rect thumbnail = cellRect( row2, 4, trueButtonsOffset );
        cellRect( row2, 5, trueButtonsOffset );

        row3 = new ArrayList<>( );
        RectUtils.splitIntoColumns( row3, colunas, rows.get( 2 ), false);
        Rect scrollbar = cellRect( row3, 0, trueButtonsOffset );
        Rect keypad    = cellRect( row3, 1, trueButtonsOffset );
        Rect frame2    = cellRect( row3, 2, trueButtonsOffset );
        Rect caption2  = cellRect( row3, 3, trueButtonsOffset );
        cellRect( row3, 4, trueButtonsOffset );
        cellRect( row3, 5, trueButtonsOffset );

        row4 = new ArrayList<>( );
        // Rows four and five are split only when they exist; otherwise their lists stay empty and
        // every cell read from them is a zero rectangle.
        if( linhasBotoes > 3)
            RectUtils.splitIntoColumns( row4, colunas, rows.get( 3 ), false);
        Rect handle    = cellRect( row4, 0, trueButtonsOffset );
        Rect cursor2   = cellRect( row4, 1, trueButtonsOffset );
        Rect border2   = cellRect( row4, 2, trueButtonsOffset );

        row5 = new ArrayList<>( );
        if( linhasBotoes > 4)
            RectUtils.splitIntoColumns( row5, colunas, rows.get( 4 ), false);
        Rect marker    = cellRect( row5, 0, trueButtonsOffset );
        Rect tooltip2  = cellRect( row5, 1, trueButtonsOffset );
        Rect thumbnail2 = cellRect( row5, 2, trueButtonsOffset );
        Rect caption3  = cellRect( row5, 3, trueButtonsOffset );

        // Portrait keypad: 7 8 9 Esc in row one, 4 5 6 backspace in row two, 1 2 3 in row three
        // with OK in the fourth column, 0, dot and back in row four, and minus and plus in row
        // five.
        if( portrait )
        {
            layoutRects.caption.set( caption );
            layoutRects.badge.set( badge );
            layoutRects.frame.set( frame );
            layoutRects.cursor.set( cursor );

            layoutRects.tooltip.set( tooltip );
            layoutRects.banner.set( popup );
            layoutRects.thumbnail.set( padding );
            layoutRects.display.set( banner );

            layoutRects.padding.set( scrollbar );
            layoutRects.overlay.set( keypad );
            layoutRects.popup.set( frame2 );

            // OK is stretched to two cells tall, covering the fourth column of rows three and
            // four.
            caption2.bottom = caption2.top + 2 * caption2.height( );
            layoutRects.margin.set( caption2 );

            layoutRects.scrollbar.set( handle );
            layoutRects.keypad.set( cursor2 );
            layoutRects.border.set( border2 );
        }
        else
        {
            // Landscape keypad: row one is Esc 7 8 9 then backspace over two cells; row two is
            // back 4 5 6 then dot; row three is 0 1 2 3; OK starts at the dot's cell and spans two
            // by two cells.
            layoutRects.cursor.set(  caption );
            layoutRects.caption.set( badge );
            layoutRects.badge.set( frame );
            layoutRects.frame.set( cursor );

            // Backspace is widened to two cells, the fifth and sixth columns of row one.
            display.right = display.left + 2 * display.width( );
            layoutRects.display.set( display );

            layoutRects.border.set( tooltip );
            layoutRects.tooltip.set( popup );
            layoutRects.banner.set( padding );
            layoutRects.thumbnail.set( banner );

            layoutRects.keypad.set( thumbnail );

            layoutRects.margin.set( thumbnail );
            layoutRects.margin.right = layoutRects.margin.left + 2 * thumbnail.width( );
            layoutRects.margin.bottom = layoutRects.margin.top + 2 * thumbnail.height( );

            layoutRects.scrollbar.set( scrollbar );
            layoutRects.padding.set( keypad );
            layoutRects.overlay.set( frame2 );
            layoutRects.popup.set( caption2 );
        }

        // Plus and minus default to zero rectangles, which updateVisibility hides, unless
        // hasIncDec sets them below.
        layoutRects.handle.set( 0, 0, 0, 0);
        layoutRects.marker.set( 0, 0, 0, 0);

        if( hasIncDec)
        {
            if( portrait)
            {
                // In portrait plus and minus each take two cells of row five: minus the left pair,
                // plus the right pair.
                layoutRects.handle.set( RectUtils.unionRect( thumbnail2, caption3));
                layoutRects.marker.set( RectUtils.unionRect( marker, tooltip2));
            }
            else
            {
                // In landscape there is no fifth row, so plus and minus each take 20% of the main
                // text's width at its two ends, and the text is narrowed between them with the key
                // gap on each side.
                int allowed = (int)( 0.2f * layoutRects.footer.width( ) );
                layoutRects.handle.set( layoutRects.footer);
                layoutRects.handle.left = layoutRects.handle.right - allowed;
                layoutRects.marker.set( layoutRects.footer);
                layoutRects.marker.right = layoutRects.marker.left + allowed;
                layoutRects.footer.left = layoutRects.marker.right + trueButtonsOffset;
                layoutRects.footer.right = layoutRects.handle.left - trueButtonsOffset;
            }
        }

        // Esc and OK lose their backgrounds here and get keypad icons instead.
        escButton.setBackgroundColor( 0);
        Bitmap img = BitmapFactory.decodeResource( context.getResources( ), ResourceIds.Drawable.img_tec_escape);
        escButton.setImageBitmap( img );

        okButton.setBackgroundColor( 0);
        // Enter and backspace icons come in portrait and landscape versions.
        if( portrait)
        {
            img = BitmapFactory.decodeResource( context.getResources(), ResourceIds.Drawable.img_tec_enter);
            okButton.setImageBitmap( img );

            img = BitmapFactory.decodeResource( context.getResources(), ResourceIds.Drawable.img_tec_backspace);
            backspaceButton.setImageBitmap( img );
        }
        else
        {
            img = BitmapFactory.decodeResource( context.getResources(), ResourceIds.Drawable.img_tec_enter_hor);
            okButton.setImageBitmap( img );

            img = BitmapFactory.decodeResource( context.getResources(), ResourceIds.Drawable.img_tec_backspace_hor);
            backspaceButton.setImageBitmap( img );
        }

        // Back and dot get "on" or "off" images, so a disabled key stays visible but looks
        // inactive.
        if( hasBackKey)
            img = BitmapFactory.decodeResource( context.getResources( ), ResourceIds.Drawable.img_tec_voltar_on);
        else
            img = BitmapFactory.decodeResource( context.getResources( ), ResourceIds.Drawable.img_tec_voltar_off);

        backButton.setImageBitmap( img);

        if( hasDecimal)
            img = BitmapFactory.decodeResource( context.getResources( ), ResourceIds.Drawable.img_tec_dp_on);
        else
            img = BitmapFactory.decodeResource( context.getResources( ), ResourceIds.Drawable.img_tec_dp_off);

        dotButton.setImageBitmap( img);
    }

    private boolean hasDecimalPoint( String text )
    {
        // True when the text contains a dot anywhere.
        return text.indexOf( "." ) > -1;
    }

    private int intPartLength( String text )
    {
        // For "12.345" this returns 2; for "123" it returns 3.
        int decimalPoint = text.indexOf( "." );
        if( decimalPoint == -1 )
            return text.length( ); // Without decimals, the dot is vitual after the last character, in this case, just return the string lenght.
        else
            return decimalPoint;
    }

    private int decimalCount( String text )
    {
        // For "12.345" the dot is at index 2, so 6 - 1 - 2 = 3 decimals; "12." gives 0.
        int decimalPoint = text.indexOf( "." );
        if( decimalPoint == -1 )
            return 0;
        else
            return text.length( ) - 1 - decimalPoint; // -1 for the dot itself
    }

    private String addDecimalPoint( String text )
    {
        // Without a decimal template the dot key only plays the failure sound, and replaceOnType
        // is not consumed.
        if( !hasDecimal)
            SoundController.playFeedback( FeedbackEvent.opFalhaOperacao);
        else
        {
            // A dot as the first key after the value is shown starts a new value, so "12.345"
            // becomes "0.".
            if( consumeReplace( ) )
                text = "";

            // A second dot is rejected with the failure sound.
            if( hasDecimalPoint( text ) )
                SoundController.playFeedback( FeedbackEvent.opFalhaOperacao);
            else
            {
                SoundController.playFeedback( FeedbackEvent.opBeepCurto);

                // A leading zero is added so an empty text becomes "0." instead of ".".
                if( TextUtils.isEmpty( text ) )
                    text = text + "0";

                text = text + ".";
            }
        }
        return text;
    }

    private boolean isNumberEditor( )
    {
        // Every mode check in this class goes through this one comparison of the config's edit
        // operation.
        return config.getEditOperation( ).equals( OperationType.CTE_OPERACAO_EDITOR_DE_NUMERO );
    }

    //
    // Creates the layout for the editor Based on the edit type
    //
    private Rect prepare( )
    {
        // Chooses the layout type, fills layoutRects and applies it to the views; it reads config
        // and displayMetrics, so it only works after open has set them.
        Rect viewRect;
        LayoutType type;

        // Full display size; returned as the popup size and used to decide between portrait and
        // landscape.
        viewRect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels );

        if( isNumberEditor( ) )
        {
            // Num Editor, select keyboard layout
            type = config.getKeyLayout( ).resolve( textMode );

            // If the key layout gives no type for the current textMode, the large numeric keypad
            // is used and an error message is shown.
            if( type == null)
            {
                type = LayoutType.CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_GRANDE;
                Dialogs.showRedMessage( context, "Falha seleção de tipo layout.", null);
            }
        }
        else
        {
            // Simple Editor
            type = config.getLayoutPrimary();
        }

        boolean isVertical;
        // Portrait is any display taller than it is wide; a square display counts as landscape.
        isVertical = (viewRect.height( ) > viewRect.width( ) );

        // Repartição geral da tela
        layoutRects.resetAll();
        // header starts as the whole display but each layout case below replaces it with a
        // rectangle from the config.
        layoutRects.header.set( viewRect );

        okButton.setBackgroundColor( 0 );
        // OK gets the blue slice background and text image in the non-keypad layouts; keypad
        // layouts get enter and backspace icons matching the orientation.
        switch( type )
        {
            case CTE_LAYOUT_EDITOR_SIMPLIFICADO_REDUZIDO:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_WIDE_HORIZONTAL:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_BOTAO_MAIS_MENOS_ALTO_EVITAR:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_TODAS_EMBAIXO:
            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_ESTREITO:
            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_WIDEx:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_ESTREITO:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_WIDE:
            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_DUAS_TECLAS_ESC_OK_ESTREITO_E_WIDE:
            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_QUATRO_TECLAS_ESTREITO:
            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_WIDE:
            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_ESTREITO:
                okButton.setBackgroundResource( ResourceIds.Drawable.btn_slice_base_100_azul);

                Bitmap bmp;
                bmp = BitmapFactory.decodeResource( context.getResources(), ResourceIds.Drawable.img_texto_ok);
                okButton.setImageBitmap( bmp );
                break;

            case CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_REDUZIDO:
            case CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_GRANDE:

                if( isVertical)
                {
                    okButton.setImageBitmap( BitmapFactory.decodeResource( context.getResources(), ResourceIds.Drawable.img_tec_enter));
                    backspaceButton.setImageBitmap( BitmapFactory.decodeResource( context.getResources( ), ResourceIds.Drawable.img_tec_backspace));}
                else
                {
                    okButton.setImageBitmap( BitmapFactory.decodeResource( context.getResources( ), ResourceIds.Drawable.img_tec_enter_hor));
                    backspaceButton.setImageBitmap( BitmapFactory.decodeResource( context.getResources(), ResourceIds.Drawable.img_tec_backspace_hor));
                }
                break;
        }

        // Keypad types are laid out on a grid by computeLayout; the reduced one uses the config's
        // view rect and the large one its clip rect.
        switch( type )
        {
            case CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_REDUZIDO:
                layoutRects.header.set( config.getViewRect( ) );
                computeLayout( isVertical, type, context);
                break;

            case CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_GRANDE:
                layoutRects.header.set( config.getClipRect( ) );
                computeLayout( isVertical, type, context);
                break;

            // The simplified type takes its key arrangement from the config's secondary layout and
            // passes that to layoutKeys.
            case CTE_LAYOUT_EDITOR_SIMPLIFICADO_REDUZIDO:
                layoutRects.header.set( config.getTouchRect());
                layoutKeys( context, config.getLayoutSecondary());
                break;

            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_WIDE_HORIZONTAL:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_BOTAO_MAIS_MENOS_ALTO_EVITAR:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_TODAS_EMBAIXO:
            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_ESTREITO:
            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_WIDEx:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_ESTREITO:
            case CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_WIDE:
            case CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_DUAS_TECLAS_ESC_OK_ESTREITO_E_WIDE:
            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_QUATRO_TECLAS_ESTREITO:
            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_WIDE:
            case CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_ESTREITO:
                layoutRects.header.set( config.getTouchRect());
                layoutKeys( context, type);
                break;
        }

        // Applying the layout last means views are sized from rects that are complete.
        applyLayout( isVertical );

        return viewRect;
    }

    private void updateVisibility( )
    {
        // Each view is shown only when its rect is not empty according to RectUtils.isEmpty, so
        // layout code hides a key by giving it a zero rect.
        dotButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.keypad ) ) );
        backspaceButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.display ) ) );
        escButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.cursor ) ) );
        backButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.border ) ) );
        okButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.margin ) ) );
        oneButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.padding ) ) );
        twoButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.overlay ) ) );
        threeButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.popup ) ) );
        fourButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.tooltip ) ) );
        fiveButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.banner ) ) );
        sixButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.thumbnail ) ) );
        sevenButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.caption ) ) );
        eightButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.badge ) ) );
        nineButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.frame ) ) );
        zeroButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.scrollbar ) ) );

        plusButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.handle ) ) );
        minusButton.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.marker ) ) );

        mainText.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.footer ) ) );
        secondaryText.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.sidebar ) ) );
        tertiaryText.setVisibility( VisibilityUtil.toVisibility( !RectUtils.isEmpty( layoutRects.toolbar ) ) );
    }

    /**
     * Splits value by 10^decimalDigits. With decimalDigits 3, 12345 gives intPart 12 and decPart
     * 345, printed as "12." followed by KmFormatter.padInt(3, 345). With decimalDigits 0, magi
     * stays 1 and decPart is always 0.
     */
    public String formatFixed( int value)
    {
        int magi = 1;
        for( int i = 0; i < decimalDigits; i++)
            magi *= 10;

        int intPart =  value / magi;
        int decPart = (value - magi * intPart );

        String out = intPart + "." + KmFormatter.padInt( decimalDigits, decPart);
        return out;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Public Methods
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    //
    // Forces the "Enter" action
    //
    public void onEnter(ClickOrigin origem, Object object)
    {
        // Lets callers confirm from outside, with their own origin and object passed through to
        // listener.onEnter.
        handleKey( KeyAction.CTE_ENTER, origem, object);
    }

    //
    // Changes the value of the edit view
    //
    public void setValue( String text )
    {
        // Writes the text without changing replaceOnType, so whether the next digit replaces it
        // depends on the earlier state.
        mainText.setText( text );
    }

    //
    // Number editor is always valid; otherwise asks the primary layout
    //
    public boolean isValid( )
    {
        // Number editors always report valid; other modes defer to the primary layout type.
        if( isNumberEditor( ) )
            return true;

        return this.config.getLayoutPrimary( ).isValid( );
    }

    public boolean open( int valueDefault, String doNotUse, EditorState config, int editorId, EdicaoListener listener)
    {
        boolean returnSuccess = true;

        try
        {
            // Reopening an open editor dismisses the old popup first with a red message; that
            // dismissal runs the dismiss listener, which still refers to the previous listener
            // since it has not been replaced yet.
            if( isShowing())
            {
                Dialogs.showRedMessage( context, "Editor ID" + editorId + " já estava aberto  e foi fechado", null);
                popup.dismiss( );
            }

            // Per-open state is reset here, before config and listener are replaced, and opening
            // makes isShowing report true until this method returns.
            cancelled = false;
            opening = true;
            this.editorId = editorId;
            replaceOnType = true;
            this.config = config;
            // Context and display metrics are taken from the config, replacing those given to the
            // constructor.
            context = config.getContext( );
            displayMetrics = config.getDisplayMetrics( );
            this.listener = listener;
            suggestedValue = valueDefault;
            initialText = doNotUse;
            textMode = true;

            //
            // Number Editor
            //
            if( isNumberEditor( ) )
            {
                // The km modes replace the template: 1-metre uses three decimals, 10-metre two and
                // divides the suggested value by 10, so 12345 opens as "12.34" and Enter reports
                // 12340.
                switch( config.getFuncMode( ) )
                {
                    case CTE_FUNC_EDICAOKM_1_METRO:
                        initialText = "999.999";
                        break;

                    case CTE_FUNC_EDICAOKM_10_METRO:
                        initialText = "999.99";
                        suggestedValue /= 10;
                        break;

                    default:
                        // Doesn't touch the value
                }

                // Digit limits come from the template: "999.999" gives intDigits 3, decimalDigits
                // 3 and hasDecimal true; a template with no dot gives decimalDigits 0 and integer
                // handling.
                intDigits       = intPartLength( initialText );
                decimalDigits   = decimalCount( initialText );
                hasDecimal      = hasDecimalPoint( initialText );

                mainText.getText( ).toString( );

                // Both flags start false so an edit mode that matches none of the cases leaves
                // neither back nor plus/minus enabled.
                hasBackKey = false;
                hasIncDec = false;
                switch( config.getEditMode( ) )
                {
                    case CTE_EDIT_SIMPLES:
                        hasBackKey = false;
                        hasIncDec = false;
                        break;

                    case CTE_EDIT_SIMPLES_COM_INCDEC:
                        hasBackKey = false;
                        hasIncDec = true;
                        break;

                    case CTE_EDIT_COM_TEC_VOLTAR:
                        hasBackKey = true;
                        hasIncDec = false;
                        break;

                    case CTE_EDIT_COM_TEC_VOLTAR_COM_INCDEC:
                        hasBackKey = true;
                        hasIncDec = true;
                        break;
                }
            }

            //
            // Get Layout
            //
            Rect dispZone = prepare( );

            //
            // Open
            //
            if( cancelled == false)
            {
                // The popup is shown before the value is written, and the value uses the same
                // formatting as plus and minus, so with decimalDigits 3 the suggestion 12345
                // appears as "12.345".
                show( dispZone);

                if( isNumberEditor( ))
                {
                    String value = formatValue( hasDecimal, suggestedValue);
                    mainText.setText( value );
                }
                else
                    mainText.hideCursor( );
            }
        }
        catch( Exception e)
        {
            // Any exception during opening clears opening, shows the message and makes open return
            // false.
            opening = false;
            Dialogs.showRedMessage( context, "Falha na inicialização do editor.\n" + e.getMessage(), null);
            return false;
        }

        // opening is cleared on the normal path too, so isShowing falls back to the popup's own
        // state.
        opening = false;
        return returnSuccess;
    }

    public int getEditorId( )
    {
        return editorId;
    }

    public void setSecondaryText( String text )
    {
        this.secondaryText.setText( text );
    }

    public void setTertiaryText( String text )
    {
        this.tertiaryText.setText( text );
    }

    public boolean consumeReplace()
    {
        // Returns whether replaceOnType was set and clears it in the same call, so only the first
        // keystroke after a reset clears the text.
        boolean consumed = false;

        if( replaceOnType )
        {
            replaceOnType = false;
            consumed = true;
        }

        return consumed;
    }

    public void plus()
    {
        // Same as tapping the plus key, but with no click origin.
        handleKey( KeyAction.CTE_BOTAO_MAIS, ClickOrigin.CTE_ORIGEM_CLICK_NONE, null);
    }

    public boolean canAppend( String text )
    {
        boolean out;

        // Once a dot is present the limit is on decimals, otherwise on the integer part; typing is
        // allowed while the count is one below the limit, so with decimalDigits 3 "1.23" accepts a
        // digit and "1.234" does not.
        if( hasDecimal && hasDecimalPoint( text ) )
            out = decimalCount( text ) <= decimalDigits - 1;
        else
            out = intPartLength( text ) <= intDigits - 1;

        return out;
    }

    public void minus()
    {
        handleKey( KeyAction.CTE_BOTAO_MENOS, ClickOrigin.CTE_ORIGEM_CLICK_NONE, null);
    }

    public void forceEscape( )
    {
        // External cancel; reported to the listener as a forced close instead of an Esc tap.
        handleKey( KeyAction.CTE_ESC_FORCADO_EXTERNO, ClickOrigin.CTE_ORIGEM_CLICK_NONE, null);
    }

    public void toggleUnit( )
    {
        // Stays true unless the other keypad layout exists, in which case the failure sound and
        // message are skipped.
        boolean eeek = true;

        // The switch is allowed only when the key layout resolves a type for the opposite
        // textMode.
        if( config.getKeyLayout( ).resolve( !textMode ) != null)
        {
            // The current text is kept across the relayout so switching layouts does not lose what
            // was typed.
            String val = new String( (String)mainText.getText( ));

            textMode = !textMode;

            // Rebuilds the rects and view params for the new layout in place; the popup itself is
            // not reopened.
            prepare( );
            mainText.setText( val);

            eeek = false;
        }

        if( eeek)
        {
            // Playing sounds
            SoundController.playFeedback( FeedbackEvent.opFalhaOperacao);

            if( context != null)
                Dialogs.showGrayMessage(context, "Operação não permitida!", null);
        }
    }

    public boolean isShowing( )
    {
        boolean result = false;

        // While open is running this reports true even though the popup may not yet be showing.
        if( this.opening == true)
            result = true;
        else
        {
            // Any exception from asking the popup is caught, and the editor is then reported as
            // not showing.
            try
            {
                if( popup != null)
                    result = popup.isShowing( );
            }
            catch( Exception ignored)
            {
            }
        }

        return result;
    }

    /**
     * Lets parseValue return both the success flag and the scaled integer through one object the
     * caller allocates.
     */
    private class ParsedValue
    {
        public boolean  valid;
        public int      value;
    }
}
