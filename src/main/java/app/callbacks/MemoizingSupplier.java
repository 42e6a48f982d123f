/*
 * Wraps another supplier, calls it on the first get only, and returns the cached result to every
 * later caller on any thread. The flag and the cached value are transient, so a deserialized copy
 * starts uninitialized and calls its delegate again.
 */
package app.callbacks;

import app.menu.delegate.ExceptionsKt;
import com.google.common.base.Supplier;

import java.io.Serializable;

public final class MemoizingSupplier<T extends Object> implements Supplier<T>, Serializable {
   public final Supplier<T> delegate;
   public volatile transient boolean initialized;
   public transient T value;
   private static final long serialVersionUID = 0L;

   public MemoizingSupplier(Supplier<T> delegate) {
      this.delegate = delegate;
   }

   public T get() {
      // Double-checked locking so the delegate is called at most once.
      if (!this.initialized) {
         synchronized(this) {
            if (!this.initialized) {
               // The value is stored before the volatile flag is set, so a thread that reads the
               // flag as true also sees the stored value.
               T result = this.delegate.get();
               this.value = result;
               this.initialized = true;
               return result;
            }
         }
      }

      return this.value;
   }

   public String toString() {
      return ExceptionsKt.concat(new StringBuilder("Suppliers.memoize("), this.initialized ? ExceptionsKt.concat(new StringBuilder("<supplier that returned "), this.value, ">") : this.delegate, ")");
   }
}
