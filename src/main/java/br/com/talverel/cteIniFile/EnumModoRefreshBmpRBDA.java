/*
 * Lists the ways the RBDA image can be refreshed, each with a long description, a short summary,
 * and two flags for buffering and transparency. Positions are declaration ordinals shared by
 * fromIdx, getItems and getItemsSummary, so entry i of either array describes the constant that
 * fromIdx(i) returns. Unknown positions fall back to the first constant. Callers read the flags
 * through isbTemBuffer and isbTemTransparencia.
 */
package br.com.talverel.cteIniFile;

// ---------------------------------
// Forma de atualizar a imagem RBDA
//----------------------------------
public enum EnumModoRefreshBmpRBDA
{
   /**
    * Both constants pass false for the buffer flag and differ only in the transparency flag: false
    * at ordinal 0 and true at ordinal 1. The texts embed a newline, so they span two lines in any
    * widget that honours line breaks.
    */
   CTE_RBDA_REFRESH_SEMBUFFER_SEMTRANSPARENCIA ("Sem Buffer (lento/menos mem\u00f3ria) \nSem Transparencia (cor ref n\u00e3o funciona)","Sem Buffer\nSem Transparencia",false  , false),
   CTE_RBDA_REFRESH_SEMBUFFER_COMTRANSPARENCIA ("Sem Buffer (lento/menos mem\u00f3ria)\nCom Transparencia","Sem Buffer\nCom Transparencia",false, true),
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

   public static final String CTE_NOME = "EnumModoRefreshBmpRBDA" ;


   // -----------
   // Valor seguro
   // -----------
   // sem buffer e sem transparencia

   public static final EnumModoRefreshBmpRBDA CTE_VALOR_SEGURANCA = CTE_RBDA_REFRESH_SEMBUFFER_SEMTRANSPARENCIA;
  
   // ------------------
   // Atributos sempre constantes
   // ------------------

   private final String  descricao ;
   private final String  summary ;
   
   private final boolean temTransparencia ;
   private final boolean temBuffer ;
   
   //=================================
   //== CONSTRUTOR DO OBJETO ENUM    =
   //=================================

   EnumModoRefreshBmpRBDA( String descricao , String summary ,  boolean tBuffer, boolean tTransparencia )
   {
      this.descricao         = descricao ;
      this.summary           = summary ;
      
      // The constructor takes the buffer flag before the transparency flag, while the fields are
      // assigned in the opposite order. A new constant must follow the parameter order, so (false,
      // true) means no buffer with transparency.
      this.temTransparencia  = tTransparencia ;
      this.temBuffer         = tBuffer;
   }

   //=================================
   // == FUNCOES GETTERS ESTATICAS  ==
   //=================================

   public static EnumModoRefreshBmpRBDA  fromIdx( int idx )
   {
      for( EnumModoRefreshBmpRBDA op : values() )
         if( op.getIdx() == idx )
            return op;

      // Any index other than 0 or 1 yields CTE_RBDA_REFRESH_SEMBUFFER_SEMTRANSPARENCIA; fromIdx(2)
      // is one example.
      return CTE_VALOR_SEGURANCA;
   }

   //===== GETTERS PARA POPULAR COMPONENTE CboxList =====

   public static CharSequence[] getItems()
   {
      CharSequence[] result;
      result = new String[ values().length ];

      for ( EnumModoRefreshBmpRBDA op : values() )
      {  result[ op.getIdx() ] = op.getItemDescricao() ;
      }

      return result;
   }

   //================================================
   // === GETTER PARA POPULAR CMB COMPLEMENTO (TEXTO)
   //================================================
   
   public static CharSequence[] getItemsSummary()
   {
      CharSequence[] result;
      
      // Uses the same ordinal indexing as getItems, so the short and long arrays stay aligned slot
      // by slot.
      result = new String[values().length];

      for ( EnumModoRefreshBmpRBDA op : values() )
      {  result[ op.getIdx() ] = op.getItemSummary() ;
      }

      return result;
   }
   
   //====================================================
   // == FUNCOES GETTERS  ==
   //====================================================

   public int getIdx()              { return this.ordinal() ; }
   public String getItemDescricao() { return descricao ; }
   public String getItemSummary()   { return summary ; }
   
   public boolean isbTemBuffer()          { return temBuffer; }
   public boolean isbTemTransparencia()   { return temTransparencia ;}
} // fim enum
