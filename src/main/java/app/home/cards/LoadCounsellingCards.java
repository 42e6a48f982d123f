/*
 * Coroutine body that turns the counselling questions of the controller's model into
 * HomeCounsellingCell items and submits them to the treatment adapter. When the adapter's list
 * then has a first cell, it launches the selection coroutine for that cell on the controller's
 * scope. It runs without suspending and returns Unit on every path.
 */
package app.home.cards;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import app.collections.CollectionUtils;
import app.collections.ListFactory;
import app.collections.ListUtils;
import app.list.DiffListManager;
import app.listsheet.LambdaDispatcher;

import jalvitro.mobile.domain.model.template.CardTemplate;
import jalvitro.mobile.domain.model.ui.home.CounsellingModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 상담 카드 로드 코루틴임.
 * 목적: 질문 목록으로 카드를 만들어 어댑터에 넣고, 첫 카드가 있으면 그 카드의 로드를 시작함.
 */
public final class LoadCounsellingCards extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final TreatmentCounselingController viewModel;

    public LoadCounsellingCards(TreatmentCounselingController controller, Continuation continuation) {
        super(2, continuation);
        this.viewModel = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadCounsellingCards(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the same controller and runs it at once, so
        // repeated launches share no per-run state.
        return ((LoadCounsellingCards) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any cards are built.
        kotlin.ResultKt.throwOnFailure(obj);
        TreatmentCounselingController viewModel = this.viewModel;
        Iterable qas = (Iterable) viewModel.getModel().getCounselling().getQas();
        Collection arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(qas));
        Iterator it = qas.iterator();
        int i = 0;
        // Example: three questions give expanded flags true, false, false, because only index 0
        // makes the comparison true.
        while (it.hasNext()) {
            int i2 = i + 1;
            // i turns negative only after the count passes Integer.MAX_VALUE. That case stops with
            // an exception instead of producing wrong expansion flags.
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            // 첫 번째 카드만 펼친 상태로 시작함
            arrayList.add(new HomeCounsellingCell(new CounsellingModel((CardTemplate) it.next(), new MutableLiveData(Boolean.valueOf(i == 0))), new LambdaDispatcher(viewModel, 27)));
            i = i2;
        }
        DiffListManager diffListManager = viewModel.getTreatmentAdapter();
        // The list is submitted before the first cell is read. The first cell is taken from
        // currentList, not from the built list, so the launch follows what the adapter reports.
        diffListManager.submitList((List) arrayList, null);
        HomeCounsellingCell homeCounsellingCell = (HomeCounsellingCell) ListUtils.firstOrNull(diffListManager.currentList());
        // An empty question list, or an empty adapter list, ends here without launching anything.
        if (homeCounsellingCell == null) {
            return Unit.INSTANCE;
        }
        app.coroutines.CoroutineLauncher.launchWithDefaults(viewModel.getCoroutineScope(), null, null, CounselingSelectCoroutineKt.CounselingSelectCoroutine(viewModel, homeCounsellingCell, null), 3);
        return Unit.INSTANCE;
    }
}
