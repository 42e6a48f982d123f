/*
 * For the stored OwnerContainer, $r8$classId 0 yields a new LazyOwnerDescriptor wrapping it and
 * any other id returns the container's getDescriptor result, so one class serves as two suppliers.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public final class LazyOwnerFactory implements Function0 {
    public final int $r8$classId;
    public final OwnerContainer f$0;

    public LazyOwnerFactory(OwnerContainer ownerContainer, int i) {
        this.$r8$classId = i;
        this.f$0 = ownerContainer;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                OwnerContainer ownerContainer = this.f$0;
                return new LazyOwnerDescriptor(ownerContainer);
            default:
                OwnerContainer ownerContainer2 = this.f$0;
                return ownerContainer2.getDescriptor();
        }
    }
}
