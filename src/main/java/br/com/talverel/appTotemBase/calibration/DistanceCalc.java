/*
 * Static helpers that relate distances to roadbook segments and points fetched from RoadbookApi.
 * locate first uses nearestValid to pick a segment whose window (distance minus partial, up to
 * distance) holds the input, then fillPosition turns that segment into a point index and odometer
 * pair. findIndexOf maps such a pair back to a distance. resolveIndex compares an input distance
 * with the segments before, at and after iSeg, using the receptive mode from AppConfig. Several
 * methods write shared static scratch fields, which hold only the values of the latest call.
 */
package br.com.talverel.appTotemBase.calibration;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.library.TripMath;
import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.roadbook.RoadSegment;
import br.com.talverel.roadbook.RoadbookApi;

public class DistanceCalc
{
	/**
	 * offset and prevIndex are written by fillPosition, and rangeMin by isValidAt.
	 */
	private static int offset;
	private static int prevIndex;
	private static int rangeMin;

	/**
	 * Written by resolveIndex; an invalid neighbor keeps the sentinel 1000009.
	 */
	private static int deltaPrev;
	private static int deltaCur;
	private static int deltaNext;
	private static int minDelta;

	/**
	 * Whether each neighbor's distance lies within range of the input.
	 */
	private static boolean nearPrev;
	private static boolean nearCur;
	private static boolean nearNext;

	/**
	 * Whether each neighbor's odometer conf passes TripMath.isValidCoord.
	 */
	private static boolean okPrev;
	private static boolean okCur;
	private static boolean okNext;


	/**
	 * Replaced by findIndexOf with the point it looks up.
	 */
	private static RoadPoint cachedPoint = new RoadPoint();



	/**
	 * Returns -1 when the segment is invalid or any lookup throws, 3 when the segment has no
	 * points, and otherwise the type of the segment's point.
	 */
	public static synchronized byte getStatus(int km)
	{
		byte result = -1;

		try
		{
			RoadSegment roadSegment = RoadbookApi.getSegment(km);

			if (roadSegment.isValid())
			{
				if (roadSegment.getPointCount() == 0)
				{
					result = (byte) 3;
				}
				else
				{
					RoadPoint point = RoadbookApi.getPoint(RoadbookApi.getSegment(km).getPointIndex());
					result = point.getType();
				}
			}
		}
		catch (Exception e)
		{
		}

		return result;
	}




	/**
	 * Walks backwards to the nearest segment flagged as a segment start, and returns 0 when none
	 * is found.
	 */
	public static int findLowerStop(int km, double limitPerce)
	{
		// The search starts at km only when AferMath.floorToInt of limitPerce equals km's segment
		// distance; otherwise it starts at km - 1.
		int start = AferMath.floorToInt(limitPerce) != RoadbookApi.getSegment(km).getDistance()? km - 1 : km;

		for (int i = start; i >= 0; i--)
		{
			if (RoadbookApi.getSegment(i).isSegmentStart())
				return i;
		}
		return 0;
	}



	/**
	 * Retorna a distância do segmento ao qual o ponto informado pertence.
	 */
	public static synchronized int getRefDistance(int lastRawIndex)
	{
		try
		{
			// Goes from the point to its segment index, then to that segment's distance; if either
			// lookup throws, the result is 0.
			return RoadbookApi.getSegment(RoadbookApi.getPoint(lastRawIndex).getSegmentIndex()).getDistance();
		}
		catch (Exception e)
		{
			return 0;
		}
	}




	/**
	 * Tries idxHint first, then a window of three segments either side of it, then the whole list,
	 * and finally falls back to the last index.
	 */
	public static synchronized int nearestValid(int distance, int idxHint)
	{
		// A distance of 0 maps straight to segment 0 without any check.
		if (distance == 0)
			return 0;

		if (isValidAt(distance, idxHint))
			return idxHint;

		// The window is clamped to the list: with 10 segments, idxHint 1 gives 0 to 4 and idxHint
		// 8 gives 5 to 9.
		int rangeStart = (idxHint - 3 < 0) ? 0 : idxHint - 3;
		int rangeEnd   = (idxHint + 3 > RoadbookApi.getSegmentCount() - 1) ? RoadbookApi.getSegmentCount() - 1 : idxHint + 3;

		int val = findValid(distance, rangeStart, rangeEnd);

		if (val == -1)
		{
			val = findValid(distance, 0, RoadbookApi.getSegmentCount() - 1);
			// When no segment matches, the last segment index is returned instead of -1.
			if (val == -1)
				val = RoadbookApi.getSegmentCount() - 1;
		}

		return val;
	}





