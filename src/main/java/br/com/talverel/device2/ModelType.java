/*
 * Model kinds, each with a label and an integer code; fromCode turns a stored code back into its
 * entry.
 */
package br.com.talverel.device2;

public enum ModelType {

CTE_MODEL_INDEFINIDO              ( "INDEFINIDO",               0 )
, CTE_MODEL_USUARIO               ( "USUARIO",                  1 )
, CTE_MODEL_PRODUCAO_AUTO_TESTE   ( "PRODUCAO AUTO TESTE",      2 )

;

final public static ModelType defaultModel = ModelType.CTE_MODEL_INDEFINIDO;

private final String model;
  
private final int code;

public int getCode() {
  return this.code;
 }
	
private ModelType( String model, int code ) 
{
  this.model = model;
  this.code = code;
  
}

/**
 * Scans every entry linearly. A code with no match, e.g. 7, returns defaultModel, the INDEFINIDO
 * entry, rather than null.
 */
public static ModelType fromCode( int code )
{
 ModelType[] values = ModelType.values();

 for( ModelType one : values )
	{ if( one.getCode() == code )
		return one;
	}

 return defaultModel;
}


}
