/*
 * Two shared constraint blocks applied to a ConstraintBuilder, with kind picking the branch.
 * topBlock connects the start and end anchors horizontally with zero margins. It then ties
 * leftEdge to the top anchor and endEdge to the bottom anchor, and queues a deferred action built
 * from ChartConfigLambda.PRIMARY. bottomBlock ties startEdge to the start anchor and leftEdge to
 * the top anchor, each with a margin of 16. Any kind other than 0 takes the bottomBlock branch.
 */
package app.video.player;

import app.compose3.ComposeUtils;
import app.core.ComposeUiHelpers;

import lambdas.AnchorPoint;
import app.lambdas.AnchorSet;
import app.lambdas.ChartConfigLambda;
import app.lambdas.ConstraintBuilder;
import app.lambdas.ConstraintSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoPlayerLayoutBlock implements Function1 {
    public static final VideoPlayerLayoutBlock topBlock = new VideoPlayerLayoutBlock(0);
    public static final VideoPlayerLayoutBlock bottomBlock = new VideoPlayerLayoutBlock(1);
    public final int kind;

    public VideoPlayerLayoutBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    ConstraintBuilder builder = (ConstraintBuilder) o;
                    // Null-checks builder and then anchors, so a missing one throws
                    // NullPointerException before any constraint is added.
                    builder.getClass();
                    AnchorSet anchors = builder.anchors;
                    anchors.getClass();
                    AnchorPoint startAnchor = anchors.startAnchor;
                    AnchorPoint endAnchor = anchors.endAnchor;
                    float margin = 0;
                    // One margin variable fills all four margin arguments, so changing it moves
                    // all four together.
                    builder.connectHorizontal(startAnchor, endAnchor, margin, margin, margin, margin);
                    ComposeUtils.addItem(builder.leftEdge, anchors.topAnchor, 0.0F, 6);
                    ComposeUtils.addItem(builder.endEdge, anchors.bottomAnchor, 0.0F, 6);
                    // The deferred action is queued after the horizontal link and both edges are
                    // set.
                    builder.addDeferredAction(new constraints.DeferredAction(ChartConfigLambda.PRIMARY));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ConstraintBuilder builder = (ConstraintBuilder) o;
                    builder.getClass();
                    ConstraintSpec startEdge = builder.startEdge;
                    AnchorSet anchors = builder.anchors;
                    AnchorPoint startAnchor = anchors.startAnchor;
                    // The start and top placements share this single margin of 16, so changing it
                    // shifts both.
                    float margin = 16;
                    ComposeUiHelpers.addPathSegment(startEdge, startAnchor, margin, 4);
                    ComposeUtils.addItem(builder.leftEdge, anchors.topAnchor, margin, 4);
                    return Unit.INSTANCE;
                }
        }
    }
}
