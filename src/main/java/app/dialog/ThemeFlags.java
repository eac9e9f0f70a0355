/*
 * Packs a theme kind into the top byte of an int and a variant number from 1 to 4 into the low
 * bits, exposing the eight combinations as constants.
 */
package app.dialog;

public class ThemeFlags {
    private static final int ALPHA_MASK = 0xff000000;
    private static final int RGB_MASK = 0x00ffffff;

    private static final int KIND_1_BASE = 0x01000000;
    private static final int KIND_2_BASE = 0x02000000;

    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    private static final int STATE_THREE = 3;
    private static final int STATE_FOUR = 4;

    public static final int KIND_1_VARIANT_1 = KIND_1_BASE | STATE_ONE;
    public static final int KIND_2_VARIANT_1 = KIND_2_BASE | STATE_ONE;
    public static final int KIND_1_VARIANT_2 = KIND_1_BASE | STATE_TWO;
    public static final int KIND_2_VARIANT_2 = KIND_2_BASE | STATE_TWO;
    public static final int KIND_1_VARIANT_3 = KIND_1_BASE | STATE_THREE;
    public static final int KIND_2_VARIANT_3 = KIND_2_BASE | STATE_THREE;
    public static final int KIND_1_VARIANT_4 = KIND_1_BASE | STATE_FOUR;
    public static final int KIND_2_VARIANT_4 = KIND_2_BASE | STATE_FOUR;

    public static boolean isKindTwo(int theme) {
        // Keeps only the top byte. KIND_2_VARIANT_3 is 0x02000003, which masks to 0x02000000, so
        // the result is true. KIND_1_VARIANT_3 masks to 0x01000000, so the result is false.
        return (theme & ALPHA_MASK) == KIND_2_BASE;
    }
}
