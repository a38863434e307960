/*
 * Stand-in for Google Play services Analytics (com.google.android.gms:play-services-analytics,
 * not served by any registry): a tracker that keeps every hit it is sent in memory, in order,
 * instead of sending it over the network.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<Map<String, String>> hits = new ArrayList<>();

    /**
     * This constructor is public here; the real Tracker has no public constructor and comes from
     * GoogleAnalytics.newTracker.
     */
    public Tracker() {
    }

    /** Records a copy of the hit (a map such as HitBuilders.EventBuilder.build() returns). */
    public void send(Map<String, String> params) {
        synchronized (hits) {
            hits.add(new HashMap<>(params));
        }
    }

    /** The hits sent so far, oldest first. */
    public List<Map<String, String>> getSentHits() {
        synchronized (hits) {
            return Collections.unmodifiableList(new ArrayList<>(hits));
        }
    }
}
