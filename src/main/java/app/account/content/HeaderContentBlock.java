/*
 * Adds constraints for a content element placed between optional leading and trailing slots, in
 * one of two layouts set by the constructor that built it. In both layouts the left edge's target
 * depends on leading and the end edge's target depends on trailing, falling back to the parent's
 * anchors when a slot is null. Both layouts end by queuing a deferred PageRepository action. They
 * differ only in what the start edge follows.
 */
package app.account.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.lambdas.AnchorSet;
import app.lambdas.ChartConfigLambda;
import app.lambdas.ConstraintBuilder;
import app.lambdas.ConstraintSpec;
import app.lambdas.HorizontalAnchor;

import app.compose3.ComposeUtils;
import app.core.ComposeUiHelpers;
import app.menu.PageRepository;

/**
 * Constraint block placing content between optional leading and trailing slots.
 */
public final class HeaderContentBlock implements Function1 {

    public final int kind;
    public final Function3 leading;
    public final AnchorSet heading;
    public final Function3 trailing;
    public final AnchorSet footer;
    /**
     * Holds an AnchorSet for kind 0 and a HorizontalAnchor for kind 1. invoke casts it according
     * to kind, so the stored type and kind must stay in step.
     */
    public final Object data;

    /**
     * Kind 0 stores its first argument in heading, its third in footer and its fifth in data. The
     * parameter names therefore do not match the fields they fill.
     */
    public HeaderContentBlock(AnchorSet data, Function3 leading, AnchorSet heading, Function3 trailing, AnchorSet footer) {
        this.kind = 0;
        this.heading = data;
        this.leading = leading;
        this.footer = heading;
        this.trailing = trailing;
        this.data = footer;
    }

    public HeaderContentBlock(HorizontalAnchor data, Function3 leading, AnchorSet heading, Function3 trailing, AnchorSet footer) {
        this.kind = 1;
        this.data = data;
        this.leading = leading;
        this.heading = heading;
        this.trailing = trailing;
        this.footer = footer;
    }

    @Override
    public Object invoke(Object builder) {
        switch (kind) {
            case 0:
                ConstraintBuilder constraints = (ConstraintBuilder) builder;
                constraints.getClass();
                AnchorSet anchors = constraints.anchors;
                // For kind 0, the start edge follows heading's end anchor, and data's top anchor
                // becomes the end edge's target when trailing exists.
                ComposeUiHelpers.addPathSegment(constraints.startEdge, heading.endAnchor, 0.0F, 6);
                ConstraintSpec spec = constraints.leftEdge;
                if (leading != null) {
                    ComposeUtils.addItem(spec, footer.bottomAnchor, 16, 4);
                } else {
                    ComposeUtils.addItem(spec, anchors.topAnchor, 0.0F, 6);
                }
                ConstraintSpec spec0 = constraints.endEdge;
                if (trailing != null) {
                    ComposeUtils.addItem(spec0, ((AnchorSet) data).topAnchor, 16, 4);
                } else {
                    ComposeUtils.addItem(spec0, anchors.bottomAnchor, 0.0F, 6);
                }
                constraints.addDeferredAction(new PageRepository(ChartConfigLambda.PRIMARY));
                return Unit.INSTANCE;
            default:
                ConstraintBuilder constraint0 = (ConstraintBuilder) builder;
                constraint0.getClass();
                AnchorSet anc0 = constraint0.anchors;
                // For kind 1, the start edge follows the HorizontalAnchor in data directly, with 8
                // and 4 in place of the 0 and 6 used elsewhere.
                ComposeUiHelpers.addPathSegment(constraint0.startEdge, (HorizontalAnchor) data, 8, 4);
                ConstraintSpec spec1 = constraint0.leftEdge;
                if (leading != null) {
                    ComposeUtils.addItem(spec1, heading.bottomAnchor, 16, 4);
                } else {
                    ComposeUtils.addItem(spec1, anc0.topAnchor, 0.0F, 6);
                }
                ConstraintSpec spec2 = constraint0.endEdge;
                if (trailing != null) {
                    ComposeUtils.addItem(spec2, footer.topAnchor, 16, 4);
                } else {
                    ComposeUtils.addItem(spec2, anc0.bottomAnchor, 0.0F, 6);
                }
                constraint0.addDeferredAction(new PageRepository(ChartConfigLambda.PRIMARY));
                return Unit.INSTANCE;
        }
    }
}
