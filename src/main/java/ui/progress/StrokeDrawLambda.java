/*
 * Sets up the graphics layer of the progress indicator: it slides vertically with the progress,
 * shows a shadow while the indicator is pulled or enabled, and clips to the given shape. Each call
 * reads the animated progress again.
 */
package ui.progress;

import app.drawing.FloatSink;
import app.drawing.ShadowBrush;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StrokeDrawLambda implements Function1 {
   public final ProgressState state;
   public final boolean enabled;
   public final float strokeWidth;
   public final float gap;
   public final ShadowBrush drawScope;

   public StrokeDrawLambda(ProgressState state, boolean enabled, float strokeWidth, float gap, ShadowBrush drawScope) {
      this.state = state;
      this.enabled = enabled;
      this.strokeWidth = strokeWidth;
      this.gap = gap;
      this.drawScope = drawScope;
   }

   public final Object invoke(Object scopeArg) {
      FloatSink scope = (FloatSink)scopeArg;
      // The shadow is shown while the indicator is pulled or while it is enabled
      boolean elevated = ((Number)this.state.animatable.getValue()).floatValue() > 0.0F || this.enabled;
      float progress = ((Number)this.state.animatable.getValue()).floatValue();
      // The height is stored as float bits in the low 32 bits of the packed size.
      float height = Float.intBitsToFloat((int)(scope.size & 4294967295L));
      // At progress 0 the layer moves up by its full height; at progress 1, with a stroke width of
      // 100 px and a height of 40, it moves down by 60.
      scope.setTranslationY(progress * scope.toPx(this.strokeWidth) - height);
      // Elevation scales with density, so gap works as a density-independent value; it is 0 while
      // the progress is 0 and the indicator is disabled.
      scope.setShadowElevation(elevated ? scope.density.getDensity() * this.gap : 0.0F);
      scope.setShape(this.drawScope);
      scope.setClip(true);
      return Unit.INSTANCE;
   }
}
