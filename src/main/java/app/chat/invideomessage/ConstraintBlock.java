/*
 * Fills a constraint builder for one element of a constraint layout, using one fixed recipe per
 * kind. Each branch links edges of the builder (leftEdge, startEdge, bottomEdge, endEdge) to
 * anchors, taken either from the captured refs set or from the builder's own anchors. Each link
 * passes a margin and a trailing int to addPathSegment or addItem. Kinds 0 and 12 also queue an
 * action on builder.pending, and kind 0 calls connectHorizontal. Apart from kind and refs the
 * instance keeps no state, so every invocation adds its entries again.
 */
package app.chat.invideomessage;

import charts.ChartRequestService;

import app.compose3.ComposeUtils;

import app.core.ComposeUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lambdas.AnchorSet;
import app.lambdas.ChartConfigLambda;
import app.lambdas.ConstraintBuilder;
import app.lambdas.ConstraintSpec;
import lambdas.DeferredAction;
import app.lambdas.HorizontalAnchor;
import app.lambdas.PathSegment;
import lambdas.RepositoryAction;
import app.lambdas.VerticalAnchor;

public final class ConstraintBlock implements Function1 {
   /**
    * Chooses the recipe; any value above 15 takes the default branch, which has the same steps as
    * kind 8.
    */
   public final int kind;
   /**
    * Anchors of another element that this one is placed against, separate from builder.anchors,
    * the builder's own anchor set.
    */
   public final AnchorSet refs;