	/**
	 * Returns iSeg - 1, iSeg or iSeg + 1 when that segment matches inputDistance within range, or
	 * -1; any receptive mode other than the two handled below also yields -1.
	 */
	public static int resolveIndex(int iSeg, int inputDistance, int range)
	{
		// The sentinel keeps an invalid neighbor out of range unless range is at least 1000009.
		deltaPrev = 1000009;
		deltaCur  = 1000009;
		deltaNext = 1000009; 

		switch(AppConfig.getCurrentConfig().getReceptiveMode())
		{
			case CTE_RECEPTIVA_SE_TEM_CONF_NAO_VALEx:
				{
					if (RoadbookApi.getSegment(iSeg - 1).isValid())
						deltaPrev = RoadbookApi.getSegment(iSeg - 1).getDistance() - inputDistance;
				
					if (RoadbookApi.getSegment(iSeg + 0).isValid())
						deltaCur  = RoadbookApi.getSegment(iSeg + 0).getDistance() - inputDistance;
				
					if (RoadbookApi.getSegment(iSeg + 1).isValid())
						deltaNext = RoadbookApi.getSegment(iSeg + 1).getDistance() - inputDistance;
				
				
					nearPrev = Math.abs(deltaPrev) <= range;
					nearCur  = Math.abs(deltaCur)  <= range;
					nearNext = Math.abs(deltaNext) <= range;
				
					okPrev = TripMath.isValidCoord(RoadbookApi.getSegment(iSeg - 1).getOdometerConf());
					okCur  = TripMath.isValidCoord(RoadbookApi.getSegment(iSeg + 0).getOdometerConf());
					okNext = TripMath.isValidCoord(RoadbookApi.getSegment(iSeg + 1).getOdometerConf());
				
					// No neighbor lies within range.
					if (!(nearPrev || nearCur || nearNext))
						return -1;
				
					// Prioridade: aceitar o PRIMEIRO match válido
					if (nearPrev )
					{
						// A near neighbor is taken only when its odometer conf fails isValidCoord;
						// if every near neighbor has a valid conf, control falls through to -1.
						if (!okPrev)
							return iSeg - 1;
					}
				
					if (nearCur)
					{
						if (!okCur)
							return iSeg + 0;
					}
				
					if (nearNext)
					{
						if (!okNext)
							return iSeg + 1;
					}
				
				
				}
				break;
			
				
			case CTE_RECEPTIVA_SOMENTE_KM:
				{
					if (RoadbookApi.getSegment(iSeg - 1).isValid())
						deltaPrev = RoadbookApi.getSegment(iSeg - 1).getDistance() - inputDistance;
				
					if (RoadbookApi.getSegment(iSeg + 0).isValid())
						deltaCur = RoadbookApi.getSegment(iSeg + 0).getDistance() - inputDistance;
				
					if (RoadbookApi.getSegment(iSeg + 1).isValid())
						deltaNext = RoadbookApi.getSegment(iSeg + 1).getDistance() - inputDistance;
				
					// menor diferença em módulo
					minDelta = Math.min(Math.abs(deltaPrev),
									Math.min(Math.abs(deltaCur), Math.abs(deltaNext))
									);
				
					// fora da faixa permitida → ignora
					if (minDelta > range)
						return -1;
				
					// Ties go to the earliest neighbor: with deltas -5, 5 and 20 and range 10,
					// minDelta is 5 and iSeg - 1 is returned.
					if (minDelta == Math.abs(deltaPrev ))	return iSeg - 1;
					if (minDelta == Math.abs(deltaCur  ))	return iSeg + 0;
					if (minDelta == Math.abs(deltaNext))	return iSeg + 1;
					
				}
				break;
				
			default:
				break;
		}
		return -1;



	}


	/**
	 * Adds the point's segment distance to how far the odometer lies past the point's start;
	 * returns -1 when the point is null, when the odometer lies before the start, or when a lookup
	 * throws.
	 */
	public static synchronized int findIndexOf(IntPair refDist)
	{
		try
		{
			cachedPoint = RoadbookApi.getPoint(refDist.getFirst());
			if (cachedPoint == null)
				return -1;

			int segStart = RoadbookApi.getSegment(cachedPoint.getSegmentIndex()).getDistance();
			int relDist = refDist.getSecond() - cachedPoint.getStart();
			if (relDist < 0)
				return -1;

			// Example: segment distance 1000, point start 200 and odometer 350 give 1150.
			return segStart + relDist;
		}
		catch (Exception e)
		{
			return -1;
		}
	}


