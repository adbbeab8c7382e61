/*
 * Holds a position result and a distance. The constructor sets distance to 0.0 and creates a new
 * PernaResult, so getPosition is non-null unless setPosition receives null. Both setters replace
 * the stored value outright.
 */
package br.com.talverel.roadbook.model;

import br.com.talverel.appTotemBase.calibration.PernaResult;

public class KmState
    {

        private PernaResult position;
        private double distance;

        public KmState()
        {
            distance    = 0.0;
            position    = new PernaResult();
        }

        public PernaResult getPosition()
        {
            return position;
        }

        public void setDistance(double param_distance)
        {
            distance = param_distance;
        }

        public void setPosition(PernaResult param)
        {
            position = param;
        }

        public double getDistance()
        {
            return distance;
        }
    }
