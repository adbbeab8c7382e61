/*
 * Positions a RoadSegment can hold within a group, set through RoadSegment.setPosition.
 */
package br.com.talverel.roadbook;

public enum GroupPosition 
{
	CTE_GRP_NONE,
	CTE_GRP_INICIO,
	CTE_GRP_MEIO,
	CTE_GRP_FIM
}
