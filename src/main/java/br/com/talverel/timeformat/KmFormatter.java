package br.com.talverel.timeformat;

import br.com.talverel.util.TimeConvert;
import br.com.talverel.packConst.EnumKmFormat;

import java.text.DecimalFormat;
import java.util.Arrays;

public class KmFormatter {


	/**
	 * Arredonda o horario para a etapa do formato
	 * @param ms Horário a ser arredondado
	 * @param formato FormatOptions.opHMS arredonda para múltiplo de 100, FormatOptions.opHMSD para múltiplo de 10
	 * @return Horário arredondado
	 */
	public static int roundFor(int ms, FormatOptions formato)
	{
		// Formats other than opHMS and opHMSD return ms unchanged.
		switch (formato) 
		{
		case opHMS:
			// Nearest multiple of 100, halves up: 1249 -> 1200, 1250 -> 1300.
			int hor_C = (int) ((ms + 50) / 100); //horario em décimos
			ms = (int) (hor_C * 100);
			break;
			
		case opHMSD:
			// Nearest multiple of 10: 1234 -> 1230, 1235 -> 1240.
			int hor_cC = (int) ((ms + 5) / 10); //horario em centessimo
			ms = (int) (hor_cC * 10);
			break;
		}	
			
		return ms;
	}

	/**
	 * Formata um valor em décimos: 440 -> 44, 445 -> 44.5
	 * 
	 * @param numero
	 * @return
	 */
	public static String toTenthsString(int numero) {
		float numCasasDecimais = (float) numero / 10;
		String retorno = "";

		if (numero % 10 == 0)
			retorno = "" + (numero / 10); // sem casas decimais (44.0 -> 44)
		else {
			// String.format follows the default locale, which may write a comma, so it is turned
			// into a dot: 445 -> "44.5".
			retorno = "" + String.format("%.01f", numCasasDecimais).replace(",", "."); // c/
																// casas decimais
		}

		return retorno;
	}

