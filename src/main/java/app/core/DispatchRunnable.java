/*
 * Performs one action chosen by kind on target, among them draining a serial executor, aggregating
 * latency stats, force-releasing a wake lock, rebuilding a menu, replaying a motion event,
 * auto-scrolling a list, setting up measurement uploads and timing out an RPC. Constructors only
 * set kind and target; the kind-only one leaves target null, so it must be assigned before run.
 * target is cast per kind, so a kind paired with the wrong object fails with ClassCastException
 * when run. Kinds 6 and 20 remove or repost this same instance, so its identity matters.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.IndoorLevelPickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.WeakHashMap;

import app.callbacks.CancelableTaskHolder;
import app.config.LoggingConfig;
import app.executors.BackgroundExecutor;
import app.futures.PendingFuture;
import app.handler.MultiTypeHandler;
import app.navigation.DialogHelper;
import app.indoor.LevelAdapter;
import app.measurement.ActivityTracker;
import app.measurement.AppInfoTask;
import app.measurement.BackgroundEvent;
import app.measurement.Config;
import app.measurement.EligibilityChecker;
import app.measurement.EventStore;
import app.measurement.EventUploader;
import app.measurement.Flag;
import app.measurement.Flags;
import zendesk.logger.Logger;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementTask;
import app.measurement.RemoteConfig;
import app.measurement.ReportQueue;
import app.measurement.ServiceClient;
import app.measurement.SessionTracker;
import app.measurement.StatePrefs;
import app.measurement.TriggerRegistrar;
import app.measurement.UploadHelper;
import app.measurement.UploadTrigger;
import app.measurement.Uploader;
import app.menus.MenuModel;
import app.mypage.ScrapHandler;
import app.startup.StartupRunner;
import app.stats.LatencyStatsBuilder;
import app.tasks.CancelableTask;
import app.threading.ScheduledTask;
import app.threading.SerialExecutor;
import app.ui.host.ComposeViewHost;
import app.updates.DeferredUpdater;
import app.view.PropertyAnimation;
import app.view.ViewHelpers;
import app.wakelock.WakeLockHolder;
import app.widgets.StateController;
import app.work.WorkResult;

/**
 * Runs one of several unrelated tasks on {@link #target}, chosen by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run; every value from 0 to 28 has its own case, and any other value
     * falls to the RPC timeout default.
     */
    public final int kind;

    public Object target;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    public DispatchRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable(EventLogger target, LoggingConfig unused) {
        // Fixes kind 0, the latency aggregation branch; only the logger is kept.
        kind = 0;
        EventName unusedEvent = EventName.UNKNOWN_EVENT;
        this.target = target;
    }

    public DispatchRunnable(UploadTrigger target, boolean unused) {
        // Fixes kind 7, which runs the trigger's uploader's pending work again.
        kind = 7;
        this.target = target;
    }

    /**
     * Runs queued tasks until the queue is empty; an interrupt seen between tasks is restored on exit.
     */
    public void drainQueue() {
        // Makes the claim step below happen once per call, on the first pass only.
        boolean iterationDone = false;
        boolean interruptedDuringRun = false;
        try {
            for (; ; ) {
                Runnable nextToRun;
                synchronized (((SerialExecutor) target).tasks) {
                    if (!iterationDone) {
                        // State 4 is what this method sets while draining; a call that finds it
                        // already set returns at once, so this method never drains the same
                        // executor on two threads.
                        if (((SerialExecutor) target).state == 4) {
                            return;
                        }

                        ((SerialExecutor) target).lastRunCount++;
                        ((SerialExecutor) target).state = 4;
                        iterationDone = true;
                    }
                    // Polling and setting state 1 on an empty queue happen under the tasks lock,
                    // so the empty check and the state change are atomic toward other code locking
                    // tasks.
                    nextToRun = (Runnable) ((SerialExecutor) target).tasks.poll();
                    if (nextToRun == null) {
                        ((SerialExecutor) target).state = 1;
                        return;
                    }
                }


                // Clears the interrupt flag before each task so one task's interrupt does not leak
                // into the next; the flags are OR-ed together and restored in finally.
                interruptedDuringRun |= Thread.interrupted();

                try {
                    // Runs outside the lock, so a task can enqueue more work; a RuntimeException
                    // is logged and draining goes on, while an Error escapes to run.
                    nextToRun.run();
                } catch (RuntimeException x) {
                    DebugLog.error("SequentialExecutor", "Exception while executing runnable " + nextToRun, x);
                }
            }
        } finally {
            if (interruptedDuringRun) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Used only by kind 16, as a 1 or 0 flag for whether to fade in.
        int i = 1;
        switch (kind) {
            case 0: {
                EventLogger eventLogger = (EventLogger) this.target;
                HashMap hashMap = eventLogger.pendingAggregates;
                EventName eventName = EventName.AGGREGATED_ON_DEVICE_FACE_MESH_DETECTION;
                EventMultimap multimap = (EventMultimap) hashMap.get(eventName);
                // Only the face-mesh entry of pendingAggregates is processed; if there is none,
                // nothing is logged.
                if (multimap == null) {
                    return;
                }
                BaseMultimap baseMultimap = (BaseMultimap) multimap;
                KeySetView keySet = baseMultimap.keySetCache;
                // The key-set view is created on first use and cached on the multimap for later
                // runs.
                if (keySet == null) {
                    EventMultimap owner = (EventMultimap) baseMultimap;
                    keySet = new KeySetView(owner, owner.backingMap);
                    baseMultimap.keySetCache = keySet;
                }
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    Object key = it.next();
                    Collection collection = (Collection) multimap.backingMap.get(key);
                    if (collection == null) {
                        // A key without a collection is treated as an empty list.
                        collection = new ArrayList(3);
                    }
                    List list = (List) collection;
                    WrappedList wrappedList = list instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, list, null) : new WrappedList(multimap, key, list, null);
                    // The values are copied before sorting, so the multimap's own lists keep their
                    // order.
                    ArrayList arrayList2 = new ArrayList(wrappedList);
                    Collections.sort(arrayList2);
                    LatencyStatsBuilder statsBuilder = new LatencyStatsBuilder();
                    Iterator it2 = arrayList2.iterator();
                    long j = 0;
                    while (it2.hasNext()) {
                        j += ((Long) it2.next()).longValue();
                    }
                    // Masking with Long.MAX_VALUE clears the sign bit so each stat is
                    // non-negative; for example, sorted latencies 10, 20 and 30 sum to 60 and give
                    // an average of 20.
                    statsBuilder.average = (j / arrayList2.size()) & Long.MAX_VALUE;
                    statsBuilder.p100 = EventLogger.percentile(arrayList2, 100.0d) & Long.MAX_VALUE;
                    statsBuilder.p75 = EventLogger.percentile(arrayList2, 75.0d) & Long.MAX_VALUE;
                    statsBuilder.p50 = EventLogger.percentile(arrayList2, 50.0d) & Long.MAX_VALUE;
                    statsBuilder.p25 = EventLogger.percentile(arrayList2, 25.0d) & Long.MAX_VALUE;
                    statsBuilder.p0 = EventLogger.percentile(arrayList2, 0.0d) & Long.MAX_VALUE;
                    LatencyStats latencyStats = new LatencyStats(statsBuilder);
                    int size = arrayList2.size();
                    EventKey eventKey = (EventKey) key;
                    LogEventBuilder logEventBuilder = new LogEventBuilder();
                    logEventBuilder.modelType = ModelType.TYPE_THICK;
                    AggregatedStatsBuilder aggregatedBuilder = new AggregatedStatsBuilder();
                    // eventCount is the number of samples, masked to a non-negative int.
                    aggregatedBuilder.eventCount = size & Integer.MAX_VALUE;
                    aggregatedBuilder.key = eventKey;
                    aggregatedBuilder.latencyStats = latencyStats;
                    logEventBuilder.aggregatedStats = new AggregatedStats(aggregatedBuilder);
                    EventEnvelope envelope = new EventEnvelope(logEventBuilder, 0);
                    String version = eventLogger.appVersion();
                    BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
                    // Builds one log event per key, carrying the app version, and hands it to the
                    // background executor.
                    executor.execute(new LogEventTask(eventLogger, envelope, eventName, version));
                }
                // The whole face-mesh entry is dropped after every key is sent, so the same
                // samples are not reported twice.
                hashMap.remove(eventName);
                return;
            }
            case 13: {
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                // The held check and the release run under the holder's lock, so they cannot
                // interleave with other code that takes that lock.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseHeld();
                        // If the lock is still held after releaseHeld, holdCount is forced to 1
                        // and releaseLock is called as a final attempt.
                        if (wakeLock.isHeld()) {
                            wakeLock.holdCount = 1;
                            wakeLock.releaseLock();
                        }
                    }
                }
                return;
            }
            case 11: {
                MultiTypeHandler handler = (MultiTypeHandler) this.target;
                // Finds the layout line that holds offset e and scrolls c so that line's top is at
                // the top edge, with x kept at 0.
                int lineForOffset = ((OssLicensesActivity) handler.target).d.getLayout()
                        .getLineForOffset(((OssLicensesActivity) handler.target).e);
                int lineTop = ((OssLicensesActivity) handler.target).d.getLayout().getLineTop(lineForOffset);
                ((OssLicensesActivity) handler.target).c.scrollTo(0, lineTop);
                return;
            }
            case 12: {
                ((StateController) this.target).setState(0);
                return;
            }
            case 2: {
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.target).tasks) {
                        ((SerialExecutor) this.target).state = 1;
                        throw e;
                    }
                }
            }
            case 14: {
                ((ViewPager) this.target).setScrollState(0);
                return;
            }
            case 10: {
                MeasurementHost host = (MeasurementHost) this.target;
                EligibilityChecker eligibility = host.eligibility;
                MeasurementHost.checkEligibility(eligibility);
                eligibility.checkThread();
                // Only eligibility state 1 starts registration, on a new thread running
                // MeasurementTask kind 3 with the registrar; any other state only logs.
                if (eligibility.eligibilityState() == 1L) {
                    TriggerRegistrar registrar = host.triggerRegistrar;
                    MeasurementHost.checkRegistrar(registrar);
                    MeasurementTask task = new MeasurementTask(3);
                    task.target = registrar;
                    new Thread(task).start();
                } else {
                    Logger logger = host.logger;
                    MeasurementHost.checkLogger(logger);
                    logger.triggerLog.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 17: {
                androidx.appcompat.app.J_2 menuHost = (androidx.appcompat.app.J_2) this.target;
                androidx.appcompat.app.x_2 callback = menuHost.b;
                Menu menuV = menuHost.v();
                MenuModel menuModel = menuV instanceof MenuModel ? (MenuModel) menuV : null;
                // Menu updates stay paused while the menu is rebuilt and are resumed in finally,
                // even if a callback throws.
                if (menuModel != null) {
                    menuModel.pauseUpdates();
                }
                try {
                    menuV.clear();
                    // Panel 0 is cleared and rebuilt; if either create or prepare returns false,
                    // it is cleared again so no half-built menu remains.
                    if (!callback.onCreatePanelMenu(0, menuV) || !callback.onPreparePanel(0, null, menuV)) {
                        menuV.clear();
                    }
                    return;
                } finally {
                    if (menuModel != null) {
                        menuModel.resumeUpdates();
                    }
                }
            }
            case 6: {
                ComposeViewHost composeViewHost = (ComposeViewHost) this.target;
                // Removes any other pending post of this runnable, so the replay happens once.
                composeViewHost.removeCallbacks(this);
                MotionEvent motionEvent = composeViewHost.previousMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse; for a mouse, up (1) or hover exit (10) ends the
                    // replay, while for other tools only up does.
                    boolean toolType = motionEvent.getToolType(0) == 3;
                    int actionMasked2 = motionEvent.getActionMasked();
                    if (!toolType ? actionMasked2 != 1 : actionMasked2 != 10 && actionMasked2 != 1) {
                        // A last hover move (7) or hover enter (9) is replayed as hover move 7 and
                        // anything else as move 2; for example, a finger down (0) is resent as
                        // action 2 with the previous event time.
                        int i2 = actionMasked2 != 7 && actionMasked2 != 9 ? 2 : 7;
                        ComposeViewHost composeViewHost2 = (ComposeViewHost) this.target;
                        composeViewHost2.sendSimulatedEvent(motionEvent, i2, composeViewHost2.previousEventTime, false);
                        return;
                    }
                }
                return;
            }
            case 21: {
                Worker worker = (Worker) this.target;
                try {
                    // The result of h goes to e.j; any Throwable, Errors included, goes to e.k
                    // instead of escaping the thread.
                    WorkResult result = worker.h();
                    worker.e.j(result);
                } catch (Throwable th) {
                    worker.e.k(th);
                }
                return;
            }
            case 8: {
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                com.google.android.gms.internal.measurement.K1_2 callbacks = backgroundEvent.lifecycle;
                ((ActivityTracker) callbacks.c).checkThread();
                ActivityTracker tracker = (ActivityTracker) callbacks.c;
                // The background state is recorded in the log, the settings flag and the tracker
                // before any session handling.
                tracker.logger().lifecycleLog.log("Application going to the background");
                tracker.settings().backgroundFlag.set(true);
                tracker.checkThread();
                tracker.inBackground = true;
                MeasurementHost host = (MeasurementHost) tracker.host;
                // Session handling is skipped when the measurement config is disabled; the
                // background timestamp is still logged below.
                if (!host.config.isDisabled()) {
                    boolean orderFlag = host.config.isEnabled(null, Flags.sessionOrderFlag);
                    long elapsed = backgroundEvent.elapsedMillis;
                    SessionTracker sessionTracker = tracker.sessionTracker;
                    // sessionOrderFlag only swaps the order of the final session update and the
                    // cancelling of the session timeout.
                    if (orderFlag) {
                        sessionTracker.update(false, false, elapsed);
                        sessionTracker.timeout.cancel();
                    } else {
                        sessionTracker.timeout.cancel();
                        sessionTracker.update(false, false, elapsed);
                    }
                }
                tracker.logger().timingLog.log(backgroundEvent.timestampMillis, "Application backgrounded at: timestamp_millis");
                Config config = host.config;
                Flag flag = Flags.sendOnBackground;
                // sendOnBackground is checked on both the tracker's config and the registrar's
                // config, and both must be on.
                if (config.isEnabled(null, flag)) {
                    TriggerRegistrar registrar = tracker.triggerRegistrar();
                    registrar.checkThread();
                    registrar.checkInitialized();
                    MeasurementHost registrarHost = (MeasurementHost) registrar.host;
                    if (registrarHost.config.isEnabled(null, flag)) {
                        ServiceClient client = DialogHelper.clientOf(registrarHost);
                        // App info is posted when the client is not remote, or when it is remote
                        // with a version code of at least 242600; a remote 242599 sends nothing.
                        if (!client.isRemote() || client.versionSource().versionCode() >= 242600) {
                            ServiceClient client2 = DialogHelper.clientOf(registrarHost);
                            zzo appInfo = client2.buildAppInfo(true);
                            client2.post(new AppInfoTask(client2, appInfo, 1));
                        }
                    }
                }
                return;
            }
            case 27: {
                // Rethrows the stored exception on whichever thread runs this runnable.
                throw ((RuntimeException) this.target);
            }
            case 15: {
                DeferredUpdater updater = (DeferredUpdater) this.target;
                // The flag is cleared before update runs, so anything that checks it during update
                // sees no update pending.
                updater.updatePending = false;
                updater.update();
                return;
            }
            case 24: {
                com.naver.maps.map.i_2 mapHost = ((com.naver.maps.map.i_2) this.target);
                mapHost.g.a.b();
                return;
            }
            case 5: {
                IndoorLevelPickerView ilpv = (IndoorLevelPickerView) this.target;
                LevelAdapter levelAdapter = ilpv.e;
                // Scrolls only once a level adapter is set.
                if (levelAdapter != null) {
                    ilpv.d.smoothScrollToPosition(levelAdapter.selectedIndex);
                    return;
                }
                return;
            }
            case 20: {
                androidx.core.widget.g_2 helper = (androidx.core.widget.g_2) this.target;
                // While o is set, each frame runs this branch: m restarts the scroller timing
                // once, and scrolling goes on while g is unset or not yet past g + i and e()
                // returns true; otherwise o is cleared.
                if (helper.o) {
                    boolean z = helper.m;
                    androidx.core.widget.a_2 scroller = helper.a;
                    if (z) {
                        helper.m = false;
                        long uptime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = uptime;
                        scroller.g = -1L;
                        scroller.f = uptime;
                        scroller.h = 0.5f;
                    }
                    if (scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) {
                        if (helper.e()) {
                            // When n is set, one cancel event (action 3) is sent to c first, and n
                            // is cleared so it is sent only once.
                            if (helper.n) {
                                helper.n = false;
                                long uptime2 = SystemClock.uptimeMillis();
                                MotionEvent motionEvent = MotionEvent.obtain(uptime2, uptime2, 3, 0.0f, 0.0f, 0);
                                helper.c.onTouchEvent(motionEvent);
                                motionEvent.recycle();
                            }
                            if (scroller.f == 0) {
                                // A zero f stops the scroll with this exception before any delta
                                // is computed.
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long jUptimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float f = scroller.a(jUptimeMillis);
                            long dt = jUptimeMillis - scroller.f;
                            scroller.f = jUptimeMillis;
                            // The speed factor is -4f² + 4f: f = 0.5 gives 1, so dt = 16 ms
                            // scrolls 16 × d pixels, while f = 0 or f = 1 gives 0.
                            int dy = (int) (dt * ((((-4.0f) * f) * f) + (4.0f * f)) * scroller.d);
                            helper.q.scrollListBy(dy);
                            View view = helper.c;
                            WeakHashMap weakHashMap = ViewHelpers.viewRegistry;
                            // Reposting this same runnable on the next animation frame keeps the
                            // scroll going until a stop condition is met.
                            view.postOnAnimation(this);
                            return;
                        }
                        helper.o = false;
                        return;
                    }
                    helper.o = false;
                    return;
                }
                return;
            }
            case 4: {
                CancelableTask cancelableTask = (CancelableTask) this.target;
                // Drops both references held by the task.
                cancelableTask.listener = null;
                cancelableTask.result = null;
                return;
            }
            case 16: {
                androidx.appcompat.app.C_2 delegate = ((androidx.appcompat.app.C_2) this.target);
                delegate.w.showAtLocation(delegate.v, 55, 0, 0);
                PropertyAnimation animation = delegate.y;
                // Any running animation is cancelled first, so two fades never act on v at once.
                if (animation != null) {
                    animation.cancel();
                }
                View view2;
                // Fades in only when z is set and A exists and has been laid out; otherwise v is
                // shown at once at full alpha.
                if (!(delegate.z && (view2 = delegate.A) != null && view2.isLaidOut())) {
                    i = 0;
                }
                if (i != 0) {
                    delegate.v.setAlpha(0.0f);
                    PropertyAnimation fadeIn = ViewHelpers.animate(delegate.v);
                    fadeIn.alpha(1.0f);
                    delegate.y = fadeIn;
                    // The fade runs from alpha 0 to 1, and its listener is built around this
                    // runnable.
                    fadeIn.setListener(new androidx.appcompat.app.q_2(this, 0));
                    return;
                }
                delegate.v.setAlpha(1.0f);
                delegate.v.setVisibility(0);
                return;
            }
            case 9: {
                Uploader uploader = (Uploader) this.target;
                uploader.scheduler().checkThread();
                // Components are created, initialized and stored one after another, and each
                // initialize call finishes before the next component is created.
                uploader.uploadHelper = new UploadHelper(uploader);
                EventStore store = new EventStore(uploader);
                store.initialize();
                uploader.store = store;
                // The application context must be non-null; Preconditions.checkNotNull throws
                // otherwise.
                uploader.options().context = Preconditions.checkNotNull(uploader.appContext);
                StatePrefs statePrefs = new StatePrefs(uploader);
                statePrefs.initialize();
                uploader.statePrefs = statePrefs;
                EventUploader eventUploader = new EventUploader(uploader);
                eventUploader.initialize();
                uploader.eventUploader = eventUploader;
                RemoteConfig remoteConfig = new RemoteConfig(uploader, 1);
                remoteConfig.initialize();
                uploader.remoteConfig = remoteConfig;
                ReportQueue reportQueue = new ReportQueue(uploader);
                reportQueue.initialize();
                uploader.reportQueue = reportQueue;
                uploader.uploadTrigger = new UploadTrigger(uploader);
                // A count mismatch is only logged; initialized is still set to true.
                if (uploader.startedCount != uploader.expectedCount) {
                    uploader.logger().setupLog.log(uploader.startedCount, uploader.expectedCount, "Not all upload components initialized");
                }
                uploader.initialized = true;
                uploader.scheduler().checkThread();
                EventStore store2 = uploader.store;
                Uploader.checkReady(store2);
                store2.purgeExpired();
                EventStore store3 = uploader.store;
                Uploader.checkReady(store3);
                store3.checkThread();
                store3.checkInitialized();
                if (store3.isAvailable()) {
                    Flag staleAge = Flags.staleTriggerAge;
                    // A staleTriggerAge of 0 turns this cleanup off.
                    if (((Long) staleAge.get(null)).longValue() != 0) {
                        // Deletes rows whose timestamp is further than staleTriggerAge from now in
                        // either direction; with now at 10000 and an age of 3000, rows at 6000 and
                        // 14000 go and a row at 8000 stays.
                        int iDelete = store3.database().delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(((MeasurementHost) store3.host).clock.currentTimeMillis()), String.valueOf(staleAge.get(null))});
                        if (iDelete > 0) {
                            store3.logger().cleanupLog.log(Integer.valueOf(iDelete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first-run time is written only while it is still 0.
                if (uploader.statePrefs.firstRunTime.get() == 0) {
                    uploader.statePrefs.firstRunTime.set(uploader.clock().currentTimeMillis());
                }
                // Pending work runs only after every component above is in place.
                uploader.runPending();
                return;
            }
            case 19: {
                ((Toolbar) this.target).v();
                return;
            }
            case 18: {
                androidx.appcompat.widget.l0_2 button = (androidx.appcompat.widget.l0_2) this.target;
                button.l = null;
                // Drawable state is applied again after l is cleared.
                button.drawableStateChanged();
                return;
            }
            case 23: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View view3 = textInputLayout.c.g;
                view3.performClick();
                // The click is performed, then the drawables jump to their current state so no
                // state-change animation plays.
                view3.jumpDrawablesToCurrentState();
                return;
            }
            case 22: {
                com.bumptech.glide.n_2 manager = (com.bumptech.glide.n_2) this.target;
                manager.c.b(manager);
                return;
            }
            case 26: {
                NaverMap naverMap = (NaverMap) ((ScrapHandler) this.target).owner;
                naverMap.u = null;
                naverMap.b();
                return;
            }
            case 3: {
                ((PendingFuture) this.target).cancel(true);
                return;
            }
            case 25: {
                com.naver.maps.map.j_2 mapHost2 = ((com.naver.maps.map.j_2) this.target);
                mapHost2.g.a.b();
                return;
            }
            case 1: {
                CancelableTaskHolder taskHolder = (CancelableTaskHolder) this.target;
                // getAndSet(null) ensures the callback is removed once: only the run that takes a
                // non-null value removes it.
                if (((ScheduledTask) taskHolder.task).pending.getAndSet(null) != null) {
                    ((Handler) taskHolder.handler).removeCallbacks((ScheduledTask) taskHolder.task);
                    return;
                }
                return;
            }
            case 28: {
                StartupRunner.INSTANCE.start((Context) this.target);
                return;
            }
            // Any kind without its own case treats target as a TaskCompletionSource and fails it
            // with a TIMEOUT IOException; trySetException returns false if the task already
            // completed, so the warning is logged only when the timeout wins.
            default: {
                Object obj = this.target;
                Exception exc = new IOException("TIMEOUT");
                if (((TaskCompletionSource) obj).trySetException(exc)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            }
            // Kind 7 still reaches this case even though it comes after default, because case
            // order does not affect how a switch matches.
            case 7: {
                ((UploadTrigger) this.target).uploader.runPending();
                return;
            }

        }
    }
}
