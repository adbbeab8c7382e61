/*
 * Opens a full-screen popup that lists the loaded roadbook. Three header rows give the title, the
 * total time with the point count, and the start time, followed by one three-line row per point.
 * Each row's columns depend on the point's type, and its delay is formatted at the precision set
 * in AppConfig. The data is read from RoadbookApi, MainActivity.M and AppConfig at call time, and
 * any exception while building or showing the popup is caught and reported through Dialogs.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.util.TimeConvert;
import br.com.talverel.cteIniFile.EnumTempoFormat;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.util.StringUtils;

import java.util.ArrayList;

public class TrechoListPopup {

    /**
     * Static, so the Marker passed to the latest call on any instance replaces earlier ones.
     */
    private static Marker callback = null;

    @SuppressWarnings("deprecation")
    public void showTrechoList(Context context, Marker pCallback) {

        callback = pCallback;

        try {

            // ### SCREEN RESOLUTION

            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            // The full display size in pixels comes from deprecated getters, which is why
            // deprecation is suppressed; the popup is sized from these values.
            int width = display.getWidth();
            int height = display.getHeight();

            // ### INFLATE XML

            LayoutInflater layoutInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // context must be an Activity for these casts; otherwise the ClassCastException ends
            // up in the catch below.
            View popupView = layoutInflater.inflate(R.layout.popup_lista_trecho,
                    (ViewGroup) ((Activity) context).findViewById(R.id.idListaTrc_popup_root));

            // ### CREATE POPUP WINDOW SIZED FULLSCREEN

            final PopupWindow popupWindow = new PopupWindow(popupView,
                    (int) (width * 1.0f), (int) (height * 1.0f), true);

            // ### LIST VIEW

            ListView listView = (ListView) popupView.findViewById(R.id.idListaTrc_ListView);

            ArrayList<String> itemList = new ArrayList<String>();

            // The three headers come first, so point i sits at list position i + 3.
            itemList.add("::: " + RoadbookApi.getTitle());

            itemList.add("::: Tempo Total = " + MainActivity.M.formatLastDate()
                    + "  /  QtdeTrc=" + RoadbookApi.getPointCount()
            );

            // The configured start time is cast to long before AferFormatter.formatHms formats it.
            itemList.add("::: Largada = " + AferFormatter.formatHms(
                    (long) AppConfig.getCurrentConfig().getStartTime())
            );

            for (int i = 0; i < RoadbookApi.getPointCount(); i++) {

                RoadPoint rp = RoadbookApi.getPoint(i);

                String kiTag = "";
                String kfTag = "";
                String kiStr = "";
                String kfStr = "";
                String marcaStr = "";

                // Type 0 shows start and end km with three decimals padded to 7 and the speed with
                // one decimal padded to 8; any type other than 0, 1 or 2 leaves every column
                // empty.
                switch (rp.getType()) {
                    case 0:
                        kiStr = StringUtils.padRight(KmFormatter.threeDecimals(rp.getStart()), 7);
                        kfStr = StringUtils.padRight(KmFormatter.threeDecimals(rp.getEnd()), 7);
                        marcaStr = StringUtils.padRight(KmFormatter.oneDecimal(rp.getSpeed()) + "km/h", 8);
                        kiTag = "Ki=";
                        kfTag = "Kf=";

                        break;

                    case 1:
                        // Same km columns as type 0; the mark joins the duration in HMS with the
                        // speed, padded to 11.
                        kiStr = StringUtils.padRight(KmFormatter.threeDecimals(rp.getStart()), 7);
                        kfStr = StringUtils.padRight(KmFormatter.threeDecimals(rp.getEnd()), 7);
                        // speed holds tenths, so 523 becomes 52.3 before it is formatted
                        // with four decimals.
                        marcaStr = KmFormatter.format((long) rp.getDuration(), FormatOptions.opHMS) +
                                " " + StringUtils.padRight(
                                AferFormatter.formatSigned(rp.getSpeed() / 10.0, DecimalPlaces.CTE_QUATRO_CASAS, false) + "Km/h", 11);

                        kiTag = "Ki=";
                        kfTag = "Kf=";

                        break;

                    case 2:

                        // Type 2 has no km values: its columns are blank 7-char pads and its tags
                        // are three spaces, the width of "Ki=", so the rows stay aligned; the mark
                        // is the duration padded to 8.
                        kiStr = StringUtils.padRight("", 7);
                        kfStr = StringUtils.padRight("", 7);
                        marcaStr = StringUtils.padRight(KmFormatter.format((long) rp.getDuration(),
                                FormatOptions.opHMS), 8);
                        kiTag = "   ";
                        kfTag = "   ";
                        break;
                }

                String fraseParadaPintada = "";
                // opCENTESIMO uses opHMSC and opDECIMO uses opHMSD; opSEGUNDO and any other format
                // use opHMS.
                if (AppConfig.getCurrentConfig().getTimeFormat() == EnumTempoFormat.opSEGUNDO) {
                    fraseParadaPintada = KmFormatter.format((long) rp.getDelay(), FormatOptions.opHMS);
                } else if (AppConfig.getCurrentConfig().getTimeFormat() == EnumTempoFormat.opCENTESIMO) {
                    fraseParadaPintada = KmFormatter.format((long) rp.getDelay(), FormatOptions.opHMSC);
                } else if (AppConfig.getCurrentConfig().getTimeFormat() == EnumTempoFormat.opDECIMO) {
                    fraseParadaPintada = KmFormatter.format((long) rp.getDelay(), FormatOptions.opHMSD);
                } else {
                    fraseParadaPintada = KmFormatter.format((long) rp.getDelay(), FormatOptions.opHMS);
                }
                // Each row has three lines: the type text from TimeConvert.describeCode, the
                // 1-based point number through padInt(3, i + 1) and the tagged km columns; then
                // the mark; then Hp= with the delay.
                String linhaResumo = TimeConvert.describeCode(rp.getType()) + KmFormatter.padInt(3, i + 1) + " " + kiTag + kiStr + " " + kfTag + kfStr + "\n "
                        + marcaStr + "\n  Hp=" + fraseParadaPintada;

                String linhaResumoAntes = TimeConvert.describeCode(rp.getType()) + KmFormatter.padInt(3, i + 1) + " Ki " + rp.getStart()
                        + " Kf " + rp.getEnd() + " " + marcaStr + "  Hp=" + fraseParadaPintada;

                itemList.add(linhaResumo);
            }

            // ArrayAdapter takes the rows as an array, and toArray fills the pre-sized one.
            String[] items = new String[itemList.size()];
            items = itemList.toArray(items);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    context, R.layout.celula_listview_lista_trecho, items);

            listView.setAdapter(adapter);
            listView.setTextFilterEnabled(true);

            // ### DISPLAY POPUP

            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        } catch (Exception ex) {
            // Any failure, from a bad context cast to a formatting error, is printed and shown as
            // a message instead of propagating.
            ex.printStackTrace();
            Dialogs.showStaticMessage("Falha criação popup=" + ex.getMessage());
        }
    }
}
