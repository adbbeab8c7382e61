package br.com.talverel.timeformat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarFormatter {

	/**
	 * Retorna o formato de data solicitado em string.
	 * 
	 * @param cal
	 *            = objeto Calendar a ser formatado em string
	 * @param opFormatEnum
	 *            = formato a ser usado
	 * @return data formatada, ou "x-x" se cal for null
	 */
	public static String format(Calendar cal, CalendarFormat opFormatEnum) {
		String retorno = "x-x";

		if (cal == null)
			return retorno;

		// Used only when opFormatEnum matches no case. "f" is not a SimpleDateFormat letter, so
		// the constructor would throw.
		String strFormato = "falha";

		switch (opFormatEnum) {

		case opCAL_HMS:
			// formato RR:MM:SS
			strFormato = "HH:mm:ss";
			break;

		case opCAL_HMSmili:
			// formato RR:MM:SS.SSS
			strFormato = "HH:mm:ss.SSS";
			break;

		case opCAL_DIA_HMS:
			// formato DD)RR:MM:SS
			strFormato = "dd)HH:mm:ss";
			break;

		case opCAL_Data:
			// formato DD/MM/AAAA
			strFormato = "dd/MM/yyyy";
			break;

		case opCAL_aYYYYmMMdDDHHhMMmSSs:
			strFormato = "yyyy_MM_dd_HH_mm_ss";
			break;

		case opCAL_aYYYYmMMdDD:
			strFormato = "yyyy_MM_dd";
			break;

		case opCAL_DataHMS:
			// formato DD/MM/AAAA HH:MM:SS
			strFormato = "dd/MM/yyyy HH:mm:ss";
			break;

		case opCAL_DataHMSmili:
			// formato DD/MM/AAAA HH:MM:SS.SSS
			strFormato = "dd/MM/yyyy HH:mm:ss.SSS";
			break;
		}

		// A new formatter per call means no SimpleDateFormat instance is shared between threads.
		// Fields are rendered in the default time zone, not cal's own zone.
		retorno = new SimpleDateFormat(strFormato, Locale.US).format(cal.getTime());

		return retorno;
	}

}
