/*
 * Base for a value that may be absent; subclasses define get and isPresent.
 */
package app.callbacks;

import java.io.Serializable;

public abstract class Optional<T extends Object> implements Serializable {
   private static final long serialVersionUID = 0L;

   public abstract T get();

   public abstract boolean isPresent();
}
