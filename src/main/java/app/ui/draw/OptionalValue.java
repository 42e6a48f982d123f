/*
 * Wraps one possibly absent object: the no-arg constructor makes an empty instance, and the other
 * constructor rejects null.
 */
package app.ui.draw;

import java.util.NoSuchElementException;

/**
 * A minimal version of {@code Optional<T>}.
 */
public final class OptionalValue {

  public final Object value;

  public OptionalValue() {
    this.value = null;
  }

  public OptionalValue(Object value) {
    if (value == null) {
      throw new NullPointerException("value for optional is empty.");
    }
    this.value = value;
  }

  public boolean isPresent() {
    return this.value != null;
  }

  /**
   * Throws NoSuchElementException when empty, so callers should check isPresent first.
   */
  public Object get() {
    if (this.value == null) {
      throw new NoSuchElementException("No value present");
    }
    return this.value;
  }
}
