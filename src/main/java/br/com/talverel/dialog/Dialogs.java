/*
 * Builds and shows Android toasts, message dialogs, text-input dialogs and a timed popup strip.
 * The colored-message helpers resolve a color resource and pass it through showColoredMessage and
 * showMessage into showOkCancelDialog, which fills a custom layout. The input helpers all end in
 * showInputWithType, which builds an AlertDialog. A static context stored by setContext lets the
 * showStatic* methods run without a context argument, and the custom dialogs use it for the
 * press-and-hold hint toast. Results reach callers through the listener interfaces, while build
 * failures in the custom dialogs and the popup are only logged.
 */
package br.com.talverel.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.timer.ReloadTimer;
import br.com.talverel.timer.TimerListener;
import br.com.talverel.ui2.LayoutUtils;

public class Dialogs
{
  //Criado para guardar o context e poder exibir mensagens passando apenas o texto
  private static Context context = null;
  
  /**
   * Stores the context used by every showStatic* method and by the tap hint in the custom dialogs;
   * the static field keeps a reference until replaced, so pass one that stays valid while those
   * calls can happen.
   */
  public static void setContext(Context context)
  {
    Dialogs.context = context;
  }

  /**
   * Does nothing until setContext has supplied a non-null context; showStaticRedMessage and
   * showStaticMessage make the same check.
   */
  public static void showStaticRedNotice(String message)
  {
    if(context != null)
      Dialogs.showRedMessage(context, message, null);
  }
  
  public static void showStaticRedMessage(String message, Callback callback)
  {
    if(context != null)
      Dialogs.showRedMessage(context, message, callback);
  }
  
  /**
   * The toast variants pass the static context to Toast.makeText without checking it, so
   * setContext must have run first.
   */
  public static void showStaticToast(String texto)
  {
    android.widget.Toast.makeText(context, texto, android.widget.Toast.LENGTH_LONG).show();
  }
  
  public static void showStaticToastShort(String texto)
  {
    android.widget.Toast.makeText(context, texto, Toast.LENGTH_SHORT).show();
  }
  
  public static void showStaticMessage(String message)
  {
    if(context != null)
      Dialogs.showGrayMessage(context, message, null);
  }  
  
  public static void showToast(Context context, String texto)
  {
    android.widget.Toast.makeText(context, texto, android.widget.Toast.LENGTH_LONG).show();
  }
  
  public static void showShortToast(Context context, String texto)
  {
    android.widget.Toast.makeText(context, texto, android.widget.Toast.LENGTH_SHORT).show();
  }

  /**
   * The color resource is resolved to an actual color value here, and that value, not a resource
   * id, travels through showColoredMessage and showMessage to setBackgroundColor.
   */
  public static void showGrayMessage(Context context, String message, Callback callback)
  {
    showColoredMessage(context, message, context.getResources().getColor(R.color.cinza_claro), callback);
  }

  public static void showYellowMessage(Context context, String message, Callback callback)
  {
    showColoredMessage(context, message, context.getResources().getColor(R.color.amarelo_1), callback);
  }

  public static void showRedMessage(Context context, String message, Callback callback)
  {
    showColoredMessage(context, message, context.getResources().getColor(R.color.vermelho_leve), callback);
  }


  /**
   * Shows an untitled message with only an OK button; the callback runs on OK or on a long-press
   * of the text.
   */
  public static void showColoredMessage(Context context, String message, int colorResId, final Callback callback)
  {
    showMessage(context, null, message, colorResId, callback);
  }
  
  /**
   * Starts with an empty text field.
   */
  public static void showInput(Context context, String title, final EntradaListener listener)
  {
    showInputWithText(context, title, "", listener);
  }
  
  //Creates one dialog for user input
  public static void showInputWithType(
      Context context,
      String title,
      String currText, 
      int inputType, 
      final EntradaListener listener)
  {
    // The edit-text layout is inflated with a null root and becomes the whole AlertDialog view;
    // the title goes into the caption TextView, not the dialog's title bar.
    final View dialogEstilo = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);

    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
    alertDialogBuilder.setView(dialogEstilo);
    final EditText input = (EditText) dialogEstilo.findViewById(R.id.editTextDialogUserInput);
    input.setText(currText);
    // The given input type replaces whatever the layout declared; the wrappers below pass
    // TYPE_CLASS_TEXT with or without the no-suggestions flag.
    input.setInputType(inputType);
    
