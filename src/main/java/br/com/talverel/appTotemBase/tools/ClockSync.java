package br.com.talverel.appTotemBase.tools;

import java.util.Calendar;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;

public class ClockSync {
    private static boolean synced = false;
    private static boolean syncPending = false;

    public static long offsetMillis = 0;

    public static long driftCorrection = 0;

    public static long lastSyncMillis = 0;

    /**
     * Stamps the current wall clock into the config and saves it, then sets the pending flag so
     * the next syncWith applies however little time has passed.
     */
    public static void requestSync() {
        // 1) Obtém o Calendar atual
        Calendar calendar = Calendar.getInstance();

        // 2) Acesso à configuração do aplicativo
        ScreenSettings appConfig = AppConfig.getCurrentConfig();

        // 3) Armazena o valor atual do relógio em milissegundos na configuração
        appConfig.setTimestampMs(calendar.getTimeInMillis());

        // 4) Salva as configurações
        AppConfig.saveConfig("set clock");

        // 5) Marca o relógio como pendente para sincronização
        markSyncPending();
    }

    public static void syncWith(Calendar calendar) {
        // Calcula a diferença de tempo entre agora e o último sync
        long delta = calendar.getTimeInMillis() - lastSyncMillis;

        // Só sincroniza se: (a) foi marcado como pendente; ou (b) faz mais de 1 minuto desde o último sync; ou (c) a diferença é zero
        if (syncPending || delta > 60_000 || delta == 0) {
            // Clearing pending here means a second call within a minute is skipped unless
            // requestSync runs again.
            synced = true;
            syncPending = false;
            applyTime(calendar); // Recalcula o desvio e a correção de deriva
        }
    }

    public static void setSynced(boolean value) {
        synced = value;
    }

    public static void markSyncPending() {
        syncPending = true;
    }

    /**
     * lastSyncMillis always moves, even when the reference is rejected and both results are set to
     * zero.
     */
    public static void applyTime(Calendar calendar) {
        // Atualiza o momento da última sincronização
        lastSyncMillis = calendar.getTimeInMillis();

        // Pega a hora atual e hora de referência
        long agora = calendar.getTimeInMillis();
        long referencia = AppConfig.getCurrentConfig().getReferenceMillis();
        int intervalo = AppConfig.getCurrentConfig().getDriftPerHour();

        // Assume que não haverá desvio inicialmente
        driftCorrection = 0;

        // Valida se a hora de referência é anterior ao agora e não zero
        if (referencia <= agora && referencia != 0) {
            // Calcula a diferença entre hora atual e referência
            offsetMillis = agora - referencia;

            // Se intervalo for zero, não há correção de deriva
            if (intervalo == 0) {
                driftCorrection = 0;
            } else {
                // Calcula a correção de deriva proporcional ao tempo decorrido
                int ciclos = (int)(offsetMillis * intervalo / 180_000_000L);
                // Example: an offset of 3,600,000 ms with drift 500 gives 3,600,000 × 500 /
                // 180,000,000 = 10 cycles, so a correction of 50. The product is computed in long
                // and truncated.
                driftCorrection = ciclos * 5;
            }
        } else {
            // Se a referência for inválida (futuro ou zero), zera tudo
            driftCorrection = 0;
            offsetMillis = 0;
        }
    }

    public static boolean isSynced() {
        return synced;
    }

    public static long getOffsetMillis() {
        return offsetMillis;
    }

    /**
     * Narrows the stored long to int.
     */
    public static int getDriftCorrection() {
        return (int)driftCorrection;
    }
}
