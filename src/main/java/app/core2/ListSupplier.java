/*
 * Hands back the list it was built with; kind picks a case, but every case returns that same list
 * object, so callers share one mutable list.
 */
package app.core2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final int kind;
    public final ArrayList list;

    public ListSupplier(int n, ArrayList arrayList) {
        this.kind = n;
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.list;
            case 1:
                return this.list;
            default:
                return this.list;
        }
    }
}
