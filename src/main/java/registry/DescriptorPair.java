/*
 * Holds a DescriptorFactory with its u9.d_2 details; both are set once in the constructor.
 */
package registry;

public final class DescriptorPair {
    public final DescriptorFactory descriptor;
    public final u9.d_2 details;

    public DescriptorPair(DescriptorFactory descriptor, u9.d_2 details) {
        this.descriptor = descriptor;
        this.details = details;
    }
}
