/*
 * Lists three suggestion modes for the previous average, each with a display text and a summary
 * text, and maps integer positions to them by declaration ordinal through fromInt. getItems and
 * getItemsSummary fill parallel arrays in the same ordinal order, so slot i matches fromInt(i).
 * Unknown positions fall back to the previously-typed-average option.
 */
package br.com.talverel.cteIniFile;

// Forma de SUGESTAO DA MEDIA do TRC ANTERIOR
//------------------------------------
public enum EnumOrgMediaAnteriorSugerida
{
   /**
    * Ordinals are 0 (no suggestion), 1 (typed average) and 2 (measured average). The fallback is
    * the middle one, not the first.
    */
   CTE_MEDIA_ANT_FAZ_NADA      ("Zero ( n\u00e3o sugere )","Zero ( n\u00e3o sugere )"),
   CTE_MEDIA_ANT_SUG_DIGITADA  ("M\u00e9dia previamente digitada","M\u00e9dia previamente digitada"),
   CTE_MEDIA_ANT_MEDIA_MEDIDA  ("M\u00e9dia Medida","M\u00e9dia Medida"),
   ;

   // ---------------------------------------------
   // Definicoes globais do objeto enumerator
   // ---------------------------------------------

   //========================
   // == VALORES ESTATICOS ==
   //========================

   public static final String CTE_NOME = "EnumTNavUnidade" ;
   public static final EnumOrgMediaAnteriorSugerida CTE_VALOR_SEGURANCA = CTE_MEDIA_ANT_SUG_DIGITADA;

   /**
    * Only the constructor assigns these fields, so each constant keeps the texts given in its
    * declaration.
    */
   private String    descricao ;
   private String    summary ;

   //=================================
   //== CONSTRUTOR DO OBJETO ENUM    =
   //=================================

   EnumOrgMediaAnteriorSugerida( String aDescricao, String aSummary )
   {
      descricao   = aDescricao;
      summary     = aSummary;
   }

   //=================================
   // == FUNCOES GETTERS ESTATICAS  ==
   //=================================

   public static EnumOrgMediaAnteriorSugerida  fromInt( int i )
   {
      for( EnumOrgMediaAnteriorSugerida op : values() )
      {
         if( op.getIdx() == i )
            return op;
      }
      // Reached for any integer outside 0..2, so fromInt(-1) and fromInt(3) both return
      // CTE_MEDIA_ANT_SUG_DIGITADA.
      return CTE_VALOR_SEGURANCA;
   }

   //===== GETTERS PARA POPULAR COMPONENTE CboxList =====

   public static CharSequence[] getItems()
   {
      CharSequence[] result;
      result = new String[values().length];

      for ( EnumOrgMediaAnteriorSugerida op : values() )
      {  result[ op.getIdx() ] = op.getItemDescricao() ;
      }
      
      return result;
   }

   // ==================================================
   // === FUNCOES GETTERS PARA POPULAR Summary Value ===
   // ==================================================
   
   public static CharSequence[] getItemsSummary()
   {
      CharSequence[] result;

      // Ordinal indexing fills every slot exactly once, keeping this array aligned with the one
      // from getItems.
      result = new String[values().length];

      for ( EnumOrgMediaAnteriorSugerida op : values() )
      {  result[ op.getIdx() ] = op.getItemSummary() ;
      }

      return result;
   }
   
   //====================================================
   // == FUNCOES GETTERS NORMAIS
   //====================================================

   public int getIdx()              { return this.ordinal() ; }
   public String getItemDescricao() { return descricao ; }
   public String getItemSummary()   { return summary; };

   
}
