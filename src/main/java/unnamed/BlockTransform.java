package unnamed;

/**
 * One step of the block cipher: it works on the words of the CipherState it was built on.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
