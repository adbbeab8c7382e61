/*
 * Holds what is known about one road book reference: its place in the trecho sequence, its
 * odometer readings and route distances, and the screen state used to draw and pick it (rects, row
 * and column, selection, hidden flag, progress view). Nearly every member is a plain accessor. The
 * derived values are getVisibleLength, getForwardOdometer and getPointIndex. getExitSpeed and
 * getEntrySpeed read the loaded point list through RoadbookApi.getPoint, so they only make sense
 * after a road book with points is loaded. Each segment owns its own RoadbookStatus.
 */
package br.com.talverel.roadbook;

import android.graphics.Rect;

import br.com.talverel.VwTotLib.SegmentedBarView;

public class RoadSegment 
{

    private byte		mode			= 0;									// ; mode
    private byte		type;													// ; type
    private short		code;
    private boolean  	enabled;
    private boolean  	hidden=false;
    private boolean  	checked	=false;
    private boolean  	selected=false;
    private boolean  	active	=false;
    private int			length;
    private int      	offset;
    private int			pointCount;												// ; point count
    private int      	startIndex		= 0;
    private int      	endIndex		= 0;
    private int      	extraIndex		= 0;
    private int      	bitmapIndex		= 0;
    private int      	order;
    /**
     * scale starts at 1, not 0, until setScale changes it.
     */
    private int      	scale			= 1;
    private long	 	timestamp		= 0;
    private int			firstPoint;
    private int			extent;
    /**
     * An unset segment reports 999999 from getThreshold, not 0.
     */
    private double		threshold		= 999999;;
    private GroupPosition	position;
    /**
     * This stays null until setProgressView, so callers of getProgressView must handle null.
     */
    private SegmentedBarView  progressView	= null;
    private int      	cursorPos		= 0;
    private int      	rowIndex		= 0;
    private int      	colIndex		= 0;
    /**
     * selectedIndex is -1 until setSelectedIndex, unlike rowIndex and colIndex, which start at 0.
     */
    private int      	selectedIndex	= -1;
    private int      	hitCount		= 0;
    /**
     * A status is created for each segment and starts at CTE_RBERRO_NONE_OK with an empty detail.
     * getStatus returns this same instance, so errors are recorded by calling setError and
     * setDetail on it; this class has no setter for it.
     */
    private RoadbookStatus	status = new RoadbookStatus();
    /**
     * This is the same value NbpDirection.fromValue falls back to for an unknown code.
     */
    private NbpDirection	direction		= NbpDirection.cteNBP_NENHUM;	// ; no direction
    /**
     * The three rects start as empty, non-null Rects. Their setters store whatever is passed, null
     * included, and unlike RectGroup the getters do not recreate a missing one.
     */
    private Rect     	hitRect			= new Rect(0,0,0,0);
    private Rect     	labelRect		= new Rect(0,0,0,0);
    private Rect     	iconRect		= new Rect(0,0,0,0);
    /**
     * text starts as "" and not null, so getText has a string to return before setText is called.
     */
    private String   	text			= "";
    /**
     * lat and lon are public and also have setters, so direct writes bypass setLat and setLon;
     * both start at 0.
     */
    public  double   	lat				= 0;
    public  double   	lon				= 0;
    /**
     * valid is false until setValid(true).
     */
    private boolean		valid;
    private int			colorType;
    private byte		skyNight;
    private boolean		bit2Flag;
    private boolean		bit3Flag;
    private boolean		bit4Flag;
    private int			odometer;										// hodometro da referencia
    /**
     * noKm is false by default, so hasOdometer reports true until setNoKm(true) is called.
     */
    private boolean		noKm			= false;						// referencia sem hodometro
    private boolean		zeroOdometer;
    private boolean		segmentStart;									// primeira referencia do trecho
    private int			segmentNumber;									// numero do trecho, 1 = ponto 0
    private int			recordType;
    private int			segmentType;
    private int			hpCent;
    private int			avgSpeed;
    private int			tntTdlCent;
    private long		rowId;
    private double		odometerConf;
    private int			distance;
    private int			partial;
    private int			baseCumulative;
    private int			reference;
    private int			counterIndex;
    private boolean		groupBreak;

    public boolean isHidden() {
            return hidden;
    }

    public boolean isActive() {
            return active;
    }

    public boolean isChecked() {
            return checked;
    }

    public int getRowIndex() {
            return rowIndex;
    }

    public int getColIndex() {
            return colIndex;
    }

    public int getSelectedIndex() {
            return selectedIndex;
    }

    public double getLat() {
            return lat;
    }

    public double getLon() {
            return lon;
    }

    public String getText() {
            return text;
    }

    public Rect getHitRect() {
            return hitRect;
    }

