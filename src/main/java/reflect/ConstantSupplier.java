/*
 * Supplies the ValueHolder given to its constructor; both branches of invoke return that same
 * holder, so $r8$classId does not change the result.
 */
package reflect;

import androidx.compose.runtime.ValueHolder;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int $r8$classId;
    public final ValueHolder f$0;

    public ConstantSupplier(ValueHolder valueHolder, int i) {
        this.$r8$classId = i;
        this.f$0 = valueHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.f$0;
            default:
                return this.f$0;
        }
    }
}
