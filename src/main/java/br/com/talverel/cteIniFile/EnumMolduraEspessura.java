/*
 * Lists five frame thicknesses, each with a display text, a summary text and a width in
 * millimetres, and maps integer positions to them by declaration ordinal. fromIdx, getItems and
 * getItemsSummary all use that ordinal, so slot i of both arrays describes the constant that
 * fromIdx(i) returns, and getfEspessuraMM then supplies its width. Unmatched positions fall back
 * to the medium frame.
 */
package br.com.talverel.cteIniFile;

// Opcoes de indicacao da espessura da moldura em MILIMETROS de espessura

public enum  EnumMolduraEspessura
{
   /**
    * Widths grow with the ordinal, from 0.5 mm at index 0 to 1.9 mm at index 4. The digit at the
    * end of each name equals its ordinal.
    */
   CTE_MOLDURA_0("Moldura fina","Moldura fina",0.5f),
   CTE_MOLDURA_1("Moldura m\u00e9dia","Moldura m\u00e9dia",0.7f),
   CTE_MOLDURA_2("Moldura larga","Moldura larga",1.2f),
   CTE_MOLDURA_3("Moldura extra larga","Moldura extra larga",1.6f),
   CTE_MOLDURA_4("Moldura GGG","Moldura GGG",1.9f),
   ;

   // ------------------------------------------
   // Definicoes globais do objeto enumerator
   // -----------------------------------

   //========================
   // == VALORES ESTATICOS ==
   //========================

   // ---------------
   // Nome do objeto
   // ---------------

   public static final String CTE_NOME = "EnumMolduraEspessura" ;


   // -----------
   // Valor seguro
   // -----------
   // media espessura

   public static final EnumMolduraEspessura CTE_VALOR_SEGURANCA = CTE_MOLDURA_1;

   // ---------------------------
   // Atributos sempre constantes
   // ---------------------------

   private final String  descricao ;
   private final String  summary;
   /**
    * The width is stored as a float, so values read back approximately; for example, 0.7f is not
    * exactly 0.7 when widened to double.
    */
   private final float   espessuraMM;

   //=================================
   //== CONSTRUTOR DO OBJETO ENUM    =
   //=================================

   EnumMolduraEspessura( String descricao , String summary , float espessuraMM )
   {
      this.descricao   = descricao ;
      this.summary     = summary ;
      this.espessuraMM = espessuraMM ;
   }

   //=================================
   // == FUNCOES GETTERS ESTATICAS  ==
   //=================================

   public static EnumMolduraEspessura  fromIdx( int idx )
   {
      for( EnumMolduraEspessura op : values() )
         if( op.getIdx() == idx )
            return op;

      // Reached for any index outside 0..4, so fromIdx(7) returns CTE_MOLDURA_1 and therefore a
      // width of 0.7f millimetres.
      return CTE_VALOR_SEGURANCA;
   }

   //===== GETTERS PARA POPULAR COMPONENTE CboxList =====

   public static CharSequence[] getItems()
   {
      CharSequence[] result;
      result = new String[ values().length ];

      for ( EnumMolduraEspessura op : values() )
      {  result[ op.getIdx() ] = op.getItemDescricao() ;
      }

      return result;
   }

   //====================================================
   // == FUNCOES GETTERS  ==
   //====================================================

   public int getIdx() { return this.ordinal() ; }

   public String getItemDescricao()  { return descricao ; }
   public String getItemSummary()    { return summary ; }
   
   public float  getfEspessuraMM()   { return espessuraMM ; }
   
   //=================================
   // == FUNCOES ESPECIFICAS        ==
   //=================================

   //===== GETTERS PARA POPULAR COMPONENTE COM SUMMARY VALUE =====
   
   public static CharSequence[] getItemsSummary()
   {
      CharSequence[] result;
      
      // The array is sized to the five constants and filled by ordinal, matching the layout of
      // getItems.
      result = new String[values().length];

      for ( EnumMolduraEspessura op : values() )
      {  result[ op.getIdx() ] = op.getItemSummary() ;
      }

      return result;
   }

} // fim enum EnumMolduraEspessura
