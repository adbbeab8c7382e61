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

/**
 * Keeps walking state between calls in fields: the segment index, the band lists with their passed
 * marks, and the debouncers. Entry points synchronize on the instance, and fields such as
 * curPoint, nextPoint and digitos are scratch values overwritten on every call.
 */
public class FareCalculator {

 private List<ProximityReading> meterRanges = new ArrayList<>();
 private List<LevelReading> timeRanges = new ArrayList<>();

 private boolean rangeChanged;
 private int index;
 private int newIndex;
 private boolean bMudouPonto;
 private int timeOffset;
 private double deltaDistance;
 private IntPair cursor = new IntPair();
 private RoadPoint curPoint = new RoadPoint();
 private RoadPoint nextPoint = new RoadPoint();
 private RoadPoint prevPoint = new RoadPoint();
 private IntPair cte_RoadbookIndexAndValue = new IntPair();
 private int digitos;
 private int finalResultDistance;
 private DebouncedValue delayTnav = new DebouncedValue("TNAv", 200L, -10);
 private int speedStatus;
 private double distanceToNext;
 private long timeDelta;
 private DebouncedValue delayKmNav = new DebouncedValue("KmNav", 200L, 1000099);
 private RoadPoint sentinelEnd = new RoadPoint();
 private RoadPoint sentinelStart;

 /**
  * Sentinel points published in simple odometer mode; the second setDistanceMark call leaves
  * 999998.
  */
 public FareCalculator() {
  super();
  sentinelEnd.setType((byte) 1);
  sentinelEnd.setDistanceMark(0);
  sentinelEnd.setDistanceMark(999998);
  sentinelStart = new RoadPoint();
  sentinelStart.setType((byte) 2);
 }

 /**
  * Returns -1 when the point starts after timeMs; otherwise interpolates from the point's start
  * distance. Example: elapsed 3600 with pendente 600 and acuradez 10 adds 3600 * 600 / 3600 = 600.
  */
 private synchronized double getHorizontalDistance(long timeMs, RoadPoint ponto, int pendente, int acuradez) {
  if (ponto.getStartTime() > timeMs)
   return -1;
  int deltaMs = (int) (timeMs - ponto.getStartTime());

  double val = (double) deltaMs * pendente / (360.0 * acuradez);
  return val + ponto.getStartDistance();

 }

 /**
  * Fills result with the floored position and the point index, and returns the distance to the
  * point, or -1 when it cannot be computed. Without road points the result is 0 at index 0.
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
   idxPontoCorrente = getRoadIndex(bTemPonto, distMot, tempMot);
   prevPoint = RoadbookApi.getPoint(idxPontoCorrente - 1);
   curPoint = RoadbookApi.getPoint(idxPontoCorrente);
   nextPoint = RoadbookApi.getPoint(idxPontoCorrente + 1);
   int acuradez;
   switch (curPoint.getType()) {
    case 0:
     acuradez = 10;
     val = getHorizontalDistance(distMot, curPoint, curPoint.getSpeed(), acuradez);
     retorno = -1;
     try {
      deltaDistance = val - curPoint.getStartDistance();
      retorno = deltaDistance + DistanceCalc.getPointDistance(idxPontoCorrente);
     } catch (Exception ex2) {
     }
     break;
    case 1:
     if (nextPoint == null) {
      retorno = -1;
      val = -1;
      break;
     }
     int range = curPoint.getEndDistance() - curPoint.getStartDistance();
     int time = curPoint.getDuration();
     // A zero duration would divide by zero in the line below, so such a point yields -1.
     if (time == 0) {
      retorno = -1;
      break;
     }
     // Multiplying by 3600L and 100L keeps the product in long, so the range times these constants
     // cannot overflow int. With range 1000 and duration 36000, pendente is 10000. With acuradez
     // 1000, a full 36000 of elapsed time gives 36000 * 10000 / 360000 = 1000, exactly the range.
     // The point is thus interpolated linearly from its start distance to its end distance.
     int pendente = (int) (range * 3600L * 100L / time);

     acuradez = 1000;
     val = getHorizontalDistance(distMot, curPoint, pendente, acuradez);
     retorno = -1;
     try {
      deltaDistance = val - curPoint.getStartDistance();
      retorno = deltaDistance + DistanceCalc.getPointDistance(idxPontoCorrente);
     } catch (Exception ex2) {
     }
     break;
    // For type 2 the position is 0 when the next point starts at distance 0, otherwise the
    // previous point's end distance. A missing neighbour gives -1.
    case 2:
     try {
      if (prevPoint == null) {
       retorno = -1;
      } else if (nextPoint == null) {
       retorno = -1;
      } else {
       if (nextPoint.getStartDistance() == 0)
        val = 0;
       else
        val = prevPoint.getEndDistance();
       retorno = DistanceCalc.getPointDistance(idxPontoCorrente);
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

  result.setValue((int) Math.floor(val));
  result.setIndex(idxPontoCorrente);
  return retorno;
 }

 /**
  * Time left until the next point starts. It is -1 when there is no next point or timeMs lies
  * outside the current point's window. The long is narrowed to int.
  */
 private synchronized int getEstimatedTime(long timeMs, RoadPoint roadPointCurrent, RoadPoint roadPointNext) {
  long roadPointTime;
  if (roadPointNext == null) {
   roadPointTime = -1;
  } else {
   if (timeMs < roadPointCurrent.getStartTime()) {
    roadPointTime = -1;
   } else {
    if (timeMs >= roadPointNext.getStartTime()) {
     roadPointTime = -1;
    } else {
     roadPointTime = roadPointNext.getStartTime() - timeMs;
    }
   }
  }
  return (int) roadPointTime;
 }

