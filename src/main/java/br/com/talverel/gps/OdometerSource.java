package br.com.talverel.gps;

/**
 * Where an odometer sample came from: the configured odometer origin, or the simulator being
 * switched on.
 */
public enum OdometerSource {
    opFrom_Xis_OrigemHodom,
    opFrom_LigouSimulador
}
