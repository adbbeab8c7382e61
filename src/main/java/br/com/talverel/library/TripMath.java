/*
 * Numeric and formatting helpers for RoadbookApi rows: turning a stored distance into an odometer
 * value, testing values against fixed upper bounds, offsetting a value by nr, building a one-line
 * row summary, and copying the current GPS location into a RouteFix. fillLocation writes 999998
 * for a missing location, which is the bound isValidCoord tests with AferMath.isLess.
 */
package br.com.talverel.library;

import android.database.Cursor;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;
import br.com.talverel.blackbox.BlackBoxController;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.roadbook.RoadbookApi;

public class TripMath
{
	/**
	 * A positive difference between the stored and segment distance is added to the forward
	 * odometer, and zero or negative to the row's own odometer. Stored 1500, row distance 1200 and
	 * forward odometer 5000 give 300+5000=5300.
	 */
	public static double adjustedDistance(int indGlobalRow, double storedDistance)
	{

		final double rsCalibraDesloc = storedDistance - RoadbookApi.getSegment(indGlobalRow).getDistance();
		double rsCalibraKm;

		if (rsCalibraDesloc > 0)
			rsCalibraKm = rsCalibraDesloc + RoadbookApi.getSegment(indGlobalRow).getForwardOdometer();
		else
			rsCalibraKm = rsCalibraDesloc + RoadbookApi.getSegment(indGlobalRow).getOdometer();
		return rsCalibraKm;
	}

	public static boolean isValidCoord(double rsCalibraKm) { return AferMath.isLess(rsCalibraKm, 999998); }
	/**
	 * A plain less-than against 999997, a lower bound than isValidCoord's 999998.
	 */
	public static boolean bothValid(double th, double rsCalibraKm) { return th < 999997 && rsCalibraKm < 999997; }
	public static boolean isValidIndex(int nr) { return nr > -1; }

	/**
	 * Values failing isValidCoord print as x-x instead of a number.
	 */
	public static String formatKm(double meters) { return isValidCoord(meters) ? AferFormatter.formatFixed(meters, DecimalPlaces.CTE_HUMA_CASA, false) : "x-x"; }

	/**
	 * With updateKmInMeters set, the value is kept whole when AferMath.isLess reports its
	 * magnitude below its distance from nr; otherwise nr is subtracted. Decimal-odometer configs
	 * keep the fraction, while others first pass through AferMath.floorToInt. With a decimal
	 * odometer and the flag off, 1234.5 and nr 1000 give 234.5.
	 */
	public static double computeOffsetDistance(int nr, double rsCalibraKm, boolean updateKmInMeters)
	{
		boolean continueToUpdateKmInMeters = false;

		if (updateKmInMeters)
		{
			final double hodoRoadBook = Math.abs(rsCalibraKm);
			final double rsRoadBook = Math.abs(rsCalibraKm - nr * 1d);
			continueToUpdateKmInMeters = AferMath.isLess(hodoRoadBook, rsRoadBook);
		}

		if (AppConfig.getCurrentConfig().usesDecimalOdometer())
			if (continueToUpdateKmInMeters)
				rsCalibraKm -= 0d;
			else
				rsCalibraKm -= (nr * 1d);
		else
		{
			rsCalibraKm = AferMath.floorToInt(rsCalibraKm);

			if (continueToUpdateKmInMeters)
				rsCalibraKm += 0;
			else
				rsCalibraKm -= nr;

			rsCalibraKm *= 1d;
		}

		return rsCalibraKm;
	}

	/**
	 * In CTE_PROVA_ORG_CONFERENCIA mode the summary takes the segment number and odometer from
	 * RoadbookApi. Otherwise the odometer comes from the RBE_HODOMETRO column of the adapter item
	 * at position, and no segment number is shown.
	 */
	public static String describeTrecho(RoadBookRowAdapter roadbookCursor, int position)
	{
		String txSumario;

		if (AppConfig.getCurrentConfig().getTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA))
		{
			txSumario = AferFormatter.formatStatusCode(RoadbookApi.getSegment(position).getRecordType()) + " Trc " + RoadbookApi.getSegment(position).getSegmentNumber() + " Hodom "
					+ AferFormatter.formatKm(RoadbookApi.getSegment(position).getOdometer(), EnumKmFormat.op3Casa_1m);

		}
		else
		{
			Cursor row = (Cursor) roadbookCursor.getItem(position);
			final int hodometroAtribuido = row.getInt(row.getColumnIndex("RBE_HODOMETRO"));

			txSumario = AferFormatter.formatStatusCode(RoadbookApi.getSegment(position).getRecordType()) + "  Hodom "
					+ AferFormatter.formatKm(hodometroAtribuido, EnumKmFormat.op3Casa_1m);
		}

		return txSumario;
	}

	/**
	 * With no location, both coordinates are set to 999998 and accuracy to 9999999, and timestamp
	 * is left unchanged. Otherwise latitude, longitude, accuracy and time are copied from the
	 * tracker's location.
	 */
	public static void fillLocation(RouteFix fix, BlackBoxController blackBoxController)
	{
		if ( blackBoxController.getGpsService().getTracker().getLocation() == null )
		{
			fix.latitude = 999998;
			fix.longitude = 999998;
			fix.accuracy = 9999999;
		}
		else
		{
			fix.latitude = blackBoxController.getGpsService().getTracker().getLocation().getLatitude();
			fix.longitude = blackBoxController.getGpsService().getTracker().getLocation().getLongitude();
			fix.accuracy = blackBoxController.getGpsService().getTracker().getLocation().getAccuracy();
			fix.timestamp = blackBoxController.getGpsService().getTracker().getLocation().getTime();
		}
	}
}
