/*
 * Reads the rows of a roadbook cursor into RoadBookEntry objects, decides where segments start,
 * accumulates HP_CENT ticks per row, and publishes one RoadPoint per segment start and one
 * RoadSegment per row through RoadbookApi. buildRoadBook runs the steps in a fixed order: load,
 * mark starts, write changed start flags back, accumulate ticks, build points, export rows, then
 * check odometers into an ErrorCollector. The list and RoadbookApi's shared lists are cleared and
 * rebuilt on each run.
 */
package br.com.talverel.roadbook2;

import android.database.Cursor;
import android.os.SystemClock;

import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.engine.route.RouteGrouper;
import br.com.talverel.engine.route.RouteIndexer;
import br.com.talverel.library.CursorReader;
import br.com.talverel.library.RoadbookDatabase;
import br.com.talverel.library.RouteFix;
import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.roadbook.RoadSegment;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbook.RoadbookError;
import br.com.talverel.roadbook.FileModel;
import br.com.talverel.validation.ErrorCollector;

import java.util.ArrayList;

public class RoadBookLoader
{
  /**
   * Returns baseHpCent plus the ticks for travelling from prevOdometer to currentOdometer. Type 0
   * derives them from distance and speed, types 1 and 2 add tntTdlCent whatever the distance, and
   * type 3 or any other value adds nothing. Example for type 0: prev 1000, current 2000, speed 600
   * gives 36,000,000 / 600 = 60,000, then / 10 = 6000.
   */
  static private int addScaledSpan(int baseHpCent, int segType, int prevOdometer, int currentOdometer, int tntTdlCent, int avgSpeed)
  {
    int span = 0;
    switch (segType)
    {
      case 0: // Tempo calculado pela velocidade media
        // Zero speed gives zero instead of dividing. Integer division truncates, and
        // 36000*distance is computed in long so large distances stay in range.
        span = avgSpeed == 0 ? 0 : (int) ((3600L * (currentOdometer - prevOdometer)) * 10 / avgSpeed / 10);
        break;
      case 1: // Tempo informado em centesimos
      case 2:
        span = tntTdlCent;
        break;
      case 3:
        span = 0;
        break;
    }

    return baseHpCent + span;
  }

