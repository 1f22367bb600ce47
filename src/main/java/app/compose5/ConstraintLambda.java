/*
 * Constraint block that ties an element to three anchor sets and to the builder's own anchors. The
 * start edge goes to endSpec's end anchor with 8. The bottom, left and end edges get 16 each. A
 * PageRepository action for ChartConfigLambda.PRIMARY is then deferred on the builder.
 */
package app.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lambdas.AnchorSet;
import app.lambdas.ChartConfigLambda;
import app.lambdas.ConstraintBuilder;
import app.lambdas.VerticalAnchor;
import app.menu.PageRepository;
import app.core.ComposeUiHelpers;
import app.compose3.ComposeUtils;

public final class ConstraintLambda implements Function1 {
    public final Integer resId;
    public final AnchorSet startSpec;
    public final AnchorSet endSpec;
    public final AnchorSet topSpec;

    public ConstraintLambda(Integer resId, AnchorSet startSpec, AnchorSet endSpec, AnchorSet topSpec) {
        this.resId = resId;
        this.startSpec = startSpec;
        this.endSpec = endSpec;
        this.topSpec = topSpec;
    }

    @Override
    public final Object invoke(Object o) {
        ConstraintBuilder constrain = (ConstraintBuilder) o;
        constrain.getClass();
        // A non-null resId sends the end edge to startSpec's top anchor; without it, the end edge
        // goes to the builder's bottom anchor. Only the null check on resId matters here.
        VerticalAnchor verticalAnchor = resId != null
                ? startSpec.topAnchor
                : constrain.anchors.bottomAnchor;
        float spacing8 = 8;
        // The margins are plain floats, 8 and 16, and the trailing 4 is passed unchanged to every
        // call.
        ComposeUiHelpers.addPathSegment(constrain.startEdge, endSpec.endAnchor, spacing8, 4);
        float spacing16 = 16;
        ComposeUiHelpers.addPathSegment(constrain.bottomEdge, constrain.anchors.endAnchor, spacing16, 4);
        ComposeUtils.addItem(constrain.leftEdge, topSpec.topAnchor, spacing16, 4);
        ComposeUtils.addItem(constrain.endEdge, verticalAnchor, spacing16, 4);
        // The deferred action is added only after all four edges are set.
        constrain.addDeferredAction(new PageRepository(ChartConfigLambda.PRIMARY));
        return Unit.INSTANCE;
    }
}