   public ConstraintBlock(final AnchorSet refs, final int kind) {
      this.kind = kind;
      this.refs = refs;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            // Throws NullPointerException on a null builder before any edge is changed.
            builder.getClass();
            AnchorSet refs = this.refs;
            VerticalAnchor top = refs.topAnchor;
            HorizontalAnchor start = refs.startAnchor;
            VerticalAnchor bottom = refs.bottomAnchor;
            HorizontalAnchor end = refs.endAnchor;
            float margin = 0;
            // All four anchors are null-checked before the first add, so a missing anchor throws
            // before the builder is partly filled.
            top.getClass();
            start.getClass();
            bottom.getClass();
            end.getClass();
            ConstraintSpec leftEdge = builder.leftEdge;
            leftEdge.getClass();
            // Kind 0 builds the PathSegment entries directly with zero margins instead of going
            // through the helpers.
            leftEdge.anchors.add(new PathSegment(leftEdge, top, margin, margin, 1));
            ConstraintSpec endEdge = builder.endEdge;
            endEdge.getClass();
            endEdge.anchors.add(new PathSegment(endEdge, bottom, margin, margin, 1));
            // Queued on pending rather than run now; connectHorizontal is then called with all
            // four margins 0.
            builder.pending.add(new DeferredAction(builder, 0));
            builder.connectHorizontal(start, end, margin, margin, margin, margin);
            return Unit.INSTANCE;
         }
         case 1: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec bottomEdge = builder.bottomEdge;
            AnchorSet refs = this.refs;
            HorizontalAnchor end = refs.endAnchor;
            // Both links share the margin of 8, so changing it moves the element away from refs'
            // end and bottom together.
            float margin = 8;
            ComposeUiHelpers.addPathSegment(bottomEdge, end, margin, 4);
            ComposeUtils.addItem(builder.endEdge, refs.bottomAnchor, margin, 4);
            return Unit.INSTANCE;
         }
         case 2: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec startEdge = builder.startEdge;
            AnchorSet refs = this.refs;
            // Kind 2 is the first two steps of kind 8, without the bottomEdge link.
            ComposeUiHelpers.addPathSegment(startEdge, refs.endAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.leftEdge, refs.topAnchor, 8, 4);
            return Unit.INSTANCE;
         }
         case 3: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec startEdge = builder.startEdge;
            AnchorSet refs = this.refs;
            // Both the start and the bottom edges are tied to refs with zero margin.
            ComposeUiHelpers.addPathSegment(startEdge, refs.startAnchor, 0.0F, 6);
            ComposeUiHelpers.addPathSegment(builder.bottomEdge, refs.endAnchor, 0.0F, 6);
            return Unit.INSTANCE;
         }
         case 4: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec leftEdge = builder.leftEdge;
            AnchorSet anchors = builder.anchors;
            // Kind 4 aligns the left and end edges with the builder's own top and bottom anchors,
            // then places the start edge 12 past refs' end anchor.
            ComposeUtils.addItem(leftEdge, anchors.topAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.endEdge, anchors.bottomAnchor, 0.0F, 6);
            ComposeUiHelpers.addPathSegment(builder.startEdge, this.refs.endAnchor, 12, 4);
            return Unit.INSTANCE;
         }
         case 5: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            // Kind 5 uses refs only for startEdge; bottomEdge and endEdge go to the builder's own
            // anchors, the latter with margin 8.
            ComposeUiHelpers.addPathSegment(builder.startEdge, this.refs.endAnchor, 0.0F, 6);
            ConstraintSpec bottomEdge = builder.bottomEdge;
            AnchorSet anchors = builder.anchors;
            ComposeUiHelpers.addPathSegment(bottomEdge, anchors.endAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.endEdge, anchors.bottomAnchor, 8, 4);
            return Unit.INSTANCE;
         }
         case 6: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            // Identical to kind 14; editing one recipe does not change the other.
            ComposeUiHelpers.addPathSegment(builder.bottomEdge, this.refs.endAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.endEdge, builder.anchors.bottomAnchor, 0.0F, 6);
            return Unit.INSTANCE;
         }
         case 7: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            // Links the start edge to the builder's own start anchor, then endEdge 8 from refs'
            // top anchor.
            ComposeUiHelpers.addPathSegment(builder.startEdge, builder.anchors.startAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.endEdge, this.refs.topAnchor, 8, 4);
            return Unit.INSTANCE;
         }
         case 8: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec startEdge = builder.startEdge;
            AnchorSet refs = this.refs;
            // Start goes to refs' end, left goes 8 from refs' top, and bottom goes to the
            // builder's own end anchor; the default branch repeats these three steps.
            ComposeUiHelpers.addPathSegment(startEdge, refs.endAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.leftEdge, refs.topAnchor, 8, 4);
            ComposeUiHelpers.addPathSegment(builder.bottomEdge, builder.anchors.endAnchor, 0.0F, 6);
            return Unit.INSTANCE;
         }
         case 9: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec endEdge = builder.endEdge;
            AnchorSet refs = this.refs;
            VerticalAnchor bottom = refs.bottomAnchor;
            // One margin of 16 is shared by both links.
            float margin = 16;
            ComposeUtils.addItem(endEdge, bottom, margin, 4);
            ComposeUiHelpers.addPathSegment(builder.startEdge, refs.endAnchor, margin, 4);
            return Unit.INSTANCE;
         }
         case 10: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ComposeUiHelpers.addPathSegment(builder.startEdge, this.refs.endAnchor, 0.0F, 6);
            // Only bottomEdge gets a non-zero margin, 16, against the builder's own end anchor.
            ComposeUiHelpers.addPathSegment(builder.bottomEdge, builder.anchors.endAnchor, 16, 4);
            return Unit.INSTANCE;
         }
         case 11: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec leftEdge = builder.leftEdge;
            AnchorSet refs = this.refs;
            // Kind 11 uses a margin of 1 for leftEdge against refs' bottom anchor; its other two
            // links have margin 0.
            ComposeUtils.addItem(leftEdge, refs.bottomAnchor, 1, 4);
            ComposeUiHelpers.addPathSegment(builder.startEdge, refs.startAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.endEdge, builder.anchors.bottomAnchor, 0.0F, 6);
            return Unit.INSTANCE;
         }
         case 12: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec startEdge = builder.startEdge;
            AnchorSet anchors = builder.anchors;
            ComposeUiHelpers.addPathSegment(startEdge, anchors.startAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.leftEdge, anchors.topAnchor, 16, 4);
            ComposeUiHelpers.addPathSegment(builder.bottomEdge, this.refs.endAnchor, 0.0F, 6);
            // Besides its three links, kind 12 queues a RepositoryAction holding a new
            // ChartRequestService, so each invocation creates and queues another service.
            ChartRequestService service = new ChartRequestService(ChartConfigLambda.PRIMARY);
            builder.pending.add(new RepositoryAction(builder, service, 0));
            return Unit.INSTANCE;
         }
         case 13: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ComposeUiHelpers.addPathSegment(builder.startEdge, builder.anchors.startAnchor, 0.0F, 6);
            // Same shape as kind 15, except that leftEdge is linked to refs' bottom anchor instead
            // of endEdge to refs' top anchor.
            ComposeUtils.addItem(builder.leftEdge, this.refs.bottomAnchor, 16, 4);
            return Unit.INSTANCE;
         }
         case 14: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            // Same two links as kind 6.
            ComposeUiHelpers.addPathSegment(builder.bottomEdge, this.refs.endAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.endEdge, builder.anchors.bottomAnchor, 0.0F, 6);
            return Unit.INSTANCE;
         }
         case 15: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ComposeUiHelpers.addPathSegment(builder.startEdge, builder.anchors.startAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.endEdge, this.refs.topAnchor, 16, 4);
            return Unit.INSTANCE;
         }
         default: {
            ConstraintBuilder builder = (ConstraintBuilder) value;
            builder.getClass();
            ConstraintSpec startEdge = builder.startEdge;
            AnchorSet refs = this.refs;
            // Same steps as kind 8.
            ComposeUiHelpers.addPathSegment(startEdge, refs.endAnchor, 0.0F, 6);
            ComposeUtils.addItem(builder.leftEdge, refs.topAnchor, 8, 4);
            ComposeUiHelpers.addPathSegment(builder.bottomEdge, builder.anchors.endAnchor, 0.0F, 6);
            return Unit.INSTANCE;
         }
      }
   }
}
