/*
 * Finite-field arithmetic driven by precomputed exponent and log tables. The constructor fills
 * both tables from the reduction value primitive and treats size - 1 as a bit mask, so size must
 * be a power of two. multiply turns a product into a sum of logs, and GaloisPoly reads logTable.
 */
package app.reedsolomon;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_BASE0 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256_BASE1 = new GaloisField(301, 256, 1);

    public final int[] expTable;
    public final GaloisPoly zero;
    public final int generatorBase;
    public final int primitive;
    public final int size;
    public final int[] logTable;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                // Doubling overflowed, so XOR with primitive and mask. In FIELD_16, 16 becomes (16
                // ^ 19) & 15 = 3, so expTable[4] = 3.
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Only size - 1 distinct powers exist, so logTable[0] is never set and stays 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int logA = logTable[a];
        int logB = logTable[b];
        // Example in FIELD_16: 8 * 3 has logs 3 and 4, their sum is 7, and expTable[7] = 11.
        int logProduct = (logA + logB) % (size - 1);
        return expTable[logProduct];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
