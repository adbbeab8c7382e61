/*
 * Defines named groups of EnumModoTrabalhoCompatibilidade work modes as long bit masks, each built
 * by OR-ing the mask bits of its member modes. contains tests one mode against one group with a
 * bitwise AND, so callers can ask whether a mode belongs to a group without listing its members.
 * Groups overlap freely, and one mode can belong to many of them.
 */
package br.com.talverel.appTotemBase.config;

import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;

import static br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade.*;

/**
 * Each mask is computed once when the enum is initialized, from getlMaskBit of the listed modes;
 * adding a mode to a group means adding its bit to that constant's OR expression.
 */
public enum WorkModeMask {
    
    /**
     * Sets the low 24 bits, so contains is true for any mode whose mask bit lies among them.
     */
    EnumTodos  (0xFFFFFF),
    
    /**
     * A zero mask makes the AND in contains always 0, so no mode is ever contained.
     */
    EnumNenhum_Apagado (0x0),
    
    // ----- navegacao    
    EnumExclusivoNavegadores (opHodomNavegadorSensorx.getlMaskBit() | opHodomNavegadorGps.getlMaskBit()),    
    /**
     * Holds the two road-book navigator modes; together with EnumExclusivoNavegadores they make up
     * EnumGrupo_TemNavegacao.
     */
    EnumExclusivo_Navegador_Com_RoadBook (opHodomNavegadorSensorRoadBookx.getlMaskBit() | opHodomNavegadorGpsComRoadBook.getlMaskBit()),
        
    /**
     * The four modes of EnumGrupo_TemNavegacao plus opDroidPilotox and opDroidPilotoRoadBook.
     */
    EnumModo_TemNavegacao_E_DroidPiloto (opHodomNavegadorSensorx.getlMaskBit() | 
                                        opHodomNavegadorGps.getlMaskBit() | 
                                        opDroidPilotox.getlMaskBit() |
                                        
                                        opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                        opHodomNavegadorGpsComRoadBook.getlMaskBit() | 
                                        opDroidPilotoRoadBook.getlMaskBit()),  
        
    /**
     * Holds only the opHodomNavegadorSensorx bit; the next constant adds
     * opHodomNavegadorSensorRoadBookx to it.
     */
    EnumExclusivoNavegadorSensorxx     (opHodomNavegadorSensorx.getlMaskBit()),
    EnumExclusivoNavegadorSensor_RoadBookx (opHodomNavegadorSensorx.getlMaskBit() | opHodomNavegadorSensorRoadBookx.getlMaskBit()),
    /**
     * Same bits as EnumExclusivoNavegadores and EnumExclusivo_Navegador_Com_RoadBook combined.
     */
    EnumGrupo_TemNavegacao (opHodomNavegadorSensorx.getlMaskBit() | opHodomNavegadorGps.getlMaskBit() | opHodomNavegadorSensorRoadBookx.getlMaskBit() | opHodomNavegadorGpsComRoadBook.getlMaskBit()),
    
    // ----- hodometro / gps
    EnumGrupo_HodometroGPS_HodometroSensor (opHodomDigitalSensor.getlMaskBit() | opHodomDigitalGPS.getlMaskBit()),
        
    /**
     * Groups the four road-book modes used in this enum together with opRoadBook_Com_ColossoEvo.
     */
    EnumExclusivo_TemRoadBook ( opDroidPilotoRoadBook.getlMaskBit() | 
                                opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                opHodomComparadoComRoadBookx.getlMaskBit() | 
                                opHodomNavegadorGpsComRoadBook.getlMaskBit()|
                                opRoadBook_Com_ColossoEvo.getlMaskBit() ),
    