    public void setType( byte pType ) {
        type = pType;
    }

    public void setThreshold(double pThreshold) {
        threshold = pThreshold;
    }

    public void setFirstPoint(int pPointNo) {
        firstPoint = pPointNo;
    }

    public void setTimestamp(long pTimestamp) {
        timestamp = pTimestamp;
    }

    public void setHitRect( Rect rect ) {
        hitRect = rect;
    }

    public void setProgressView(SegmentedBarView pProgressView) {
        progressView = pProgressView;
    }

    public void setPosition(GroupPosition pPosition) {
        position = pPosition;
    }

    public void setDirection( NbpDirection pDirection ) {
        direction = pDirection;
    }

    public void setText( String pText ) {
        text = pText;
    }

    public void setCode(short pCode) {
        code = pCode;
    }

    public short getCode() {
            return code;
    }

    public void setSelected(boolean pSelected) {
        selected = pSelected;
    }

    public Rect getLabelRect() {
            return labelRect;
    }

    public void setLat(double x) {
        lat = x;
    }

    public void setCursorPos(int pCursorPos) {
        cursorPos = pCursorPos;
    }

    public void setIconRect(Rect pRect) {
        iconRect = pRect;
    }

    public void setEnabled(boolean pEnabled) {
        enabled = pEnabled;
    }

    public Rect getIconRect() {
            return iconRect;
    }

    public void setLon(double y) {
        lon = y;
    }

    public void setHitCount(int pCount) {
        hitCount = pCount;
    }

    public void setLabelRect(Rect rect) {
        labelRect = rect;
    }

    public void setHidden(boolean pHidden) {
        hidden = pHidden;
    }

    public RoadbookStatus getStatus() {
            return status;
    }

    public void setBitmapIndex(int index) {
        bitmapIndex = index;
    }

    public void setActive(boolean pActive) {
        active = pActive;
    }

    public int getFirstPoint() {
            return firstPoint;
    }

    public void setOffset(int len) {
        offset = len;
    }

    public void setChecked( boolean pChecked ) {
        checked = pChecked;
    }

    public int getPointCount() {
            return pointCount;
    }

    public void setStartIndex(int index) {
        startIndex = index;
    }

    public double getThreshold() {
            return threshold;
    }

    public void setEndIndex(int index) {
        endIndex = index;
    }

    public long getTimestamp() {
            return timestamp;
    }

    public void setExtraIndex(int index) {
        extraIndex = index;
    }

    public int getOffset() {
            return offset;
    }

    public void setLength(int len) {
        length = len;
    }

    public int getHitCount() {
            return hitCount;
    }

    public void setPointCount(int count) {
        pointCount = count;
    }

    public int getBitmapIndex() {
            return bitmapIndex;
    }

    public void setScale(int num) {
        scale = num;
    }

    public void setOrder(int num) {
        order = num;
    }

    public boolean isSelected() {
            return selected;
    }

    public void setExtent(int len) {
        extent = len;
    }

    public boolean isEnabled() {
            return enabled;
    }

    public int getLength() {
            return length;
    }

    public void setRowIndex(int index) {
        rowIndex = index;
    }

    /**
     * A hidden segment contributes nothing: length 350 gives 350 when shown and 0 when hidden.
     */
    public int getVisibleLength() {
            return hidden ? 0 : length;
    }

    public void setColIndex(int index) {
        colIndex = index;
    }

