package app.ui.draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;


import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility class allowing to execute actions a single time, right before a certain view is
 * drawn for the first time.
 *
 * This works by using the {@link ViewTreeObserver.OnPreDrawListener}.
 */
public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final AtomicReference<View> viewRef;
  public final Runnable postAction;
  public final Runnable frontAction;
  public final Handler handler;

  public OneShotPreDrawListener(View view, Runnable postAction, Runnable frontAction) {
    this.handler = new Handler(Looper.getMainLooper());
    this.viewRef = new AtomicReference<>(view);
    this.postAction = postAction;
    this.frontAction = frontAction;
  }

  /**
   * Attaches the actions to be run when the next onPreDraw() is called, for the specified View.
   * Note that the actions are executed only once, and the listener is then removed.
   *
   * @param view the View whose onPreDraw to intercept
   * @param postAction the action posted to the end of the main thread's queue
   * @param frontAction the action posted to the front of the main thread's queue
   */
  public static void attach(View view, Runnable postAction, Runnable frontAction) {
    OneShotPreDrawListener listener = new OneShotPreDrawListener(view, postAction, frontAction);
    view.getViewTreeObserver().addOnPreDrawListener(listener);
  }

  @Override
  public boolean onPreDraw() {
    final View view = viewRef.getAndSet(null);
    if (view == null) {
      // View was already detached and the actions were posted
      return true;
    }

    view.getViewTreeObserver().removeOnPreDrawListener(this);
    handler.post(postAction);
    handler.postAtFrontOfQueue(frontAction);

    return true;
  }
}
