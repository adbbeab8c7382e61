package br.com.talverel.timeformat;

/**
 * 
 * Possible formats to show a value in string, using at format method of KmFormatter
 * 
 *
 */
public enum FormatOptions {
	
	/**
	 * para formato HH:MM:SS.CC c=centésimos de segundo
	 */	
	opHMSC,

	/**
	 * Sem pontuacao: HHMMSSCC.
	 */	
	opHMSC_SEM_PONTUACAO,
	
	/**
	 * para formato HH:MM:SS, arredondado.
	 */
	opHMS_Arred,

	/**
	 * para formato HH:MM:SS
	 */
	opHMS,
	
	/**
	 * para formato RH:MM:SS, arredondado, contagem regressiva com 1 digito para horas.
	 */
	opHMS_REGRESSIVO_Arred,


	/**
	 * para formato MM:SS.CC
	 */
	opMSC,

	
	/**
	 * The same as opMSC, but writing letter m between Minutes and Seconds
	 */	
	opMSC_LetraM,

	/**
	 * para formato MM:SS - arredondado.
	 */
	opMS_Arred,
	
	/**
	 * formato HH:mm ou Hh:mm pra hora de 1 digito
	 */
	opHhMM,

	/**
	 * Tempo Navegacao, arredondado: formato HH:mm, ou Hh:mm nas hrs de 1 digito,
	 * sem horas formato MM:SS
	 */
	opTNav_Segundo_SemSinal,

	/**
	 * Tempo Navegacao: formato HH:mm, ou Hh:mm nas hrs de 1 digito,
	 * sem horas formato MM:SS acima de 9990,
	 * abaixo disso formato S.D
	 */
	opTNav_Decimo_SemSinal,
	
	/**
	 * Tempo Navegacao, arredondado: formato HHhmm ou Hhmm nas hrs,
	 * formato MMmSS ou MmSS nos minutos,
	 * sem minutos formato S
	 */
	opTNav_Segundo_SemSinal_OTIMIZADO,

	/**
	 * Tempo Navegacao: formato HHhmm, ou Hh:mm nas hrs de 1 digito,
	 * sem horas formato MM:SS acima de 9990,
	 * formato S.D de 1000 a 9990,
	 * abaixo de 1000 apenas o valor inteiro
	 */
	opTNav_Decimo_SemSinal_OTIMIZADO,
	
	/**
	 * para formato HH:MM:SS.D
	 */
	opHMSD,
	
	/**
	 * para formato "H hr M min", "M min" ou "S seg" (sem unidades zeradas à esquerda)
	 */
	opHr_Min_SegTexto,
	
	/**
	 * para formato HH:MM:SS.CC c=centésimos de segundo, omitindo horas e minutos zerados.
	 * Considera o sinal (positivo/negativo)
	 */
	opHMSC_SINAL_VARIAVEL,

	/**
	 * para formato S.D d=décimos de segundo
	 */
	opHMSC_EM_SEGUNDOS_HUMA_CASA,

	/**
	 * para formato MM:SS.D
	 */
	opMSD
}
