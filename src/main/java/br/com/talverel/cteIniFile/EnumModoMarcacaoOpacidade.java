/*
 * Lists four marking opacity levels, each with a display text and a summary text, and converts an
 * integer position into a level by declaration ordinal. fromIdx and getItems share that ordinal,
 * so array entry i is the text of the level that fromIdx(i) returns. Any other integer yields the
 * medium level.
 */
package br.com.talverel.cteIniFile;

// ---------------------------------
// OPACIDADE da marcacao do gabarito
//----------------------------------
public enum EnumModoMarcacaoOpacidade
{
   /**
    * Ordinals run from 0 (transparent) to 3 (high) in this order, and reordering changes which
    * level an integer selects.
    */
   CTE_MARK_OPACO_NADA ("Transparente ( nada opaco )","Transparente ( nada opaco )"),
   CTE_MARK_OPACO_BAIXO("Baixo ( baixa opacidade )","Baixo ( baixa opacidade )"),
   CTE_MARK_OPACO_MEDIO("M\u00e9dio ( m\u00e9dia opacidade )","M\u00e9dio ( m\u00e9dia opacidade )"),
   CTE_MARK_OPACO_ALTA("Alta ( alta opacidade )","Alta ( alta opacidade )"),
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

   public static final String CTE_NOME = "EnumModoMarcacaoOpacidade" ;

   // -----------
   // Valor seguro
   // -----------
   // media opacidade

   public static final EnumModoMarcacaoOpacidade CTE_VALOR_SEGURANCA = CTE_MARK_OPACO_MEDIO;

   // ------------------
   // Atributos sempre constantes
   // ------------------

   private final String  descricao ;
   private final String  summary;

   //=================================
   //== CONSTRUTOR DO OBJETO ENUM    =
   //=================================

   EnumModoMarcacaoOpacidade( String descricao , String summary )
   {
      this.descricao  = descricao ;
      this.summary    = summary ;
   }

   //=================================
   // == FUNCOES GETTERS ESTATICAS  ==
   //=================================

   public static EnumModoMarcacaoOpacidade  fromIdx( int idx )
   {
      for( EnumModoMarcacaoOpacidade op : values() )
         if( op.getIdx() == idx )
            return op;

      // Fallback for unmatched input: fromIdx(4) and fromIdx(-1) both return CTE_MARK_OPACO_MEDIO,
      // which is ordinal 2.
      return CTE_VALOR_SEGURANCA;
   }

   //===== GETTERS PARA POPULAR COMPONENTE CboxList =====

   public static CharSequence[] getItems()
   {
      CharSequence[] result;
      // Only the descriptions are gathered here; the summary text is read one constant at a time
      // through getItemSummary.
      result = new String[ values().length ];

      for ( EnumModoMarcacaoOpacidade op : values() )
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
} // fim enum
