/*
 * Groups three static helpers: a text formatter for drift per hour, a status filter for road
 * points, and a player for a single neutral voice cue.
 */
package br.com.talverel.appTotemBase.tools;

import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.sound.SoundPriority;

import java.util.ArrayList;
import java.util.List;

public class TimeAlertHelper {

    public static String formatTimePerHour(int mSecTimePerKm) {
        // Formata a deriva por hora para exibição
        String sTemposPorKm = "(" + KmFormatter.format((long)(Math.round(mSecTimePerKm / 10)), FormatOptions.opHMSC_SINAL_VARIAVEL) + " seg por hora) ";
        sTemposPorKm += " (" + mSecTimePerKm + " ms por hora)";

        return sTemposPorKm;
    }

    public static boolean isValidStatus(RoadPoint rp) {
        return rp != null
                && rp.getType() != 2
                && rp.getExtra() == 0;
    }

    public static void sendNeutralAlert(SoundPriority prioridade) {
        // Any exception from playback is caught and dropped, so callers get no sign of failure.
        try {
            List<SoundCue> listaSoundCue = new ArrayList<>();
            listaSoundCue.add(SoundCue.VOZ_NEUTRO);
            SoundController.playList("AlertaNeurtro", prioridade, listaSoundCue);
        } catch (Exception e) {
        }
    }
}
