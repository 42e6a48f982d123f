/*
 * Polynomial over a GaloisField with coefficients stored highest degree first and leading zeros
 * stripped, so the zero polynomial is exactly {0}. addOrSubtract relies on that form to spot zero
 * from the first coefficient. toString prints each coefficient as a power of a using the field's
 * logTable.
 */
package app.reedsolomon;

public final class GaloisPoly {
    public final int[] coefficients;
    public final GaloisField field;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strip leading zeros: {0, 0, 5, 1} becomes {5, 1}, and an all-zero array becomes {0}.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // The caller's array is kept by reference, so later writes to it change this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public final GaloisPoly addOrSubtract(GaloisPoly galoisPoly) {
        GaloisField field = galoisPoly.field;
        GaloisField field2 = this.field;
        // GaloisField does not override equals, so both polynomials must share the same field
        // instance.
        if (!field2.equals(field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (coefficients[0] == 0) {
            return galoisPoly;
        }
        if (galoisPoly.coefficients[0] == 0) {
            return this;
        }
        int[] largerCoefficients = this.coefficients;
        int[] smallerCoefficients = galoisPoly.coefficients;
        if (largerCoefficients.length <= smallerCoefficients.length) {
            int[] temp = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }
        // Adding and subtracting are the same XOR here, with arrays aligned at their low-degree
        // ends: {1, 2, 3} plus {5, 6} gives {1, 2 ^ 5, 3 ^ 6} = {1, 7, 5}.
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff =
                largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        // The constructor re-normalizes cancelled leading terms, e.g. {1, 2} plus {1, 3} yields
        // {1}.
        return new GaloisPoly(field2, sumDiff);
    }

    public final int getDegree() {
        return coefficients.length - 1;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        // Walks from the highest degree down; zero coefficients are skipped, so the zero
        // polynomial prints as an empty string.
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // A coefficient of 1 is omitted except on the constant term. In FIELD_16, {1, 2,
                // 3} prints as x^2 + ax + a^4, since logTable[2] = 1 and logTable[3] = 4.
                if (degree == 0 || coefficient != 1) {
                    int alphaPower;
                    GaloisField field = this.field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    } else {
                        alphaPower = field.logTable[coefficient];
                    }
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
