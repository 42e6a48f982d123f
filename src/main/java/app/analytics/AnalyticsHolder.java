/*
 * Keeps a process-wide analytics reference, volatile so other threads see writes, next to a shared
 * lock object.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();
}
