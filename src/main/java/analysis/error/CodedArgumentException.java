/*
 * Illegal-argument exception tagged with an integer kind, keeping its message both in Throwable
 * and in failureMessage.
 */
package analysis.error;

public final class CodedArgumentException extends IllegalArgumentException {
    public final int kind;
    public final String failureMessage;

    public CodedArgumentException(String str, int i) {
        super(str);
        this.kind = i;
        this.failureMessage = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // Every kind, including unknown ones, yields failureMessage, so the switch never changes
        // the result.
        switch (this.kind) {
            case 0:
                return this.failureMessage;
            case 1:
                return this.failureMessage;
            case 2:
                return this.failureMessage;
            default:
                return this.failureMessage;
        }
    }
}
