/*
 * One Runnable class carries several deferred calls. The kind value picks the call, and receiver,
 * first and second hold its target and arguments. Those three are stored as Object and cast back
 * to the types that branch expects. The creator must pair kind with matching argument types,
 * because a mismatch only shows up as a ClassCastException when run executes.
 */
package app.perf;

import android.content.Context;

import app.emoji.FontConfig;
import app.emoji.FontLoadCallback;
import app.emoji.FontLoader;
import app.loading.LoadReservationDetailAction;
import app.metrics.AppBarDragCallback;
import app.profile.AppStateType;
import app.profile.CardDeleteContinuation;
import app.profile.CashSchemeHandler;
import app.profile.SessionEvent;
import base.BaseRepository;

import com.appsflyer.internal.AFi1iSDK;
import com.appsflyer.internal.AFi1sSDK;
import com.google.android.play.core.appupdate.b_2;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final Object receiver;
    public final Object first;
    public final Object second;
    /**
     * 0 goes to SessionManager.b, 1 to GaugeManager.d, 2 builds and sends a session event, 3 loads
     * the emoji font, and any other value goes to AFi1iSDK.b.
     */
    public final int kind;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
    }

    // Runs the task selected by kind with the captured arguments.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionManager.b((SessionManager) this.receiver, (Context) this.first, (PerfSession) this.second);
                return;
            case 1:
                GaugeManager.d((GaugeManager) this.receiver, (String) this.first, (AppStateType) this.second);
                return;
            case 2:
                AppBarDragCallback appBarDragCallback = (AppBarDragCallback) this.receiver;
                SessionEvent sessionEvent = (SessionEvent) this.first;
                AppStateType appStateType = (AppStateType) this.second;
                // Null check on the receiver before any message is built.
                appBarDragCallback.getClass();
                // Builds a CashSchemeHandler message that carries the session event, then sends it
                // with the app state.
                CardDeleteContinuation builder = CashSchemeHandler.newBuilder();
                builder.prepare();
                CashSchemeHandler.setEvent((CashSchemeHandler) builder.message, sessionEvent);
                appBarDragCallback.send(builder, appStateType);
                return;
            case 3:
                LoadReservationDetailAction loadReservationDetailAction = (LoadReservationDetailAction) this.receiver;
                b_2 callback = (b_2) this.first;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.second;
                loadReservationDetailAction.getClass();
                try {
                    // A null font config is turned into a RuntimeException so it takes the same
                    // failure path as any other error below.
                    FontConfig fontConfig = BaseRepository.createFontConfig(loadReservationDetailAction.context);
                    if (fontConfig != null) {
                        FontLoader fontLoader = (FontLoader) fontConfig.loader;
                        // The executor is assigned under the loader's lock before load starts, so
                        // the loader reads the new executor.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = executor;
                        }
                        fontConfig.loader.load(new FontLoadCallback(callback, executor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // Any failure, including a missing font provider, is reported to the callback,
                    // and then the executor is shut down.
                    callback.x(th);
                    executor.shutdown();
                    return;
                }
            default:
                // Fallback for every kind value other than 0 to 3.
                AFi1iSDK.b((AFi1iSDK) this.receiver, (AFi1sSDK) this.first, (Runnable) this.second);
                return;
        }
    }
}
