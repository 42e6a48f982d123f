package app.lorvora;

import analysis.error.FRayMissingException;

import jalvitro.mobile.domain.model.template.PageableTemplate;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadPageContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  public final BrisaVelViewModel viewModel;

  public LoadPageContinuation(BrisaVelViewModel viewModel, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
    // The incoming value is kept as result and is read again when invokeSuspend runs.
    LoadPageContinuation cont = new LoadPageContinuation(viewModel, continuation);
    cont.result = value;
    return cont;
  }

  @Override
  public final Object invoke(Object result, Object continuation) {
    // The boxed value is unwrapped and then wrapped again in a new Ue.o_2 before create is called.
    Object unwrapped = ((Ue.o_2) result).a;
    return ((LoadPageContinuation) create(new Ue.o_2(unwrapped),
        (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    Object value = ((Ue.o_2) this.result).a;

    Throwable exceptionOrNull = Ue.o_2.a(value);
    BrisaVelViewModel viewModel = this.viewModel;
    // On success, value is a Pair whose first element is the item list and whose second is the
    // template for the next page.
    if (exceptionOrNull == null) {
      Pair pair = (Pair) value;
      List itemsTemp = (List) pair.a;
      PageableTemplate nextPage = (PageableTemplate) pair.b;
      viewModel.updateContent(itemsTemp, false);
      // This assumes getNext() does not return null, because length() is called on it directly.
      String next = nextPage.getNext();
      // The template is kept only while it points to a further page
      viewModel.pageable = next.length() > 0 ? nextPage : null;
    } else {
      // On failure, pageable is left unchanged. The second argument is true only for
      // FRayMissingException.
      viewModel.updateContent(Ve.N_2.a, exceptionOrNull instanceof FRayMissingException);
    }
    return Unit.a;
  }
}
