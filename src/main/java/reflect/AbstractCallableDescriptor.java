/*
 * Answers the FunctionLike and InlineAware queries from two abstract sources. getDescriptor is
 * cast to FunctionDescriptor for the external and inline flags, and getCallableData supplies the
 * container and locality. isInfix, isOperator and isSuspend always answer false, and
 * getDefaultCaller always returns null.
 */
package reflect;

import api.FunctionLike;
import api.InlineAware;
import calls.Caller;
import descriptors.MemberDescriptor;
import impl.FunctionDescriptor;

public abstract class AbstractCallableDescriptor extends CardDeleteContinuation implements FunctionLike, InlineAware {
    @Override
    public final boolean isExternal() {
        // getDescriptor must return a FunctionDescriptor here, or the cast throws
        // ClassCastException.
        return ((FunctionDescriptor) getDescriptor()).external;
    }

    @Override
    public final boolean isInfix() {
        getDescriptor();
        return false;
    }

    @Override
    public final boolean isInline() {
        return ((FunctionDescriptor) getDescriptor()).inline;
    }

    @Override
    public final boolean isOperator() {
        getDescriptor();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        getDescriptor();
        return false;
    }

    @Override
    public final BankListContinuation getContainer() {
        return getCallableData().container;
    }

    @Override
    public final Caller getDefaultCaller() {
        return null;
    }

    @Override
    public final boolean isLocal() {
        return getCallableData().isLocal();
    }

    public abstract MemberDescriptor getDescriptor();

    public abstract DeveloperMenuViewModel getCallableData();
}
