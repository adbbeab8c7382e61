/*
 * Three filter choices: opFiltro_Todos, opFiltro_NavTotem and opFiltro_Planilha.
 */
package br.com.talverel.wifi2;

public enum FilterOption
{
	opFiltro_Todos,
	opFiltro_NavTotem,	 
	opFiltro_Planilha, 


}
