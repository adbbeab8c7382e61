package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.config.WorkModeMask;

/**
 * Work mode of the app, derived from kernel, data origin and odometer origin. Each mode owns one
 * bit, below bit 24, so WorkModeMask groups can be ORed from them. What a mode has (road book,
 * sensor, GPS...) is read from those groups.
 */
public enum EnumModoTrabalhoCompatibilidade
{
	opComparadoAferivel             (0x000001),
	opComparadoOriginal             (0x000002),
	opHodomNavegadorSensorx         (0x000004),
	opHodomDigitalSensor            (0x000008),
	opHodomNavegadorGps             (0x000010),
	opHodomDigitalGPS               (0x000020),
	opDroidPilotox                  (0x000040),
	opHodomNavegadorSensorRoadBookx (0x000080),
	opHodomComparadoComRoadBookx    (0x000100),
	opHodomNavegadorGpsComRoadBook  (0x000200),
	opDroidPilotoRoadBook           (0x000400),
	opRoadBook_Com_ColossoEvo       (0x000800),
	opHodomDebugGPS                 (0x001000);

	private final long lMaskBit;

	EnumModoTrabalhoCompatibilidade(long vMaskBit)
	{
		lMaskBit = vMaskBit;
	}

	public long getlMaskBit()
	{
		return lMaskBit;
	}

	private boolean in(WorkModeMask group)
	{
		return WorkModeMask.contains(group, this);
	}

	public boolean isbTemRoadBook()           { return in(WorkModeMask.EnumExclusivo_TemRoadBook); }
	// os gestos sobre o road book so valem onde ha road book
	public boolean isbAceitaComandosRB()      { return in(WorkModeMask.EnumExclusivo_TemRoadBook); }
	public boolean isbTemSensorBlue()         { return in(WorkModeMask.Enum_Modo_Tem_SensorBlue); }
	public boolean isbUsaGPS()                { return in(WorkModeMask.EnumExclusivo_UsaGPS); }
	public boolean isbEhComparado()           { return in(WorkModeMask.EnumExclusivoComparado_ComOuSemRB); }
	// o km do veiculo so aparece quando se compara com o hodometro original
	public boolean isbTemTelaKmVeiculo()      { return in(WorkModeMask.EnumExclusivoComparado_ComOuSemRB); }
	public boolean isbHodomDigitalSimples()   { return in(WorkModeMask.EnumGrupo_HodometroGPS_HodometroSensor); }
	// o hodometro digital nao depende do relogio
	public boolean isbTemClockPreciso()       { return in(WorkModeMask.EnumExclusivo_EXCETO_Hodometro); }
	// o simulador substitui o hodometro dos modos com sensor ou GPS proprio
	public boolean isbTemSimuladorHodom()     { return in(WorkModeMask.EnumExclusivo_EXCETO_Comparado_e_EXCETO_DroidPiloto); }
	public boolean isbEhKitPilotoColossoEvo() { return this == opRoadBook_Com_ColossoEvo; }
	// o Droid Piloto recebe os dados de outro aparelho
	public boolean isbEhBlueSlave()           { return this == opDroidPilotox || this == opDroidPilotoRoadBook; }
}
