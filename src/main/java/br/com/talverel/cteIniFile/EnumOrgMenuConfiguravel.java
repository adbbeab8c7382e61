/*
 * Lists thirteen operations for a configurable menu, each wrapping a FunctionId that supplies its
 * label, description and numeric code. A constant is looked up by declaration ordinal through
 * fromIdx or by function code through from_FuncaoID, and both return CTE_VALOR_SEGURANCA, the last
 * constant, when nothing matches. getItems and getItemsSummary produce parallel label and
 * description arrays in ordinal order, so slot i always corresponds to fromIdx(i).
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.popup.FunctionId;

// Lista das OPERACOES que o usuario pode selecionar
// -------------------------------------------------------------------

public enum EnumOrgMenuConfiguravel
{
   /**
    * Ordinals 0..12 follow declaration order and are the positions used by fromIdx and both
    * arrays. Inserting a constant shifts the positions of all constants after it, while each
    * constant's function code is unaffected.
    */
   CTE_MENU_ITEM_SEM_FUNCAO                                          (FunctionId.CTE_FUNCAO_ID_SEM_FUNCAO),
   CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA          (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA),
   CTE_TELA_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NA_SELECAO_TULIPA         (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA),
   CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS                 (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS),
   CTE_MENU_ITEM_ORG_ABRIR_EDITOR_CURECA                             (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA),
   CTE_MENU_ITEM_ORG_ABRIR_SELETOR_TULIPA                            (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA),
   CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC                       (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC),
   CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR              (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR),
   CTE_MENU_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA                          (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA),
   CTE_MENU_ITEM_ORG_INIAR_SEQUENCIA_AUTOMATICA                      (FunctionId.CTE_FUNCAO_ID_ORG_INICAR_SEQUENCIA_AUTO),
   CTE_MENU_ITEM_ORG_ZERA_MEDIA_MEDIDA                               (FunctionId.CTE_FUNCAO_ID_ORG_ZERA_MEDIA_MEDIDA),
   CTE_MENU_ITEM_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO        (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO),
   CTE_MENU_ITEM_ORG_ENTRA_ORG_MENU                                  (FunctionId.CTE_FUNCAO_ID_ORG_ENTRA_MENU_ORG),
;

   // ------------------------------------------
   // Definicoes globais do objeto enumerator
   // -----------------------------------
   
   //========================
   // == VALORES ESTATICOS ==
   //========================
 
   //------------
   /// Identificador
   //------------
   public static final String CTE_NOME = "EnumMenuOrganizadorConfiguravel" ;

   // -----------
   // Valor seguro
   // -----------
   // (ULTIMA posicao)

   public static final EnumOrgMenuConfiguravel CTE_VALOR_SEGURANCA = CTE_MENU_ITEM_ORG_ENTRA_ORG_MENU;

   // ---------------------------
   // Atributos sempre constantes
   // ---------------------------
   
   private final FunctionId  opFuncaoID ;
   
   //=================================
   //== CONSTRUTOR DO OBJETO ENUM    =
   //=================================

   EnumOrgMenuConfiguravel( FunctionId iFuncaoID )
   {
      // The wrapped FunctionId is the sole per-constant state; every text and code getter reads
      // through it on each call.
      this.opFuncaoID   = iFuncaoID;
   }

   //=================================
   // == FUNCOES GETTERS ESTATICAS  ==
   //=================================

   public static EnumOrgMenuConfiguravel  fromIdx( int idx )
   {
      EnumOrgMenuConfiguravel result;
      
      // The default is the last constant, CTE_MENU_ITEM_ORG_ENTRA_ORG_MENU at ordinal 12, not the
      // no-function entry at ordinal 0. So fromIdx(13) and fromIdx(-1) both return that last
      // operation.
      result = CTE_VALOR_SEGURANCA;

      for( EnumOrgMenuConfiguravel op : values() )
      {
         // The break stops at the first ordinal match; since ordinals are unique, it only saves
         // iterations.
         if( op.getIdx() == idx )
         {
            result = op ;
            break;
         }
      }
      return result;
   }

   // ---------------
   // Pega enum pelo Id da funcao
   // ---------------
   
   public static EnumOrgMenuConfiguravel  from_FuncaoID( int i )
   {
      EnumOrgMenuConfiguravel result;

      // Uses the same fallback as fromIdx: an unknown function code yields
      // CTE_MENU_ITEM_ORG_ENTRA_ORG_MENU.
      result = CTE_VALOR_SEGURANCA;
      
      for( EnumOrgMenuConfiguravel op : values() )
      {
         // Matches on the FunctionId int code. If several constants wrapped FunctionIds with equal
         // codes, the break would return the one declared earliest.
         if( op.getiFuncaoID() == i )
         {
            result = op ;
            break;
         }
      }
      return result;
   }
   
   //===== GETTERS PARA POPULAR COMPONENTE CboxList =====

   public static CharSequence[] getItems()
   {
      CharSequence[] result;
      // Labels are placed by ordinal, so slot 0 holds the label of the FunctionId wrapped by
      // CTE_MENU_ITEM_SEM_FUNCAO.
      result = new String[ values().length ];

      for ( EnumOrgMenuConfiguravel op : values() )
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

      // Descriptions use the same ordinal layout as getItems, so a selected label index also picks
      // out its summary.
      result = new String[ values().length ];

      for ( EnumOrgMenuConfiguravel op : values() )
      {  result[ op.getIdx() ] = op.getItemSummary() ;
      }

      return result;
   }
   
   
   //====================================================
   // == FUNCOES GETTERS  ==
   //====================================================
   

   public int getIdx()               { return this.ordinal() ; }
   
   public String getItemDescricao()  { return opFuncaoID.getLabel() ; }
   
   public String getItemSummary()    { return opFuncaoID.getDescription() ; }

   public FunctionId getOpFuncaoID()    { return opFuncaoID ; }
   
   /**
    * Returns the code that from_FuncaoID compares against. Passing this value back to
    * from_FuncaoID gives this constant, unless an earlier constant shares the code.
    */
   public int getiFuncaoID()         {  return getOpFuncaoID().getCode() ;   }

} // fim enum EnumOrgMenuConfiguravel
