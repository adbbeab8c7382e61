/*
 * Holds the data of one point of the loaded road book: position, trecho start and end marks,
 * speed, duration, start time, and indexes tying it to a segment, a bitmap and a link.
 * RoadbookApi.getPoint returns these objects, and RoadSegment reads their speed in getExitSpeed
 * and getEntrySpeed. All members are plain accessors except the position getters, which hide the
 * coordinates of type 2 points.
 */
package br.com.talverel.roadbook;

public class RoadPoint 
{
    private byte		type;						// Se for 2 não tem posX e posY
    private int      	posX;
    private int      	posY;
    private int      	extra;
    private int			bitmapOffset;
    /**
     * segmentIndex starts at 0 and linkIndex at -1, so an unset link index can be told apart from
     * index 0.
     */
    private int      	segmentIndex	= 0;
    private int      	linkIndex		= -1;
    private double		distance		= 0;
    private int			start;						// km inicial (milesimos)
    private int			end;						// km final (milesimos)
    private int			speed;						// velocidade (decimos)
    /**
     * speed and speedValue are separate fields: setSpeed does not touch speedValue, and
     * setSpeedValue does not touch speed, so both must be set when they should agree.
     */
    private double		speedValue;
    private int			duration;					// tempo do trecho
    private int			delay;						// horario de inicio (centesimos)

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

    public int getPosX() {
            // For type 2 the stored posX is kept but reads as 0; posX 150 reads 0 while type is 2
            // and 150 again after setType changes it. getPosY masks posY the same way.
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

    public int getStart() {
            return start;
    }

    public void setStart(int pStart) {
        start = pStart;
    }

    public int getEnd() {
            return end;
    }

    public void setEnd(int pEnd) {
        end = pEnd;
    }

    public int getSpeed() {
            return speed;
    }

    public void setSpeed(int pSpeed) {
        speed = pSpeed;
    }

    public void setSpeedValue(double pSpeed) {
        speedValue = pSpeed;
    }

    public double getSpeedValue() {
            return speedValue;
    }

    public int getDuration() {
            return duration;
    }

    public void setDuration(int pDuration) {
        duration = pDuration;
    }

    public int getDelay() {
            return delay;
    }

    public void setDelay(int pDelay) {
        delay = pDelay;
    }
}
