/*
 * Draws the arc and arrow of a pull-progress indicator, with all geometry derived from the current
 * progress value. It computes the rotation and the start and end angles, stores the end angle and
 * a scale in a DecayAnimation, and passes that to drawArrow. The canvas is saved, then rotated
 * about the center, and the arc is drawn in a square around the canvas center. Restoration happens
 * in a finally block, so the rotation never reaches later drawing.
 */
package ui.progress;

import app.animation2.DecayAnimation;

import app.callbacks.ComposeState;

import app.canvas.AuthHeaders;

import app.core2.PreferenceStore;

import app.drawing.Path2;

import app.drawscope.DrawContext;
import app.drawscope.Stroke;

import draggable.ProgressSource;

import app.geometry.Rect2;

import app.holder2.ValueHolder;

import com.google.android.gms.internal.measurement.g4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ArcDrawLambda implements Function1 {
   /**
    * Read once per draw, so each frame uses the latest progress.
    */
   public final ProgressSource progressProvider;
   /**
    * Its value, read as a Number, becomes the alpha used for both the arc and the arrow.
    */
   public final ComposeState stroke;
   public final long color;
   public final Path2 drawScope;

   public ArcDrawLambda(ProgressSource progressProvider, ComposeState stroke, long color, Path2 drawScope) {
      this.progressProvider = progressProvider;
      this.stroke = stroke;
      this.color = color;
      this.drawScope = drawScope;
   }

   public final Object invoke(Object scopeArg) {
      long color = this.color;
      Path2 arrowPath = this.drawScope;
      DrawContext scope = (DrawContext)scopeArg;
      float progress = this.progressProvider.invoke();
      // Arc angles and arrow values derived from the pull progress
      float adjustedPercent = Math.max(Math.min(1.0F, progress) - 0.4F, 0.0F) * 5 / 3;
      // Measures how far the absolute progress goes past 1, capped at 2; progress 1.5 gives 0.5.
      float overshoot = RangesKt.coerceIn(Math.abs(progress) - 1.0F, 0.0F, 2.0F);
      // At progress 0.7 the overshoot is 0, so rotation is (0.2 − 0.25) × 0.5 = −0.025 of a turn;
      // at progress 1.5 it is (0.4 − 0.25 + 0.4375) × 0.5 = 0.29375.
      float rotation = (0.4F * adjustedPercent + -0.25F + (overshoot - (float)Math.pow(overshoot, 2) / 4)) * 0.5F;
      float fullCircle = 360;
      float startAngle = rotation * fullCircle;
      // At progress 0.7 the start angle is −9° and the end angle is (0.4 − 0.025) × 360 = 135°,
      // which gives a sweep of 144°.
      float endAngle = (0.8F * adjustedPercent + rotation) * fullCircle;
      float scale = Math.min(1.0F, adjustedPercent);
      DecayAnimation arrow = new DecayAnimation();
      // The arrow gets the end angle and the clamped scale, so it sits at the tip of the arc and
      // shrinks to 0 at low progress.
      arrow.threshold = endAngle;
      arrow.friction = scale;
      float alpha = ((Number)this.stroke.getValue()).floatValue();
      long center = scope.getCenter();
      PreferenceStore context = scope.getContext();
      long previousSize = context.getSize();
      // The size and the canvas state are saved before the rotation, so the finally block can put
      // both back.
      context.getCanvas().save();
      try {
         ((ValueHolder)context.transform).rotate(rotation, center);
         float radius = scope.toPx(ComposableAction.arcRadius);
         float strokeWidth = ComposableAction.strokeWidth;
         // Adds half the stroke width to the radius, which makes the square bounds enclose the
         // whole width of the stroke.
         float offset = scope.toPx(strokeWidth) / 2.0F + radius;
         long sizeCenter = g4_2.t(scope.getSize());
         // The packed center holds x as float bits in its high 32 bits and y in its low 32 bits.
         int y = (int)(sizeCenter & 4294967295L);
         int x = (int)(sizeCenter >> 32);
         Rect2 bounds = new Rect2(Float.intBitsToFloat(x) - offset, Float.intBitsToFloat(y) - offset, Float.intBitsToFloat(x) + offset, Float.intBitsToFloat(y) + offset);
         // The sweep is passed as endAngle − startAngle, not as an absolute end.
         DrawContext.drawArc(scope, color, startAngle, endAngle - startAngle, bounds.getTopLeft(), bounds.getSize(), alpha, new Stroke(scope.toPx(strokeWidth), 0.0F, 0, 0, 26), 768);
         ComposableAction.drawArrow(scope, arrowPath, bounds, color, alpha, arrow);
      } finally {
         AuthHeaders.restore(context, previousSize);
      }

      return Unit.INSTANCE;
   }
}
