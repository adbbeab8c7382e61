/*
 * Pairs a KmState with a Counters object, both created in the constructor and exposed only through
 * getters, so callers change them in place.
 */
package br.com.talverel.roadbook.model;

import br.com.talverel.bluetooth2.Counters;

public class TripState
    {
        private KmState kmState;
        private Counters tripState;

        public TripState()
        {
            kmState = new KmState();
            tripState = new Counters();
        }

        public KmState getKmState()
        {
            return kmState;
        }

        public Counters getTripState()
        {
            return tripState;
        }
    }
