/*
 * Lists the modes for keeping a Bluetooth headset awake, each with a Portuguese display text, and
 * maps a stored ordinal back to its mode.
 */
package br.com.talverel.sound;

public enum BlueSoundMode
{
	CTE_SOM_BLUE_FAZ_NADA                ("Nenhuma ação\nFunciona normalmente" , "Nenhuma ação\nFunciona normalmente" ),
	CTE_SOM_BLUE_PULSO_TIRA_STANDBY      ("Emitir pulso falso\nPara manter fone ativado", "Emitir pulso falso\nPara manter fone ativado");
	
	public static final BlueSoundMode DEFAULT_MODE = CTE_SOM_BLUE_FAZ_NADA;

	private final String description;
	private final String fallbackDescription;

	private BlueSoundMode(String description, String fallbackDescription)
	{
		this.description = description;
		this.fallbackDescription = fallbackDescription;
	}

	/**
	 * Scans the constants by ordinal, so any number outside 0..1, such as 5 or -1, yields
	 * DEFAULT_MODE instead of throwing.
	 */
	public static BlueSoundMode forOrdinal(int ordinal)
	{
		for (BlueSoundMode m: BlueSoundMode.values())
		{
			if (m.ordinal() == ordinal)
				return m;
		}
		return DEFAULT_MODE;
	}

	/**
	 * Position i holds the text of the mode with ordinal i, so an index picked from this array
	 * maps back through forOrdinal(i).
	 */
	public static CharSequence[] getDescriptions()
	{
		String[] descriptions = new String[BlueSoundMode.values().length];

		for (BlueSoundMode m: BlueSoundMode.values())
			descriptions[m.ordinal()] = m.getDescription();

		return descriptions;
	}

	public String getDescription()
	{
		return description;
	}

	public int getOrdinal() {
		return this.ordinal();
	}
}
