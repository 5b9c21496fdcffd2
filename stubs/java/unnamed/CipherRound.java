// Stand-in for a missing interface (implemented by BitsliceCipherRound).
package unnamed;

public interface CipherRound {
    void process(byte[] input, byte[] output);
}
