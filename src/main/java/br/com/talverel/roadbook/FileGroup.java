package br.com.talverel.roadbook;

import br.com.talverel.storage.FileUtils;

import java.io.File;

/**
 * Coarser class of a file; FileModel maps each model to one of these.
 */
public enum FileGroup 
{
    CTE_GRUPO_ARQ_NONE,
    CTE_GRUPO_ARQ_DUMMY_UM_TRC,
    CTE_GRUPO_ARQ_TRECHOSx,
    CTE_GRUPO_ARQ_ROADBOOK
    ;

    /**
     * Group opened for a road book file name: .nbp/.bin road books, .pmm/.sit/.tot/.txt trechos,
     * .vaz the dummy one-trecho list; no file or a missing one opens nothing.
     */
    public static FileGroup fromFileName( String pFileName )
    {
        String ext = pFileName == null ? "" : FileUtils.extensionOf(pFileName).toLowerCase();
        if( ext.equals(".vaz") )
            return CTE_GRUPO_ARQ_DUMMY_UM_TRC;
        if( pFileName == null || !new File(pFileName).exists() )
            return CTE_GRUPO_ARQ_NONE;
        if( ext.equals(".nbp") || ext.equals(".bin") )
            return CTE_GRUPO_ARQ_ROADBOOK;
        if( ext.equals(".pmm") || ext.equals(".sit") || ext.equals(".tot") || ext.equals(".txt") )
            return CTE_GRUPO_ARQ_TRECHOSx;
        return CTE_GRUPO_ARQ_NONE;
    }
}
