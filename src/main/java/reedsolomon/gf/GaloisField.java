/*
 * Arithmetic in a binary Galois field of the given size. A primitive polynomial is used to build
 * exponent and log tables, so that multiply works by adding logarithms. Preset instances cover
 * several sizes, including two distinct 256-element fields.
 */
package reedsolomon.gf;

import com.google.android.gms.internal.measurement.r4_2;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField QR_CODE_FIELD_256 = new GaloisField(285, 256, 0);
    public static final GaloisField DATA_MATRIX_FIELD_256 = new GaloisField(301, 256, 1);

    public final GaloisPolynomial zeroPolynomial;

    public final int primitivePoly;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;

    public GaloisField(int primitive, int size, int base) {
        this.primitivePoly = primitive;
        this.size = size;
        this.generatorBase = base;

        expTable = new int[size];
        logTable = new int[size];

        // Build the exponent table, reducing by the primitive polynomial on overflow.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;

            // Doubling shifts x left; once x reaches size, the XOR with the polynomial and the
            // mask reduce it. In FIELD_16 (polynomial 19), x runs 1, 2, 4, 8, and then 16 becomes
            // 3.
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= (size - 1);
            }
        }

        // Stopping before the last entry keeps logTable[1] at 0 for a primitive polynomial, whose
        // powers return to 1 there; logTable[0] is never set.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zeroPolynomial = new GaloisPolynomial(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;

        int logA = logTable[a];
        int logB = logTable[b];
        // Logs add modulo size - 1. In FIELD_16, 2 times 8 has logs 1 and 3, giving expTable[4] =
        // 3.
        return expTable[(logA + logB) % (size - 1)];
    }

    @Override
    public final String toString() {
        return r4_2.m(new StringBuilder("GF(0x").append(Integer.toHexString(primitivePoly)).append(','), size, ')');
    }
}
