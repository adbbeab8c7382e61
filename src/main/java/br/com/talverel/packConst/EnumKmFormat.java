/*
 * Lists the three kilometre display formats, each with a description and a summary text, and
 * converts between entries and list positions. getItems builds descriptions indexed by ordinal and
 * fromInt maps a position back, so a choice list built from getItems round-trips.
 */
package br.com.talverel.packConst;

public enum EnumKmFormat {

  op1Casa_100m ( "100 em 100m", "100 em 100m")
, op2Casas_10m ( "10 em 10m", "10 em 10m" )
, op3Casa_1m   (  "1 em 1m", "1 em 1m")

;
  

public static final String CTE_NOME = "EnumKmFormat";
public static final EnumKmFormat CTE_VALOR_SEGURANCA = op3Casa_1m;

  private String itemFormatoKmNaPlaca;
  private String itemSumarioKmNaPlaca;
	
  EnumKmFormat( String desc, String descReduzida )
  { this.itemFormatoKmNaPlaca = desc;
    this.itemSumarioKmNaPlaca = descReduzida;
  }
  
	
  /**
   * Any index outside 0 to 2 yields CTE_VALOR_SEGURANCA; for example, fromInt(-1) returns
   * op3Casa_1m.
   */
  public static EnumKmFormat fromInt( int idx)	{

		EnumKmFormat ret = CTE_VALOR_SEGURANCA;
		
		EnumKmFormat collect[] = EnumKmFormat.values();
		
		for( EnumKmFormat wkE : collect )	{
			
			int i = wkE.ordinal();
			
			if( i == idx )
				{ ret = wkE;
			    break;
			  }
		 }
		
		return ret;
  }	

  public static CharSequence[] getItems()
  {

		EnumKmFormat collect[] = EnumKmFormat.values();
		
    String wks1[] = new String[ collect.length ];
    
    for( EnumKmFormat wkE : collect )
    {
      wks1[ wkE.ordinal() ] = wkE.getItemDescricao();
    }

    return wks1;

  }

  public int    getIdx()        { return this.ordinal(); }

  public String getItemDescricao() { return this.itemFormatoKmNaPlaca; }
  public String getItemSummary() { return this.itemSumarioKmNaPlaca; }
  
}
