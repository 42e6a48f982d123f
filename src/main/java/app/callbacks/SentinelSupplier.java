/*
 * Memoizes a delegate supplier: the first get calls it, stores the result, and swaps the delegate
 * for the shared SENTINEL. That swap marks the value as computed and drops this object's reference
 * to the original delegate.
 */
package app.callbacks;

import app.menu.delegate.ExceptionsKt;

public final class SentinelSupplier<T extends Object> implements Supplier<T> {
   public volatile Supplier<T> delegate;
   public T value;
   // Replaces the delegate once its value has been computed.
   public static final SwitchCallback SENTINEL = new SwitchCallback(0);

   public T get() {
      Supplier current = this.delegate;
      SwitchCallback sentinel = SENTINEL;
      if (current != sentinel) {
         synchronized(this) {
            if (this.delegate != sentinel) {
               T result = this.delegate.get();
               this.value = result;
               // The value is written before the volatile delegate, so a reader that sees SENTINEL
               // also sees the value.
               this.delegate = (Supplier) sentinel;
               return result;
            }
         }
      }

      return this.value;
   }

   public String toString() {
      Object current = this.delegate;
      return ExceptionsKt.concat(new StringBuilder("Suppliers.memoize("), current == SENTINEL ? ExceptionsKt.concat(new StringBuilder("<supplier that returned "), this.value, ">") : current, ")");
   }
}
