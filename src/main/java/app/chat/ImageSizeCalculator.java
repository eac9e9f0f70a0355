/*
 * Rescales a width and height pair in place, keeping the aspect ratio, so neither side exceeds
 * maxSize and the shorter side reaches minSize when the longer side still fits.
 */
package app.chat;

public class ImageSizeCalculator {

    public static void clampSize(int[] size, int maxSize, int minSize) {

        int wfinal = size[0];
        int hfinal = size[1];

        if (wfinal > maxSize || hfinal > maxSize) //be shrinked ?
        {
            // Dividing both sides by the same maxSize amounts to comparing width with height; the
            // longer side becomes maxSize, so 300x150 with max 100 gives 100x50.
            if ((float) wfinal / maxSize > (float) hfinal / maxSize) {
                hfinal = hfinal * maxSize / wfinal;
                wfinal = maxSize;
            } else {
                wfinal = wfinal * maxSize / hfinal;
                hfinal = maxSize;
            }
        } else if (wfinal < minSize || hfinal < minSize) //be enlarged ?
        {
            // the shorter side is raised to minSize
            if ((float) wfinal / minSize > (float) hfinal / minSize) {
                // For 40x20 with min 50, the width becomes 50 / 20 * 40 = 100, giving 100x50.
                wfinal = (int) ((float) minSize / hfinal * wfinal);
                hfinal = minSize;
            } else {
                hfinal = (int) ((float) minSize / wfinal * hfinal);
                wfinal = minSize;
            }

            // Thin images overshoot when enlarged: 80x10 with min 50 and max 100 becomes 400x50,
            // then 100x12, so the maximum wins over the minimum.
            if (wfinal > maxSize || hfinal > maxSize) //reset size if shrinked again
            {
                if ((float) wfinal / maxSize > (float) hfinal / maxSize) {
                    hfinal = hfinal * maxSize / wfinal;
                    wfinal = maxSize;
                } else {
                    wfinal = wfinal * maxSize / hfinal;
                    hfinal = maxSize;
                }
            }
        }

        size[0] = wfinal;
        size[1] = hfinal;
    }
}