		/**
	 * Preenche o número com zeros à esquerda até a quantidade de dígitos dada.
	 * 
	 * @param formato quantidade de dígitos
	 * @param numero
	 * @return
	 */
	public static String padInt(int formato, int numero) {
		// Mascara {@link java.text.DecimalFormat}
		char mascara[] = new char[formato];
		// The mask of formato zeros sets the minimum digit count: padInt(3, 7) gives "007". Longer
		// numbers are not cut: padInt(2, 123) gives "123".
		Arrays.fill(mascara, '0');
		DecimalFormat df = new DecimalFormat(String.valueOf(mascara));

		String valor = df.format(numero);

		return valor;
	}

	
	
	
	/**
	 * Formata distância conforme kmFormat:
	 * 14945 -> 14.945 / 14.94 / 14.9
	 * 
	 * 
	 * @param valor
	 * @param kmFormat
	 * @return
	 */
	public static String formatKm(int valor, EnumKmFormat kmFormat) {

		String retorno = "";

		// For 14945 the cases give "14.945", "14.94" and "14.9". A kmFormat with no case here
		// yields "".
		switch (kmFormat) {

		case op3Casa_1m:
			retorno = threeDecimals (valor);
			break;
			
		case op2Casas_10m:
			retorno = twoDecimals (valor); //14.94
			break;
			
			
		case op1Casa_100m:
			retorno = hundredsOneDecimal (valor); //14.9 - Arredonda pra baixo o segundo decimo
			break;
				
		}

		return retorno;
	}
		
	
	/**
	 * Formats a time value as text in the layout given by formatOption.
	 * 
	 * @param milisec
	 * @param formatOption
	 * @return
	 */
	public static String format(long milisec, FormatOptions formatOption) {
		// Returned only for an option with no case below. Every FormatOptions constant has one.
		String retorno = "xx-xx";

		
			switch (formatOption) {

			case opHMS: 	// formato HH:MM:SS
				Duration durationHMS = TimeConvert.toDuration(milisec, false);
				retorno = String.format("%02d", durationHMS.hours()) + ":"
						+ String.format("%02d", durationHMS.minutes()) + ":"
						+ String.format("%02d", durationHMS.seconds());
				break;

			case opHMSD: 	// formato HH:MM:SS.D (D=décimo de segundo)
				Duration durationD = TimeConvert.toDuration(milisec, false);
				retorno = String.format("%02d", durationD.hours()) + ":"
						+ String.format("%02d", durationD.minutes()) + ":"
						+ String.format("%02d", durationD.seconds()) + "."
						+ String.format("%01d", durationD.hundredths()/ 10);
				break;
				
			case opHMSC: // formato HH:MM:SS.CC (C=centésimo de segundo)
				Duration durationC = TimeConvert.toDuration(milisec, false);
				retorno = String.format("%02d", durationC.hours()) + ":"
						+ String.format("%02d", durationC.minutes()) + ":"
						+ String.format("%02d", durationC.seconds()) + "."
						+ String.format("%02d", durationC.hundredths());
				break;

			case opHMSC_SEM_PONTUACAO: // formato HHMMSSCC, sem pontuação
				Duration duration = TimeConvert.toDuration(milisec, false);
				retorno = String.format("%02d", duration.hours()) 
						+ String.format("%02d", duration.minutes())
						+ String.format("%02d", duration.seconds())
						+ String.format("%02d", duration.hundredths());
				
				break;

			case opHMS_REGRESSIVO_Arred: 	// formato H:MM:SS, contagem regressiva 1 algarismo para hora: exemplo R9:59:59
				// Only the last hour digit is printed: 12 hours show as R2:MM:SS.
				Duration durationHMSR_Arred = TimeConvert.toDuration(milisec, true);
				retorno = "R" + String.format("%01d", durationHMSR_Arred.hours() % 10)
						+ ":" + String.format("%02d", durationHMSR_Arred.minutes())
						+ ":" + String.format("%02d", durationHMSR_Arred.seconds());
				break;

			case opHMS_Arred: // formato HH:MM:SS, ARREDONDADO
				Duration duration1 = TimeConvert.toDuration(milisec, true);
				retorno = String.format("%02d", duration1.hours()) + ":"
						+ String.format("%02d", duration1.minutes()) + ":"
						+ String.format("%02d", duration1.seconds());
				break;

			// The MM:SS layouts never print hours().
			case opMSC: // formato MM:SS.CC (C=centésimo de segundo)
				Duration duration33 = TimeConvert.toDuration(milisec, false);
				retorno = String.format("%02d", duration33.minutes()) + ":"
						+ String.format("%02d", duration33.seconds()) + "."
						+ String.format("%02d", duration33.hundredths());

				
				break;

			case opMSC_LetraM: // formato MMmSS.CC (C=centésimo de segundo)
				Duration duration22 = TimeConvert.toDuration(milisec, false);
				retorno = String.format("%02d", duration22.minutes()) + "m"
						+ String.format("%02d", duration22.seconds()) + "."
						+ String.format("%02d", duration22.hundredths());

						break;
						
			case opMSD: // formato MM:SS.D (D=décimo de segundo)
				Duration duration11 = TimeConvert.toDuration(milisec, false);
				retorno = String.format("%02d", duration11.minutes()) + ":"
						+ String.format("%02d", duration11.seconds()) + "."
						+ String.format("%01d", duration11.hundredths()/ 10);

						break;
						
			case opMS_Arred: // formato MM:SS, arredondado
				Duration duration3 = TimeConvert.toDuration(milisec, true);
				
				retorno = String.format("%02d", duration3.minutes()) + ":"
						+ String.format("%02d", duration3.seconds());
						break;

			case opHhMM: // formato HH:mm ou Hh:mm
				Duration durationhhmm = TimeConvert.toDuration(milisec, true);
				
				// Ten hours or more print as "HH:mm". Fewer print as "H" plus "h:", e.g. 5 h 7 min
				// gives "5h:07".
				if (durationhhmm.hours() > 9)
					retorno = String.format("%02d", durationhhmm.hours()) + ":"
							+ String.format("%02d", durationhhmm.minutes());
				else
					retorno = String.format("%01d", durationhhmm.hours()) + "h:"
							+ String.format("%02d", durationhhmm.minutes());	
				
				break;

			case opTNav_Segundo_SemSinal_OTIMIZADO: // formato Tempo Navegacao, HHhMM ou HhMM nas hrs, 
								//formato MMmSS ou MmSS nos minutos
								//formato S sem minutos
				Duration durationhhmmE = TimeConvert.toDuration(milisec, true);
				
				// Leading zero units are dropped: 12 h 5 min -> "12h05", 3 h 5 min -> "3h05", 25
				// min 7 s -> "25m07", 4 min 7 s -> "4m07", 7 s -> "7".
				if (durationhhmmE.hours() > 9)
					retorno = String.format("%02d", durationhhmmE.hours()) + "h"
							+ String.format("%02d", durationhhmmE.minutes());
				else{
					if (durationhhmmE.hours() > 0)
						retorno = String.format("%01d", durationhhmmE.hours()) + "h"
								+ String.format("%02d", durationhhmmE.minutes());
					else{
						if (durationhhmmE.minutes() > 9)
							retorno = String.format("%02d", durationhhmmE.minutes()) + "m"
									+ String.format("%02d", durationhhmmE.seconds());
						else
							if (durationhhmmE.minutes() > 0)
								retorno = String.format("%01d", durationhhmmE.minutes()) + "m"
									+ String.format("%02d", durationhhmmE.seconds());
							else
								retorno = "" + durationhhmmE.seconds();
					}
				}
							
				break;

			case opTNav_Segundo_SemSinal: // formato Tempo Navegacao (sem sinal negativo)

				Duration durationhhmmD = TimeConvert.toDuration(milisec, true);
				
				// Under one hour this falls back to MM:SS, so hours and seconds never appear
				// together.
				if (durationhhmmD.hours() > 9)
					retorno = String.format("%02d", durationhhmmD.hours()) + ":"
							+ String.format("%02d", durationhhmmD.minutes());
				else
					if (durationhhmmD.hours() > 0)
						retorno = String.format("%01d", durationhhmmD.hours()) + "h:"
								+ String.format("%02d", durationhhmmD.minutes());
					else
						retorno = String.format("%02d", durationhhmmD.minutes()) + ":"
						+ String.format("%02d", durationhhmmD.seconds());

				break;

			case opTNav_Decimo_SemSinal_OTIMIZADO: // formato Tempo Navegacao (D=décimo/ sem sinal negativo)
					
				Duration durationhhmmDO = TimeConvert.toDuration(milisec, false);
				
				if (durationhhmmDO.hours() > 9)
					retorno = String.format("%02d", durationhhmmDO.hours()) + "h"
							+ String.format("%02d", durationhhmmDO.minutes());
				else
					if (durationhhmmDO.hours() > 0)
						retorno = String.format("%01d", durationhhmmDO.hours()) + "h:"
								+ String.format("%02d", durationhhmmDO.minutes());
					else
						if(milisec > (10000 - 10)) //acima de 9990
						
							retorno = String.format("%02d", durationhhmmDO.minutes()) + ":"
								+ String.format("%02d", durationhhmmDO.seconds());
						else{
							
							// Rounds milisec/10 half up, then splits off the last digit: 4567 ->
							// 457 -> "45.7", 9990 -> "99.9". Below 1000 only the whole seconds
							// print: 880 -> "8".
							int decimal = Math.round((milisec * 1.0f) / 10);
							
							if(milisec < 1000) //sem parte decimal
								retorno = String.format("%d", decimal / 10);
							else{
								int parteInt = decimal / 10;
							
								retorno = String.format("%d", parteInt) + "." + String.format("%01d", decimal - (parteInt * 10)); //8.8
							}
							
						}
					
				break;
				
			case opTNav_Decimo_SemSinal: // formato Tempo Navegacao (D=décimo/ sem sinal negativo)

					Duration durationhhmmDDO = TimeConvert.toDuration(milisec, false);
					
					if (durationhhmmDDO.hours() > 9)
						retorno = String.format("%02d", durationhhmmDDO.hours()) + ":"
								+ String.format("%02d", durationhhmmDDO.minutes());
					else
						if (durationhhmmDDO.hours() > 0)
							retorno = String.format("%01d", durationhhmmDDO.hours()) + "h:"
									+ String.format("%02d", durationhhmmDDO.minutes());
						else
							if(milisec > (10000 - 10)) //acima de 9990
							
								retorno = String.format("%02d", durationhhmmDDO.minutes()) + ":"
									+ String.format("%02d", durationhhmmDDO.seconds());
							else{
								
								// Same split without the under-1000 case, so 880 prints "8.8"
								// here.
								int decimal = Math.round((milisec * 1.0f) / 10);
								
								int parteInt = decimal / 10;
								
								retorno = String.format("%d", parteInt) + "." + String.format("%01d", decimal - (parteInt * 10)); //8.8
								
							}
						
					break;
			case opHMSC_EM_SEGUNDOS_HUMA_CASA: // formato S.D
				
				// Same rounding and split for any value: 8765 -> 877 -> "87.7".
				int decimal = Math.round((milisec * 1.0f) / 10);
				int parteInt = decimal / 10;
				
				retorno = String.format("%d", parteInt) + "." + String.format("%01d", decimal - (parteInt * 10)); //8.8
				break;
				
			case opHMSC_SINAL_VARIAVEL: // formato HH:MM:SS.CC c=centésimos de segundo, com sinal

				long milisecAux = milisec;
				boolean sinal_negativo = false;
				
				// The magnitude is formatted and the sign is added afterwards.
				if (milisecAux < 0){
					milisecAux = -milisecAux;
					sinal_negativo = true;
				}
				
				Duration durationC_sinal = TimeConvert.toDuration(milisecAux, false);

				// Hours appear only when nonzero. Without minutes, seconds are unpadded, e.g.
				// "5.07".
				if (durationC_sinal.hours() > 0)
					retorno = String.format("%02d", durationC_sinal.hours()) + ":"
							+ String.format("%02d", durationC_sinal.minutes()) + ":"
							+ String.format("%02d", durationC_sinal.seconds()) + "."
							+ String.format("%02d", durationC_sinal.hundredths());
				else
					if(durationC_sinal.minutes() > 0)
						retorno = String.format("%02d", durationC_sinal.minutes()) + ":"
								+ String.format("%02d", durationC_sinal.seconds()) + "."
								+ String.format("%02d", durationC_sinal.hundredths());
					else
						retorno = String.format("%d", durationC_sinal.seconds()) + "."
								+ String.format("%02d", durationC_sinal.hundredths());
		
				// The sign test uses the raw milisec, so only an exact 0 is left unsigned.
				if (milisec != 0){ //zero fica sem sinal
					
					if (sinal_negativo)
					    retorno = "-" + retorno;
					else
					    retorno = "+" + retorno;
					
				}
				
				break;
				
				
			case opHr_Min_SegTexto: 	// formato "H hr M min", "M min" ou "S seg"
					Duration durationHMSTextoC = TimeConvert.toDuration(milisec, false);

					// "%2d" pads with a space, not a zero: 5 minutes print " 5 min".
					if (durationHMSTextoC.hours() > 0)
						retorno =  String.format("%2d", durationHMSTextoC.hours()) + " hr "
						+ String.format("%2d", durationHMSTextoC.minutes()) + " min"
						;
					else{
						if (durationHMSTextoC.minutes() > 0)
							retorno =  String.format("%2d", durationHMSTextoC.minutes()) + " min";	
						else
							retorno =  String.format("%2d", durationHMSTextoC.seconds()) + " seg";
					}
	
				break;	
				
			}
	

		return retorno;
	}
	
