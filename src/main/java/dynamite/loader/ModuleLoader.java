/*
 * Contract for loading a module with an optional local-first preference and for querying a
 * module's version.
 */
package dynamite.loader;

import android.content.Context;

public interface ModuleLoader {
  public abstract int loadModuleWithFallback(Context context, String moduleId, boolean preferLocalFirst);
  public abstract int getModuleVersion(Context context, String moduleId);
}
