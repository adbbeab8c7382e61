/*
 * Lists six menu operations, each wrapping a FunctionId from which its label, description and
 * numeric code are read. A constant can be found by position (its declaration ordinal) through
 * fromIdx, or by function code through from_FuncaoID. Both lookups fall back to the no-function
 * entry when nothing matches. getItems and getItemsSummary build parallel arrays in ordinal order
 * from the FunctionId label and description, so slot i corresponds to fromIdx(i).
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.popup.FunctionId;

// Lista das OPERACOES que o usuario pode selecionar
// -------------------------------------------------------------------------------------------------------

public enum EnumOrgFuncoesErroConfHodomCapt
{
   /**
    * Ordinals 0..5 follow this order and are the positions used by fromIdx and both arrays.
    * Reordering changes the positions but not the function code each constant reports.
    */
   CTE_MENU_ITEM_SEM_FUNCAO                                         (FunctionId.CTE_FUNCAO_ID_SEM_FUNCAO),
   CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO             (FunctionId.CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO),
   CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO    (FunctionId.CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO),
   CTE_MENU_ITEM_ORG_APAGA_HODOM_CONFERENCIA_DIRETO                 (FunctionId.CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_DIRETO),
   CTE_MENU_ITEM_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO        (FunctionId.CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO),
   CTE_MENU_ITEM_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO       (FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO),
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
   public static final String CTE_NOME = "EnumOrgFuncoesErroConfHodomCapt" ;

   // -----------
   // Valor seguro
   // -----------
   // Operacao nula

   public static final EnumOrgFuncoesErroConfHodomCapt CTE_VALOR_SEGURANCA = CTE_MENU_ITEM_SEM_FUNCAO;

   // ---------------------------
   // Atributos sempre constantes
   // ---------------------------
   
   private final FunctionId  opFuncaoID ;
   
   //=================================
   //== CONSTRUTOR DO OBJETO ENUM    =
   //=================================

   EnumOrgFuncoesErroConfHodomCapt( FunctionId iFuncaoID )
   {
      // The FunctionId is the only per-constant state; the label, summary and code are all read
      // from it on each call rather than stored here.
      this.opFuncaoID   = iFuncaoID;
   }

   //=================================
   // == FUNCOES GETTERS ESTATICAS  ==
   //=================================

   public static EnumOrgFuncoesErroConfHodomCapt  fromIdx( int idx )
   {
      EnumOrgFuncoesErroConfHodomCapt result;
      
      // The result is preset to the fallback, so the loop only needs to overwrite it on a match;
      // fromIdx(6) therefore returns CTE_MENU_ITEM_SEM_FUNCAO.
      result = CTE_VALOR_SEGURANCA;

      for( EnumOrgFuncoesErroConfHodomCapt op : values() )
      {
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
   
   public static EnumOrgFuncoesErroConfHodomCapt  from_FuncaoID( int i )
   {
      EnumOrgFuncoesErroConfHodomCapt result;

      result = CTE_VALOR_SEGURANCA;
      
      for( EnumOrgFuncoesErroConfHodomCapt op : values() )
      {
         // Compares against the int code of each wrapped FunctionId. The break keeps the first
         // match in declaration order if codes repeat, and an unknown code leaves the no-function
         // fallback in place.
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
      result = new String[ values().length ];

      for ( EnumOrgFuncoesErroConfHodomCapt op : values() )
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

      // The array is filled from each FunctionId description in ordinal order, aligned with
      // getItems, which uses the labels.
      result = new String[ values().length ];

      for ( EnumOrgFuncoesErroConfHodomCapt op : values() )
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
    * Delegates through getOpFuncaoID to the FunctionId code, which is the key that from_FuncaoID
    * searches on.
    */
   public int getiFuncaoID()         {  return getOpFuncaoID().getCode() ;   }

} // fim enum
