/*
 * Adds two integer variants to the three kilometre formats, giving five entries, and converts
 * between entries and list positions as EnumKmFormat does. The first three entries share ordinals
 * and labels with EnumKmFormat, so positions 0 to 2 mean the same format in both enums. Positions
 * 3 and 4 exist only here.
 */
package br.com.talverel.packConst;

public enum EnumKmFormatExtended {

  
  op1Casa_100m      ( "100 em 100m", "100 em 100m")
, op2Casas_10m      ( "10 em 10m", "10 em 10m" )
, op3Casa_1m        (  "1 em 1m", "1 em 1m")
, opInteiro_10m     ( "10 em 10m (sem ponto)", "10 em 10m (sem ponto)")
, opInteiro_1m      (  "1 em 1m (sem ponto)", "1 em 1m (sem ponto)")
;
  

public static final EnumKmFormatExtended defaultFormat = EnumKmFormatExtended.op3Casa_1m;

  private String itemFormatoKmNaPlaca;
  private String itemSumarioKmNaPlaca;
	
  EnumKmFormatExtended(String desc, String descReduzida )
  { this.itemFormatoKmNaPlaca = desc;
    this.itemSumarioKmNaPlaca = descReduzida;
  }
  
	
  /**
   * An index outside 0 to 4 falls back to defaultFormat. For example, fromInt(7) returns
   * op3Casa_1m.
   */
  public static EnumKmFormatExtended fromInt(int idx)	{

		EnumKmFormatExtended ret = defaultFormat;
		
		EnumKmFormatExtended collect[] = EnumKmFormatExtended.values();
		
		for( EnumKmFormatExtended wkE : collect )	{
			
			int i = wkE.ordinal();
			
			if( i == idx )
				{ ret = wkE;
			    break;
			  }
		 }
		
		return ret;
  }	

  /**
   * Labels are placed by ordinal, so list position i maps back through fromInt(i).
   */
  public static CharSequence[] getItems()
  {

		EnumKmFormatExtended collect[] = EnumKmFormatExtended.values();
		
    String wks1[] = new String[ collect.length ];
    
    for( EnumKmFormatExtended wkE : collect )
    {
      wks1[ wkE.ordinal() ] = wkE.getDescricao();
    }

    return wks1;

  }

  /**
   * This is the position used by getItems and fromInt. Reordering the constants changes these
   * indexes and so the meaning of any stored index.
   */
  public int    getIdx()          { return this.ordinal(); }

  public String getDescricao()    { return this.itemFormatoKmNaPlaca; }
  
}
