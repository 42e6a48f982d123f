package app.ui.draw;

import android.os.Bundle;

import java.util.logging.LogManager;

public final class BundleWrapper {

  public static final LogManager logger = LogManager.getLogManager();

  public final Bundle bundle;

  public BundleWrapper() {
    this(new Bundle());
  }

  public BundleWrapper(Bundle bundle) {
    // we clone the bundle when we receive it
    this.bundle = (Bundle) bundle.clone();
  }
}
