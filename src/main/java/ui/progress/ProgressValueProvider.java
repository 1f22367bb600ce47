package ui.progress;

import draggable.ProgressSource;

/**
 * Exposes the state's animated value as a float progress source.
 */
public final class ProgressValueProvider implements ProgressSource {
   public final ProgressState state;

   public ProgressValueProvider(ProgressState state) {
      this.state = state;
   }

   @Override
   public final float invoke() {
      // Reads the animated value again on each call, so callers always get the current value.
      return ((Number)this.state.animatable.getValue()).floatValue();
   }
}
