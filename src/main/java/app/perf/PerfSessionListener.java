/*
 * Callback for components that react when the performance session changes.
 */
package app.perf;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {
    void onSessionUpdated(PerfSession perfSession);
}
