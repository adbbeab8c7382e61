/*
 * Lists the box models, each with a display description and a sensorBox flag; defaultBox is the
 * undefined entry. Only the two Blue Box entries report isSensorBox() as true. The EVO LINK, black
 * Sensor Blue and undefined entries report false.
 */
package br.com.talverel.device2;

public enum BoxType {

CTE_TIPO_BOX_INDEFINIDO             	( "INDEFINIDO", false, false )

  , CTE_TIPO_BOX_EVO_LINK_STANDARD_HUM    ( "EVO LINK (uma antena)",false,false )
  , CTE_TIPO_BOX_EVO_LINK_PRO_DOIS        ( "EVO LINK (duas antenas)", false, false )
   
  , CTE_TIPO_BOX_SENSOR_BLUE_PRETO_OLD_CON_8_VIAS   ( "Sensor Blue (preto)", false, false )
  , CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES        ( "Blue Box (amarelo)", true, false)  
  , CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK              ( "Blue Box HPC (azul)", true, true)
  
 ;

final public static BoxType defaultBox = BoxType.CTE_TIPO_BOX_INDEFINIDO;

private final String description;
  
private final boolean sensorBox;

private boolean hpcClock;

public String getDescription() {
  return this.description;
}


private BoxType( String model, boolean sensorBox, boolean hpcClock ) 
{
  this.description = model;
  this.sensorBox = sensorBox;
  this.hpcClock = hpcClock;
  
}


public boolean isSensorBox() {
  return sensorBox;
}

}
