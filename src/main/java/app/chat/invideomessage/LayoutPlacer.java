/*
 * Pins a constraint builder's start edge to its own start anchor and its left edge to its own top
 * anchor, both with zero margin, through one shared instance.
 */
package app.chat.invideomessage;

import app.compose3.ComposeUtils;

import app.core.ComposeUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lambdas.AnchorSet;
import app.lambdas.ConstraintBuilder;
import app.lambdas.ConstraintSpec;

public final class LayoutPlacer implements Function1 {
   /**
    * Shared instance with no state; every caller adds the same two links each time it invokes it.
    */
   public static final LayoutPlacer instance = new LayoutPlacer();

   @Override
   public final Object invoke(Object value) {
      ConstraintBuilder builder = (ConstraintBuilder) value;
      builder.getClass();
      ConstraintSpec startEdge = builder.startEdge;
      AnchorSet anchors = builder.anchors;
      ComposeUiHelpers.addPathSegment(startEdge, anchors.startAnchor, 0.0F, 6);
      ComposeUtils.addItem(builder.leftEdge, anchors.topAnchor, 0.0F, 6);
      return Unit.INSTANCE;
   }
}
