package unnamed;

/**
 * One step of the block cipher, working on the state its implementation holds.
 */
interface RoundFunction {
    void applyRound(byte[] input, byte[] output);
}