    /**
     * Joins the sensor navigator, its road-book variant and opHodomDigitalSensor.
     */
    Enum_Modo_Tem_SensorBlue ( opHodomNavegadorSensorx.getlMaskBit() | 
                                opHodomDigitalSensor.getlMaskBit() | 
                                opHodomNavegadorSensorRoadBookx.getlMaskBit() ),
    /**
     * The same three modes as Enum_Modo_Tem_SensorBlue plus opRoadBook_Com_ColossoEvo, so the two
     * checks differ only for that mode.
     */
    Enum_Modo_CONFIGURA_SensorBlue ( opHodomNavegadorSensorx.getlMaskBit() | 
                                opHodomDigitalSensor.getlMaskBit() | 
                                opHodomNavegadorSensorRoadBookx.getlMaskBit() |
                                opRoadBook_Com_ColossoEvo.getlMaskBit() ),
    
    /**
     * Eight modes: every navigator and digital odometer mode used here, plus opComparadoOriginal
     * and opHodomDebugGPS; it leaves out opComparadoAferivel, both DroidPiloto modes,
     * opHodomComparadoComRoadBookx and opRoadBook_Com_ColossoEvo.
     */
    EnumExclusivo_TemAfericao ( opComparadoOriginal.getlMaskBit() | 
                                opHodomNavegadorSensorx.getlMaskBit() | 
                                opHodomDigitalSensor.getlMaskBit() | 
                                opHodomNavegadorGps.getlMaskBit() | 
                                opHodomDigitalGPS.getlMaskBit() | 
                                opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                opHodomNavegadorGpsComRoadBook.getlMaskBit() |
                                opHodomDebugGPS.getlMaskBit()
                                ),
    
    EnumExclusivoHodomOriginal (opComparadoOriginal.getlMaskBit() ),    
    /**
     * Both plain comparison modes plus the comparison mode with road book.
     */
    EnumExclusivoComparado_ComOuSemRB (opComparadoAferivel.getlMaskBit() | opComparadoOriginal.getlMaskBit() | opHodomComparadoComRoadBookx.getlMaskBit() ),  
    /**
     * EnumExclusivoComparadoOriginal_NavegadorGPS below is this set without
     * opHodomNavegadorSensorx.
     */
    EnumExclusivoComparadoOriginal_Navegadores (opComparadoOriginal.getlMaskBit() | opHodomNavegadorSensorx.getlMaskBit() | opHodomNavegadorGps.getlMaskBit() |  opHodomDebugGPS.getlMaskBit()),
    EnumExclusivoComparadoOriginal_NavegadorGPS (opComparadoOriginal.getlMaskBit() | opHodomNavegadorGps.getlMaskBit() | opHodomDebugGPS.getlMaskBit()),
    
    /**
     * Holds every mode used in this enum whose name mentions GPS, opHodomDebugGPS included.
     */
    EnumExclusivo_UsaGPS (opHodomNavegadorGps.getlMaskBit() | opHodomDigitalGPS.getlMaskBit() | opHodomNavegadorGpsComRoadBook.getlMaskBit() | opHodomDebugGPS.getlMaskBit()),
            
    /**
     * Both DroidPiloto modes plus opRoadBook_Com_ColossoEvo and opHodomDebugGPS; opHodomDebugGPS
     * also appears in many other groups here, so it passes many of these checks.
     */
    EnumExclusivo_DroidPilotoComOuSemRB (EnumModoTrabalhoCompatibilidade.opDroidPilotox.getlMaskBit() | 
                            EnumModoTrabalhoCompatibilidade.opDroidPilotoRoadBook.getlMaskBit() | 
                            EnumModoTrabalhoCompatibilidade.opRoadBook_Com_ColossoEvo.getlMaskBit() |
                            EnumModoTrabalhoCompatibilidade.opHodomDebugGPS.getlMaskBit()),
    /**
     * The seven modes of EnumExclusivo_TemAfericao other than opComparadoOriginal.
     */
    EnumExclusivo_EXCETO_Comparado_e_EXCETO_DroidPiloto (opHodomNavegadorSensorx.getlMaskBit() | 
                                    opHodomDigitalSensor.getlMaskBit() | 
                                    opHodomNavegadorGps.getlMaskBit() | 
                                    opHodomDigitalGPS.getlMaskBit() | 
                                    opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                    opHodomNavegadorGpsComRoadBook.getlMaskBit() |
                                    opHodomDebugGPS.getlMaskBit()),
    /**
     * EnumExclusivo_EXCETO_Comparado_e_EXCETO_DroidPiloto plus opRoadBook_Com_ColossoEvo.
     */
    EnumExclusivo_EXCETO_Comparado_e_EXCETO_DroidPiloto_IncluiRoadBookEvoLink (opHodomNavegadorSensorx.getlMaskBit() | 
                                    opHodomDigitalSensor.getlMaskBit() | 
                                    opHodomNavegadorGps.getlMaskBit() | 
                                    opHodomDigitalGPS.getlMaskBit() | 
                                    opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                    opHodomNavegadorGpsComRoadBook.getlMaskBit() |
                                    opRoadBook_Com_ColossoEvo.getlMaskBit()|
                                    opHodomDebugGPS.getlMaskBit()),
    
