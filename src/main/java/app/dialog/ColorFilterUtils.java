/*
 * Adds brightness, contrast, hue and saturation adjustments to an Android ColorMatrix, one 5x4
 * color transform per adjustment. Each apply method clamps its input, returns without touching the
 * matrix when the adjustment is zero, and otherwise builds a new matrix and post-concatenates it,
 * so it runs after whatever the matrix already holds. applyAll chains all four on one matrix in a
 * fixed order, and contrast reads its positive-side gain from the static contrastCurve table.
 */
package app.dialog;

import android.graphics.ColorMatrix;

public class ColorFilterUtils {

    /**
     * Limits value to the symmetric range [-max, max], so clamp(150, 100) gives 100 and
     * clamp(-150, 100) gives -100; a NaN input comes back as NaN because Math.min and Math.max
     * propagate it.
     */
    public static float clamp(float value, float max) {
        return Math.min(max, Math.max(-max, value));
    }


    /**
     * @param percentage 范围: -100 ~ 100
     */
    public static void applyBrightness(ColorMatrix matrix, float percentage) {
        // The NaN check below is needed because clamp lets NaN through; zero would give the
        // identity matrix, so nothing is concatenated.
        percentage = clamp(percentage, 100);
        if (percentage == 0 || Float.isNaN(percentage)) {
            return;
        }
        // The fifth column is an additive offset in ColorMatrix's 0-255 channel units, so
        // percentage 100 adds 100 to each of R, G and B while alpha is left unchanged.
        float m[] = new float[]{
                1, 0, 0, 0, percentage,
                0, 1, 0, 0, percentage,
                0, 0, 1, 0, percentage,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1};
        matrix.postConcat(new ColorMatrix(m));

    }

    /**
     * @param percentage 范围: -100 ~ 100
     */
    public static void applyContrast(ColorMatrix matrix, float percentage) {
        percentage = clamp(percentage, 100);
        if (percentage == 0 || Float.isNaN(percentage)) {
            return;
        }

        float x;
        // Negative values map linearly to x in [-1, 0); positive values go through contrastCurve,
        // which grows much faster, up to 10 at 100.
        if (percentage < 0) {
            x = percentage / 100;
        } else {
            // Interpolate between neighbouring entries of the contrast curve
            float mod = percentage % 1;
            if (mod == 0) {
                x = contrastCurve[(int) percentage];
            } else {
                // For 50.5, mod is 0.5 and x = 1.0*0.5 + 1.06*0.5 = 1.03; the index plus one never
                // passes 100, because a clamped value with a fractional part is below 100.
                x = (contrastCurve[((int) percentage << 0)] * (1 - mod) + contrastCurve[(((int) percentage << 0) + 1)] * mod);
            }
        }

        // Turns x into a scale around the mid-grey 127: at percentage 50, x = 1.0 gives 254, so
        // the scale is 254/127 = 2 and the offset is 0.5*(127-254) = -63.5; at -50, x = -0.5 gives
        // 63.5, so the scale is 0.5 and the offset is 31.75.
        x = x * 127 + 127;
        float m[] = new float[]
                {x / 127, 0, 0, 0, 0.5f * (127 - x),
                        0, x / 127, 0, 0, 0.5f * (127 - x),
                        0, 0, x / 127, 0, 0.5f * (127 - x),
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1};
        matrix.postConcat(new ColorMatrix(m));
    }

