/*
 * Lists three menu sizes as constants, each with a display text and a summary text, and maps
 * integer positions to them. Each constant's index is its declaration ordinal, so fromIdx,
 * getItems and getItemsSummary all agree on position: entry i of either array belongs to the
 * constant that fromIdx(i) returns. Any index outside 0..2 falls back to CTE_VALOR_SEGURANCA.
 */
package br.com.talverel.cteIniFile;

// -----------------------------
// Definicao do TAMANHO do menu
// -----------------------------
public enum EnumMenuTamanho
{
   /**
    * Declaration order fixes the ordinals 0, 1 and 2, which serve as indexes everywhere below.
    * Inserting or reordering constants changes which constant a given integer selects.
    */
   CTE_MENU_TAMANHO_TELA_INTEIRA("Tela Inteira","Tela Inteira"),
   CTE_MENU_TAMANHO_TELA_METADE("Metade da tela","Metade da tela"),
   CTE_MENU_TAMANHO_SUFICIENTE("Pequeno (somente o necess\u00e1rio)","Pequeno (somente o necess\u00e1rio)"),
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

   public static final String CTE_NOME = "EnumMenuTamanho" ;
   
   // -----------
   // Valor seguro
   // -----------
   // Ultima posicao
   
   public static final EnumMenuTamanho CTE_VALOR_SEGURANCA = CTE_MENU_TAMANHO_SUFICIENTE;
   
   private final String  descricao ;
   private final String  summary ;
     
   //=================================
   //== CONSTRUTOR DO OBJETO ENUM    =
   //=================================  
   
   EnumMenuTamanho( String descricao, String summary )
   {
      this.descricao    = descricao ;
      this.summary      = summary ;
   }

   //=================================
   // == FUNCOES GETTERS ESTATICAS  ==
   //=================================

   public static EnumMenuTamanho  fromIdx( int i )
   {
      for( EnumMenuTamanho op : values() )
      {
         if( op.getIdx() == i )
            return op;
      }
      // Reached for any index with no matching ordinal, so fromIdx(3) and fromIdx(-1) both return
      // CTE_MENU_TAMANHO_SUFICIENTE, the last constant.
      return CTE_VALOR_SEGURANCA;
   }

   //===== GETTERS PARA POPULAR COMPONENTE CboxList =====

   public static CharSequence[] getItems()
   {
      CharSequence[] result;
      // The array is sized to the constant count and filled by ordinal, so every slot is written;
      // for example, slot 1 gets the half-screen text.
      result = new String[values().length];

      for ( EnumMenuTamanho op : values() )
      {  result[ op.getIdx() ] = op.getItemDescricao() ;
      }

      return result;
   }

   //=====================================================
   // === GETTERS PARA POPULAR COMPONENTE SUMMARY       ==
   //=====================================================

   public static CharSequence[] getItemsSummary()
   {
      CharSequence[] result;
      result = new String[ values().length ];

      for ( EnumMenuTamanho op : values() )
      {  result[ op.getIdx() ] = op.getItemSummary();
      }

      return  result;
   }

   //=================================
   // == FUNCOES GETTERS ==
   //=================================

   public int getIdx()           { return this.ordinal() ; }
   public String getItemDescricao()  { return descricao ; }
   public String getItemSummary()    { return this.summary ; }

} // fim enum EnumMenuTamanho
