/*
 * Abstract checked exception with no members, usable only through subclasses.
 */
package analysis.error;

public abstract class AuthFailure extends Exception {
}
