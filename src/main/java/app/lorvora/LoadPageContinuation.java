/*
 * Coroutine step that handles the outcome of a page load and passes it to the view model. create
 * stores the loaded outcome in the result field, and invokeSuspend unpacks it. On success it
 * submits the items and keeps the next-page template. On failure it submits an empty list and
 * flags whether the error was FRayMissingException.
 */
package app.lorvora;

import analysis.error.FRayMissingException;

import jalvitro.mobile.domain.model.template.PageableTemplate;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadPageContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Holds the page-load outcome given to create, not the value passed to invokeSuspend when the
   * coroutine resumes.
   */
  public Object result;
  public final BrisaVelViewModel viewModel;

  public LoadPageContinuation(BrisaVelViewModel viewModel, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
    LoadPageContinuation cont = new LoadPageContinuation(viewModel, continuation);
    cont.result = value;
    return cont;
  }

  @Override
  public final Object invoke(Object result, Object continuation) {
    // A fresh instance is made per call so the stored outcome of one load never leaks into
    // another.
    Object unwrapped = result;
    return ((LoadPageContinuation) create(unwrapped,
        (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the coroutine resumes with a failure, that failure is rethrown here, before the stored
    // page outcome is read.
    kotlin.ResultKt.throwOnFailure(result);
    Object value = BrisaVelBlocks.resultValueOrNull(this.result);

    Throwable exceptionOrNull = BrisaVelBlocks.resultExceptionOrNull(this.result);
    BrisaVelViewModel viewModel = this.viewModel;
    if (exceptionOrNull == null) {
      // On success the value is expected to be a Pair of the item list and the page template; any
      // other type would throw ClassCastException.
      Pair pair = (Pair) value;
      List itemsTemp = (List) pair.getFirst();
      PageableTemplate nextPage = (PageableTemplate) pair.getSecond();
      // Successful items are submitted with the flag false.
      viewModel.submitSkinLogs(itemsTemp, false);
      String next = nextPage.getNext();
      // The template is kept only while it points to a further page
      viewModel.setPageable(next.length() > 0 ? nextPage : null);
    } else {
      // For example, a FRayMissingException yields an empty list with the flag true, and any other
      // exception yields an empty list with the flag false.
      viewModel.submitSkinLogs(java.util.Collections.emptyList(), exceptionOrNull instanceof FRayMissingException);
    }
    return Unit.INSTANCE;
  }
}
