package nortatec;

import java.nio.ShortBuffer;

public class LevelEstimator {

    private static short STEP_INDEX_TABLE[] =
        { 0, 1, 2, 3, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 6, 7, 7, 7, 7, 8,
          8, 8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 10 };

    private static int STEP_MULTIPLIERS[] =
        { 1, 1, 1, 1, 2, 4, 5, 4, 3, 10, 1 };

    private static int STEP_OFFSETS[] =
        { 0, 1, 2, 3, 4, 6, 10, 15, 19, 22, 32 };

    /**
     * Holds the iterative state of the audio level estimator, passed to
     * updateEstimate each time new PCM data is available.
     */
    public static class EstimatorState {
        // Current level value of the estimator
        public int level;

        // Current iteration position
        public int index;

        // The estimated level, in the range [0,100]
        public int result;

        // Largest block average of the latest PCM buffer
        public int peak;

        // Number of iterations after which the result is recalculated and the index resets.
        public int windowSize;

        public EstimatorState() {
            this.level = 0;
            this.index = 0;
            this.result = 0;
            this.peak = 0;
            this.windowSize = 8;
        }

        // Copy constructor
        public EstimatorState(EstimatorState src) {
            this.level = src.level;
            this.index = src.index;
            this.result = src.result;
            this.peak = src.peak;
            this.windowSize = src.windowSize;
        }
    }

    /**
     * Returns a new state and never changes stateIn; a null state gives a fresh one without
     * reading any PCM data.
     */
    static public EstimatorState updateEstimate(ShortBuffer pcmData, int blockSize, EstimatorState stateIn) {
        if (stateIn == null) {
            return new EstimatorState();
        }

        EstimatorState state = new EstimatorState(stateIn);

        int max = maxBlockAverage(pcmData, blockSize);
        // the level takes the new block maximum when it exceeds the current level
        if (max > state.level) {
            state.level = max;
        }
        state.peak = max;

        state.index++;
        // Once per window the level is turned into a 0..100 result. Example: level 7500 gives
        // table[7]=5, so (7500-6000)/400=3, and the result is 53.
        if (state.index == state.windowSize) {
            state.index = 0;
            int curLevel = state.level;
            int localLevel = curLevel/1000;
            // From 32000 up, the level is clamped to the last table entry, which is step 10.
            int stepIndex = STEP_INDEX_TABLE[localLevel < STEP_INDEX_TABLE.length ? localLevel : (STEP_INDEX_TABLE.length - 1)];
            int local_result = (curLevel - (1000 * STEP_OFFSETS[stepIndex]))/(100*STEP_MULTIPLIERS[stepIndex]);
            if (stepIndex == 10) {
                state.result = 100;
            } else {
                state.result = local_result + (10 * stepIndex);
            }
            // Decays the level, for example 7500 to 1875, so quiet input lowers the next result.
            state.level = (curLevel >> 2);
        }

        return state;
    }

    /**
     * Reads capacity() values with relative get(), so the position must be 0 and the limit equal
     * to the capacity; it moves the position to the end.
     */
    public static int maxBlockAverage(ShortBuffer pcmData, final int blockSize) {
        int max = 0;
        int datum = 0;
        int sum = 0;
        int track = 0;
        int total = pcmData.capacity();

        if (total == 0) {
            return 0;
        }

        while (track < total) {
            sum = 0;
            for (int i=0; i<blockSize; i++) {
                if (track >= total) {
                    break;
                }
                datum = pcmData.get();
                sum += Math.abs(datum);
                track++;
            }
            // blockSize must be positive. A short last block is still divided by the full
            // blockSize, so for 4,-6,2,2,8 with size 2 the averages are 5, 2, 4.
            int ave = sum / blockSize;
            if (max < ave) {
                max = ave;
            }
        }
        return max;
    }
}
