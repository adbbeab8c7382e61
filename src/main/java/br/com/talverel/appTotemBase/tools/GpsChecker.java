package br.com.talverel.appTotemBase.tools;

import br.com.talverel.appTotemBase.settings.AppConfig;

/**
 * Checker central para verificar se a rota atual depende de sinais de GPS.
 */
public class GpsChecker {

    /**
     * Verifica se o usuário está usando ou está programado para usar os dados do GPS.
     *
     * @return true se o sistema utiliza GPS para essa navegação/função.
     */
    public static boolean usesGps() {
        // Verifica se a configuração global permite o uso de GPS
        boolean configUsaGps = AppConfig.getCurrentConfig().getSettings().isbUsaGPS();

        // Verifica se o uso do GPS está suprimido
        boolean condicaoEspecial = AppConfig.getCurrentConfig().isGpsSuppressed();

        // Retorna true apenas se o GPS está configurado e não está suprimido
        return configUsaGps && !condicaoEspecial;
    }
}
