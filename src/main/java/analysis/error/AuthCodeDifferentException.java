/*
 * Singleton error type with equality by class: any two instances compare equal, so the fixed hash
 * code and fixed name string keep equals, hashCode and toString consistent.
 */
package analysis.error;

import app.crop.AuthErrorBase;

public final class AuthCodeDifferentException extends AuthErrorBase {
    public static final AuthCodeDifferentException INSTANCE = new AuthCodeDifferentException();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AuthCodeDifferentException) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 982337501;
    }

    @Override
    public final String toString() {
        return "AuthCodeDifferentException";
    }
}