 /**
  * Searches from the given start index first, then from 0, and falls back to the last point. Any
  * exception yields index 0.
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
  * Only raises flags and never clears them; callers reset the flag sets first. Example: 47 to 49
  * sets valueChanged only, while 49 to 51 sets both because the tens go from 4 to 5.
  */
 private void calculateDigits(IndexPair intPair, FlagState flagState, int intAtual) {

  if (intAtual == intPair.value) {
   return;
  }
  intPair.value = intAtual;
  flagState.valueChanged = true;
  int val = (intAtual / 10);
  if (val == intPair.tens) {
   return;
  }
  intPair.tens = val;
  flagState.tensChanged = true;
 }

 /**
  * The result holds a magnitude plus a sign flag. Discount mode writes -7, and a type 2 end point
  * writes -6.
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
   indexCurrent = RoadbookApi.getSegment(indexBeforeCurrent - 1).getRoadPointIndex();
   distTotal = RoadbookApi.getSegment(indexBeforeCurrent - 1).getStartDistance();
   curPoint = RoadbookApi.getPoint(indexCurrent);
   if (RoadbookApi.isEndPoint(indexCurrent) && curPoint.getType() == 2) {
    result.setValue(-6);
   } else {
    // A type 2 point takes the next point's start time. Other points derive the time from
    // travelled distance and speed, using 300 when the speed is zero or AferMath.isLess rates it
    // below 1e-5, so the division never uses zero.
    if (curPoint.getType() == 2) {
     indexCurrent = indexCurrent + 1;
     nextPoint = RoadbookApi.getPoint(indexCurrent);
     tempoTotal = nextPoint.getStartTime();
    } else {
     if (curPoint.getType() == 1) {
      double pendenteSrv = curPoint.getComputedSpeed();
      distRestante = ((distMot * 1.0d) - (distTotal * 1.0d)) * 3600.0;
      if (AferMath.isLess(pendenteSrv, 1e-5)) {
       pendenteSrv = 300;
      }
      tempoTotal = (int) (distRestante / pendenteSrv + curPoint.getStartTime());
     } else {
      int pendente = curPoint.getSpeed();
      distRestante = ((distMot * 1.0) - (distTotal * 1.0)) * 3600.0;
      if (pendente == 0)
       pendente = 300;
      tempoTotal = (int) (distRestante / pendente + curPoint.getStartTime());
     }

    }

    // Without a positive difference the time is added. With one, the result is the gap between
    // milliTimeNow and the target shifted by timeOffset, signed by which of the two is later.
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

 private synchronized void calcDistance(RecalcOrigin origin, CalibrationState calibrationState) {
  // Reads the difference set by the preceding time step, so every caller runs the time update
  // first.
  this.distanceToNext = calcDelta(cursor, calibrationState.getTimer().isDiferencaPositiva(),
    calibrationState.getTimer().getDiferenca(), calibrationState.getRoadCursor().getStartIndex());
  // A result of -1 or below leaves the cursor, distances and digit flags from the previous call in
  // place.
  if (distanceToNext > -1) {
   if (cursor.getValue() < 0) {
   }
   calibrationState.setCursor(cursor);
   calibrationState.setRefDistance(distanceToNext);
   // Flags are reset here so that calculateDigits reports only changes made in this call.
   calibrationState.refFlags.reset();
   calibrationState.vehicleFlags.reset();
   calculateDigits(calibrationState.refDigits, calibrationState.refFlags, calibrationState.getRoadCursor().getDistance());

   if (AppConfig.getCurrentConfig().getOptions().isbTemTelaKmVeiculo()) {
    calibrationState.setVehicleDistance(getAdjustedDistance(cursor.getValue()));
    calculateDigits(calibrationState.vehicleDigits, calibrationState.vehicleFlags, calibrationState.getVehicleDistance());
   }
  }
 }

 private synchronized void calcGrade(RecalcOrigin origin, CalibrationState calibrationState, double distanceMeters, int timetmp,
   int timeShort, Calendar timeNow, int timeLong, CalcType calcType) {
  calibrationState.setDistance(distanceMeters);
  calibrationState.setSpeed(timetmp);
  // The simple odometer and survey modes only publish the floored raw distance at index 0 with the
  // fixed sentinel points. They return before any roadbook lookup.
  if (AppConfig.getCurrentConfig().getOptions().isbHodomDigitalSimples()
    || (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador() && AppConfig.getCurrentConfig().getTipoProva().equals(
      EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO))) {
   cte_RoadbookIndexAndValue.setIndex(0);
   cte_RoadbookIndexAndValue.setValue(AferMath.floorToInt(distanceMeters));
   calibrationState.setPosition(cte_RoadbookIndexAndValue);
   calibrationState.setCurrentRoadPoint(sentinelEnd);
   calibrationState.setNextRoadPoint(sentinelStart);
   return;
  }

  double distanceRef;
  if (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador() && AppConfig.getCurrentConfig().getTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA)) {
   // The conference distance is the raw distance minus the offset, floored at 0.
   digitos = AferMath.floorToInt(distanceMeters) - calibrationState.getDistanceOffset();
   if (digitos < 0)
    digitos = 0;
   calibrationState.setConferenceDistance(digitos);
   // newIndex still holds the value from the previous call here; it is recomputed from distanceRef
   // further down.
   digitos = DistanceCalc.resolveConferenceIndex(newIndex, calibrationState.getConferenceDistance(), AppConfig.getCurrentConfig().getConferenceTolerance());
   if (calibrationState.getConferenceIndex().getIndex() != digitos)
    calibrationState.getConferenceIndex().setChanged(true);
   calibrationState.getConferenceIndex().setIndex(digitos);

   distanceRef = calibrationState.getConferenceDistance();
  } else {
   distanceRef = distanceMeters;
  }
  index = calibrationState.getSegmentCursor().getIndex();
  newIndex = DistanceCalc.resolveIndex(AferMath.floorToInt(distanceRef), index);
  if (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador())
   DistanceCalc.fillPosition(newIndex, (int) distanceRef, calibrationState.getOrgPosition());
  // The segment code falls back to 0 when the lookup throws. Crossing into or out of status 3
  // raises the entered or left event.
  if (newIndex != index) {
   calibrationState.getEvents().setPointChanged(true);
   try {
    digitos = RoadbookApi.getSegment(newIndex).getCode();
    calibrationState.setSegmentCode(digitos);
   } catch (Exception ex) {
    calibrationState.setSegmentCode(0);
   }
   byte statusOld = DistanceCalc.getStatus(index);
   byte statusNow = DistanceCalc.getStatus(newIndex);
   if (statusOld == 3 && statusNow != 3)
    calibrationState.getEvents().setLeftTimedSection(true);
   else if (statusOld != 3 && statusNow == 3)
    calibrationState.getEvents().setEnteredTimedSection(true);

   // The section value is taken for steps of one, two or three segments. A one-step move counts
   // only when the distance sits exactly on the new segment's distance. Lookup failures are
   // ignored.
   try {
    if ((newIndex - index) == 1) {
     if (AferMath.floorToInt(distanceRef) == RoadbookApi.getSegment(newIndex).getDistance()
       && DistanceCalc.getStatus(index) == 2) {
      calibrationState.getEvents().setSectionValue(DistanceCalc.getIndexValue(index));
     }
    } else if ((newIndex - index) == 2) {
     if (DistanceCalc.getStatus(index) == 2) {
      calibrationState.getEvents().setSectionValue(DistanceCalc.getIndexValue(index));
     }
    } else if ((newIndex - index) == 3) {
     if (DistanceCalc.getStatus((newIndex - 2)) == 2) {
      calibrationState.getEvents().setSectionValue(DistanceCalc.getIndexValue((newIndex - 2)));
     }
    }
   } catch (Exception ignored) {

   }

  }
  // Stored before the remaining-distance and listing steps below, which read the cursor back.
  calibrationState.getSegmentCursor().setIndex(newIndex);
  // The previous type 1 index is this segment when it has type 1, otherwise the one indexOfValue
  // finds. The type 2 lookup below runs only in organizer mode.
  if (RoadbookApi.getSegment(newIndex).getRefType() != 1) {
   digitos = DistanceCalc.indexOfValue(newIndex, 1);
   calibrationState.setPrevTypeIndex(digitos);
  } else {
   calibrationState.setPrevTypeIndex(newIndex);
  }

  if (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador()) {
   if (RoadbookApi.getSegment(newIndex).getRefType() != 2) {
    digitos = DistanceCalc.indexOfValue(newIndex, 2);
    calibrationState.setNextTypeIndex(digitos);
   } else {
    calibrationState.setNextTypeIndex(newIndex);
   }
  }

  if (AppConfig.getCurrentConfig().getTipoProva().isbOrganizador()) {
   cte_RoadbookIndexAndValue = DistanceCalc.locate(AferMath.floorToInt(distanceMeters), newIndex);
  } else {
   DistanceCalc.fillPosition(newIndex, (int) distanceMeters, cte_RoadbookIndexAndValue);
  }

  // This compares against the position stored on the previous call, so it must run before
  // setPosition below overwrites it.
  if (!AppConfig.getCurrentConfig().isDiscountMode()) {
   if (calibrationState.getPosition().getIndex() != cte_RoadbookIndexAndValue.getIndex())
    calibrationState.getEvents().setSegmentChanged(true);
  }

  // In discount mode the position index is always -1. At index 0 the value stays 0. Otherwise
  // segments 1 to lastIdx are summed, and newIndex counts only when the distance sits exactly on
  // it. Example: distance 5000, with segments 1 and 3 discounted by 300 and 200 and lastIdx 3,
  // gives 4500. A negative result becomes 0.
  if (AppConfig.getCurrentConfig().isDiscountMode()) {
   cte_RoadbookIndexAndValue.setIndex(-1);
   cte_RoadbookIndexAndValue.setValue(0);
   if (newIndex == 0) {
    cte_RoadbookIndexAndValue.setValue(0);
   } else {

    int lastIdx;

    if (AferMath.floorToInt(distanceRef) == RoadbookApi.getSegment(newIndex).getDistance()) {
     lastIdx = newIndex;
    } else {
     lastIdx = newIndex - 1;
    }

    // total length of the discounted segments already passed
    int discountTotal = 0;
    for (int i = 1; i <= lastIdx; i++) {
     if (RoadbookApi.getSegment(i).isDiscounted()) {
      discountTotal = discountTotal + RoadbookApi.getSegment(i).getDiscountLength();
     }
    }

    int remaining = AferMath.floorToInt(distanceRef) - discountTotal;
    if (remaining < 0)
     remaining = 0;
    cte_RoadbookIndexAndValue.setValue(remaining);
   }

   calibrationState.setPosition(cte_RoadbookIndexAndValue);
  } else {
   calibrationState.setPosition(cte_RoadbookIndexAndValue);
  }

  calibrationState.setCurrentRoadPoint(RoadbookApi.getPoint(cte_RoadbookIndexAndValue.getIndex()));
  calibrationState.setNextRoadPoint(RoadbookApi.getPoint(cte_RoadbookIndexAndValue.getIndex() + 1));
  getTimeNow(calibrationState.getTimeDiff(), newIndex, distanceRef, calibrationState.getTimer().isDiferencaPositiva(),
    calibrationState.getTimer().getTime(), calibrationState.getTempoDif(), calibrationState.getTimer().getDiferenca());
  timeDelta = Calendar.getInstance().getTimeInMillis();
  // Rounds the time difference to tens and stores the sign in the last digit. For example, 1234
  // positive becomes 1231 and 1234 negative becomes 1230, so a sign flip alone also counts as a
  // change for the debouncer.
  finalResultDistance = Math.round(1.0F * calibrationState.getTimeDiff().getValue() / 10.0F);
  finalResultDistance = (finalResultDistance * 10);
  if (calibrationState.getTimeDiff().isPositive())
   finalResultDistance = finalResultDistance + 1;
  else
   finalResultDistance = finalResultDistance + 0;
  // timetmp is -1 when called from update, which always selects 50L.
  if (timetmp > 5)
   delayTnav.setInterval(250L);
  else
   delayTnav.setInterval(50L);
  if (delayTnav.hasChanged(timeDelta, finalResultDistance)) {
   calibrationState.getTimeDiffDisplay().update(calibrationState.getTimeDiff());
  }
  digitos = calibrationState.getCurrentRoadPoint().getEndDistance() - calibrationState.getPosition().getValue();
  if (digitos < 0)
   digitos = 0;
  calibrationState.setDistanceToPointEnd(digitos);
  if (AppConfig.getCurrentConfig().getOptions().isbEhComparado()) {
   calibrationState.setEstimatedTime(getEstimatedTime(calibrationState.getTimer().getDiferenca(), calibrationState.getCurrentRoadPoint(), calibrationState.getNextRoadPoint()));
  } else {
   calibrationState.setEstimatedTime(AferMath.divide(calibrationState.getTempoMatriz(), calibrationState.getDistanciaTotal()));
  }

  digitos = RoadbookApi.getSegment(calibrationState.getSegmentCursor().getIndex()).getDistance() - ((int) distanceRef);
  if (digitos < 0)
   digitos = 0;
  calibrationState.setDistanceToCurrent(digitos);

  digitos = (RoadbookApi.getSegment(calibrationState.getPrevTypeIndex()).getDistance()) - ((int) distanceRef);
  if (digitos < 0)
   digitos = 0;
  calibrationState.setDistanceToPrevType(digitos);

  digitos = RoadbookApi.getSegment(calibrationState.getNextTypeIndex()).getDistance() - ((int) distanceRef);
  if (digitos < 0)
   digitos = 0;
  calibrationState.setDistanceToNextType(digitos);
  calibrationState.setLocalRate(AferMath.divide(calibrationState.getTempoMatriz(), calibrationState.getDistanciaMatriz()));

  if (newIndex != index) {
   // only a forward step of at most two points counts as a point change
   bMudouPonto = true;
   if (newIndex < index) {
    bMudouPonto = false;
   } else if (newIndex - index > 2) {
    bMudouPonto = false;
   }
   if (bMudouPonto) {
    // The timer starts with the index left behind, not the new one.
    calibrationState.getPointTimer().start(index, calibrationState.getTimer().getTime(), calibrationState.getCurrentDistance());
    calibrationState.getEvents().setPointAdvanced(true);
   }
  } else {
   // A running timer is checked only while the index stays unchanged.
   boolean bTimerReached = calibrationState.getPointTimer().isActive() && calibrationState.getPointTimer().check(calibrationState.getTimer().getTime(), calibrationState.getCurrentDistance(), calibrationState.getDistanciaMatriz());
   if (bTimerReached)
    calibrationState.getEvents().setReferenceUpdated(true);
  }

  if (calibrationState.isInactive()) {
  }

  if (calibrationState.getEvents().isBandPending()) {
  }

  if (calibrationState.getEvents().isPointListChanged()) {
  }

  if (calibrationState.getEvents().isEnteredTimedSection()) {
  }

  rangeChanged = false;
  // A pending band combined with a changed reference resets both band types to their reinit values
  // and forces the rebuild below.
  if (calibrationState.getEvents().isBandPending() && calibrationState.getReference() != calibrationState.lastReference) {
   calibrationState.distanceBand = DistanceBand.CTE_FAIXA_MUDOU_REF_REINITx;
   calibrationState.timeBand = TimeBand.CTE_FAIXA_MUDOU_REF_REINIT;
   rangeChanged = true;
  }

  int valorRegre;
  boolean bFXDefinida;

  final boolean REGREVOZPORDISTANCIA = AppConfig.getCurrentConfig().getVozKmRegrTipo().equals(EnumVozKmRegrTipo.CTE_KM_REGRE_POR_DISTANCIA);
  if (REGREVOZPORDISTANCIA)
   valorRegre = calibrationState.getDistanciaMatriz();
  else
   valorRegre = calibrationState.getTempoRestante();

  // Entering a timed section or a reference change rebuilds the list, which clears all passed
  // marks. The band stays pending while the countdown value is still below the first entry's
  // threshold. An empty list gives -1, which skips that test.
  if (calibrationState.getEvents().isEnteredTimedSection() || rangeChanged) {
   if (REGREVOZPORDISTANCIA) {
    rebuildMeterRanges();
    digitos = getNextMeterRangeCode();
    calibrationState.distanceBand = findMeterRange(valorRegre);
    bFXDefinida = calibrationState.distanceBand.isDefined();
   } else {
    rebuildTimeRanges();
    digitos = getNextRangeCode();
    calibrationState.timeBand = findTimeRange(valorRegre);
    bFXDefinida = calibrationState.timeBand.isDefined();
   }
   calibrationState.lastReference = calibrationState.getReference();
   // Band events are raised only with a nonzero distance and a defined band.
   if ((calibrationState.getDistanciaMatriz() != 0) && (bFXDefinida)) {
    calibrationState.getEvents().setBandPending(false);
    if ((digitos != -1) && (valorRegre < digitos))
     calibrationState.getEvents().setBandPending(true);
    if (REGREVOZPORDISTANCIA) {
     calibrationState.getEvents().setDistanceBand(calibrationState.distanceBand);
    } else {
     calibrationState.getEvents().setTimeBand(calibrationState.timeBand);
    }
   }
  } else {
   // Otherwise an event fires only for a defined band that differs from the stored one, and an
   // inactive state resets both bands.
   if (calibrationState.isInactive()) {
    calibrationState.distanceBand = DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    calibrationState.timeBand = TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
   } else {
    DistanceBand dfbNova = DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    bFXDefinida = false;
    TimeBand dftNova = TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    if (REGREVOZPORDISTANCIA) {
     dfbNova = findMeterRange(valorRegre);
     bFXDefinida = dfbNova.isDefined() && !(dfbNova.equals(calibrationState.distanceBand));
    } else {
     dftNova = findTimeRange(valorRegre);
     bFXDefinida = dftNova.isDefined() && !(dftNova.equals(calibrationState.timeBand));
    }
    if (bFXDefinida) {
     if (REGREVOZPORDISTANCIA) {
      calibrationState.getEvents().setDistanceBand(dfbNova);
      calibrationState.distanceBand = dfbNova;
     } else {
      calibrationState.getEvents().setTimeBand(dftNova);
      calibrationState.timeBand = dftNova;
     }
     calibrationState.getEvents().setBandPending(false);
    }
   }

  }

  int iPtoCupom;
  // Walks 13 segments, from three before the cursor to nine after it. Unlisted segments get
  // 1000099 as their remaining value.
  for (int idx = 0; idx < 13; idx++) {
   iPtoCupom = calibrationState.getSegmentCursor().getIndex() - 3 + idx;
   RoadSegment ptoAtual = RoadbookApi.getSegment(iPtoCupom);
   if (ptoAtual.isListed()) {
    digitos = ptoAtual.getDistance() - calibrationState.getCurrentDistance();
    // The list-changed event is raised only when a stored remaining distance differs from the new
    // one.
    if (RoadbookApi.getSegment(iPtoCupom).getRemaining() != digitos)
     calibrationState.getEvents().setPointListChanged(true);
    RoadbookApi.getSegment(iPtoCupom).setRemaining(digitos);
   } else {
    RoadbookApi.getSegment(iPtoCupom).setRemaining(1000099);
   }
  }

  // KmNav is the raw distance minus the reference distance. The shown value follows only when its
  // rounded value passes the debouncer.
  calibrationState.setKmNav(calibrationState.getRawDistance() - distanceRef);
  digitos = (int) Math.round(calibrationState.getKmNav());
  delayKmNav.setInterval(250L);
  if (delayKmNav.hasChanged(timeDelta, digitos)) {
   calibrationState.setKmNavShown(calibrationState.getKmNav());
  }

 }

 private synchronized void getTimeNowReal(RecalcOrigin origin, Calendar timeNow, int timeShort, int timeLong,
   CalcType calcTipo, StartState timeStart) {

  // The first case takes timeShort as it is. The sensor case derives the time from timeNow plus
  // the configured adjustment and the drift correction. Any other type leaves the time untouched
  // before the wrap below.
  switch (calcTipo) {
   case CTE_CALC_TIPO_DROID_PILOTO_RX_HODOM_VEL_HORACENT_LARGADA_OU_DALLAS_DO_SB:
    timeStart.setTime(timeShort, 2);
    break;
   case CTE_CALC_TIPO_SENSOR_BLUE:
    timeStart.setTimeCode(TimeCodec.toTimeCode(timeNow));
    ClockSync.syncWith(timeNow);
    timeStart.setTime(timeStart.getTimeCode() + AppConfig.getCurrentConfig().getTimeAdjust() + ClockSync.getDriftCorrection(),
      1);
    break;
   default:
    break;

  }

  // keep the time within one day
  if (timeStart.getTime() > 8640000)
   timeStart.setTime(timeStart.getTime() - 8640000, 3);
  // Only one day is added or removed in each direction, and a time of exactly 8640000 is left as
  // it is.
  if (timeStart.getTime() < 0)
   timeStart.setTime(timeStart.getTime() + 8640000, 3);

  // The change, redraw and update flags are raised only when the whole-second value changes;
  // changed is cleared first so that it reflects this call alone.
  speedStatus = TimeConvert.toDuration(timeStart.getTime(), false).seconds();
  timeStart.setChanged(false);
  if (timeStart.getSeconds() != speedStatus) {
   timeStart.setSeconds(speedStatus);
   timeStart.setRedrawPending(true);
   timeStart.setChanged(true);
   timeStart.setUpdatePending(true);
  }

  int diferenca;
  // The difference is the absolute gap between the start time and timeLong, with the sign kept in
  // the flag. Example: time 100 and timeLong 8639900 give 8639800, which exceeds the threshold
  // below and becomes 200 with the sign flipped to positive.
  if (timeStart.getTime() > timeLong) {
   diferenca = timeStart.getTime() - timeLong;
   timeStart.setDiferencaPositiva(true);
  } else {
   timeStart.setDiferencaPositiva(false);
   diferenca = timeLong - timeStart.getTime();
  }
  // more than three quarters of a day apart: measure across midnight instead
  if (diferenca > 6480000) {
   timeStart.setDiferencaPositiva(!timeStart.isDiferencaPositiva());
   diferenca = 8640000 - diferenca;
  }

  timeStart.setDiferenca(diferenca);
 }

 /**
  * Returns the first point from mIdx whose window, from its own start time up to the next point's
  * start time, contains tempMot. The scan stops at an end point. It returns -1 when nothing is
  * found or a lookup throws.
  */
 private int getRoadIndex2(boolean bTemPonto, int tempMot, int mIdx) {
  int i_index = -1;

  if (!bTemPonto) {
   return 0;
  }

  try {
   while (mIdx < RoadbookApi.getPointCount()) {
    if (RoadbookApi.isEndPoint(mIdx))
     break;
    RoadPoint point = RoadbookApi.getPoint(mIdx);
    RoadPoint nextPoint = RoadbookApi.getPoint(mIdx + 1);
    if (tempMot >= point.getStartTime()) {
     if (tempMot < nextPoint.getStartTime()) {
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
  getTimeNowReal(origin, null, timeShort, timeLong, CalcType.CTE_CALC_TIPO_DROID_PILOTO_RX_HODOM_VEL_HORACENT_LARGADA_OU_DALLAS_DO_SB, timeStart);
 }

 /**
  * Returns -1 on an empty list.
  */
 private synchronized int getNextRangeCode() {
  int i;
  if (timeRanges.size() > 0)
   i = this.timeRanges.get(0).getThreshold();
  else
   i = -1;
  return i;
 }

 /**
  * Scales by the odometer factor, truncates and clamps at 0; for example, 1000 with factor 1.02
  * gives 1020.
  */
 private synchronized int getAdjustedDistance(int distanceMeters) {
  digitos = (int) (distanceMeters * AppConfig.getCurrentConfig().getOdometerFactor());
  if (digitos < 0)
   digitos = 0;
  return digitos;
 }

 private synchronized int getNextMeterRangeCode() {
  int i;
  if (meterRanges.size() > 0)
   i = this.meterRanges.get(0).getThreshold();
  else
   i = -1;
  return i;
 }

 /**
  * Scans from the last entry down. An entry already passed gives its band and is skipped. The scan
  * stops at the first unpassed entry whose threshold is at or below the value; otherwise it marks
  * that entry passed. Marks stay until the list is rebuilt, so each band is reported once even if
  * the value rises again. An exception returns the band found so far.
  */
 public synchronized DistanceBand findMeterRange(int distanceSimple) {
  DistanceBand retorno = DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;

  try {

   for (int i = 0; i < this.meterRanges.size(); i++) {
    int idx = (this.meterRanges.size() - 1) - i;
   }

   for (int i = 0; i < this.meterRanges.size(); i++) {
    int idx = (this.meterRanges.size() - 1) - i;

    if (meterRanges.get(idx).isPassed()) {
     retorno = this.meterRanges.get(idx).getBand();
     continue;
    }
    if (distanceSimple >= this.meterRanges.get(idx).getThreshold()) {
     break;
    }

    retorno = this.meterRanges.get(idx).getBand();
    meterRanges.get(idx).setPassed(true);

   }

  } catch (Exception ignored) {

  }
  return retorno;
 }

 /**
  * Entries follow enum declaration order, skipping the invalid marker and bands with neither
  * announce nor sound enabled.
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
   leitura.setBand(tipo);
   leitura.setThreshold(tipo.getThreshold());

   meterRanges.add(leitura);

  }

  for (int i = 0; i < this.meterRanges.size(); i++) {
   int idx = (this.meterRanges.size() - 1) - i;
  }

 }

 /**
  * Order matters. The time step fills the start state that calcDistance and calcGrade read, and
  * calcGrade sets the current road point that the speed below is taken from.
  */
 public synchronized void update(CalibrationState calibrationState, Calendar timeNow, RecalcOrigin origin) {
  this.timeOffset = 0;
  updateTime(origin, timeNow, AppConfig.getCurrentConfig().getReferenceTime(), calibrationState.getTimer());
  calcDistance(origin, calibrationState);
  calcGrade(origin, calibrationState, calibrationState.getRawDistance(), -1, 0, timeNow, AppConfig.getCurrentConfig().getReferenceTime(), CalcType.CTE_CALC_TIPO_SENSOR_BLUE);
  // The shown speed is the point's speed divided by 10; any other point type shows -10.
  if (calibrationState.getCurrentRoadPoint().getType() == 1) {
   int setPoint = (int) (calibrationState.getCurrentRoadPoint().getComputedSpeed() / 10.0);
   calibrationState.setSpeed(setPoint);
  } else if (calibrationState.getCurrentRoadPoint().getType() == 0) {
   int setPoint = calibrationState.getCurrentRoadPoint().getSpeed() / 10;
   calibrationState.setSpeed(setPoint);
  } else {
   int setPoint = -10;
   calibrationState.setSpeed(setPoint);
  }
 }

 public synchronized void calcKmh(RecalcOrigin origin, int timeShort, int timeLong, StartState timeStart) {
  calcKmhReal(origin, timeShort, timeLong, timeStart);
 }

 public synchronized void updateDistance(RecalcOrigin origin, CalibrationState calibrationState, double distanceMeters,
   int distanceGPS, int timeShort, int timeLong) {
  this.timeOffset = 0;
  calcKmh(origin, timeShort, timeLong, calibrationState.getTimer());
  calcDistance(origin, calibrationState);
  calcGrade(origin, calibrationState, distanceMeters, distanceGPS, timeShort, null, timeLong, CalcType.CTE_CALC_TIPO_DROID_PILOTO_RX_HODOM_VEL_HORACENT_LARGADA_OU_DALLAS_DO_SB);
 }

 public synchronized void updateFromSensor(RecalcOrigin origin, CalibrationState calibrationState, TimeLimit timeLimit /* pode ser null */,
   double distanceMeters, int distanceGPS, Calendar timeNow) {
  if (timeLimit != null) {
   this.timeOffset = 0;
  } else {
   this.timeOffset = 0;
  }
  // With a time limit, the start time comes from its limit through the timeShort path; without
  // one, it comes from the clock.
  if (timeLimit != null) {
   calcKmhReal(origin, timeLimit.limit, AppConfig.getCurrentConfig().getReferenceTime(), calibrationState.getTimer());
  } else
   updateTime(origin, timeNow, AppConfig.getCurrentConfig().getReferenceTime(), calibrationState.getTimer());

  calcDistance(origin, calibrationState);

  calcGrade(origin, calibrationState, distanceMeters, distanceGPS, 0, timeNow, AppConfig.getCurrentConfig().getReferenceTime(), CalcType.CTE_CALC_TIPO_SENSOR_BLUE);
 }

 public synchronized void updateTime(RecalcOrigin origin, Calendar timeNow, int timeLong, StartState timeStart) {

  getTimeNowReal(origin, timeNow, -1, timeLong, CalcType.CTE_CALC_TIPO_SENSOR_BLUE, timeStart);
 }

 /**
  * Only the announce and sound settings count here; warn settings are not consulted.
  */
 public synchronized boolean isMeterRangeEnabled(DistanceBand faixa) {
  boolean retorno = false;
  retorno = isMeterAnnounceEnabled(faixa) || isMeterSoundEnabled(faixa);
  return retorno;
 }

 public synchronized boolean isTimeRangeEnabled(TimeBand faixa) {
  boolean retorno = false;
  retorno = isTimeWarnEnabled(faixa) || isTimeAnnounceEnabled(faixa);
  return retorno;
 }

 public synchronized TimeBand findTimeRange(int distanceSimple) {
  TimeBand retorno = TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;

  try {
   for (int i = 0; i < timeRanges.size(); i++) {
    int idx = (timeRanges.size() - 1) - i;
   }
   for (int i = 0; i < timeRanges.size(); i++) {
    int idx = (timeRanges.size() - 1) - i;

    if (timeRanges.get(idx).isPassed()) {
     retorno = timeRanges.get(idx).getBand();
     continue;
    }
    if (distanceSimple >= timeRanges.get(idx).getThreshold()) {
     break;
    }

    retorno = timeRanges.get(idx).getBand();
    timeRanges.get(idx).setPassed(true);
   }

  } catch (Exception ignored) {

  }
  return retorno;
 }

 /**
  * Built like the meter list, but a band is enabled when warn or announce is on.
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
   leitura.setBand(tipo);
   leitura.setThreshold(tipo.getThreshold());

   timeRanges.add(leitura);
  }

  for (int i = 0; i < this.timeRanges.size(); i++) {
   int idx = (this.timeRanges.size() - 1) - i;
  }
 }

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
