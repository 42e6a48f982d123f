/*
 * Checked exception whose fixed Korean text lives in its own message field, while getMessage()
 * stays null.
 */
package analysis.error;

public final class FRayMissingException extends Exception {
    public final String message = "인증된 F-RAY가 없습니다.";
}
