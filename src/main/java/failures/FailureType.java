package failures;

/**
 * The kind of failure a {@link errors.CodedException} reports, by its code.
 * No evidence beyond app.core.ExceptionFactory.
 */
public final class FailureType {
    public final int code;

    public FailureType(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
