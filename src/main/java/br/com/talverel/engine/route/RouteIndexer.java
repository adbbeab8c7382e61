package br.com.talverel.engine.route;

import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.roadbook.RoadSegment;
import br.com.talverel.roadbook.RoadbookApi;

public class RouteIndexer {

	/**
	 * Computes the cumulative and partial values of every segment from the
	 * totals of the segment and of its predecessor.
	 * <p>
	 * A forced segment becomes the base for the following segments and is
	 * linked back to its point.
	 */
	public static void accumulateOffsets()
	{
		int VpositionCapReal;
		int VcumulPoint;
		int VcumulPosition;
		int VcumulTotal;
		int VcumulForced;

		RoadSegment lCurSeg;
		RoadSegment lPrevSeg;

		assignPositions();

		VcumulForced = 0; VcumulTotal = 0;
		for (int Idx = 0; Idx < RoadbookApi.getSegmentCount(); Idx++) {
			try {
				// total of the previous segment
				lPrevSeg = RoadbookApi.getSegment(Idx - 1);
				if (lPrevSeg.hasOdometer()) {
					if (!lPrevSeg.isOdometerReset()) 
						VcumulPoint = lPrevSeg.getOdometer();
					else
						VcumulPoint = 0;
				} else
					VcumulPoint = 0;

				// total of the current segment
				lCurSeg = RoadbookApi.getSegment(Idx);

				if (lCurSeg.hasOdometer()) {
					VcumulPosition = lCurSeg.getOdometer();
				} else
					VcumulPosition = 0;

				// a forced segment after a normal one takes one unit back from its predecessor
				if ((Idx > 0) && 
						(lCurSeg.getRecordType() == 1) &&
							lCurSeg.isSegmentStart()  &&
							(lPrevSeg.getRecordType() == 0)) {
					RoadbookApi.getSegment(Idx - 1).setDistance(RoadbookApi.getSegment(Idx - 1).getDistance() - 1);
					RoadbookApi.getSegment(Idx - 1).setPartial(RoadbookApi.getSegment(Idx - 1).getPartial() - 1);
					VcumulPosition = VcumulPoint;
				}

				VpositionCapReal = VcumulPosition - VcumulPoint;
				VcumulTotal += VpositionCapReal;
				RoadbookApi.getSegment(Idx).setDistance(VcumulTotal);
				RoadbookApi.getSegment(Idx).setPartial(VpositionCapReal);
				if (!RoadbookApi.getSegment(Idx).isSegmentStart()) {
					RoadbookApi.getSegment(Idx).setBaseCumulative(VcumulForced);
					continue;
				}
			} catch (Exception e1) {
				continue;
			}
			try {
				RoadbookApi.getSegment(Idx).setBaseCumulative(VcumulTotal);
				RoadbookApi.getPoint(RoadbookApi.getSegment(Idx).getPointIndex()).
					setSegmentIndex(Idx);
			} catch (Exception e1) {
			}
			VcumulForced = VcumulTotal;
		}
	}

	/**
	 * Numbers the segments of each counter type (1 and 2) separately.
	 */
	private static void assignPositions(){
		int VcumulPointPx = 0;
		int  VcumulPointDr = 0;

		for (int i = 0; i <  RoadbookApi.getSegmentCount(); i++){
		  switch (RoadbookApi.getSegment(i).getRecordType()){
			  case 1:
				  RoadbookApi.getSegment(i).setCounterIndex(VcumulPointPx);
				  VcumulPointPx++;
				  break;
			  case 2:
				  RoadbookApi.getSegment(i).setCounterIndex(VcumulPointDr);
				  VcumulPointDr++;
				  break;
		  }


		}
	}

	/**
	 * Rebuilds the segment list from the points.
	 */
	public static void rebuildChain()
	{
		RoadbookApi.getSegments().clear();

		for (int i = 0; i < RoadbookApi.getPointCount(); i++) {
			RoadSegment lTracK = new RoadSegment();
			RoadPoint lpointCur = RoadbookApi.getPoint(i);
			RoadPoint lpointPrev;
			if (i == 0) {
				lTracK.setSegmentStart(true);
				lTracK.setReference(0);
			} else {
				lpointPrev = RoadbookApi.getPoint(i - 1);
				if (lpointCur.getType() == 2)
					lTracK.setReference(lpointPrev.getSegmentIndex());
				else
					lTracK.setSegmentStart((lpointCur.getExtra() == 0));


				// a previous point of type 2 is skipped
				if (lpointPrev.getType() == 2 && i > 1)
					lTracK.setReference(RoadbookApi.getPoint(i - 2).getSegmentIndex());
				else
					lTracK.setReference(lpointPrev.getSegmentIndex());
			}
			lTracK.setEnabled(true);
			lTracK.setHidden(false);
			lTracK.setSegmentNumber(i + 1);
			lTracK.setOdometer(lpointCur.getStart());	// km where the trecho starts
			RoadbookApi.getSegments().add(lTracK);
		}
	}
}