  /**
   * Appends one entry per row in cursor order without clearing the list, and leaves the cursor
   * past its last row, so index n in the list matches row n.
   */
  public static synchronized void loadRecords(Cursor cur, ArrayList<RoadBookEntry> list)
  {
    RoadBookEntry regAtual;
    cur.moveToFirst();
    while (!cur.isAfterLast())
    {
      regAtual = new RoadBookEntry();

      regAtual.position = cur.getPosition();
      regAtual.rowId = cur.getInt(cur.getColumnIndex("_id"));
      regAtual.orderId = cur.getInt(cur.getColumnIndex("RBE_ORDER_ID"));
      regAtual.refWinId = cur.getInt(cur.getColumnIndex("RBE_REF_WIN_ID"));
      regAtual.odometerConf = CursorReader.readDouble(cur, "RBE_CONF_HODOM_APARENTE_DECIMAL");
      regAtual.odometer = cur.getInt(cur.getColumnIndex("RBE_HODOMETRO"));
      regAtual.zeroOdometer = RoadbookDatabase.isFlagSet(cur, "RBE_ZERA_HODOM");
      regAtual.recordType = cur.getInt(cur.getColumnIndex("RBE_TIPO_REGISTRO"));
      // When RBE_HP_CENT is absent the constructor's 0 stays, and a read failure stores -1;
      // markSegments resets hpCent to 0 either way.
      try
      {
        int colHpCent = cur.getColumnIndex("RBE_HP_CENT");
        if (colHpCent != -1)
          regAtual.hpCent = cur.getInt(colHpCent);
      }
      catch (Exception nse)
      {
        regAtual.hpCent = -1;
      }
      regAtual.refName = cur.getString(cur.getColumnIndex("RBE_NOME_REF"));
      regAtual.segmentStart = RoadbookDatabase.isFlagSet(cur, "RBE_EH_INICIO_TRC");
      regAtual.latitude = cur.getDouble(cur.getColumnIndex("RBE_WPT_LATITUDE"));
      regAtual.longitude = cur.getDouble(cur.getColumnIndex("RBE_WPT_LONGITUDE"));
      regAtual.segmentNumber = cur.getInt(cur.getColumnIndex("RBE_TRECHO_NUM"));
      regAtual.segmentType = cur.getInt(cur.getColumnIndex("RBE_TRC_TIPO"));
      // Type 0 rows keep only a speed and every other type only a fixed time, so later comparisons
      // read just one field.
      if (regAtual.segmentType == 0)
      {
        regAtual.tntTdlCent = 0;
        regAtual.avgSpeed = cur.getInt(cur.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA"));
      }
      else
      {
        regAtual.tntTdlCent = cur.getInt(cur.getColumnIndex("RBE_TRC_TNT_TDL_CENT"));
        regAtual.avgSpeed = 0;
      }

      list.add(regAtual);

      cur.moveToNext();
    }
  }

  /**
   * Clears collector.errorLines, then flags each segment whose odometer is below the previous one
   * with CTE_RBERRO_BAIXOUKM and records its position, unless the previous segment resets the
   * odometer. An exception at any position is swallowed and that position skipped. It reads
   * RoadbookApi's segments, so it runs after exportRecords.
   */
  public static void findBackwardOdometer(ErrorCollector collector)
  {
    RoadSegment rbREntry, rbRPrevia;
    collector.errorLines.clear();
    for (int pos = 0; pos < RoadbookApi.getSegmentCount(); pos++)
    {
      try
      {
        rbRPrevia = RoadbookApi.getSegment(pos - 1);
        rbREntry = RoadbookApi.getSegment(pos);
        RoadbookApi.getSegment(pos).getStatus().setError(RoadbookError.CTE_RBERRO_NONE_OK);
        if (rbREntry.hasOdometer() && rbRPrevia.hasOdometer() && (rbREntry.getOdometer() < rbRPrevia.getOdometer() && !rbRPrevia.isOdometerReset()))
        {

          RoadbookApi.getSegment(pos).getStatus().setError(RoadbookError.CTE_RBERRO_BAIXOUKM);
          RoadbookApi.getSegment(pos).getStatus().setDetail("");
          collector.errorLines.add(Integer.valueOf(pos));
        }
      }
      catch (Exception e)
      {
      }
    }
  }

  public static void logStage(String stageMsg)
  {
    for (int i = 0; i <= RoadbookApi.getSegmentCount() - 1; i++)
    {
      RoadSegment consumed = RoadbookApi.getSegment(i);
    }
  }
  public static void logRecords(String label, ArrayList<RoadBookEntry> lista, String name)
  {
    for (int i = 0; i <= lista.size() - 1; i++)
    {
      RoadBookEntry consumed = lista.get(i);
    }
  }

  public static void logCount(String stageMsg)
  {
    RoadPoint consumed;
    consumed = new RoadPoint();
    for (int i = 0; i < RoadbookApi.getPointCount(); i++)
    {
      consumed = RoadbookApi.getPoint(i);
    }
  }

  /**
   * Does nothing unless RoleUtils.isOrganizer() is true. markSegments must come first because
   * syncSegmentStarts, computeDistances and buildSegments read its start flags and numbers, and
   * buildSegments needs the hpCent values that computeDistances sets.
   */
  static public synchronized void buildRoadBook(String caller, RoadbookDatabase tripDb, Cursor cursor, ErrorCollector errs, ArrayList<RoadBookEntry> listaRAtual)
  {
    if (RoleUtils.isOrganizer())
    {
      listaRAtual.clear();
      RoadbookApi.getSegments().clear();
      RoadbookApi.getPoints().clear();

      loadRecords(cursor, listaRAtual);

      logRecords("(" + caller + ")Logo depois ler SQL", listaRAtual, "LISTA_RBE_ORI_ASD");

      markSegments(listaRAtual);
      // Only flags that differ are written; the cursor is requeried only if one was, while the
      // list already holds the new flags.
      if (syncSegmentStarts(tripDb, cursor, listaRAtual))
        cursor.requery();

      computeDistances(listaRAtual);
      buildSegments(listaRAtual, RoadbookApi.getPoints());
      exportRecords(listaRAtual, RoadbookApi.getSegments());
      RoadbookApi.getFileHeader().setModel(FileModel.CTE_ARQUIVO_DE_ROAD_BOOK_EDITAVEL_EXTENSAO_RBE);

      RoadbookApi.scanSegments("(" + caller + ")Pos Leiutura Ou Criacao Lista");
      logCount("(" + caller + ")Pos Leiutura Ou Criacao Lista");

      RouteIndexer.accumulateOffsets();

      findBackwardOdometer(errs);

      RouteGrouper.markGroups();
      RouteGrouper.scanCount();

      logStage("POS MARk ESTATICO");
    }
  }

  /**
   * Recomputes each row's start flag and number. Only recordType 1 rows can start a segment: the
   * first row, a type 2 row, a type change from the row before, a zeroed odometer outside type 3,
   * or a changed fixed time (type 1) or speed (type 0). Example with type/speed 0/500, 0/500,
   * 0/600, 1/x: starts at rows 0, 2, 3, numbered 1, 1, 2, 3.
   */
  synchronized static private void markSegments(ArrayList<RoadBookEntry> scan)
  {
    RoadBookEntry current = null;
    RoadBookEntry previous = null;
    int segmentSeq = 0;
    boolean started = false;

    for (int pos = 0; pos <= scan.size() - 1; pos++)
    {
      current = scan.get(pos);
      if (pos > 0)
        previous = scan.get(pos - 1);
      current.segmentStart = false;
      current.hpCent = 0;
      current.segmentNumber = 0;

      boolean shouldStart = pos == 0;
      if (current.recordType != 1)
        shouldStart = false;
      else if (current.segmentType == 2)
        shouldStart = true;
      else if (previous != null && previous.segmentType != current.segmentType)
        shouldStart = true;
      else if (current.segmentType != 3 && current.zeroOdometer)
        shouldStart = true;
      else if (previous != null && previous.segmentType == 1 && current.segmentType == 1 && previous.tntTdlCent != current.tntTdlCent)
        shouldStart = true;
      else if (previous != null && previous.segmentType == 0 && current.segmentType == 0 && previous.avgSpeed != current.avgSpeed)
        shouldStart = true;

      // Numbering begins at the first type 0, 1 or 2 row, so an earlier start row, such as a
      // leading type 3 row, keeps number 0.
      if (!started && (current.segmentType == 0 || current.segmentType == 1 || current.segmentType == 2))
        started = true;

      if (shouldStart && started)
        segmentSeq++;

      current.segmentNumber = segmentSeq;
      current.segmentStart = shouldStart;
    }
  }

  /**
   * Adds one RoadPoint per start row that is not type 3, holding its row index, hpCent as delay,
   * and speed or fixed time. Each start first gives the point at index segmentNumber - 2 (number 3
   * gives index 1) this row's odometer as its end unless that point is type 2; lookup failures are
   * ignored.
   */
  static private void buildSegments(ArrayList<RoadBookEntry> fullRBLine, ArrayList<RoadPoint> segments)
  {
    RoadBookEntry current, next;
    RoadPoint pontoAtual;
    int pos;
    boolean lastRecord;

    segments.clear();

    for (pos = 0; pos < fullRBLine.size(); pos++)
    {
      current = fullRBLine.get(pos);
      lastRecord = pos == fullRBLine.size() - 1;
      if (lastRecord)
        next = new RoadBookEntry();
      else
        next = fullRBLine.get(pos + 1);

      if (current.segmentStart && current.segmentType != 3)
      {
        try
        {
          int targetIndex = current.segmentNumber;
          if (targetIndex > 1)
          {
            targetIndex--;
            targetIndex--;
            if (segments.get(targetIndex).getType() != 2)
              segments.get(targetIndex).setEnd(current.odometer);   /* Odometro final do trecho anterior */
          }
        }
        catch (Exception e)
        {
        }

        pontoAtual = new RoadPoint();
        pontoAtual.setLinkIndex(pos);
        pontoAtual.setDelay(current.hpCent);
        pontoAtual.setType((byte) current.segmentType);
        if (pontoAtual.getType() == 0)
          pontoAtual.setSpeed(current.avgSpeed);
        else
          pontoAtual.setDuration(current.tntTdlCent);

        // A type 2 point takes start and end from the next row's odometer, or 0 when there is no
        // next row (the blank entry has recordType -1) or its effective odometer is 0.
        if (pontoAtual.getType() == 2)
        {
          if (next.recordType == -1 || next.effectiveOdometer() == 0)
          {
            pontoAtual.setStart(0);
            pontoAtual.setEnd(0);
          }
          else
          {
            pontoAtual.setStart(next.odometer);
            pontoAtual.setEnd(next.odometer);
          }
        }
        else
        {
          pontoAtual.setStart(current.effectiveOdometer());
        }
        segments.add(pontoAtual);
      }
    }

    // The last point's end is always 999999, replacing any end set before.
    if (segments.size() > 0)
      segments.get(segments.size() - 1).setEnd(999999);   /* Odometro final do ultimo trecho */
  }

  /**
   * Walks the cursor from its first row pairing row n with scan item n, so scan needs at least as
   * many items as rows. Each row whose RBE_EH_INICIO_TRC differs gets a RouteFix with idleTimeout
   * 1 for a start or 0 otherwise. Returns true if any row was written.
   */
  synchronized static public boolean syncSegmentStarts(RoadbookDatabase tripDb, Cursor cursor, ArrayList<RoadBookEntry> scan)
  {
    RouteFix data;
    long rowId;
    int pos;
    RoadBookEntry current;
    boolean dbFlag, updateNeeded;

    updateNeeded = false;
    cursor.moveToFirst();
    pos = 0;
    while (!cursor.isAfterLast())
    {
      current = scan.get(pos);
      dbFlag = RoadbookDatabase.isFlagSet(cursor, "RBE_EH_INICIO_TRC");
      if (current.segmentStart != dbFlag)
      {
        data = new RouteFix();
        data.idleTimeout = 0;
        if (current.segmentStart)
          data.idleTimeout = 1;

        rowId = cursor.getInt(cursor.getColumnIndex("_id"));
        if (rowId != current.rowId)
        {
        }

        tripDb.updateRecord(rowId, data);
        updateNeeded = true;
      }
      pos++;
      cursor.moveToNext();
    }

    return updateNeeded;
  }

  /**
   * Sets each row's hpCent to the ticks at which it is reached, counted from the latest start
   * before it. The reference begins as a blank type 2 entry with no time, so the first numbered
   * row gets 0; rows numbered 0 repeat the last value.
   */
  synchronized static private void computeDistances(ArrayList<RoadBookEntry> scan)
  {
    RoadBookEntry previous = new RoadBookEntry();
    previous.segmentType = 2;
    previous.tntTdlCent = 0;
    RoadBookEntry refTnRegAtual = previous;

    int accHpCent = 0;
    for (int pos = 0; pos <= scan.size() - 1; pos++)
    {
      RoadBookEntry current = scan.get(pos);
      if (current.segmentNumber != 0)
      {
        if (current.segmentNumber == 2)
          SystemClock.sleep(1);

        // Measured from the reference's effective odometer to this row's raw one: reference at
        // 1000, type 0, speed 600, hpCent 0 and row at 2000 give 6000. A start becomes the
        // reference only after its own value is set.
        accHpCent = addScaledSpan(refTnRegAtual.hpCent, refTnRegAtual.segmentType, refTnRegAtual.effectiveOdometer(), current.odometer, refTnRegAtual.tntTdlCent, refTnRegAtual.avgSpeed);
      }

      current.hpCent = accHpCent;
      if (current.segmentStart)
        refTnRegAtual = current;
      else
        current = refTnRegAtual;
    }
  }

  /**
   * Copies the rows in order, so RoadbookApi segment i is row i; these indexes are what the error
   * check reports.
   */
  static private void exportRecords(ArrayList<RoadBookEntry> fullRBLine, ArrayList<RoadSegment> roadBE)
  {
    roadBE.clear();
    for (int i = 0; i < fullRBLine.size(); i++)
    {
      RoadSegment rba = new RoadSegment();
      rba.setSegmentStart(fullRBLine.get(i).segmentStart);
      rba.setZeroOdometer(fullRBLine.get(i).zeroOdometer);
      rba.setOdometer(fullRBLine.get(i).odometer);
      rba.setSegmentNumber(fullRBLine.get(i).segmentNumber);
      rba.setRecordType(fullRBLine.get(i).recordType);
      rba.setText(fullRBLine.get(i).refName);
      rba.setLat(fullRBLine.get(i).latitude);
      rba.setLon(fullRBLine.get(i).longitude);
      rba.setSegmentType(fullRBLine.get(i).segmentType);
      rba.setHpCent(fullRBLine.get(i).hpCent);
      rba.setAvgSpeed(fullRBLine.get(i).avgSpeed);
      rba.setTntTdlCent(fullRBLine.get(i).tntTdlCent);
      rba.setRowId(fullRBLine.get(i).rowId);
      rba.setOrder(fullRBLine.get(i).orderId);
      rba.setOdometerConf(fullRBLine.get(i).odometerConf);
      roadBE.add(rba);
    }
  }
}