    /**
     * EnumExclusivo_EXCETO_Comparado_e_EXCETO_DroidPiloto without opHodomDigitalSensor and
     * opHodomDigitalGPS.
     */
    EnumExclusivo_EXCETO_Comparado_e_EXCETO_DroidPiloto_ExcetoHodometro (EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorGps.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opHodomDebugGPS.getlMaskBit()),
        
    // verifica se o modo NAO é droidpiloto
    EnumExclusivo_EXCETO_DroidPiloto (EnumModoTrabalhoCompatibilidade.opComparadoAferivel.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opComparadoOriginal.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomDigitalSensor.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorGps.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomDigitalGPS.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomComparadoComRoadBookx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opHodomDebugGPS.getlMaskBit()),
    
    /**
     * Every mode used in this enum except opHodomDigitalSensor and opHodomDigitalGPS; the members
     * are listed one by one, so a new mode joins only if its bit is added here.
     */
    EnumExclusivo_EXCETO_Hodometro (EnumModoTrabalhoCompatibilidade.opComparadoAferivel.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opComparadoOriginal.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorGps.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opDroidPilotox.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomComparadoComRoadBookx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opDroidPilotoRoadBook.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opRoadBook_Com_ColossoEvo.getlMaskBit()|
                                    EnumModoTrabalhoCompatibilidade.opHodomDebugGPS.getlMaskBit()),
    /**
     * Every mode used in this enum except opComparadoAferivel, opComparadoOriginal and
     * opHodomComparadoComRoadBookx.
     */
    EnumExclusivo_EXCETO_Comparado(EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomDigitalSensor.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorGps.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomDigitalGPS.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opDroidPilotox.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opDroidPilotoRoadBook.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx.getlMaskBit() | 
                                    EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opRoadBook_Com_ColossoEvo.getlMaskBit() |
                                    EnumModoTrabalhoCompatibilidade.opHodomDebugGPS.getlMaskBit()),
    // EXCETO EVO
    EnumExclusivo_Comparado_Navegadores (opComparadoAferivel.getlMaskBit() | opComparadoOriginal.getlMaskBit() | opHodomNavegadorSensorx.getlMaskBit() | opHodomNavegadorGps.getlMaskBit() | opHodomNavegadorSensorRoadBookx.getlMaskBit() |  opHodomComparadoComRoadBookx.getlMaskBit() | opHodomDebugGPS.getlMaskBit())
    ;
    
    private WorkModeMask(long mask) {
        this.mask = mask;
    }
    /**
     * Example: group mask 0b0110 with mode bit 0b0100 ANDs to 4 and returns true, while mode bit
     * 0b1000 ANDs to 0 and returns false. A null argument throws NullPointerException at its
     * getter call.
     */
    public static boolean contains(WorkModeMask wm, EnumModoTrabalhoCompatibilidade mode){
        long maskResult = (wm.getMask() & mode.getlMaskBit());
        return maskResult > 0;
    }
    public long getMask() {
        return this.mask;
    }
    /**
     * Set only by the constructor, so each constant's membership stays fixed for the life of the
     * process.
     */
    private long mask;
}
