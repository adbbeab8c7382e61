/*
 * Mutable holder for the state of the calibration and navigation screen: band states, segment and
 * lap counters, leg pairs, flags, timers, and navigation distances and times set from outside. The
 * constructor sets indices and counters to -1 or 0 and creates every object field, so the state
 * starts with no null references. startRate must run before computeRate, which compares elapsed
 * growth with the timer's start-target growth. getActiveIndex prefers the segment reading when it
 * holds a value and otherwise uses the navigation counter. The text getters format stored values
 * for display through KmFormatter and AferFormatter.
 */
package br.com.talverel.appTotemBase.calibration;

import br.com.talverel.VwTotLib.NavTracker;
import br.com.talverel.appTotemBase.layout.FlagState;
import br.com.talverel.appTotemBase.layout.IndexPair;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.tools.StartState;
import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.ax.navigation.IndexCounter;

public class CalibrationState
{
    public DistanceBand rangeState;
    public int       rangeCount;
    public TimeBand zoneState;

    /**
     * The constructor sets all four to -1, meaning not yet set.
     */
    public int firstIndex, lastIndex, currentStep, stage;

    private RoadPoint startPoint, endPoint;
    private int  pointIndex;

    private IntPair result;

    private SignedValue rightSide;
    private ExpiringReading segments;
    private ScanFlags stateFlags;
    private int  elapsedTime, segmentIndex,
            lapCount, accumulated, gap, pernaDone,
            pernaSample, pernaLimit, pernaRef;
    private int lapIndex;
    private int index;
    public NavTracker colorBar;

    public IndexPair entrySamples;
    public IndexPair exitSamples;

    public FlagState primaryFlags;
    public FlagState secondaryFlags;

    /**
     * -1 means not computed, and getRateText shows it as "...".
     */
    private int rate;

    private IndexCounter navigation;

    private double sensorDistance, gpsDistance, deviation, elapsed;

    private StartState timer;
    private IntPair outboundLeg, returnLeg;
    private SignedValue leftSide;
    /**
     * startTime and startTargetSnapshot are the baselines startRate records for computeRate;
     * roundedDeviation keeps the last rounding done by getDeviationText.
     */
    private int startTime, roundedDeviation, lastRead, startTargetSnapshot;
    private final TripState status;

    // Navigation values FareCalculator publishes (distances in meters, times in centiseconds)
    private double refDistance, localRate, kmNav;
    private int vehicleDistance, speed, conferenceDistance, distanceToPointEnd, estimatedTime,
            distanceToCurrent, distanceToPrevType, distanceToNextType;
    private boolean inactive;

    public CalibrationState()
    {
        currentStep= -1;
        firstIndex = -1;
        lastIndex  = -1;
        stage  = -1;
        colorBar   = new NavTracker("Cor");
        this.rangeState = DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
        this.rangeCount = -1;
        this.zoneState  = TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
        this.rate  = -1;
        this.startTargetSnapshot = 0;
        this.startTime= 0;
        this.timer = new StartState();
        this.status= new TripState();
        this.leftSide = new SignedValue();
        this.rightSide= new SignedValue();
        this.segments = new ExpiringReading();
        this.stateFlags=new ScanFlags();
        this.navigation=new IndexCounter("NAVEG");
        this.elapsed     = 0.0;
        this.elapsedTime = 0;
        this.lapCount    = 0;
        this.lapIndex    = 0;
        this.accumulated = 0;
        this.gap         = 0;
        this.pernaDone   = 0;
        this.pernaSample = 0;
        this.pernaLimit  = 0;
        this.pernaRef    = 0;
        this.startPoint  = new RoadPoint();
        this.endPoint    = new RoadPoint();
        this.pointIndex  = 0;
        this.entrySamples= new IndexPair();
        this.exitSamples = new IndexPair();
        this.primaryFlags  = new FlagState();
        this.secondaryFlags= new FlagState();
        this.outboundLeg = new IntPair();
        this.returnLeg = new IntPair();
        this.result = new IntPair();
    }

    public SignedValue getRightSide() {
        return rightSide;
    }

