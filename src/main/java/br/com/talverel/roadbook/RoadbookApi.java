/*
 * Acts as a static entry point to the road book data: every method forwards to RoadBookLoader or
 * combines its results, and the class keeps no state of its own. Callers pick a loader by file
 * type. Text and NBP files return a ParseResult, PMM files and road books a TotemError, and the
 * dummy list nothing. Afterwards, header, title, counts, segments, points, bounds and bitmaps are
 * read back from whatever RoadBookLoader holds.
 */
package br.com.talverel.roadbook;

import android.graphics.Bitmap;

import br.com.talverel.parse.ParseResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RoadbookApi 
{
    public static void loadDummy( String pFilePath )
    {
            RoadBookLoader.loadDummy( pFilePath );
    }

    public static ParseResult loadTxtFile( File pFile )
    {
            ParseResult parseResult = RoadBookLoader.loadTxtFile( pFile );
            return parseResult;
    }

    /**
     * An IOException is not caught here and reaches the caller, as it does in loadRoadBook.
     */
    public static TotemError loadPmmFile( String pFilePath ) throws IOException
    {
            TotemError parseResult = RoadBookLoader.loadPmmFile( pFilePath );
            return parseResult;
    }

    public static TotemError loadRoadBook( String pFilePath ) throws IOException
    {
            TotemError   parseResult = RoadBookLoader.loadRoadBook( pFilePath );
            return parseResult;
    }

    public static ParseResult loadNbpFile( File pFile )
    {
            ParseResult parseResult = RoadBookLoader.loadNbpFile( pFile );
            
            return parseResult;
    }

    public static void scanSegments( String pCategory )
    {
            RoadBookLoader.scanSegments( pCategory );
    }

    /**
     * The count and mode go to RoadBookLoader unchanged; this call sets no state in this class.
     */
    public static void init( int pCount, AppMode pMode )
    {
        RoadBookLoader.init( pCount, pMode );
    }

    public static FileHeader getFileHeader()
    {
            return RoadBookLoader.getStatusLog();
    }

    public static boolean isNbpFile()
    {
            // Dereferences the header and its model directly. A FileHeader starts with the
            // undefined model, so this is false until a header with the NBP model is in place.
            return getFileHeader().getModel().equals(FileModel.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx);
    }

    public static short getVersion()
    {
            return RoadBookLoader.getVersion();
    }

    public static int getHeaderLength()
    {
            return RoadBookLoader.getHeaderLength();
    }

    public static String getTitle()
    {
            return RoadBookLoader.getTitle();
    }

    public static int getPageCount()
    {
            return RoadBookLoader.getPageCount();
    }

    public static int getSegmentCount()
    {
            return RoadBookLoader.getSegmentCount();
    }

    public static int getPointCount()
    {
            return RoadBookLoader.getPointCount();
    }

    public static ArrayList<RoadSegment> getSegments()
    {
            return RoadBookLoader.getSegments();
    }

    public static ArrayList<RoadPoint> getPoints()
    {
            return RoadBookLoader.getPoints();
    }

    public static RoadSegment getSegment( int pIndex )
    {
            return RoadBookLoader.getSegment( pIndex );
    }

    public static boolean isValidSegment( int pIdSegment )
    {
            // With 5 segments, indexes 0 to 4 pass, while -1 and 5 fail.
            return pIdSegment >= 0 && pIdSegment < getSegmentCount();
    }

    public static RoadPoint getPoint( int pIndex )
    {
            return RoadBookLoader.getPoint(pIndex);
    }

    public static boolean isLastPoint( int pPointNo )
    {
            // True for the last index and anything past it: with 10 points, both 9 and 12 return
            // true. With no points, any number from -1 upward does.
            return pPointNo >= getPointCount() - 1;
    }

    public static void scanPoints( String pCategory )
    {
            RoadBookLoader.scanPoints(pCategory);
    }

    public static RectGroup getBounds()
    {
            return RoadBookLoader.getBounds();
    }

    /**
     * Synchronized on the RoadbookApi class, so bitmap requests through here run one at a time;
     * only the segment number is passed on.
     */
    public static synchronized Bitmap getSegmentBitmap( String pCategory, int pSegmentNo) throws IOException {
            Bitmap   xxBitmap = RoadBookLoader.getSegmentBitmap( pSegmentNo );
            return xxBitmap;
    }
}
