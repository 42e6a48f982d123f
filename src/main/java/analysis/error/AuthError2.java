/*
 * Checked exception holding message and details strings, both fixed at construction.
 */
package analysis.error;

public final class AuthError2 extends Exception {
    public final String details;
    public final String message;

    public AuthError2(String str, int i) {
        // When bit 0 of i is set, str is discarded and message is null; details is always null
        // from this constructor.
        this((i & 1) != 0 ? null : str, null);
    }

    public AuthError2(String str, String str2) {
        this.message = str;
        this.details = str2;
    }
}