    TextView legenda = (TextView) dialogEstilo.findViewById(R.id.editTextLegenda);
    legenda.setText(title);
    
    // Not cancelable, so the back key and outside touches cannot close it; only OK or Cancel end
    // it, and OK reports the field's current text.
    alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        if (listener != null)
          listener.onInput(input.getText().toString());
      }
    })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int id)
          {
            if (listener != null)
              listener.onCancel();

            dialog.cancel();
          }
        });

    // create alert dialog
    AlertDialog alertDialog = alertDialogBuilder.create();

    // show it
    alertDialog.show();
  }

  public static void showInputWithText(
      Context context,
      String title,
      String currText, 
      final EntradaListener listener)
  {
    // Disables keyboard suggestions; showTypedInput is the same call without that flag.
    showInputWithType(
        context, 
        title, 
        currText, 
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
        listener);
  }
  
  public static void showTypedInput(
      Context context,
      String title,
      String currText, 
      final EntradaListener listener)
  {
    showInputWithType(
        context, 
        title, 
        currText, 
        InputType.TYPE_CLASS_TEXT,
        listener);
  }
    
  /**
   * The cancel text is null, so the cancel button is hidden and onNegative is never reached; only
   * OK or a long-press of the text closes it.
   */
  public static void showMessage(
      Context context,
      String title,
      String message,
      int corResId,
      final Callback callback)
  {
    Dialogs.showOkCancelDialog(
        context, 
        title, 
        message, 
        "Ok",
        null,
        corResId,
        new DialogListener()
        {
          @Override
          public void onPositive()
          {
            if(callback != null)
              callback.onCallback();
          }

          @Override
          public void onNegative()
          {
            //Nothing
          }
        });
  }

  public static void showOkCancelDialog(
      Context context,
      String title,
      String message,
      String okMessage,
      String cancelMessage,
      int corResId,
      final DialogListener listener)
  {
    try
    {
      final Dialog dialog = new Dialog(context);

      // requestWindowFeature must run before setContentView or Android throws, so the empty-title
      // check comes before the layout and setTitle comes after it.
      if(TextUtils.isEmpty(title) == true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      
      dialog.setContentView(R.layout.dialog_fundo_color);

      if(TextUtils.isEmpty(title) == false)
        dialog.setTitle(title);
      
      // show message
      TextView tv = (TextView) dialog.findViewById(R.id.dlgfndcor_mText_Aviso);
      tv.setText(message);
      // 18 is in scaled pixels, the TextView default unit.
      tv.setTextSize(18);

      LinearLayout lLay = (LinearLayout) dialog.findViewById(R.id.dlgfndcor_mLayoutMain);
      // corResId is applied as a resolved color value, which is what the color helpers pass in.
      lLay.setBackgroundColor(corResId);

      // make OK button
      Button dialogButton = (Button) dialog.findViewById(R.id.dlgfndcor_btnOk);

      // A null or empty okMessage hides the OK button; a long-press on the text still takes the
      // positive path.
      if(TextUtils.isEmpty(okMessage) == true)
      {
        dialogButton.setVisibility(View.GONE);
      }
      else
      {
        dialogButton.setVisibility(View.VISIBLE);
        dialogButton.setText(okMessage);
        dialogButton.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            // if button is clicked, close the custom dialog
            dialog.dismiss();

            if (listener != null)
              listener.onPositive();
          }
        });
      }

      // A plain tap on the message does not close the dialog: it shows a hint toast through the
      // static context and plays the failure sound.
      tv.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          Dialogs.showStaticToastShort("Para fechar aperte e segure!");
          SoundController.playFeedback(FeedbackEvent.opFalhaOperacao);
        }
      });

      // A long-press acts like OK: it closes the dialog, plays the normal key sound and calls
      // onPositive; returning true consumes the event.
      tv.setOnLongClickListener(new View.OnLongClickListener()
      {
        @Override
        public boolean onLongClick(View v)
        {
          // close the custom dialog
          dialog.dismiss();

          SoundController.playFeedback(FeedbackEvent.opTeclaComum);
          
          if (listener != null)
            listener.onPositive();

          return true;
        }
      });
      
      // make cancel button
      Button dialogButtonNO = (Button) dialog.findViewById(R.id.dlgfndcor_btnCancel);
      
      // A null or empty cancelMessage hides the cancel button.
      if(TextUtils.isEmpty(cancelMessage) == true)
      {
        dialogButtonNO.setVisibility(View.GONE);
      }
      else
      {
        dialogButtonNO.setVisibility(View.VISIBLE);
        dialogButtonNO.setText(cancelMessage);
        dialogButtonNO.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            // Here the listener is notified before dismissing, the reverse order of the OK path.
            if (listener != null)
              listener.onNegative();
            
            // if button is clicked, close the custom dialog
            dialog.dismiss();
          }
        });
      }
            
      dialog.show();
    } 
    catch (Throwable e)
    {
      // Any failure while building, for example a layout view not found so that findViewById gives
      // null, is only logged; no dialog appears and no listener method runs.
      Log.e("TAG_DLGS", "Pane DlgSimNao e=" + e.getMessage());
    }
  }

  //NAO_MOSTRAR_MAIS
  public static void showNoShowAgainDialog(
      Context context,
      String title,
      String message,
      String okMessage, 
      String cancelMessage, 
      boolean isChecked, 
      Bitmap bmpImageToShow,
      int imageHeight,
      int corResId,
      final NaoMostrarListener listener)
  {
    try
    {
      // Same structure as showOkCancelDialog, plus an optional image and a checkbox whose state is
      // passed to every listener call.
      final Dialog dialog = new Dialog(context);
      

      // setTitle has no ordering rule, so here it can come before setContentView.
      if(TextUtils.isEmpty(title) == true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      else
        dialog.setTitle(title);

      
      dialog.setContentView(R.layout.dialog_nao_mostrar_mais);
      
      ImageView imgShow = (ImageView)dialog.findViewById(R.id.dlgnsomst_imgView);
      
      // A null bitmap removes the image view from the layout entirely.
      if(bmpImageToShow == null)
      {
        imgShow.setVisibility(View.GONE);
      }
      else
      {
        imgShow.setVisibility(View.VISIBLE);
        imgShow.setImageBitmap(bmpImageToShow);
      

        // The cast requires the image view's parent to be a LinearLayout; imageHeight becomes the
        // view's fixed height in pixels.
        LinearLayout.LayoutParams targetLp =  
            (LinearLayout.LayoutParams)imgShow.getLayoutParams();
        
        targetLp.height = imageHeight;
        imgShow.setLayoutParams(targetLp);
      }
            
      final CheckBox cb = (CheckBox)dialog.findViewById(R.id.dlgnsomst_chkNaoMostrar);
      // The caller sets the initial state; the box is read again only when the dialog closes.
      cb.setChecked(isChecked);
      cb.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
        }
      });
      
      // show message
      TextView tv = (TextView) dialog.findViewById(R.id.dlgnsomst_mText_Aviso);
      tv.setText(message);

      LinearLayout lLay = (LinearLayout) dialog.findViewById(R.id.dlgnsomst_mLayoutMain);
      lLay.setBackgroundColor(corResId);

      // make OK button
      Button dialogButton = (Button) dialog.findViewById(R.id.dlgnsomst_btnOk);
      // Unlike showOkCancelDialog, the OK button here is always shown, even with an empty
      // okMessage.
      dialogButton.setVisibility(View.VISIBLE);
      dialogButton.setText(okMessage);
      dialogButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // if button is clicked, close the custom dialog
          dialog.dismiss();

          if (listener != null)
            listener.onPositive(cb.isChecked());
        }
      });

      tv.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          Dialogs.showStaticToastShort("Para fechar aperte e segure!");
          SoundController.playFeedback(FeedbackEvent.opFalhaOperacao);
        }
      });

      // The image gets the same tap hint and long-press close as the message text.
      imgShow.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          Dialogs.showStaticToastShort("Para fechar aperte e segure!");
          SoundController.playFeedback(FeedbackEvent.opFalhaOperacao);
        }
      });
      
      tv.setOnLongClickListener(new View.OnLongClickListener()
      {
        @Override
        public boolean onLongClick(View v)
        {
          // close the custom dialog
          dialog.dismiss();

          SoundController.playFeedback(FeedbackEvent.opTeclaComum);
          
          if (listener != null)
            listener.onPositive(cb.isChecked());

          return true;
        }
      });
      
      imgShow.setOnLongClickListener(new View.OnLongClickListener()
      {
        @Override
        public boolean onLongClick(View v)
        {
          // close the custom dialog
          dialog.dismiss();

          SoundController.playFeedback(FeedbackEvent.opTeclaComum);
          
          if (listener != null)
            listener.onPositive(cb.isChecked());

          return true;
        }
      });
      
      // make cancel button
      Button dialogButtonNO = (Button) dialog.findViewById(R.id.dlgnsomst_btnCancel);
      
      if(TextUtils.isEmpty(cancelMessage) == true)
      {
        dialogButtonNO.setVisibility(View.GONE);
      }
      else
      {
        dialogButtonNO.setVisibility(View.VISIBLE);
        dialogButtonNO.setText(cancelMessage);
        // Cancel also reports cb.isChecked(), so the caller learns the checkbox value on every
        // closing path.
        dialogButtonNO.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            if (listener != null)
              listener.onNegative(cb.isChecked());
            
            // if button is clicked, close the custom dialog
            dialog.dismiss();
          }
        });
      }
            
      dialog.show();
    } 
    catch (Throwable e)
    {
      // Build failures are only logged; the dialog is not shown and the listener is not called.
      Log.e("TAG_DLGS", "Pane DlgNaoMostrar e=" + e.getMessage());
    }
  }

  /**
   * Shows a non-focusable strip with fitted text that closes on a tap or when the timer finishes;
   * it must be called on a thread with a Looper, because the Handler below binds to the calling
   * thread.
   */
  public static void showPopup(
      Context context,
      String message,
      Rect targetRect,
      final int timeDismiss,
      boolean isTop,
      int colorBack1,
      int colorBack2,
      Drawable dBack,
      int colorFront,
      int actualStatusBarHeight, 
      int butonHeight, 
      final DismissListener listener)
  {
    
    try
    {
      final PopupWindow popup = new PopupWindow(context);
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
      // The cast requires an Activity context; any other context throws ClassCastException, which
      // the catch logs, and nothing is shown.
      View popupView = layoutInflater.inflate(R.layout.dialog_toast_totem, (ViewGroup) ((Activity)context).findViewById(R.id.idEditorNum_mFrame_Principal));

      // Works on a copy so targetRect keeps its original size for the isTop branch below.
      Rect localRect = new Rect(targetRect);

      if(isTop == true)
        localRect.top = actualStatusBarHeight;
      else
        localRect.top = 0;
      
      // Example: targetRect (0,100,300,400), status bar 24, butonHeight 80 and isTop true give
      // localRect (0,24,300,104); isTop false gives (0,0,300,80).
      localRect.bottom = localRect.top + butonHeight;
      
      
      // Bound to the calling thread's Looper, so the timer's finish, reported from the timer
      // thread, is handled on the thread that created the popup.
      final Handler handler = new Handler()
      {
        @Override
        public void handleMessage(Message msg)
        {
          // Only what == 0 dismisses, and that is what onFinish sends.
          switch (msg.what)
          {
            case 0:
              popup.dismiss();
              break;

            default:
              break;
          }
        }
      };

      final ReloadTimer timer = new ReloadTimer(
          false, "mTimerDismissTela", timeDismiss, timeDismiss, false, 
          new TimerListener()
      {
        @Override
        public void onMessage(String _message)
        {
          SoundController.playFeedback(FeedbackEvent.opFalhaOperacao);

        }
  
        @Override
        public void onFinish()
        {
          // Builds a message with what 0, arg1 0 and arg2 -1; only what is read, and sendToTarget
          // queues it on the handler's thread rather than dismissing from the timer thread.
          Message msgxx = handler.obtainMessage(0, 0, -1);
          msgxx.sendToTarget();
        }

      }
      );
      
      final FrameLayout.LayoutParams relParam = LayoutRectConverter.toLayoutParams(localRect);
      
      View mView_Fundo = (View) popupView.findViewById(R.id.idEditorNum_mView_Fundo);      
      mView_Fundo.setLayoutParams(relParam);
      
      // The corner radius is a quarter of the shorter side; the 300x80 rect above gives 20.
      int defaultRound = (int)(0.25f*Math.min(localRect.width(), localRect.height()));
      // Tapping the background stops the timer and closes the popup early.
      mView_Fundo.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          timer.stop();
          popup.dismiss();
        }
      });
    
      FitTextView mText_GPSStatus;
      mText_GPSStatus = (FitTextView) popupView.findViewById(R.id.idNav_mText_GPSStatus);
    
      Rect localRectGps = new Rect(localRect);
      mText_GPSStatus.setLayoutParams(LayoutRectConverter.toLayoutParams(localRectGps));
    
      int height = localRectGps.height();   
      // The computed size is applied in raw pixels; the text is cleared first and the real message
      // is set last, after color and auto-size.
      float heightFit = mText_GPSStatus.computeFitSize("StatusGPS", "x-x-x-x", localRectGps.width(), height, 0.20f, 0.30f, 1000);
      mText_GPSStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightFit);
      mText_GPSStatus.setText("");
      mText_GPSStatus.setTextColor(colorFront);
      mText_GPSStatus.setAutoSize(true);
      mText_GPSStatus.setText(message);
      
      // Without a drawable, a gradient between the two back colors with the computed radius is
      // used; a supplied drawable replaces it, and the text is refitted with
      // LayoutUtils.fitLapButton.
      if(dBack == null)
        mView_Fundo.setBackgroundDrawable(DrawableStyles.createGradient(colorBack1, colorBack2, 0, defaultRound));
      else
      {
        mView_Fundo.setBackgroundDrawable(dBack);
        LayoutUtils.fitLapButton(mText_GPSStatus, message, localRectGps, colorFront);
      }

      // Runs on every dismissal, whether from a tap or the timer, so the timer is stopped and the
      // caller's listener is notified.
      popup.setOnDismissListener(new PopupWindow.OnDismissListener()
      {
        @Override
        public void onDismiss()
        {
          timer.stop();
          
          if(listener != null)
            listener.onDismiss();
        }
      });

      popup.setContentView(popupView);

      popup.setBackgroundDrawable(new BitmapDrawable());

      // not focusable, so key events still reach the activity below
      popup.setFocusable(false);

      // With isTop the popup takes targetRect's full size at the window top; otherwise it takes
      // the strip's size, shifted down by the status bar height. In the example that is 300x300 at
      // y 0, or 300x80 at y 24.
      if(isTop == true)
      {
        popup.setWidth(targetRect.width());
        popup.setHeight(targetRect.height());

        //This will show from window top
        popup.showAtLocation(popupView, Gravity.TOP, 0, 0);
      }
      else
      {
        popup.setWidth(localRect.width());
        popup.setHeight(localRect.height());

        //This will show from window top + actualStatusBarHeight
        popup.showAtLocation(popupView, Gravity.TOP, 0, actualStatusBarHeight);
      }
      
      // The timer runs as a Runnable on its own thread, started only after the popup is showing,
      // and rearm is called after the start.
      Thread thread = new Thread(timer);
      thread.start();
      timer.rearm();
      
    }
    catch (Throwable e)
    {
      // Any failure, including a non-Activity context or a missing view, is only logged, and the
      // listener is not called.
      Log.e("TAG_DLGS", "Pane DlgSimNao e=" + e.getMessage());
    }
  
    
  }

}
