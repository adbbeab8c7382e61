/*
 * Three clock-sync states as plain constants with no data or behaviour.
 */
package br.com.talverel.appTotemBase.popup;

public enum ClockSyncState {
    CTE_CLK_STATE_INDEFINIDO,
    CTE_CLK_STATE_SYNC_PREPARADO,
    CTE_CLK_STATE_SYNC_CANCELADO
}
