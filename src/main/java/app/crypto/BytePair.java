/*
 * Pairs two byte arrays; the constructor stores both references without copying them.
 */
package app.crypto;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
