/*
 * Wraps a reusable full-screen PopupWindow that is built once from popup_message_box_custom. show
 * sets the text and opens it, and the OK button or any other dismissal calls the listener given to
 * the latest show. The window is sized to the DisplayMetrics passed in, and the context must be an
 * Activity because it is cast to find the layout root.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.roadbookmaker.R;

public class MessageBox {

    private Context context;
    private View popupView;
    private PopupWindow popupWindow;
    private DisplayMetrics metrics;
    private View backgroundView;
    private FitTextView titleView;
    private FitTextView dummyView;
    private TextView messageText;
    private View dividerView;
    private FitTextView okButton;
    private TriggerListener dismissListener;

    public MessageBox(Context context, DisplayMetrics metrics) {

        this.context = context;
        this.metrics = metrics;
        LayoutInflater layoutInflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        popupView = layoutInflater.inflate(R.layout.popup_message_box_custom,
                (ViewGroup) ((Activity) this.context).findViewById(R.id.idPopMsg_popup_root));

        // The fourth argument true makes the popup focusable, so it takes input while open.
        popupWindow = new PopupWindow(popupView, this.metrics.widthPixels, this.metrics.heightPixels, true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, from the OK button or any other cause; a null listener
                // is skipped.
                if (dismissListener != null) dismissListener.onTrigger();
            }
        });

        backgroundView = (View) popupView.findViewById(R.id.idPopMsg_viewFundo);
        titleView = (FitTextView) popupView.findViewById(R.id.idPopMsg_title);
        dummyView = (FitTextView) popupView.findViewById(R.id.idPopMsg_Dummy);
        messageText = (TextView) popupView.findViewById(R.id.idPopMsg_TextoPrincipal_TextView);
        dividerView = (View) popupView.findViewById(R.id.idPopMsg_viewLinhaDivisoria);
        okButton = (FitTextView) popupView.findViewById(R.id.idPopMsg_BotaoOK);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
    }

    /**
     * Shows the message over the whole screen. The listener, which may be null, hears the
     * dismissal.
     */
    public void show(String message, TriggerListener listener) {
        // This replaces the listener of any earlier show, so only the latest caller hears the
        // dismissal.
        dismissListener = listener;
        setMessage(message);
        // Placed at 0,0 with no gravity, the screen-sized window covers the display.
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public boolean isShowing() {
        // Returns false when the window is null or when the check throws.
        boolean result = false;
        try {
            if (popupWindow != null) result = popupWindow.isShowing();
        } catch (Exception e) {
        }
        return result;
    }
}
