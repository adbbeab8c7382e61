/*
 * Kinds of road book file, each tied to the FileGroup it is opened as. The three road book models
 * share one group, and the TOTx and PMM models share the trechos group. RoadbookApi.isNbpFile
 * compares the header's model with the NBP constant.
 */
package br.com.talverel.roadbook;

public enum FileModel 
{
    CTE_ARQUIVO_MODELO_INDEFINIDO(FileGroup.CTE_GRUPO_ARQ_NONE),
    CTE_ARQUIVO_DE_TRECHOS_DUMMY_HUM_TRC(FileGroup.CTE_GRUPO_ARQ_DUMMY_UM_TRC),
    CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_TXT_TOTx(FileGroup.CTE_GRUPO_ARQ_TRECHOSx),
    CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_PMM(FileGroup.CTE_GRUPO_ARQ_TRECHOSx),
    CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_BINx(FileGroup.CTE_GRUPO_ARQ_ROADBOOK),
    CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx(FileGroup.CTE_GRUPO_ARQ_ROADBOOK),
    CTE_ARQUIVO_DE_ROAD_BOOK_EDITAVEL_EXTENSAO_RBE(FileGroup.CTE_GRUPO_ARQ_ROADBOOK);

    private final FileGroup group;

    private FileModel( FileGroup pGroup )
    {
        group = pGroup;
    }

    public FileGroup getGroup()
    {
        return group;
    }
}
