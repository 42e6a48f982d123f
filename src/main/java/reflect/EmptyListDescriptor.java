/*
 * A DescriptorBase built from a name and a containing declaration, whose getElements always
 * returns the shared empty list.
 */
package reflect;

import base.DescriptorBase;
import kotlin.collections.EmptyList;
import impl.DeclarationDescriptor;
import jalvitro.mobile.domain.model.event.Name;

import java.util.List;

public final class EmptyListDescriptor extends DescriptorBase {
    public EmptyListDescriptor(DeclarationDescriptor declarationDescriptor, Name name) {
        super(name, declarationDescriptor);
    }

    @Override
    public final List getElements() {
        return EmptyList.INSTANCE;
    }
}
