/*
 * Holds a settable spec plus a default computed lazily on first access.
 */
package app.config2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ThemeConfig {

   public static final Lazy defaultSpec = LazyKt.lazy(DefaultSpecInitializer.instance);
   public ConfigSpec spec;
}
