/*
 * Lists error messages, each keyed by an explicit integer tag that is separate from its ordinal.
 * fromTag maps a tag back to its constant, with the undefined error as the fallback.
 */
package br.com.talverel.cteIniFile;

public enum EnumMsgErro
{
   /**
    * The tags currently equal the ordinals. However, fromTag matches on the tag while getItems
    * indexes by ordinal, so the two lookups diverge if a constant is added with a tag that differs
    * from its position.
    */
   CTE_ERRO_000( 0 , "Indefinido" ),
   CTE_ERRO_001( 1 , "Relogio Oficial n\u00e3o fornece hora. Precisa ser atualizado." ),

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
   public static final String CTE_NOME = "EnumMsgErro" ;

   // -----------
   // Valor seguro
   // -----------
   // erro indefinido

   public static final EnumMsgErro CTE_VALOR_SEGURANCA = CTE_ERRO_000;

   // ---------------------------
   // Atributos sempre constantes
   // ---------------------------

   private final String  descricao ;
   private final int     tag ;

   //=================================
   //== CONSTRUTOR DO OBJETO ENUM    =
   //=================================

    EnumMsgErro( int tag, String descr )
    {
       this.descricao   = descr;
       this.tag         = tag;
    }

   //=================================
   // == FUNCOES GETTERS ESTATICAS  ==
   //=================================

   public static EnumMsgErro  fromTag( int i )
   {
      for( EnumMsgErro op : values() )
      {
         if( op.getiTag() == i )
            return op;
      }
      // Any tag with no match, such as fromTag(2) or fromTag(-1), returns CTE_ERRO_000. If two
      // constants shared a tag, the first one declared would win.
      return CTE_VALOR_SEGURANCA;
   }

   //===== GETTERS PARA POPULAR COMPONENTE CboxList =====

   public static CharSequence[] getItems()
   {
      CharSequence[] result;
      // The array is indexed by ordinal, not by tag, so slot 1 holds the text of CTE_ERRO_001.
      result = new String[ values().length ];

      for ( EnumMsgErro op : values() )
      {  result[ op.getIdx() ] = op.getItemDescricao() ;
      }

      return result;
   }

   
   //====================================================
   // == FUNCOES GETTERS  ==
   //====================================================

   public int getIdx()               { return this.ordinal() ; }
   public String getItemDescricao()  { return descricao ; }
   public int  getiTag()             { return tag ;}

} // fim enum EnumMsgErro
