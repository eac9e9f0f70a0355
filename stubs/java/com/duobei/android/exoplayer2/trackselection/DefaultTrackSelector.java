// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2.trackselection;

/**
 * The default track selector, steered by Parameters.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

    private final TrackSelection.Factory trackSelectionFactory;
    private Parameters parameters = new ParametersBuilder().build();

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Constraints on the selected tracks; the stand-in has none to set.
     */
    public static final class Parameters {

        private Parameters() {
        }
    }

    /**
     * Builds Parameters.
     */
    public static final class ParametersBuilder {

        public ParametersBuilder() {
        }

        public Parameters build() {
            return new Parameters();
        }
    }
}
