/*
 * Produces a value from the captured object according to $r8$classId. Id 0 treats it as a
 * BankListContinuation and passes its descriptor to ReservationFragmentBase.create; any other id
 * treats it as a PhotoEditViewModel and wraps it in a new DevMenuToggleAction.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public final class DescriptorFactory implements Function0 {
    public final int $r8$classId;
    public final Object f$0;

    public DescriptorFactory(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                BankListContinuation bankListContinuation = (BankListContinuation) this.f$0;
                return ReservationFragmentBase.create(bankListContinuation.getDescriptor());
            default:
                PhotoEditViewModel photoEditViewModel = (PhotoEditViewModel) this.f$0;
                return new DevMenuToggleAction(photoEditViewModel);
        }
    }
}