    public ExpiringReading getSegments() {
        return segments;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public ScanFlags getStateFlags() {
        return stateFlags;
    }

    public int getLapCount() {
        return lapCount;
    }

    public int getAccumulated() {
        return accumulated;
    }

    public int getGap() {
        return gap;
    }

    public int getPernaDone() {
        return pernaDone;
    }

    /**
     * Returns the navigation counter's index as an int, not a boolean.
     */
    public int isNavigating() {
        return navigation.getIndex();
    }

    public int getPernaSample() {
        return pernaSample;
    }

    public int getPernaLimit() {
        return pernaLimit;
    }

    public int getPernaRef() {
        return pernaRef;
    }

    public int getRate() {
        return rate;
    }

    public int getActiveIndex()
    {
        // A segment reading that holds a value overrides the navigation counter's index.
        return this.getSegments().hasValue() ? this.getSegments().getValue() : this.getNavigation().getIndex();
    }

    public void setSensorDistance(double sensorDistance) {
        this.sensorDistance = sensorDistance;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartPoint(RoadPoint startPoint) {
        this.startPoint = startPoint;
    }

    public void copyOutbound(IntPair other)
    {
        // Both values are copied into the existing outbound pair, so holders of getOutboundLeg see
        // the change and other stays separate.
        this.outboundLeg.setSecond(other.getSecond());
        this.outboundLeg.setFirst( other.getFirst());
    }

    public boolean hasSegments()
    {
        return(this.getSegments().hasValue());
    }

    public void setDeviation(double deviation) {
        this.deviation = deviation;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public void setEndPoint(RoadPoint endPoint) {
        this.endPoint = endPoint;
    }

    public void setResult(IntPair result) {
        this.result = result;
    }

    /**
     * Clears the trip status, disarms the timer and deactivates the scan flags; counters,
     * distances and the rate keep their values.
     */
    public void reset() {
        this.status.reset();
        this.timer.setStartSet(false);
        this.timer.setEnabled(false);
        this.stateFlags.reset();
    }

    public void setGpsDistance(double gpsDistance) {
        this.gpsDistance = gpsDistance;
    }

    public void setLastRead(int lastRead) {
        this.lastRead = lastRead;
    }

    public IntPair getResult() {
        return result;
    }

    public void setElapsed(double elapsed) {
        this.elapsed = elapsed;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getTimeText()
    {
        // 8640000 shows "x-x"; values below 360000 use the rounded minutes-seconds format and
        // others use hours-minutes.
        return getElapsedTime() != 8640000 ? (getElapsedTime() < 360000 ? KmFormatter.format((long)getElapsedTime(), FormatOptions.opMS_Arred) : KmFormatter.format((long)getElapsedTime(), FormatOptions.opHhMM) ) : "x-x";
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public String getPointTimeText()
    {
        // The same display rule, applied to the point index.
        return getPointIndex() != 8640000 ? (getPointIndex() < 360000 ? KmFormatter.format((long)getPointIndex(), FormatOptions.opMS_Arred) : KmFormatter.format((long)getPointIndex(), FormatOptions.opHhMM) ) : "x-x";
    }

    public void setLapIndex(int lapIndex) {
        this.lapIndex = lapIndex;
    }

    public String getDeviationText()
    {
        // Rounds to nearest and caps at ±99 with "+mx" or "-mx"; only values above zero get a
        // plus, e.g. 4.6 gives "+5" and -0.4 gives "0".
        this.roundedDeviation = (int) Math.round(deviation);
        return this.roundedDeviation > 99 ? "+mx" : (this.roundedDeviation < -99 ? "-mx" : (this.roundedDeviation > 0 ? ("+"+this.roundedDeviation) : this.roundedDeviation+""));
    }

    public void setLapCount(int lapCount) {
        this.lapCount = lapCount;
    }

    public void startRate()
    {
        // Resets the rate to 0 and records the timer's start target and the floored elapsed value
        // as baselines.
        this.rate = 0;
        this.startTargetSnapshot=this.timer.getStartTarget();
        this.startTime=this.getElapsed();
    }

    public void setAccumulated(int accumulated) {
        this.accumulated = accumulated;
    }

    public void computeRate()
    {
        // A negative DELTA1 or a non-positive DELTA2 gives -1; otherwise, e.g. 50 over 100, the
        // rate is round(50*360/100) = 180.
        final int DELTA1 = this.getElapsed() - this.startTime;
        final int DELTA2 = this.timer.getStartTarget() - this.startTargetSnapshot;

        if (DELTA1 < 0 || DELTA2 <= 0) this.rate = -1;
        else
        try
        {
            this.rate = Math.round( (DELTA1 * 360f) / DELTA2 );
        }
        catch (Exception e){this.rate=-1;}
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public String getRateText()
    {
        return AferFormatter.formatInt(this.rate);
    }

    public void setPernaDone(int pernaDone) {
        this.pernaDone = pernaDone;
    }

    public int getElapsed() {
        // Floors the stored double, so 12.9 reads as 12 and -0.5 as -1.
        return AferMath.floorToInt(elapsed);
    }

    public void setPernaSample(int pernaSample) {
        this.pernaSample = pernaSample;
    }

    public double getSensorDistance() {
        return sensorDistance;
    }

    public void setPernaLimit(int pernaLimit) {
        this.pernaLimit = pernaLimit;
    }

    public int getIndex() {
        return index;
    }

    public void setPernaRef(int pernaRef) {
        this.pernaRef = pernaRef;
    }

    public double getGpsDistance() {
        return gpsDistance;
    }

    public IntPair getReturnLeg() {
        return returnLeg;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public RoadPoint getStartPoint() {
        return startPoint;
    }

    public RoadPoint getEndPoint() {
        return endPoint;
    }

    /**
     * Returns the stored double without flooring.
     */
    public double getElapsedMs() {
        return elapsed;
    }

    public int getLastRead() {
        return lastRead;
    }

    public IntPair getOutboundLeg() {
        return outboundLeg;
    }

    public IndexCounter getNavigation() {
        return navigation;
    }

    public TripState getStatus() {
        return status;
    }

    public StartState getTimer() {
        return timer;
    }

    /**
     * Reads the live configuration rather than a stored field.
     */
    public int getConfigValue() {
        return AppConfig.getCurrentConfig().getSegmentCount();
    }

    public SignedValue getLeftSide() {
        return leftSide;
    }

    public void setRefDistance(double refDistance) { this.refDistance = refDistance; }
    public int getVehicleDistance() { return vehicleDistance; }
    public void setVehicleDistance(int vehicleDistance) { this.vehicleDistance = vehicleDistance; }
    public void setSpeed(int speed) { this.speed = speed; }
    public int getConferenceDistance() { return conferenceDistance; }
    public void setConferenceDistance(int conferenceDistance) { this.conferenceDistance = conferenceDistance; }
    public void setDistanceToPointEnd(int distance) { this.distanceToPointEnd = distance; }
    /** Distance left to the current trecho's end; the countdown km of the trecho. */
    public int getDistanceToPointEnd() { return distanceToPointEnd; }
    /** Time left to the next point's start; the countdown the time bands follow. */
    public int getEstimatedTime() { return estimatedTime; }
    /**
     * The cast truncates toward zero, e.g. 12.9 gives 12 and -1.7 gives -1.
     */
    public void setEstimatedTime(double time) { this.estimatedTime = (int) time; }
    /** Distance left to the current reference; the countdown the distance bands follow. */
    public int getDistanceToCurrent() { return distanceToCurrent; }
    public void setDistanceToCurrent(int distance) { this.distanceToCurrent = distance; }
    public void setDistanceToPrevType(int distance) { this.distanceToPrevType = distance; }
    public void setDistanceToNextType(int distance) { this.distanceToNextType = distance; }
    /** Distance left to the next PC (organizer). */
    public int getDistanceToNextType() { return distanceToNextType; }
    public void setLocalRate(double localRate) { this.localRate = localRate; }
    public boolean isInactive() { return inactive; }
    /** Odometer distance minus the distance the road book asks for now. */
    public double getKmNav() { return kmNav; }
    public void setKmNav(double kmNav) { this.kmNav = kmNav; }

}
