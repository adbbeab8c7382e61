/*
 * Lists the outcomes of loading road-book bitmaps, each with a short text held in the private
 * message field that the constructor sets. CTE_ERRO_RB_BMP_NONE_OK is the value a new BitmapResult
 * starts with.
 */
package br.com.talverel.ax.roadbook;

public enum BitmapError
{
    CTE_ERRO_RB_BMP_NONE_OK("Bmp Ok"),
    CTE_ERRO_RB_BMP_ERRO_INDEFINIDO("Erro Indefinido"),
    CTE_ERRO_RB_BMP_ERRO_TESTE("Bmp Erro Teste"),
    CTE_ERRO_RB_BMP_CONVERTE_TRANSPARENTE_EXCECAO("Transp Exce\u00e7\u00e3o"),
    CTE_ERRO_RB_BMP_THREAD_EXCECAO("Exce\u00e7\u00e3o Thread"),
    CTE_ERRO_RB_BMP_CONVERTE_UM_BYTE_POR_PIXEL("Um byte pixel Exce\u00e7\u00e3o"),
    CTE_ERRO_RB_BMP_NO_MAP_MAS_NULL("No Map Null"),
    CTE_ERRO_RB_BMP_NO_MAP_MAS_RECYCLED("No Map Recycledx"),
    CTE_ERRO_RB_BMP_NAO_ESTAVA_NO_MAP("N\u00e3o estava no Map"),
    CTE_ERRO_RB_BMP_TIPO_ARQUIVO_ERRADO("Arquivo Errado"),
    /**
     * This constant and the next carry only spaces and dots as their text.
     */
    CTE_ERRO_RB_BMP_NULO_NO_MAINx("        ..        "),
    CTE_ERRO_RB_REG_BMP_NULO("          .          "),
    CTE_ERRO_RB_BMP_LEITURA_LIB_HD("Leitura HD"),
    CTE_ERRO_RB_EXCECAO_NO_MAINx("Exce\u00e7\u00e3o no Main"),

    CTE_ERRO_RB_BMP_NULO_FROM_ARQUIVO_NA_THREAD("Img Null Thread"),

                                    ;

    // -----------------------------------------------------------------------------------------------
    private final String message ;

    // -----------------------------------------------------------------------------------------------
    private BitmapError(String msg)
    {
        message = msg ;
    }

}
