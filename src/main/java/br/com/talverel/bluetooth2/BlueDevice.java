/*
 * Keeps the state of one device as plain fields: pairing and lock flags, level, distance, box and
 * model types, three version bytes with a derived version code, an ns number, a tablet type and a
 * LabelPair of settings. The constructor runs resetData and then resetState. Together these put
 * every field except settings back to its zero or undefined value, and callers can use the same
 * two methods later to clear the device in two separate parts. The version bytes change only
 * through setVersion, which keeps versionCode in step, while describe and nsTag turn the state
 * into display text.
 */
package br.com.talverel.bluetooth2;

import br.com.talverel.device2.BoxType;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.device2.ModelType;
import br.com.talverel.util.IntBytes;

public class BlueDevice 
{
	private  int          level      ;
	private  boolean      paired     ;
	private  boolean      locked     ;
	private  int          distance   ;
	private  BoxType      boxType    ;
	private  ModelType    model      ;	
	private  byte         versionMajor ;
	private  byte         versionMinor ;
	private  byte         revisionCode ;
	private  int          versionCode  ;
	private  int          nsNumber   ;
	private  TabletType   tabletType ;
	/**
	 * Created once in the constructor and never replaced; getSettings returns this same instance,
	 * so changes made through it show on the device.
	 */
	private  LabelPair    settings   ;

	public BlueDevice(String tag) {
		versionMajor = 0;
		versionMinor = 0;
		revisionCode = 0;
		settings = new LabelPair();
		paired  = false;
		locked  = false;

		resetData("CreateRegBlue("+tag+")");
		resetState();
	}
	
	/**
	 * Example: major 2 and minor 15 give 215; the code sorts in the same order as the version only
	 * while minor stays within 0 to 99.
	 */
	private void   computeVersionCode() {
		versionCode = (int)versionMajor * 100 + (int)versionMinor;				
	}
	public  void   resetState() {
		nsNumber  = 0;
		tabletType= TabletType.Tipo_Tablet_Nonex ;
	}
	public  void   setLevel       ( int level )          { this       .level      =level     ; }	
	public  void   setTabletType  ( TabletType d )       { this       .tabletType =d ;} 
	public  void   setModel       ( ModelType model )       { this       .model =model;} 
	public  void   setBoxType     ( BoxType boxType)           { this       .boxType =boxType; }     
	/**
	 * Leaves nsNumber, tabletType and settings untouched; resetState clears the first two.
	 */
	public  void   resetData      ( String tag ) { // tag p dbg
		setVersion("ResetaDados("+tag+")",(byte)0, (byte)0, (byte)0); paired = false; locked = false;	
      distance = 0 ;
      boxType = BoxType.CTE_TIPO_BOX_INDEFINIDO; model   = ModelType.CTE_MODEL_INDEFINIDO ; level = 0;
	}
    public  void   setVersion(String tag, byte vM, byte vm, byte vR) {
		versionMajor = vM ; versionMinor=vm ; revisionCode=vR ; 
		computeVersionCode();
	}
	public  void   setPaired      ( boolean paired )     { this.paired      = paired;     }	
	public  int    getLevel       ()                	 { return this.level           ; }
	public  void   setDistance    ( int distance )       { this.distance = distance ;	 }
	public  void   setLocked      ( boolean locked)      { this.locked = locked;  }	
	public  int    getDistance    ()                     { return this.distance        ; }
	public  void   setNsNumber    ( int nsNumber)        { this.nsNumber = nsNumber;  }
	public  BoxType	getBoxType     ()                     { return this.boxType     ; }
	public  ModelType	getModel      ()                     { return this.model     ; }
	public  byte	getVersionMajor  ()                     { return this.versionMajor     ; }
	public  byte	getVersionMinor  ()                     { return this.versionMinor     ; }
	public  int    getNsNumber    ()                     { return this.nsNumber        ; }
	public  TabletType getTabletType   ()                     { return this.tabletType        ; }	
	public  LabelPair getSettings     ()                     { return this.settings        ; }
	public  int   getVersionCode  ()                     { return this.versionCode     ; }
	/**
	 * 65 is the code of 'A', so a byte0 result of 0 gives 'A' and 2 gives 'C'.
	 */
	public  char  getRevisionLetter()                    { return (char)(65+IntBytes.byte0(this.revisionCode)) ; }   

	/**
	 * Example: ns 12, version bytes 2 and 15 and revision letter C give the box description
	 * followed by (ns12) (v2.15-C); the bytes print as signed decimals.
	 */
	public String describe(){
		return boxType.getDescription() + "(ns" + nsNumber + ") (v" + versionMajor + "." + versionMinor + "-" + getRevisionLetter() + ")";
	}

	public String nsTag() 	{ 	return ("(ns" + nsNumber + ")");}

}
