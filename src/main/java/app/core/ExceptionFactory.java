/*
 * Builds a CodedException from a failure type and message and returns it typed as a plain
 * Exception.
 */
package app.core;

import errors.CodedException;
import failures.FailureType;

public abstract class ExceptionFactory {
    public static final Exception createException(FailureType failureType, String str, CodedException previous) {
        return new CodedException(failureType, str);
    }
}
