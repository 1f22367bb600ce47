/*
 * Places a measured child at the origin inside a graphics layer whose properties StrokeDrawLambda
 * sets. The state, enabled flag, two offsets and shape are passed on in order, becoming
 * StrokeDrawLambda's state, enabled, strokeWidth, gap and shape.
 */
package ui.progress;

import app.compose.layout.ChartUpdateScope;
import app.compose.layout.Placeable;

import app.drawing.ShadowBrush;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLayoutLambda implements Function1 {
   public final Placeable placeable;
   public final ProgressState state;
   public final boolean enabled;
   public final float startOffset;
   public final float endOffset;
   public final ShadowBrush drawScope;

   public DrawLayoutLambda(Placeable placeable, ProgressState state, boolean enabled, float startOffset, float endOffset, ShadowBrush drawScope) {
      this.placeable = placeable;
      this.state = state;
      this.enabled = enabled;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.drawScope = drawScope;
   }

   public final Object invoke(Object scopeArg) {
      ChartUpdateScope scope = (ChartUpdateScope)scopeArg;
      // A new layer block is built on each placement, so it captures the current values of this
      // lambda's fields.
      Function1 layerBlock = new StrokeDrawLambda(this.state, this.enabled, this.startOffset, this.endOffset, this.drawScope);
      Placeable placeable = this.placeable;
      // Places at (0, 0), so any visible offset comes only from the layer's translation.
      ChartUpdateScope.placeWithLayer(scope, placeable, 0, 0, layerBlock, 4);
      return Unit.INSTANCE;
   }
}
