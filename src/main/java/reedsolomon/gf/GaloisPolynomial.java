/*
 * Polynomial over a GaloisField, with coefficients stored highest degree first. The constructor
 * strips leading zero coefficients, so coefficients[0] is nonzero except in the zero polynomial,
 * which is kept as {0}. addOrSubtract and degree rely on that form, and toString writes each
 * coefficient as a power of the field generator a.
 */
package reedsolomon.gf;

import checks.Preconditions;

public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        // An empty coefficient array is rejected through Preconditions.fail.
        if (coefficients.length == 0) {
            Preconditions.fail();
            throw null;
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // For example, {0, 0, 5, 1} becomes {5, 1} and {0, 0} becomes {0}.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;

            while (firstNonZero < coefficientsLength &&
                    coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }

            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            // Without leading zeros the caller's array itself is stored, not a copy, so later
            // changes to it alter this polynomial.
            this.coefficients = coefficients;
        }
    }

    public final GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        // Polynomials from different fields are rejected.
        if (!field.equals(other.field)) {
            Preconditions.failWith("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        // A zero first coefficient marks the zero polynomial, which acts as the identity for
        // addition.
        if (coefficients[0] == 0) {
            return other;
        }
        if (other.coefficients[0] == 0) {
            return this;
        }

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // Terms align at the low-degree end: {1, 2, 3} plus {4, 5} copies the 1, then XORs to give
        // {1, 6, 6}. Equal leading terms cancel, so {3, 1} plus {3, 2} gives {0, 3}, which the
        // constructor trims to {3}.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        return new GaloisPolynomial(field, sumDiff);
    }

    public final int degree() {
        // The zero polynomial {0} reports degree 0.
        return coefficients.length - 1;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(8 * degree());
        // Degrees run from highest down to 0, so output reads like "a^4x^2 + x + 1", and the zero
        // polynomial yields an empty string.
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is printed only on the constant term; any other coefficient
                // is written through its log, so 3 in FIELD_16 has log 4 and prints as a^4.
                if (degree == 0 || coefficient != 1) {
                    // The logarithm of zero is undefined.
                    if (coefficient == 0) {
                        Preconditions.fail();
                        return null;
                    }
                    int alphaPower = field.logTable[coefficient];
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
