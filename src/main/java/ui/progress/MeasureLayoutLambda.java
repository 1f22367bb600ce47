/*
 * Measures its single child with the incoming constraints and reports the child's exact width and
 * height as the layout size, with Constants.EMPTY as the alignment argument. Placement is left to
 * a DrawLayoutLambda that holds the measured child, so measuring and placing share one Placeable.
 */
package ui.progress;

import app.collections.Constants;

import app.compose.layout.AudienceViewModel;
import app.compose.layout.MeasureScope;
import app.compose.layout.Placeable;

import app.compose.unit.ComposableUtils;

import app.drawing.ShadowBrush;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MeasureLayoutLambda implements Function3 {
   public final ProgressState state;
   public final boolean enabled;
   public final float startAngle;
   public final float sweepAngle;
   public final ShadowBrush drawScope;

   public MeasureLayoutLambda(ProgressState state, boolean enabled, float startAngle, float sweepAngle, ShadowBrush drawScope) {
      this.state = state;
      this.enabled = enabled;
      this.startAngle = startAngle;
      this.sweepAngle = sweepAngle;
      this.drawScope = drawScope;
   }

   public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
      MeasureScope scope = (MeasureScope)scopeArg;
      // The constraints arrive wrapped, and their value field is unwrapped before measuring.
      Placeable placeable = ((AudienceViewModel)measurableArg).measure(((ComposableUtils)constraintsArg).value);
      int width = placeable.width;
      int height = placeable.height;
      // startAngle and sweepAngle are passed on by position and end up as StrokeDrawLambda's
      // strokeWidth and gap.
      Function1 placement = new DrawLayoutLambda(placeable, this.state, this.enabled, this.startAngle, this.sweepAngle, this.drawScope);
      return scope.layout(width, height, Constants.EMPTY, placement);
   }
}