	public static String yesNo(boolean enabled) {
	    return enabled ? "SIM" : "NAO";
	}

	/**
	 * 1 Decimal 
	 *  
	 * @param decimos
	 *  
	 *  0 -> 0.0
	 *  1000 -> 100.0
	 *  
	 * @return
	 */
	public static String oneDecimal(int decimos) {
		// As in toTenthsString, a locale comma becomes a dot: 1000 -> "100.0".
		return String.format("%.01f", (decimos / 10f)).replace(",", ".");
	}
	
	/**
	 * Milésimos -> 3 decimals
	 * 
	 * @param milesimos
	 * @return
	 */
	public static String threeDecimals(int milesimos) {
		return String.format("%.03f", (milesimos / 1000f)).replace(",", ".");
	}
	
	/**
	 * Milésimos -> 2 decimals, truncated
	 * 
	 * @param centesimos
	 * @return
	 */
	public static String twoDecimals(int centesimos) {
		// Integer division by 10 truncates before formatting: 14949 -> 1494 -> "14.94", never
		// "14.95".
		return String.format("%.02f", ((centesimos/10) / 100f)).replace(",", ".");
	}
	
	/**
	 * Milésimos -> 1 decimal, truncated
	 * 
	 * @param centesimos
	 * @return
	 */
	public static String hundredsOneDecimal(int centesimos) {
		// Truncates to hundreds first: 14999 -> 149 -> "14.9".
		return String.format("%.01f", ((centesimos/100) / 10f)).replace(",", ".");
	}

}
