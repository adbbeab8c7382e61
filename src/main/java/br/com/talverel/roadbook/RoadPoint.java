package br.com.talverel.roadbook;

/**
 * linkIndex starts at -1 and segmentIndex at 0 until set.
 */
public class RoadPoint 
{
    private byte		type;						// Se for 2 não tem posX e posY
    private int      	posX;
    private int      	posY;
    private int      	extra;
    private int			bitmapOffset;
    private int      	segmentIndex	= 0;
    private int      	linkIndex		= -1;
    private double		distance		= 0;

    public byte getType()
    {
        return type;
    }

    public void setType( byte pType )
    {
        type = pType;
    }

    public void setDistance( double pDiff) {
        distance = pDiff;
    }

    public void setPosX( int pPosx) {
        posX = pPosx;
    }

    /**
     * Points of type 2 read as 0 for both coordinates. The stored posX and posY are kept but never
     * returned for them.
     */
    public int getPosX() {
            return (type == 2) ? 0 : posX;
    }

    public void setPosY(int pPosy) {
        posY = pPosy;
    }

    public int getPosY()
    {
            return (type == 2) ? 0 : posY;
    }

    public void setExtra(int pExtra)
    {
        extra = pExtra;
    }

    public int getExtra()
    {
            return extra;
    }

    public void setBitmapOffset(int pBmpOffset)
    {
        bitmapOffset = pBmpOffset;
    }

    public int getBitmapOffset()
    {
            return bitmapOffset;
    }

    public void setSegmentIndex(int pSegmentIndex)
    {
        segmentIndex = pSegmentIndex;
    }

    public int getSegmentIndex()
    {
            return segmentIndex;
    }

    public void setLinkIndex(int index)
    {
        linkIndex = index;
    }

    public double getDistance() {
            return distance;
    }

    public int getLinkIndex() {
            return linkIndex;
    }
}
