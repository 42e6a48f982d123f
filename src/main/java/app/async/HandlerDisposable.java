/*
 * Cancels a scheduled runnable by removing it from its owning scope's handler when disposed, so a
 * callback still pending is dropped.
 */
package app.async;

import zg.W_2;

public final class HandlerDisposable implements W_2 {
    public final AppScope owner;
    public final Runnable task;

    public HandlerDisposable(AppScope appScope, Runnable runnable) {
        this.owner = appScope;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
