/*
 * Declares an empty interface; implementing it requires no methods.
 */
package app.signup;

public interface ValidationResult2 {
}
