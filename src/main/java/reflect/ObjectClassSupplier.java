/*
 * Always supplies Object.class through the shared INSTANCE; reading InterestMyViewModel.properties
 * first makes sure that class has been initialized.
 */
package reflect;

import java.beans.PropertyDescriptor;

import kotlin.jvm.functions.Function0;

public final class ObjectClassSupplier implements Function0 {
    public static final ObjectClassSupplier INSTANCE = new ObjectClassSupplier();

    @Override
    public final Object invoke() {
        PropertyDescriptor[] properties = InterestMyViewModel.properties;
        return Object.class;
    }
}