    public int getStartIndex() {
            return startIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getEndIndex() {
            return endIndex;
    }

    public int getExtraIndex() {
            return extraIndex;
    }

    /**
     * position has no default, so this returns null until setPosition is called.
     */
    public GroupPosition getPosition() {
        return position;
    }

    public NbpDirection getDirection() {
            return direction;
    }

    /**
     * Returns the same value as getPointCount.
     */
    public int getPointTotal() {
            return pointCount;
    }

    /**
     * With pointCount 4 the last index is 3; with no points it returns -1.
     */
    public int getLastPointIndex() {
            return pointCount - 1;
    }

    public int getScale() {
            return scale;
    }

    public int getOrder() {
            return order;
    }

    public SegmentedBarView getProgressView() {
            return progressView;
    }

    public int getExtent() {
            return extent;
    }

    public boolean isValid() {
            return valid;
    }

    public void setValid(boolean pValid) {
        valid = pValid;
    }

    public void setColorType(int pType) {
        colorType = pType;
    }

    public void setSkyNight(byte pSkyNight) {
        skyNight = pSkyNight;
    }

    /**
     * Level of the reference: the 3-bit value of the .bin status byte, 0 meaning none.
     */
    public boolean hasLevel() {
            return skyNight != 0;
    }

    /**
     * Returns the byte passed to setSkyNight widened to int, the same value hasLevel compares with
     * 0.
     */
    public int getLevel() {
            return skyNight;
    }

    public void setBit2Flag(boolean pFlag) {
        bit2Flag = pFlag;
    }

    public void setBit3Flag(boolean pFlag) {
        bit3Flag = pFlag;
    }

    public void setBit4Flag(boolean pFlag) {
        bit4Flag = pFlag;
    }

    public int getOdometer() {
            return odometer;
    }

    public void setOdometer(int pOdometer) {
        odometer = pOdometer;
    }

    public boolean hasOdometer() {
            return !noKm;
    }

    public void setNoKm(boolean pNoKm) {
        noKm = pNoKm;
    }

    /**
     * Reads the same zeroOdometer flag that getForwardOdometer uses to restart counting.
     */
    public boolean isOdometerReset() {
            return zeroOdometer;
    }

    public void setZeroOdometer(boolean pZero) {
        zeroOdometer = pZero;
    }

    /**
     * Odometer counted on after this reference: 0 when it zeroes the odometer, else its own.
     */
    public int getForwardOdometer() {
            // For example, odometer 12500 gives 0 when zeroOdometer is set and 12500 when it is
            // not.
            return zeroOdometer ? 0 : odometer;
    }

    public boolean isSegmentStart() {
            return segmentStart;
    }

    public void setSegmentStart(boolean pStart) {
        segmentStart = pStart;
    }

    public int getSegmentNumber() {
            return segmentNumber;
    }

    public void setSegmentNumber(int pNumber) {
        segmentNumber = pNumber;
    }

    /**
     * Trecho numbers count from 1, so number n is point n-1.
     */
    public int getPointIndex() {
            // For example, segmentNumber 1 gives point 0 and 5 gives point 4; the default
            // segmentNumber of 0 gives -1.
            return segmentNumber - 1;
    }

    /**
     * Speed of the trecho the reference lies in.
     */
    public int getExitSpeed() {
            // For example, segmentNumber 3 reads RoadbookApi.getPoint(2).getSpeed(), so the point
            // list must already hold that index.
            return RoadbookApi.getPoint(getPointIndex()).getSpeed();
    }

    /**
     * Speed before the reference: the previous trecho's where this reference starts one.
     */
    public int getEntrySpeed() {
            // With segmentNumber 3, segmentStart true reads point 1 and false reads point 2, so a
            // reference that opens a trecho reports the speed it arrives with. With segmentNumber
            // 1 and segmentStart true the index becomes -1.
            return RoadbookApi.getPoint(segmentStart ? getPointIndex() - 1 : getPointIndex()).getSpeed();
    }

    public int getRecordType() {
            return recordType;
    }

    public void setRecordType(int pType) {
        recordType = pType;
    }

    public int getSegmentType() {
            return segmentType;
    }

    public void setSegmentType(int pType) {
        segmentType = pType;
    }

    public int getHpCent() {
            return hpCent;
    }

    public void setHpCent(int pHpCent) {
        hpCent = pHpCent;
    }

    public void setAvgSpeed(int pSpeed) {
        avgSpeed = pSpeed;
    }

    public void setTntTdlCent(int pCent) {
        tntTdlCent = pCent;
    }

    public long getRowId() {
            return rowId;
    }

    public void setRowId(long pRowId) {
        rowId = pRowId;
    }

    public double getOdometerConf() {
            return odometerConf;
    }

    public void setOdometerConf(double pOdometer) {
        odometerConf = pOdometer;
    }

    /**
     * Distance of the reference along the route: the partials summed, across odometer zeroings.
     */
    public int getDistance() {
            return distance;
    }

    /**
     * The value is stored as given; this class does not sum partials itself, so it holds only what
     * the caller computed.
     */
    public void setDistance(int pDistance) {
        distance = pDistance;
    }

    public int getPartial() {
            return partial;
    }

    public void setPartial(int pPartial) {
        partial = pPartial;
    }

    /**
     * Stores the value getBaseCumulative returns; nothing here ties it to distance or partial, so
     * whoever fills the segment keeps them consistent.
     */
    public void setBaseCumulative(int pBase) {
        baseCumulative = pBase;
    }

    /** Route distance where the trecho of this reference starts (its segment start). */
    public int getBaseCumulative() {
            return baseCumulative;
    }

    public void setReference(int pReference) {
        reference = pReference;
    }

    public int getCounterIndex() {
            return counterIndex;
    }

    public void setCounterIndex(int pIndex) {
        counterIndex = pIndex;
    }

    public void setGroupBreak(boolean pBreak) {
        groupBreak = pBreak;
    }
}
