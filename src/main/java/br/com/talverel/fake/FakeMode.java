/*
 * Lists seven fixed fake modes, whose ordinal order runs from CTE_FAKE_NAV_TOTEM_SIMPLES through
 * CTE_FAKE_DEBUG.
 */
package br.com.talverel.fake;

public enum FakeMode { CTE_FAKE_NAV_TOTEM_SIMPLES,
                CTE_FAKE_NAV_TOTEM_GPS,
                CTE_FAKE_NAV_TOTEM_GPS_SENSOR,
                CTE_FAKE_NAV_TOTEM_GPS_SENSOR_PILOTO,
                CTE_FAKE_FULL_RALLY,
                CTE_FAKE_ROAD_BOOK,
                CTE_FAKE_DEBUG };
