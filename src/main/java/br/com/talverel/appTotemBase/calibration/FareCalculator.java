/*
 * Tracks a vehicle's progress against a roadbook of points and segments and publishes the results
 * into a CalibrationState. Each public update runs three steps in a fixed order: a time step sets
 * the timer's start target and its signed difference from a reference time; calcDistance uses that
 * difference to find the current roadbook point and a reference distance; calcGrade maps the
 * measured distance onto segment indices and fills in remaining distances, time estimates, status
 * flags and countdown bands. Fields such as newIndex, cursor and the band lists persist between
 * calls, so every method is synchronized on the instance. Configuration is read from
 * AppConfig.getCurrentConfig() on each use.
 */
package br.com.talverel.appTotemBase.calibration;

import br.com.talverel.appTotemBase.layout.FlagState;
import br.com.talverel.appTotemBase.layout.IndexPair;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.tools.ClockSync;
import br.com.talverel.appTotemBase.tools.RecalcOrigin;
import br.com.talverel.appTotemBase.tools.StartState;
import br.com.talverel.blackbox.TimeLimit;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.EnumVozKmRegrTipo;
import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.roadbook.RoadSegment;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.util.TimeCodec;
import br.com.talverel.util.TimeConvert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FareCalculator {

 /**
  * Enabled distance bands, rebuilt by rebuildMeterRanges in DistanceBand.values() order.
  * findMeterRange marks entries as detected, so each entry is reported as newly crossed at most
  * once until the list is rebuilt.
  */
 private List<ProximityReading> meterRanges = new ArrayList<>();
 /**
  * Time-band counterpart of meterRanges, rebuilt by rebuildTimeRanges and consumed by
  * findTimeRange with the same detected-once rule.
  */
 private List<LevelReading> timeRanges = new ArrayList<>();

 private boolean rangeChanged;
 /**
  * Navigation index read at the start of calcGrade and compared against newIndex to detect a point
  * change.
  */
 private int index;
 /**
  * Index resolved in calcGrade. The conference branch reads it before it is recomputed, so that
  * branch sees the value left by the previous call.
  */
 private int newIndex;
 private boolean bMudouPonto;
 /**
  * Added to the expected time in getTimeNow. Every public update sets it to 0 first.
  */
 private int timeOffset;
 private double deltaDistance;
 /**
  * Filled by calcDelta with the point index (first) and the floored position (second), then copied
  * into the outbound leg.
  */
 private IntPair cursor = new IntPair();
 private RoadPoint curPoint = new RoadPoint();
 private RoadPoint nextPoint = new RoadPoint();
 private RoadPoint prevPoint = new RoadPoint();
 /**
  * Index and distance pair published as the result. In organizer mode calcGrade replaces it with
  * the object returned by DistanceCalc.locate, so later writes in that call go to that object.
  */
 private IntPair cte_RoadbookIndexAndValue = new IntPair();
 /**
  * Scratch integer reused for many unrelated intermediate values in calcGrade and
  * getAdjustedDistance. Do not rely on its value from one step to the next.
  */
 private int digitos;
 private int finalResultDistance;
 /**
  * Gates how often the left-side time is copied to the right side. calcGrade feeds it a wall-clock
  * stamp and an encoded value on each call and changes its interval per call.
  */
 private DebouncedValue delayTnav = new DebouncedValue("TNAv", 200L, -10);
 private int speedStatus;
 private double distanceToNext;
 private long timeDelta;
 /**
  * Gates how often the rounded KmNav value is copied into the deviation, with a fixed 250 ms
  * interval set in calcGrade.
  */
 private DebouncedValue delayKmNav = new DebouncedValue("KmNav", 200L, 1000099);
 /**
  * Published as the start point in simple-odometer and survey modes. Because its type is 1,
  * update() takes the speed-value branch for it.
  */
 private RoadPoint sentinelEnd = new RoadPoint();
 private RoadPoint sentinelStart;

 /**
  * Sentinel points published in simple odometer mode; the second setEnd call leaves
  * 999998.
  */
 public FareCalculator() {
  super();
  // Type 1 here and type 2 on sentinelStart decide which branch update() takes when these points
  // are the current start point.
  sentinelEnd.setType((byte) 1);
  sentinelEnd.setEnd(0);
  sentinelEnd.setEnd(999998);
  sentinelStart = new RoadPoint();
  sentinelStart.setType((byte) 2);
 }

 /**
  * Projects a position linearly from a point: start + elapsed * slope / (360 * accuracy), or -1
  * when the time is before the point's delay. Example: delay 1000, time 4600, slope 500, accuracy
  * 10 gives 3600 * 500 / 3600 = 500 past the start.
  */
 private synchronized double getHorizontalDistance(long timeMs, RoadPoint ponto, int pendente, int acuradez) {
  if (ponto.getDelay() > timeMs)
   return -1;
  int deltaMs = (int) (timeMs - ponto.getDelay());

  double val = (double) deltaMs * pendente / (360.0 * acuradez);
  return val + ponto.getStart();

 }

 /**
  * Finds the roadbook point for the timer difference, writes its index and floored position into
  * result, and returns the reference distance, or -1 when it cannot be computed. With no timer
  * value it reports index 0, position 0 and returns 0. getRoadIndex receives distMot as the time
  * to match and tempMot as the first index to search from.
  */
 private synchronized double calcDelta(IntPair result, boolean bTemPonto, int distMot, int tempMot) {
  double retorno = -1;
  double val = -1;
  int idxPontoCorrente;
  if (!bTemPonto) {
   val = 0;
   retorno = 0;
   idxPontoCorrente = 0;
  } else {
   // Neighbours are fetched up front. Cases 1 and 2 treat a null neighbour as no result.
   idxPontoCorrente = getRoadIndex(bTemPonto, distMot, tempMot);
   prevPoint = RoadbookApi.getPoint(idxPontoCorrente - 1);
   curPoint = RoadbookApi.getPoint(idxPontoCorrente);
   nextPoint = RoadbookApi.getPoint(idxPontoCorrente + 1);
   int acuradez;
   // Type 0 uses the point's own speed with accuracy 10. Type 1 derives a slope from the point's
   // range and duration with accuracy 1000. Type 2 holds a fixed position.
   switch (curPoint.getType()) {
    case 0:
     acuradez = 10;
     val = getHorizontalDistance(distMot, curPoint, curPoint.getSpeed(), acuradez);
     retorno = -1;
     try {
      // Distance covered since the point's start, added to the stored reference distance for this
      // index. An exception leaves the result at -1.
      deltaDistance = val - curPoint.getStart();
      retorno = deltaDistance + DistanceCalc.getRefDistance(idxPontoCorrente);
     } catch (Exception ex2) {
     }
     break;
    case 1:
     if (nextPoint == null) {
      retorno = -1;
      val = -1;
      break;
     }
     int range = curPoint.getEnd() - curPoint.getStart();
     int time = curPoint.getDuration();
     // Guards the division below. val is still -1 here, so result.second becomes -1.
     if (time == 0) {
      retorno = -1;
      break;
     }
     // Computed in long before the cast. Example: range 500, duration 36000 gives 500 * 360000 /
     // 36000 = 5000. Projecting with accuracy 1000 then reaches the point's end exactly when the
     // elapsed time equals the duration: 36000 * 5000 / 360000 = 500.
     int pendente = (int) (range * 3600L * 100L / time);

     acuradez = 1000;
     val = getHorizontalDistance(distMot, curPoint, pendente, acuradez);
     retorno = -1;
     try {
      deltaDistance = val - curPoint.getStart();
      retorno = deltaDistance + DistanceCalc.getRefDistance(idxPontoCorrente);
     } catch (Exception ex2) {
     }
     break;
    case 2:
     try {
      if (prevPoint == null) {
       retorno = -1;
      } else if (nextPoint == null) {
       retorno = -1;
      } else {
       // A stopped point reports position 0 when the next point starts at 0, otherwise the
       // previous point's end. The reference distance is returned without any added delta.
       if (nextPoint.getStart() == 0)
        val = 0;
       else
        val = prevPoint.getEnd();
       retorno = DistanceCalc.getRefDistance(idxPontoCorrente);
      }
     } catch (Exception ex) {
      retorno = -1;
     }
     break;
    default:
     retorno = -1;
     val = -1;
     break;
   }
  }

  // Floors the position, so a -1 position stays -1.
  result.setSecond((int) Math.floor(val));
  result.setFirst(idxPontoCorrente);
  return retorno;
 }

 /**
  * Time left until the next point's delay, or -1 when there is no next point or the time lies
  * outside [current delay, next delay). Example: delays 1000 and 5000 at time 3000 give 2000.
  */
 private synchronized int getEstimatedTime(long timeMs, RoadPoint roadPointCurrent, RoadPoint roadPointNext) {
  long roadPointTime;
  if (roadPointNext == null) {
   roadPointTime = -1;
  } else {
   if (timeMs < roadPointCurrent.getDelay()) {
    roadPointTime = -1;
   } else {
    if (timeMs >= roadPointNext.getDelay()) {
     roadPointTime = -1;
    } else {
     roadPointTime = roadPointNext.getDelay() - timeMs;
    }
   }
  }
  return (int) roadPointTime;
 }

 /**
  * Searches from the given start index, then from 0, and falls back to the last point when both
  * searches fail. An exception yields 0.
  */
 private synchronized int getRoadIndex(boolean bTemPonto, int distMot, int tempMot) {
  int i_index;
  try {
   i_index = getRoadIndex2(bTemPonto, distMot, tempMot);
   if (i_index == -1) {
    i_index = getRoadIndex2(bTemPonto, distMot, 0);
    if (i_index == -1)
     i_index = RoadbookApi.getPointCount() - 1;
   }
  } catch (Exception ex2) {
   i_index = 0;
  }
  return i_index;
 }

 /**
  * Records a changed value: it stores the value in first and sets flagA, and when value/10 also
  * changes it stores that in second and sets flagB. Example: 123 to 124 sets only flagA; 129 to
  * 130 sets both. Callers reset the flags beforehand.
  */
 private void calculateDigits(IndexPair intPair, FlagState flagState, int intAtual) {

  if (intAtual == intPair.first) {
   return;
  }
  intPair.first = intAtual;
  flagState.flagA = true;
  int val = (intAtual / 10);
  if (val == intPair.second) {
   return;
  }
  intPair.second = val;
  flagState.flagB = true;
 }

 /**
  * Computes the time at which distMot should be reached on the segment before indexBeforeCurrent
  * and compares it with milliTimeNow. Discount mode and a final stopped point write fixed negative
  * codes instead.
  */
 private synchronized void getTimeNow(SignedValue result, int indexBeforeCurrent, double distMot, boolean bComDiferencaPositiva,
   int tempoRestante, int tempoDif, int milliTimeNow) {
  int indexCurrent;
  int distTotal;
  double distRestante;
  int tempoTotal;
  int tempoParcial;
  if (AppConfig.getCurrentConfig().isDiscountMode()) {
   result.setValue(-7);
  } else {
   indexCurrent = RoadbookApi.getSegment(indexBeforeCurrent - 1).getPointIndex();
   distTotal = RoadbookApi.getSegment(indexBeforeCurrent - 1).getBaseCumulative();
   curPoint = RoadbookApi.getPoint(indexCurrent);
   if (RoadbookApi.isLastPoint(indexCurrent) && curPoint.getType() == 2) {
    result.setValue(-6);
   } else {
    // A stopped point uses the next point's delay directly. Moving points add (distance past
    // segment base) * 3600 / speed to the point's delay. Example: distance 1500, base 1000, speed
    // 500 gives 3600 + delay.
    if (curPoint.getType() == 2) {
     indexCurrent = indexCurrent + 1;
     nextPoint = RoadbookApi.getPoint(indexCurrent);
     tempoTotal = nextPoint.getDelay();
    } else {
     if (curPoint.getType() == 1) {
      double pendenteSrv = curPoint.getSpeedValue();
      distRestante = ((distMot * 1.0d) - (distTotal * 1.0d)) * 3600.0;
      // A speed value near zero is replaced by 300 to avoid dividing by zero. The integer branch
      // does the same for a speed of 0.
      if (AferMath.isLess(pendenteSrv, 1e-5)) {
       pendenteSrv = 300;
      }
      tempoTotal = (int) (distRestante / pendenteSrv + curPoint.getDelay());
     } else {
      int pendente = curPoint.getSpeed();
      distRestante = ((distMot * 1.0) - (distTotal * 1.0)) * 3600.0;
      if (pendente == 0)
       pendente = 300;
      tempoTotal = (int) (distRestante / pendente + curPoint.getDelay());
     }

    }

    // Without a positive timer difference the sum is published as not positive. Otherwise the
    // magnitude and sign of the gap to tempoTotal + timeOffset are published. Example: target 5000
    // at time 5300 gives 300, positive.
    if (!bComDiferencaPositiva) {
     result.setValue(tempoTotal + milliTimeNow);
     result.setPositive(false);
    } else {
     tempoParcial = tempoTotal + timeOffset;

     if (milliTimeNow >= tempoParcial) {
      result.setValue(milliTimeNow - tempoParcial);
      result.setPositive(true);
     } else {
      result.setValue(tempoParcial - milliTimeNow);
      result.setPositive(false);
     }
    }
   }
  }
 }

 /**
  * Runs calcDelta from the timer state. On success it publishes cursor, the reference distance and
  * the digit-change flags. On -1 nothing is written, so earlier values stay.
  */
 private synchronized void calcDistance(RecalcOrigin origin, CalibrationState calibrationState) {
  this.distanceToNext = calcDelta(cursor, calibrationState.getTimer().isDiferencaPositiva(),
    calibrationState.getTimer().getDiferenca(), calibrationState.getOutboundLeg().getFirst());
  if (distanceToNext > -1) {
   if (cursor.getSecond() < 0) {
   }
   // The copy must happen before calculateDigits, which reads the outbound leg's second value just
   // written.
   calibrationState.copyOutbound(cursor);
   calibrationState.setRefDistance(distanceToNext);
   calibrationState.primaryFlags.reset();
   calibrationState.secondaryFlags.reset();
   calculateDigits(calibrationState.entrySamples, calibrationState.primaryFlags, calibrationState.getOutboundLeg().getSecond());

   // The vehicle-km screen gets the position scaled by the odometer factor, with its own change
   // flags.
   if (AppConfig.getCurrentConfig().getOptions().isbTemTelaKmVeiculo()) {
    calibrationState.setVehicleDistance(getAdjustedDistance(cursor.getSecond()));
    calculateDigits(calibrationState.exitSamples, calibrationState.secondaryFlags, calibrationState.getVehicleDistance());
   }
  }
 }

 /**
  * Maps the measured distance onto roadbook segments and publishes the result, the distances to
  * the next segments, timing, status flags and countdown bands. It needs calcDistance and the time
  * step to have run first for the same update.
  */
 private synchronized void calcGrade(RecalcOrigin origin, CalibrationState calibrationState, double distanceMeters, int timetmp,
   int timeShort, Calendar timeNow, int timeLong, CalcType calcType) {
  calibrationState.setElapsed(distanceMeters);
  calibrationState.setSpeed(timetmp);
  // Simple odometer or survey organizer: publish index 0 with the floored distance and the fixed
  // points, then return before any segment, status or band logic.
  if (AppConfig.getCurrentConfig().getOptions().isbHodomDigitalSimples()
    || (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador() && AppConfig.getCurrentConfig().getTipoProva().equals(
      EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO))) {
   cte_RoadbookIndexAndValue.setFirst(0);
   cte_RoadbookIndexAndValue.setSecond(AferMath.floorToInt(distanceMeters));
   calibrationState.setResult(cte_RoadbookIndexAndValue);
   calibrationState.setStartPoint(sentinelEnd);
   calibrationState.setEndPoint(sentinelStart);
   return;
  }

  double distanceRef;
  // Conference: distance is floor(distance) minus the configured value, clamped at 0. The state
  // flags go active when the resolved limit index changes. This distance then replaces the
  // measured one as the reference.
  if (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador() && AppConfig.getCurrentConfig().getTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA)) {
   digitos = AferMath.floorToInt(distanceMeters) - calibrationState.getConfigValue();
   if (digitos < 0)
    digitos = 0;
   calibrationState.setConferenceDistance(digitos);
   digitos = DistanceCalc.resolveIndex(newIndex, calibrationState.getConferenceDistance(), AppConfig.getCurrentConfig().getConferenceTolerance());
   if (calibrationState.getStateFlags().getLimit() != digitos)
    calibrationState.getStateFlags().setActive(true);
   calibrationState.getStateFlags().setLimit(digitos);

   distanceRef = calibrationState.getConferenceDistance();
  } else {
   distanceRef = distanceMeters;
  }
  index = calibrationState.getNavigation().getIndex();
  newIndex = DistanceCalc.nearestValid(AferMath.floorToInt(distanceRef), index);
  if (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador())
   DistanceCalc.fillPosition(newIndex, (int) distanceRef, calibrationState.getReturnLeg());
  // On an index change this marks status active, publishes the segment code (0 if the lookup
  // throws), and flags a move out of or into status 3.
  if (newIndex != index) {
   calibrationState.getStatus().setActive(true);
   try {
    digitos = RoadbookApi.getSegment(newIndex).getCode();
    calibrationState.setSegmentIndex(digitos);
   } catch (Exception ex) {
    calibrationState.setSegmentIndex(0);
   }
   byte statusOld = DistanceCalc.getStatus(index);
   byte statusNow = DistanceCalc.getStatus(newIndex);
   if (statusOld == 3 && statusNow != 3)
    calibrationState.getStatus().setWasRunning(true);
   else if (statusOld != 3 && statusNow == 3)
    calibrationState.getStatus().setValid(true);

   try {
    // Forward steps of 1, 2 or 3 record the index value of a passed segment that has status 2. A
    // step of 1 counts only when the distance lands exactly on the new segment's distance; a step
    // of 3 checks index + 1.
    if ((newIndex - index) == 1) {
     if (AferMath.floorToInt(distanceRef) == RoadbookApi.getSegment(newIndex).getDistance()
       && DistanceCalc.getStatus(index) == 2) {
      calibrationState.getStatus().setIndex(DistanceCalc.getIndexValue(index));
     }
    } else if ((newIndex - index) == 2) {
     if (DistanceCalc.getStatus(index) == 2) {
      calibrationState.getStatus().setIndex(DistanceCalc.getIndexValue(index));
     }
    } else if ((newIndex - index) == 3) {
     if (DistanceCalc.getStatus((newIndex - 2)) == 2) {
      calibrationState.getStatus().setIndex(DistanceCalc.getIndexValue((newIndex - 2)));
     }
    }
   } catch (Exception ignored) {

   }

  }
  // Stored before the firstIndex and lastIndex lookups and before the distance calculations that
  // read the navigation index.
  calibrationState.getNavigation().setIndex(newIndex);
  // firstIndex is newIndex when its record type is 1, otherwise the index
  // DistanceCalc.indexOfValue returns for type 1.
  if (RoadbookApi.getSegment(newIndex).getRecordType() != 1) {
   digitos = DistanceCalc.indexOfValue(newIndex, 1);
   calibrationState.firstIndex = digitos;
  } else {
   calibrationState.firstIndex = newIndex;
  }

  // lastIndex is only updated in organizer mode. Otherwise it keeps its previous value, which is
  // still read further down.
  if (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador()) {
   if (RoadbookApi.getSegment(newIndex).getRecordType() != 2) {
    digitos = DistanceCalc.indexOfValue(newIndex, 2);
    calibrationState.lastIndex = digitos;
   } else {
    calibrationState.lastIndex = newIndex;
   }
  }

  if (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador()) {
   cte_RoadbookIndexAndValue = DistanceCalc.locate(AferMath.floorToInt(distanceMeters), newIndex);
  } else {
   DistanceCalc.fillPosition(newIndex, (int) distanceMeters, cte_RoadbookIndexAndValue);
  }

  // Must run before setResult so the comparison is against the previously published index. A
  // changed index sets locked.
  if (!AppConfig.getCurrentConfig().isDiscountMode()) {
   if (calibrationState.getResult().getFirst() != cte_RoadbookIndexAndValue.getFirst())
    calibrationState.getStatus().setLocked(true);
  }

  // Discount mode publishes index -1 and a distance reduced by the partial lengths of hidden
  // segments 1..lastIdx, clamped at 0. Example: reference 1200 with hidden partials 300 and 200
  // already passed gives 700.
  if (AppConfig.getCurrentConfig().isDiscountMode()) {
   cte_RoadbookIndexAndValue.setFirst(-1);
   cte_RoadbookIndexAndValue.setSecond(0);
   if (newIndex == 0) {
    cte_RoadbookIndexAndValue.setSecond(0);
   } else {

    int lastIdx;

    // The current segment counts as passed only when the distance equals its distance exactly.
    if (AferMath.floorToInt(distanceRef) == RoadbookApi.getSegment(newIndex).getDistance()) {
     lastIdx = newIndex;
    } else {
     lastIdx = newIndex - 1;
    }

    // total length of the discounted segments already passed
    int discountTotal = 0;
    for (int i = 1; i <= lastIdx; i++) {
     if (RoadbookApi.getSegment(i).isHidden()) {
      discountTotal = discountTotal + RoadbookApi.getSegment(i).getPartial();
     }
    }

    int remaining = AferMath.floorToInt(distanceRef) - discountTotal;
    if (remaining < 0)
     remaining = 0;
    cte_RoadbookIndexAndValue.setSecond(remaining);
   }

   calibrationState.setResult(cte_RoadbookIndexAndValue);
  } else {
   calibrationState.setResult(cte_RoadbookIndexAndValue);
  }

  // Start and end points come from the result index and the one after it. In discount mode these
  // are points -1 and 0.
  calibrationState.setStartPoint(RoadbookApi.getPoint(cte_RoadbookIndexAndValue.getFirst()));
  calibrationState.setEndPoint(RoadbookApi.getPoint(cte_RoadbookIndexAndValue.getFirst() + 1));
  // The timer difference is passed as the current time, so the expected time is compared against
  // it.
  getTimeNow(calibrationState.getLeftSide(), newIndex, distanceRef, calibrationState.getTimer().isDiferencaPositiva(),
    calibrationState.getTimer().getStartTarget(), calibrationState.getGap(), calibrationState.getTimer().getDiferenca());
  // Wall-clock milliseconds used as the time stamp for both debouncers in this call.
  timeDelta = Calendar.getInstance().getTimeInMillis();
  // Rounds the left-side value to tens and puts the sign in the last digit, so a sign change alone
  // changes the debounced value. Example: 1234 positive becomes 1230 + 1 = 1231.
  finalResultDistance = Math.round(1.0F * calibrationState.getLeftSide().getValue() / 10.0F);
  finalResultDistance = (finalResultDistance * 10);
  if (calibrationState.getLeftSide().isPositive())
   finalResultDistance = finalResultDistance + 1;
  else
   finalResultDistance = finalResultDistance + 0;
  // timetmp above 5 uses a 250 ms interval, otherwise 50 ms. update() passes -1, so it always gets
  // 50 ms.
  if (timetmp > 5)
   delayTnav.setInterval(250L);
  else
   delayTnav.setInterval(50L);
  if (delayTnav.update(timeDelta, finalResultDistance)) {
   calibrationState.getRightSide().copyFrom(calibrationState.getLeftSide());
  }
  // Distance left to the start point's end, clamped at 0.
  digitos = calibrationState.getStartPoint().getEnd() - calibrationState.getResult().getSecond();
  if (digitos < 0)
   digitos = 0;
  calibrationState.setDistanceToPointEnd(digitos);
  // With comparison enabled, the estimate is the time until the next point's delay; otherwise it
  // is elapsed time divided by the accumulated value.
  if (AppConfig.getCurrentConfig().getOptions().isbEhComparado()) {
   calibrationState.setEstimatedTime(getEstimatedTime(calibrationState.getTimer().getDiferenca(), calibrationState.getStartPoint(), calibrationState.getEndPoint()));
  } else {
   calibrationState.setEstimatedTime(AferMath.divide(calibrationState.getElapsedTime(), calibrationState.getAccumulated()));
  }

  // Remaining distances to the current, first-type and last-type segments, each clamped at 0 so
  // passed segments read 0.
  digitos = RoadbookApi.getSegment(calibrationState.getNavigation().getIndex()).getDistance() - ((int) distanceRef);
  if (digitos < 0)
   digitos = 0;
  calibrationState.setDistanceToCurrent(digitos);

  digitos = (RoadbookApi.getSegment(calibrationState.firstIndex).getDistance()) - ((int) distanceRef);
  if (digitos < 0)
   digitos = 0;
  calibrationState.setDistanceToPrevType(digitos);

  digitos = RoadbookApi.getSegment(calibrationState.lastIndex).getDistance() - ((int) distanceRef);
  if (digitos < 0)
   digitos = 0;
  calibrationState.setDistanceToNextType(digitos);
  calibrationState.setLocalRate(AferMath.divide(calibrationState.getElapsedTime(), calibrationState.getDistanceToCurrent()));

  if (newIndex != index) {
   // only a forward step of at most two points counts as a point change
   bMudouPonto = true;
   if (newIndex < index) {
    bMudouPonto = false;
   } else if (newIndex - index > 2) {
    bMudouPonto = false;
   }
   if (bMudouPonto) {
    // Records a reading for the index being left, using the start target and elapsed distance, and
    // flags the status.
    calibrationState.getSegments().setReading(index, calibrationState.getTimer().getStartTarget(), calibrationState.getElapsed());
    calibrationState.getStatus().setFlagged(true);
   }
  } else {
   // hasValue is checked first so clearIfExpired only runs when a reading exists. A true result
   // sets hasFix.
   boolean bTimerReached = calibrationState.getSegments().hasValue() && calibrationState.getSegments().clearIfExpired(calibrationState.getTimer().getStartTarget(), calibrationState.getElapsed(), calibrationState.getDistanceToCurrent());
   if (bTimerReached)
    calibrationState.getStatus().setHasFix(true);
  }

  if (calibrationState.isInactive()) {
  }

  if (calibrationState.getStatus().isInside()) {
  }

  if (calibrationState.getStatus().isEnabled()) {
  }

  if (calibrationState.getStatus().isValid()) {
  }

  // Being inside while the active index differs from the stored rangeCount forces both band states
  // to their reinit values and a full band rebuild below.
  rangeChanged = false;
  if (calibrationState.getStatus().isInside() && calibrationState.getActiveIndex() != calibrationState.rangeCount) {
   calibrationState.rangeState = DistanceBand.CTE_FAIXA_MUDOU_REF_REINITx;
   calibrationState.zoneState = TimeBand.CTE_FAIXA_MUDOU_REF_REINIT;
   rangeChanged = true;
  }

  int valorRegre;
  boolean bFXDefinida;

  // The countdown value is the distance to the current segment or the estimated time, depending on
  // the configured countdown type.
  final boolean REGREVOZPORDISTANCIA = AppConfig.getCurrentConfig().getVozKmRegrTipo().equals(EnumVozKmRegrTipo.CTE_KM_REGRE_POR_DISTANCIA);
  if (REGREVOZPORDISTANCIA)
   valorRegre = calibrationState.getDistanceToCurrent();
  else
   valorRegre = calibrationState.getEstimatedTime();

  // On validity or a range change, the band list is rebuilt, which clears the detected marks. The
  // next code is the threshold of the list's first entry, and rangeCount is updated. Inside is set
  // again only when the distance is nonzero, the band is valid and the countdown is below that
  // first threshold.
  if (calibrationState.getStatus().isValid() || rangeChanged) {
   if (REGREVOZPORDISTANCIA) {
    rebuildMeterRanges();
    digitos = getNextMeterRangeCode();
    calibrationState.rangeState = findMeterRange(valorRegre);
    bFXDefinida = calibrationState.rangeState.isValid();
   } else {
    rebuildTimeRanges();
    digitos = getNextRangeCode();
    calibrationState.zoneState = findTimeRange(valorRegre);
    bFXDefinida = calibrationState.zoneState.isValid();
   }
   calibrationState.rangeCount = calibrationState.getActiveIndex();
   if ((calibrationState.getDistanceToCurrent() != 0) && (bFXDefinida)) {
    calibrationState.getStatus().setInside(false);
    if ((digitos != -1) && (valorRegre < digitos))
     calibrationState.getStatus().setInside(true);
    if (REGREVOZPORDISTANCIA) {
     calibrationState.getStatus().setMode(calibrationState.rangeState);
    } else {
     calibrationState.getStatus().setLevel(calibrationState.zoneState);
    }
   }
  } else {
   // Otherwise an inactive state resets both bands. An active one publishes a band only when it is
   // valid and differs from the stored one.
   if (calibrationState.isInactive()) {
    calibrationState.rangeState = DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    calibrationState.zoneState = TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
   } else {
    DistanceBand dfbNova = DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    bFXDefinida = false;
    TimeBand dftNova = TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    if (REGREVOZPORDISTANCIA) {
     dfbNova = findMeterRange(valorRegre);
     bFXDefinida = dfbNova.isValid() && !(dfbNova.equals(calibrationState.rangeState));
    } else {
     dftNova = findTimeRange(valorRegre);
     bFXDefinida = dftNova.isValid() && !(dftNova.equals(calibrationState.zoneState));
    }
    if (bFXDefinida) {
     if (REGREVOZPORDISTANCIA) {
      calibrationState.getStatus().setMode(dfbNova);
      calibrationState.rangeState = dfbNova;
     } else {
      calibrationState.getStatus().setLevel(dftNova);
      calibrationState.zoneState = dftNova;
     }
     calibrationState.getStatus().setInside(false);
    }
   }

  }

  // Refreshes thresholds on 13 segments, from navigation index - 3 to + 9. Segments with an
  // odometer get distance minus elapsed, and any change sets enabled; the others get the fixed
  // value 1000099.
  int iPtoCupom;
  for (int idx = 0; idx < 13; idx++) {
   iPtoCupom = calibrationState.getNavigation().getIndex() - 3 + idx;
   RoadSegment ptoAtual = RoadbookApi.getSegment(iPtoCupom);
   if (ptoAtual.hasOdometer()) {
    digitos = ptoAtual.getDistance() - calibrationState.getElapsed();
    if (RoadbookApi.getSegment(iPtoCupom).getThreshold() != digitos)
     calibrationState.getStatus().setEnabled(true);
    RoadbookApi.getSegment(iPtoCupom).setThreshold(digitos);
   } else {
    RoadbookApi.getSegment(iPtoCupom).setThreshold(1000099);
   }
  }

  // KmNav is elapsed distance minus the reference distance. Its rounded value is debounced before
  // it becomes the deviation.
  calibrationState.setKmNav(calibrationState.getElapsedMs() - distanceRef);
  digitos = (int) Math.round(calibrationState.getKmNav());
  delayKmNav.setInterval(250L);
  if (delayKmNav.update(timeDelta, digitos)) {
   calibrationState.setDeviation(calibrationState.getKmNav());
  }

 }

 /**
  * Sets the start target according to the calc type, then wraps it into one day and derives the
  * seconds and the signed difference from timeLong. Other calc types leave the target as is.
  */
 private synchronized void getTimeNowReal(RecalcOrigin origin, Calendar timeNow, int timeShort, int timeLong,
   CalcType calcTipo, StartState timeStart) {

  switch (calcTipo) {
   case CTE_CALC_TIPO_DROID_PILOTO_RX_HODOM_VEL_HORACENT_LARGADA_OU_DALLAS_DO_SB:
    timeStart.setStartTarget(timeShort, 2);
    break;
   case CTE_CALC_TIPO_SENSOR_BLUE:
    // Sensor path: the target is the time code of timeNow plus the configured adjustment and the
    // clock drift correction, with timeNow also used to sync the clock.
    timeStart.setCurrentTime(TimeCodec.toTimeCode(timeNow));
    ClockSync.syncWith(timeNow);
    timeStart.setStartTarget(timeStart.getCurrentTime() + AppConfig.getCurrentConfig().getTimeAdjust() + ClockSync.getDriftCorrection(),
      1);
    break;
   default:
    break;

  }

  // keep the time within one day
  if (timeStart.getStartTarget() > 8640000)
   timeStart.setStartTarget(timeStart.getStartTarget() - 8640000, 3);
  if (timeStart.getStartTarget() < 0)
   timeStart.setStartTarget(timeStart.getStartTarget() + 8640000, 3);

  // changed is cleared on every call and set, along with redraw and update pending, only when the
  // target's seconds differ from the stored ones.
  speedStatus = TimeConvert.toDuration(timeStart.getStartTarget(), false).seconds();
  timeStart.setChanged(false);
  if (timeStart.getSeconds() != speedStatus) {
   timeStart.setSeconds(speedStatus);
   timeStart.setRedrawPending(true);
   timeStart.setChanged(true);
   timeStart.setUpdatePending(true);
  }

  int diferenca;
  // Records the magnitude and sign of the difference between the target and timeLong.
  if (timeStart.getStartTarget() > timeLong) {
   diferenca = timeStart.getStartTarget() - timeLong;
   timeStart.setDiferencaPositiva(true);
  } else {
   timeStart.setDiferencaPositiva(false);
   diferenca = timeLong - timeStart.getStartTarget();
  }
  // more than three quarters of a day apart: measure across midnight instead
  if (diferenca > 6480000) {
   timeStart.setDiferencaPositiva(!timeStart.isDiferencaPositiva());
   diferenca = 8640000 - diferenca;
  }

  timeStart.setDiferenca(diferenca);
 }

 /**
  * Scans from mIdx for the point whose delay is at most tempMot and whose next point's delay is
  * above it, stopping at the last point. It returns -1 when none matches or an exception occurs,
  * and 0 when there is no timer value.
  */
 private int getRoadIndex2(boolean bTemPonto, int tempMot, int mIdx) {
  int i_index = -1;

  if (!bTemPonto) {
   return 0;
  }

  try {
   while (mIdx < RoadbookApi.getPointCount()) {
    if (RoadbookApi.isLastPoint(mIdx))
     break;
    RoadPoint point = RoadbookApi.getPoint(mIdx);
    RoadPoint nextPoint = RoadbookApi.getPoint(mIdx + 1);
    if (tempMot >= point.getDelay()) {
     if (tempMot < nextPoint.getDelay()) {
      i_index = mIdx;
      break;
     }
    }
    mIdx++;
   }
  } catch (Exception ignored) {

  }
  return i_index;
 }

 private synchronized void calcKmhReal(RecalcOrigin origin, int timeShort, int timeLong, StartState timeStart) {
  // The null time is not read on this calc-type path.
  getTimeNowReal(origin, null, timeShort, timeLong, CalcType.CTE_CALC_TIPO_DROID_PILOTO_RX_HODOM_VEL_HORACENT_LARGADA_OU_DALLAS_DO_SB, timeStart);
 }

 /**
  * Threshold of the first enabled time band, or -1 when none is enabled.
  */
 private synchronized int getNextRangeCode() {
  int i;
  if (timeRanges.size() > 0)
   i = this.timeRanges.get(0).getValue();
  else
   i = -1;
  return i;
 }

 /**
  * Scales by the odometer factor, truncates and clamps at 0. It also overwrites digitos.
  */
 private synchronized int getAdjustedDistance(int distanceMeters) {
  digitos = (int) (distanceMeters * AppConfig.getCurrentConfig().getOdometerFactor());
  if (digitos < 0)
   digitos = 0;
  return digitos;
 }

 /**
  * Threshold of the first enabled distance band, or -1 when none is enabled.
  */
 private synchronized int getNextMeterRangeCode() {
  int i;
  if (meterRanges.size() > 0)
   i = this.meterRanges.get(0).getDistance();
  else
   i = -1;
  return i;
 }

 /**
  * Walks the list from its last entry. Already-detected entries set the result and are skipped.
  * The walk stops at the first undetected entry whose threshold is at or below the value; entries
  * above the value are marked detected and become the result. It returns the placeholder band when
  * nothing applies.
  */
 public synchronized DistanceBand findMeterRange(int distanceSimple) {
  DistanceBand retorno = DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;

  try {

   for (int i = 0; i < this.meterRanges.size(); i++) {
    int idx = (this.meterRanges.size() - 1) - i;
   }

   for (int i = 0; i < this.meterRanges.size(); i++) {
    int idx = (this.meterRanges.size() - 1) - i;

    if (meterRanges.get(idx).isDetected()) {
     retorno = this.meterRanges.get(idx).getProximity();
     continue;
    }
    if (distanceSimple >= this.meterRanges.get(idx).getDistance()) {
     break;
    }

    retorno = this.meterRanges.get(idx).getProximity();
    meterRanges.get(idx).setDetected(true);

   }

  } catch (Exception ignored) {

  }
  return retorno;
 }

 /**
  * Builds fresh readings for each enabled band except the placeholder, in enum order. Because the
  * objects are new, all detected marks are dropped.
  */
 public synchronized void rebuildMeterRanges() {
  meterRanges.clear();
  for (DistanceBand tipo : DistanceBand.values()) {
   if (tipo.equals(DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA)) {
    continue;
   }
   if (!isMeterRangeEnabled(tipo))
    continue;

   ProximityReading leitura = new ProximityReading();
   leitura.setProximity(tipo);
   leitura.setDistance(tipo.getThreshold());

   meterRanges.add(leitura);

  }

  for (int i = 0; i < this.meterRanges.size(); i++) {
   int idx = (this.meterRanges.size() - 1) - i;
  }

 }

 /**
  * Clock-driven update: the time comes from timeNow, the distance is the stored elapsed value, and
  * timetmp is -1. The speed calcGrade wrote is then replaced from the start point's type.
  */
 public synchronized void update(CalibrationState calibrationState, Calendar timeNow, RecalcOrigin origin) {
  this.timeOffset = 0;
  updateTime(origin, timeNow, AppConfig.getCurrentConfig().getReferenceTime(), calibrationState.getTimer());
  calcDistance(origin, calibrationState);
  calcGrade(origin, calibrationState, calibrationState.getElapsedMs(), -1, 0, timeNow, AppConfig.getCurrentConfig().getReferenceTime(), CalcType.CTE_CALC_TIPO_SENSOR_BLUE);
  if (calibrationState.getStartPoint().getType() == 1) {
   // Type 1 uses the speed value / 10 truncated, type 0 uses integer speed / 10, and any other
   // type uses -10.
   int setPoint = (int) (calibrationState.getStartPoint().getSpeedValue() / 10.0);
   calibrationState.setSpeed(setPoint);
  } else if (calibrationState.getStartPoint().getType() == 0) {
   int setPoint = calibrationState.getStartPoint().getSpeed() / 10;
   calibrationState.setSpeed(setPoint);
  } else {
   int setPoint = -10;
   calibrationState.setSpeed(setPoint);
  }
 }

 public synchronized void calcKmh(RecalcOrigin origin, int timeShort, int timeLong, StartState timeStart) {
  calcKmhReal(origin, timeShort, timeLong, timeStart);
 }

 /**
  * Distance-driven update where timeShort becomes the start target. It passes a null time to
  * calcGrade, whose shown body does not read it.
  */
 public synchronized void updateDistance(RecalcOrigin origin, CalibrationState calibrationState, double distanceMeters,
   int distanceGPS, int timeShort, int timeLong) {
  this.timeOffset = 0;
  calcKmh(origin, timeShort, timeLong, calibrationState.getTimer());
  calcDistance(origin, calibrationState);
  calcGrade(origin, calibrationState, distanceMeters, distanceGPS, timeShort, null, timeLong, CalcType.CTE_CALC_TIPO_DROID_PILOTO_RX_HODOM_VEL_HORACENT_LARGADA_OU_DALLAS_DO_SB);
 }

 /**
  * With a time limit, its limit becomes the start target; without one, the clock is used.
  * timeOffset is zeroed on both paths.
  */
 public synchronized void updateFromSensor(RecalcOrigin origin, CalibrationState calibrationState, TimeLimit timeLimit /* pode ser null */,
   double distanceMeters, int distanceGPS, Calendar timeNow) {
  if (timeLimit != null) {
   this.timeOffset = 0;
  } else {
   this.timeOffset = 0;
  }
  if (timeLimit != null) {
   calcKmhReal(origin, timeLimit.limit, AppConfig.getCurrentConfig().getReferenceTime(), calibrationState.getTimer());
  } else
   updateTime(origin, timeNow, AppConfig.getCurrentConfig().getReferenceTime(), calibrationState.getTimer());

  calcDistance(origin, calibrationState);

  calcGrade(origin, calibrationState, distanceMeters, distanceGPS, 0, timeNow, AppConfig.getCurrentConfig().getReferenceTime(), CalcType.CTE_CALC_TIPO_SENSOR_BLUE);
 }

 public synchronized void updateTime(RecalcOrigin origin, Calendar timeNow, int timeLong, StartState timeStart) {

  // The -1 is not read on the sensor calc-type path.
  getTimeNowReal(origin, timeNow, -1, timeLong, CalcType.CTE_CALC_TIPO_SENSOR_BLUE, timeStart);
 }

 /**
  * A distance band is kept in meterRanges when either its announce option or its sound option is
  * on.
  */
 public synchronized boolean isMeterRangeEnabled(DistanceBand faixa) {
  boolean retorno = false;
  retorno = isMeterAnnounceEnabled(faixa) || isMeterSoundEnabled(faixa);
  return retorno;
 }

 /**
  * A time band is kept in timeRanges when either its warn option or its announce option is on.
  */
 public synchronized boolean isTimeRangeEnabled(TimeBand faixa) {
  boolean retorno = false;
  retorno = isTimeWarnEnabled(faixa) || isTimeAnnounceEnabled(faixa);
  return retorno;
 }

 /**
  * Same walk as findMeterRange over timeRanges, using the flag mark and each entry's value as
  * threshold.
  */
 public synchronized TimeBand findTimeRange(int distanceSimple) {
  TimeBand retorno = TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;

  try {
   for (int i = 0; i < timeRanges.size(); i++) {
    int idx = (timeRanges.size() - 1) - i;
   }
   for (int i = 0; i < timeRanges.size(); i++) {
    int idx = (timeRanges.size() - 1) - i;

    if (timeRanges.get(idx).isFlag()) {
     retorno = timeRanges.get(idx).getLevel();
     continue;
    }
    if (distanceSimple >= timeRanges.get(idx).getValue()) {
     break;
    }

    retorno = timeRanges.get(idx).getLevel();
    timeRanges.get(idx).setFlag(true);
   }

  } catch (Exception ignored) {

  }
  return retorno;
 }

 /**
  * Rebuilds timeRanges like rebuildMeterRanges, clearing every flag mark.
  */
 public synchronized void rebuildTimeRanges() {
  timeRanges.clear();
  for (TimeBand tipo : TimeBand.values()) {
   if (tipo.equals(TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA)) {
    continue;
   }
   if (!isTimeRangeEnabled(tipo))
    continue;

   LevelReading leitura = new LevelReading();
   leitura.setLevel(tipo);
   leitura.setValue(tipo.getThreshold());

   timeRanges.add(leitura);
  }

  for (int i = 0; i < this.timeRanges.size(); i++) {
   int idx = (this.timeRanges.size() - 1) - i;
  }
 }

 /**
  * Maps each of the eight distance bands to its announce option. Any other band, including the
  * placeholder, gives false.
  */
 public synchronized boolean isMeterAnnounceEnabled(DistanceBand distanceBand) {
  switch (distanceBand) {
   case CTE_FAIXA_ABAIXO_DE_010m:
    if (AppConfig.getCurrentConfig().isMeterAnnounce010m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_020m:
    if (AppConfig.getCurrentConfig().isMeterAnnounce020m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_030m:
    if (AppConfig.getCurrentConfig().isMeterAnnounce030m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_050m:
    if (AppConfig.getCurrentConfig().isMeterAnnounce050m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_100m:
    if (AppConfig.getCurrentConfig().isMeterAnnounce100m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_200m:
    if (AppConfig.getCurrentConfig().isMeterAnnounce200m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_300m:
    if (AppConfig.getCurrentConfig().isMeterAnnounce300m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_500m:
    if (AppConfig.getCurrentConfig().isMeterAnnounce500m())
     return true;
    break;
   default:
    break;
  }

  return false;
 }

 /**
  * Maps each of the eight time bands to its announce option. Any other band gives false.
  */
 public synchronized boolean isTimeAnnounceEnabled(TimeBand theBand) {
  switch (theBand) {
   case CTE_FAIXA_ABAIXO_DE_02seg:
    if (AppConfig.getCurrentConfig().isTimeAnnounce02s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_03seg:
    if (AppConfig.getCurrentConfig().isTimeAnnounce03s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_04seg:
    if (AppConfig.getCurrentConfig().isTimeAnnounce04s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_05seg:
    if (AppConfig.getCurrentConfig().isTimeAnnounce05s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_08seg:
    if (AppConfig.getCurrentConfig().isTimeAnnounce08s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_10seg:
    if (AppConfig.getCurrentConfig().isTimeAnnounce10s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_15seg:
    if (AppConfig.getCurrentConfig().isTimeAnnounce15s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_20seg:
    if (AppConfig.getCurrentConfig().isTimeAnnounce20s())
     return true;
    break;
   default:
    break;
  }
  return false;
 }

 /**
  * Maps each of the eight distance bands to its warn option. Any other band gives false.
  */
 public synchronized boolean isMeterWarnEnabled(DistanceBand thebandval) {
  switch (thebandval) {
   case CTE_FAIXA_ABAIXO_DE_010m:
    if (AppConfig.getCurrentConfig().isMeterWarn010m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_020m:
    if (AppConfig.getCurrentConfig().isMeterWarn020m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_030m:
    if (AppConfig.getCurrentConfig().isMeterWarn030m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_050m:
    if (AppConfig.getCurrentConfig().isMeterWarn050m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_100m:
    if (AppConfig.getCurrentConfig().isMeterWarn100m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_200m:
    if (AppConfig.getCurrentConfig().isMeterWarn200m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_300m:
    if (AppConfig.getCurrentConfig().isMeterWarn300m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_500m:
    if (AppConfig.getCurrentConfig().isMeterWarn500m())
     return true;
    break;
   default:
    break;
  }
  return false;
 }

 /**
  * Maps each of the eight time bands to its warn option. Any other band gives false.
  */
 public synchronized boolean isTimeWarnEnabled(TimeBand thebandval) {
  switch (thebandval) {
   case CTE_FAIXA_ABAIXO_DE_02seg:
    if (AppConfig.getCurrentConfig().isTimeWarn02s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_03seg:
    if (AppConfig.getCurrentConfig().isTimeWarn03s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_04seg:
    if (AppConfig.getCurrentConfig().isTimeWarn04s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_05seg:
    if (AppConfig.getCurrentConfig().isTimeWarn05s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_08seg:
    if (AppConfig.getCurrentConfig().isTimeWarn08s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_10seg:
    if (AppConfig.getCurrentConfig().isTimeWarn10s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_15seg:
    if (AppConfig.getCurrentConfig().isTimeWarn15s())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_20seg:
    if (AppConfig.getCurrentConfig().isTimeWarn20s())
     return true;
    break;
   default:
    break;
  }
  return false;
 }

 /**
  * Maps each of the eight distance bands to its sound option. Any other band gives false.
  */
 public synchronized boolean isMeterSoundEnabled(DistanceBand thebandval) {
  switch (thebandval) {
   case CTE_FAIXA_ABAIXO_DE_010m:
    if (AppConfig.getCurrentConfig().isMeterSound010m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_020m:
    if (AppConfig.getCurrentConfig().isMeterSound020m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_030m:
    if (AppConfig.getCurrentConfig().isMeterSound030m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_050m:
    if (AppConfig.getCurrentConfig().isMeterSound050m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_100m:
    if (AppConfig.getCurrentConfig().isMeterSound100m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_200m:
    if (AppConfig.getCurrentConfig().isMeterSound200m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_300m:
    if (AppConfig.getCurrentConfig().isMeterSound300m())
     return true;
    break;
   case CTE_FAIXA_ABAIXO_DE_500m:
    if (AppConfig.getCurrentConfig().isMeterSound500m())
     return true;
    break;
   default:
    break;
  }
  return false;
 }

}
