/*
 * Modes an app runs in, passed through RoadbookApi.init to RoadBookLoader.init.
 */
package br.com.talverel.roadbook;

public enum AppMode 
{
    CTE_NAVTOTEM,
    CTE_ROADBOOK
}
