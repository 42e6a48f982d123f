/*
 * Builds one of two things for the stored MemberOwner: a new LazyMember wrapping it when
 * $r8$classId is 0, or the owner's own getDescriptor result for any other id.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public final class LazyMemberFactory implements Function0 {
    public final int $r8$classId;
    public final MemberOwner f$0;

    public LazyMemberFactory(MemberOwner memberOwner, int i) {
        this.$r8$classId = i;
        this.f$0 = memberOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                MemberOwner memberOwner = this.f$0;
                return new LazyMember(memberOwner);
            default:
                MemberOwner memberOwner2 = this.f$0;
                return memberOwner2.getDescriptor();
        }
    }
}
