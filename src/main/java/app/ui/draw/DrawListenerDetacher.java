package app.ui.draw;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Removes the given {@link OneShotDrawListener} from the given {@link View} when a global layout
 * happens.
 *
 * <p>{@link OneShotDrawListener#onDraw()} registers this listener instead of removing itself from
 * the view directly. See implementation of {@link OneShotDrawListener#onDraw} for more details.
 */
public final class DrawListenerDetacher implements ViewTreeObserver.OnGlobalLayoutListener {
  public final OneShotDrawListener drawListener;
  public final View view;

  public DrawListenerDetacher(OneShotDrawListener drawListener, View view) {
    this.drawListener = drawListener;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    view.getViewTreeObserver().removeOnDrawListener(drawListener);
  }
}
