package br.com.talverel.cteIniFile;

/**
 * Limits of one ahead/late band, in tenths of a second: where the ahead and the late ranges
 * start and end.
 */
public class IniFileConfig {
	public int iniAdiantado;
	public int fimAdiantado;
	public int iniAtrasado;
	public int fimAtrasado;
}
