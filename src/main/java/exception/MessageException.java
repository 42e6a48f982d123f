/*
 * Checked exception that rejects a null or empty message at construction.
 * Preconditions.checkNotEmpty throws with the given text before the superclass is built, so a
 * MessageException never carries an empty message.
 */
package exception;

public final class MessageException extends java.lang.Exception {

  public MessageException(java.lang.String message) {
    super(com.google.android.gms.common.internal.Preconditions
        .checkNotEmpty(message, "Provided message must not be empty."));
  }

  /**
   * The cause is attached only after the message passes the same check.
   */
  public MessageException(java.lang.String message, java.lang.Exception cause) {
    super(com.google.android.gms.common.internal.Preconditions
        .checkNotEmpty(message, "Provided message must not be empty."), cause);
  }
}
