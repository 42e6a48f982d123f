package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;
import app.remoteconfig.ApplicationStateManager;

public final class ValidateContinuation extends Continuation2 {
  public final StartupDataLoader owner;
  public Object result;
  public int label;
  public StartupDataLoader savedOwner;
  public ApplicationStateManager savedValue;

  public ValidateContinuation(StartupDataLoader loader, Continuation2 continuation2) {
    super(continuation2);
    this.owner = loader;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object loadStartupData = this.owner.loadStartupData(this);
    if (loadStartupData == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadStartupData;
    }
    return new Result(loadStartupData);
  }
}
