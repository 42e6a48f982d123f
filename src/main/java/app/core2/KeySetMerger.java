/*
 * Builds a merged key set each time it is invoked: kind 0 joins the first map's keys with the
 * handler's first key list, and any other kind joins the second map's keys with the handler's
 * second key list.
 */
package app.core2;

import app.collections.SetUtils;

import kotlin.jvm.functions.Function0;

public final class KeySetMerger
implements Function0 {
    public final int kind;
    public final AuthViewModel first;
    public final BackPressedHandler second;

    public KeySetMerger(AuthViewModel authViewModel, BackPressedHandler backPressedHandler, int n) {
        this.kind = n;
        this.first = authViewModel;
        this.second = backPressedHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SetUtils.plus(this.first.firstMap.keySet(), (Iterable)this.second.firstKeys());
            default:
                return SetUtils.plus(this.first.secondMap.keySet(), (Iterable)this.second.secondKeys());
        }
    }
}
