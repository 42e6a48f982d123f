package errors;

import failures.FailureType;

/**
 * An exception carrying the kind of failure it reports. No evidence beyond app.core.ExceptionFactory.
 */
public class CodedException extends Exception {
    public final FailureType failureType;

    public CodedException(FailureType failureType, String message) {
        super(message);
        this.failureType = failureType;
    }
}
