/*
 * Tablet kinds, each with a label, a one-byte type id and a delay in milliseconds: 1000 for Nonex
 * and Android, 500 for Ax and 2000 for B. BlueDevice.resetState falls back to Nonex.
 */
package br.com.talverel.bluetooth2;

public enum TabletType {
    Tipo_Tablet_Nonex ( "Device Indefinido", (byte) 0x00, 1000 ),
    Tipo_Tablet_Ax    ( "Tipo_Tablet_A"    , (byte) 0x01,       500 ),
    Tipo_Tablet_B     ( "Tipo_Tablet_B"    , (byte) 0x02, 2000 ),
    Tipo_Tablet_Android( "Tipo_Android"    , (byte) 0x03, (     1000 ) );
   
    private String label  ;
    private byte   typeId ;
    private int    delayMs;
    
    TabletType(String label, byte typeId, int delayMs) {
        this.label   = label ;
        this.typeId  = typeId;
        this.delayMs = delayMs;
    }
    
    public byte getTypeId() {   return typeId;  }
    public int  getDelayMs(){   return delayMs;   }
    
}