    /**
     * @param percentage 范围: -180 ~ 180
     */
    public static void applyHue(ColorMatrix matrix, float percentage) {
        // Maps -180..180 to -pi..pi radians, so 90 gives pi/2 with cos 0 and sin 1.
        float massPercentage = clamp(percentage, 180) / 180 * (float) Math.PI;
        if (massPercentage == 0) {
            return;
        }

        float cosValue = (float) Math.cos(massPercentage);
        float sinValue = (float) Math.sin(massPercentage);
        // Per-channel weights; each output row mixes all three inputs by these weights, rotated by
        // the cos and sin terms.
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        float m[] = new float[]
                {
                        lumR + cosValue * (1 - lumR) + sinValue * (-lumR), lumG + cosValue * (-lumG) + sinValue * (-lumG), lumB + cosValue * (-lumB) + sinValue * (1 - lumB), 0, 0,
                        lumR + cosValue * (-lumR) + sinValue * (0.143f), lumG + cosValue * (1 - lumG) + sinValue * (0.140f), lumB + cosValue * (-lumB) + sinValue * (-0.283f), 0, 0,
                        lumR + cosValue * (-lumR) + sinValue * (-(1 - lumR)), lumG + cosValue * (-lumG) + sinValue * (lumG), lumB + cosValue * (1 - lumB) + sinValue * (lumB), 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1};
        matrix.postConcat(new ColorMatrix(m));
    }

    /**
     * @param percentage 范围: -100 ~ 100
     */
    public static void applySaturation(ColorMatrix matrix, float percentage) {
        percentage = clamp(percentage, 100);
        if (percentage == 0 || Float.isNaN(percentage)) {
            return;
        }
        // Positive values are tripled and negative ones are not: 100 gives x = 4, 50 gives 2.5,
        // -100 gives 0.
        float x = 1 + ((percentage > 0 ? 3 * percentage : percentage) / 100);
        float lumR = 0.3086f;
        float lumG = 0.6094f;
        float lumB = 0.0820f;
        // With x = 0, all three rows equal the weights, so every channel becomes the same weighted
        // sum of R, G and B, a grey image.
        float m[] = new float[]
                {
                        lumR * (1 - x) + x, lumG * (1 - x), lumB * (1 - x), 0, 0,
                        lumR * (1 - x), lumG * (1 - x) + x, lumB * (1 - x), 0, 0,
                        lumR * (1 - x), lumG * (1 - x), lumB * (1 - x) + x, 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1};
        matrix.postConcat(new ColorMatrix(m));
    }

    /**
     * Because each step post-concatenates, colors pass through hue first, then contrast,
     * brightness and saturation.
     */
    public static void applyAll(ColorMatrix mColorMatrix, float brightness, float contrast, float saturation, float hue) {
        applyHue(mColorMatrix, hue);
        applyContrast(mColorMatrix, contrast);
        applyBrightness(mColorMatrix, brightness);
        applySaturation(mColorMatrix, saturation);
    }

    /**
     * 101 entries, indexed 0 to 100 directly by the whole part of a positive contrast percentage.
     */
    private static float[] contrastCurve = new float[]
            {
                    0, 0.01f, 0.02f, 0.04f,
                    0.05f, 0.06f, 0.07f, 0.08f,
                    0.1f, 0.11f, 0.12f, 0.14f,
                    0.15f, 0.16f, 0.17f, 0.18f,
                    0.20f, 0.21f, 0.22f, 0.24f,
                    0.25f, 0.27f, 0.28f, 0.30f,
                    0.32f, 0.34f, 0.36f, 0.38f,
                    0.40f, 0.42f, 0.44f, 0.46f,
                    0.48f, 0.5f, 0.53f, 0.56f,
                    0.59f, 0.62f, 0.65f, 0.68f,
                    0.71f, 0.74f, 0.77f, 0.80f,
                    0.83f, 0.86f, 0.89f, 0.92f,
                    0.95f, 0.98f, 1.0f, 1.06f,
                    1.12f, 1.18f, 1.24f, 1.30f,
                    1.36f, 1.42f, 1.48f, 1.54f,
                    1.60f, 1.66f, 1.72f, 1.78f,
                    1.84f, 1.90f, 1.96f, 2.0f,
                    2.12f, 2.25f, 2.37f, 2.50f,
                    2.62f, 2.75f, 2.87f, 3.0f,
                    3.2f, 3.4f, 3.6f, 3.8f,
                    4.0f, 4.3f, 4.7f, 4.9f,
                    5.0f, 5.5f, 6.0f, 6.5f,
                    6.8f, 7.0f, 7.3f, 7.5f,
                    7.8f, 8.0f, 8.4f, 8.7f,
                    9.0f, 9.4f, 9.6f, 9.8f,
                    10.0f
            };
}
