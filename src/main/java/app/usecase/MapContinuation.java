/*
 * Resume frame for BankListUseCase.getBanks. It re-enters getBanks with itself whenever it is
 * resumed and returns whatever getBanks gives.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public final BankListUseCase owner;
    public Object result;
    public int label;

    public MapContinuation(BankListUseCase bankListUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = bankListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Forces the sign bit on; label 0 turns into -2147483648.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.getBanks(this);
        return obj;
    }
}
