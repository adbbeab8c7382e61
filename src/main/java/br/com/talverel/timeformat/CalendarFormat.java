package br.com.talverel.timeformat;

/**
 * Possible formats to show a Calendar in string, using at format method of CalendarFormatter
 *
 */
public enum CalendarFormat {
	
	/**
	 * Simple HH:mm:ss Format
	 */
	opCAL_HMS,

	/**
	 * Day)HH:mm:ss
	 */
	opCAL_DIA_HMS,
	
	/**
	 * Date and time like dd/MM/yyyy HH:mm:ss
	 */
	opCAL_DataHMS,

	/**
	 * Date and time like dd/MM/yyyy HH:mm:ss.SSS
	 */
	opCAL_DataHMSmili,

	/**
	 * Simple Date like dd/mm/yyyy
	 */
	opCAL_Data,
	
	/**
	 * Date and time like yyyy_MM_dd_HH_mm_ss
	 */
	opCAL_aYYYYmMMdDDHHhMMmSSs,

	/**
	 * Simple HH:mm:ss.SSS Format
	 */
	opCAL_HMSmili,
	

	/**
	 * Simple Date like YYYY_MM_dd
	 */
	opCAL_aYYYYmMMdDD
	
}
