/*
 * An Optional that always holds a reference: isPresent is true, get returns that reference, and
 * equality and hashing defer to it.
 */
package app.callbacks;

import app.menu.delegate.ExceptionsKt;

public final class Present<T extends Object> extends Optional<T> {
   private static final long serialVersionUID = 0L;
   public final T reference;

   public Present(T reference) {
      this.reference = reference;
   }

   public T get() {
      return this.reference;
   }

   public boolean isPresent() {
      return true;
   }

   public boolean equals(Object object) {
      if (object instanceof Present) {
         Present other = (Present)object;
         return this.reference.equals(other.reference);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // The hash is the reference's own hash plus a fixed constant, so equal references give equal
      // hashes.
      return 1502476572 + this.reference.hashCode();
   }

   public String toString() {
      return ExceptionsKt.concat(new StringBuilder("Optional.of("), this.reference, ")");
   }
}
