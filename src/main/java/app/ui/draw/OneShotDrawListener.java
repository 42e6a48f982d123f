package app.ui.draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;


import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility class allowing to execute an action a single time, after a certain view is
 * drawn for the first time.
 *
 * This works by using the {@link ViewTreeObserver.OnDrawListener} and {@link ViewTreeObserver.OnGlobalLayoutListener}.
 */
public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
  public final AtomicReference<View> viewRef;
  public final Runnable action;
  public final Handler handler;

  public OneShotDrawListener(View view, Runnable action) {
    this.handler = new Handler(Looper.getMainLooper());
    this.viewRef = new AtomicReference<>(view);
    this.action = action;
  }

  /**
   * Attaches the action to be executed after the next onDraw() is called, for the specified View.
   * Note that the action is executed only once; the listener is removed on the next global layout.
   *
   * @param view the View whose onDraw to intercept
   * @param action the action to execute after the next onDraw() of the View
   */
  public static void attach(View view, Runnable action) {
    OneShotDrawListener listener = new OneShotDrawListener(view, action);
    view.getViewTreeObserver().addOnDrawListener(listener);
  }

  @Override
  public void onDraw() {
    final View view = viewRef.getAndSet(null);
    if (view == null) {
      // View was already detached and the action was executed
      return;
    }

    view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerDetacher(this, view));
    handler.postAtFrontOfQueue(action);
  }
}
