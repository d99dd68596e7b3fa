/*
 * Copies the first 96 bytes of the given array into a new array it owns; shorter input throws
 * ArrayIndexOutOfBoundsException.
 */
package app.game.board;

/**
 * Fixed-size block of 96 bytes.
 */
public class DataBlock {

    public byte[] data;

    public DataBlock(byte[] data) {
        this.data = new byte[96];
        for (int i = 0; i < 96; i++) {
            this.data[i] = data[i];
        }
    }
}
