/*
 * Resume frame for StartupDataLoader.loadStartupData. It is linked to the caller's continuation
 * and re-enters loadStartupData with itself on resume.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.remoteconfig.ApplicationStateManager;

public final class ValidateContinuation extends ContinuationImpl {
  public final StartupDataLoader owner;
  public Object result;
  public int label;
  /**
   * These are public, mutable slots for a StartupDataLoader and an ApplicationStateManager.
   */
  public StartupDataLoader savedOwner;
  public ApplicationStateManager savedValue;

  public ValidateContinuation(StartupDataLoader loader, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = loader;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit is set and the low bits are kept, so label 3 becomes -2147483645.
    this.label |= Integer.MIN_VALUE;
    Object loadStartupData = this.owner.loadStartupData(this);
    if (loadStartupData == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadStartupData;
    }
    return loadStartupData;
  }
}
