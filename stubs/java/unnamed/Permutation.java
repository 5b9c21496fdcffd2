// Stand-in for a missing interface (implemented by BitslicedPermutation).
package unnamed;

public interface Permutation {
    void permute(byte[] input, byte[] output);
}
