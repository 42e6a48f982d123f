/*
 * Holds one value, fixed at construction, and returns it from every get call. Equality, hash code
 * and text form all follow that held value, so two suppliers of equal values compare equal.
 */
package app.callbacks;

import app.core.ResourceFontCallback;
import app.menu.delegate.ExceptionsKt;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier<T extends Object> implements Supplier<T>, Serializable {
   public final T instance;
   private static final long serialVersionUID = 0L;

   public InstanceSupplier(T instance) {
      this.instance = instance;
   }

   public T get() {
      return this.instance;
   }

   public boolean equals(Object object) {
      if (object instanceof InstanceSupplier) {
         InstanceSupplier other = (InstanceSupplier)object;
         return ResourceFontCallback.equal(this.instance, other.instance);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Arrays.hashCode over a one-element array gives 31 plus the value's hash: a hash of 5 gives
      // 36, and a null value gives 31.
      return Arrays.hashCode(new Object[]{this.instance});
   }

   public String toString() {
      return ExceptionsKt.concat(new StringBuilder("Suppliers.ofInstance("), this.instance, ")");
   }
}
