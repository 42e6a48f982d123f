/*
 * Class descriptor subclass that adds no behaviour, passing the containing descriptor, name
 * resolver, annotations, flag, source element and ReservationViewModel proto straight to
 * DeserializedClassDescriptor.
 */
package comparators;

import descriptors.ReservationViewModel;

public final class RequestSession extends deserialization.DeserializedClassDescriptor {
    public RequestSession(descriptors.ClassDescriptor classDescriptor, descriptors.NameResolver nameResolver, annotation.Annotations annotations, boolean flag, descriptors.SourceElement sourceElement, ReservationViewModel proto) {
        super(classDescriptor, nameResolver, annotations, flag, sourceElement, proto);
    }
}
