/*
 * A type that exposes a ClassifierDescriptor through getDescriptor.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public interface TypedDescriptorOwner {
    ClassifierDescriptor getDescriptor();
}
