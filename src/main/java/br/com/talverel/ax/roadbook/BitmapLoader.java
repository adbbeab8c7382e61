/*
 * Loads the bitmap for one road-book position. For the NBP_SUL model it decodes a numbered REF gif
 * from the road book's folder; for other models it asks RoadbookApi for the segment bitmap and
 * lets any IOException reach the caller.
 */
package br.com.talverel.ax.roadbook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.talverel.roadbook.FileModel;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.storage.FileUtils;

import java.io.File;
import java.io.IOException;

public class BitmapLoader
{
    // -----------------------------------------------------------------------------------------------
    // Bitmap de referência (REFnnnn.gif) na pasta do road book
    // -----------------------------------------------------------------------------------------------
    public static Bitmap loadReferenceBitmap(int ref)
    {
        // ref is zero-based: ref 0 asks for number 1 and ref 9 for number 10, padded to four
        // places by KmFormatter.padInt.
        String fileNameFromIndex = "REF" + KmFormatter.padInt(4, ref+1) + ".gif" ;

        // The gif is looked up in the same directory as the open road-book file.
        String path = FileUtils.parentDir(RoadbookApi.getFileHeader().getFileName()) + fileNameFromIndex;

        File file = new File(path);

        if (file.exists())
        {
            // decodeFile returns null when it cannot decode the file, so a caller gets null both
            // for a missing file and for an unreadable one.
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }

        return null;
    }

    // -----------------------------------------------------------------------------------------------
    // Bitmap Principal
    // O Erro De Leitura não é tratado aqui e o Processo Chamador tem que tratar
    // -----------------------------------------------------------------------------------------------
    public static Bitmap loadBitmap(String lastPosDescr, int ref) throws IOException
    {
        if (RoadbookApi.getFileHeader().getModel().equals(FileModel.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx))
        {
             return loadReferenceBitmap(ref);
        }

        // The description passed along combines a fixed tag with lastPosDescr.
        return RoadbookApi.getSegmentBitmap("LeituraBufMain " + lastPosDescr, ref); // Pode Jogar as Exceções Para Cima
    }
}