	/**
	 * Writes a point index and an odometer value for totRange into result; segment 0 gives (0, 0).
	 */
	public static synchronized void fillPosition(int iCodeBlock, int totRange, IntPair result)
	{
		if (iCodeBlock == 0)
		{
			result.setFirst(0);
			result.setSecond(0);
			return;
		}

		// On an exact hit, the segment's own point index and odometer are used.
		if (totRange == RoadbookApi.getSegment(iCodeBlock).getDistance())
		{
			result.setFirst(RoadbookApi.getSegment(iCodeBlock).getPointIndex());
			result.setSecond(RoadbookApi.getSegment(iCodeBlock).getOdometer());
			return;
		}

		prevIndex = iCodeBlock - 1;

		try
		{
			result.setFirst(RoadbookApi.getSegment(prevIndex).getPointIndex());

			// Otherwise the values are measured from the previous segment: previous distance 900,
			// previous odometer 40 and totRange 950 give 90.
			offset = totRange - RoadbookApi.getSegment(prevIndex).getDistance() + RoadbookApi.getSegment(prevIndex).getOdometer();
			result.setSecond(offset); // distancia no ponto
		}
		catch (Exception e)
		{
			// Both values become -1, even when the first one was already set.
			result.setFirst(-1);
			result.setSecond(-1);
		}
	}


	/**
	 * True when segment 0 is valid and either has no points or its point type is 3.
	 */
	public static boolean isInRoute()
	{
		return getStatus(0) == 3;
	}


	/**
	 * Point index of the segment, or -1 when the lookup throws.
	 */
	public static int getIndexValue(int index)
	{
		try
		{
			return RoadbookApi.getSegment(index).getPointIndex();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Moves iSeg to a segment whose window holds distance, then builds the point and odometer pair
	 * for it.
	 */
	public static synchronized IntPair locate(int distance, int iSeg)
	{
		iSeg = nearestValid(distance, iSeg);
		IntPair result = new IntPair();
		fillPosition(iSeg, distance, result);
		return result;
	}


	/**
	 * Scans the segments after ptIndex, stopping before the last one, and returns the first whose
	 * counter index equals refIndex, or -1.
	 */
	public static int indexOfValue(int ptIndex, int refIndex)
	{
		for (int i=ptIndex+1; i < RoadbookApi.getSegmentCount()-1; i++)
		{
			RoadSegment segment = RoadbookApi.getSegment(i);

			if (segment.getCounterIndex() == refIndex)
				return i;
		}
		return -1;
	}


	/**
	 * Starts at the segment holding distance and scans forward for a segment start less than
	 * approachCutoff ahead; returns -1 on an invalid segment, on a segment behind or beyond the
	 * cutoff, or when the list ends.
	 */
	public static synchronized int findNext(int distance, int approachCutoff, int iSeg)
	{
		iSeg = nearestValid(distance, iSeg);
	
		for (int i = iSeg; i < RoadbookApi.getSegmentCount(); i++)
		{
			RoadSegment segment = RoadbookApi.getSegment(i);
			if (!segment.isValid())
				return -1;

			// Para se estiver atrás ou fora do cutoff
			int offset = RoadbookApi.getSegment(i).getDistance() - distance;
			// With distance 500 and cutoff 100, a segment at 560 lets the scan go on, while one at
			// 600 ends it.
			if (offset < 0 || offset >= approachCutoff)
				return -1;

			if (segment.isSegmentStart())
				return i;
		}
		return -1;
	}




	/**
	 * First index from start to end, both included, at which isValidAt holds, or -1.
	 */
	private static synchronized int findValid(int distance, int start, int end)
	{
		for (int i = start; i <= end; i++)
		{
			if (isValidAt(distance, i))
				return i;
		}
		return -1;
	}



	/**
	 * Accepts distance inside the window (distance minus partial, up to distance]; the upper end
	 * counts unless getStatus reports 2.
	 */
	private static synchronized boolean isValidAt(int distance, int index)
	{
		// Segment distance 300 with partial 50 gives rangeMin 250, so 251 to 299 pass, 250 fails
		// and 300 depends on the status.
		rangeMin = RoadbookApi.getSegment(index).getDistance() - RoadbookApi.getSegment(index).getPartial();

		if ((distance > RoadbookApi.getSegment(index).getDistance()) ||
			(distance < rangeMin))
		{
			return false; // fora de intervalo
		}
		
		if (distance == RoadbookApi.getSegment(index).getDistance())
		{
			if (getStatus(index) == 2)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		// está dentro do Range
		else if (distance > rangeMin)
		{
			return true;
		}
		
		
		return false;
	}


}
