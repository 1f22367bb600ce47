/*
 * Adds constraints for one content element. Its start edge follows header's end anchor and its
 * bottom edge follows extra's start anchor. Its left and end edges attach either to neighbouring
 * anchors or to the parent's anchors, depending on whether the leading and trailing slots exist. A
 * deferred PageRepository action is queued last.
 */
package app.account.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.lambdas.AnchorSet;
import app.lambdas.ChartConfigLambda;
import app.lambdas.ConstraintBuilder;
import app.lambdas.ConstraintSpec;

import app.compose3.ComposeUtils;
import app.core.ComposeUiHelpers;
import app.menu.PageRepository;

/**
 * Constraint block placing content between optional leading and trailing slots, with its bottom edge linked too.
 */
public final class FooterContentBlock implements Function1 {

    public final AnchorSet header;
    public final Function3 leading;
    public final AnchorSet body;
    public final Function3 trailing;
    public final AnchorSet footer;
    public final AnchorSet extra;

    public FooterContentBlock(AnchorSet header, Function3 leading, AnchorSet body, Function3 trailing, AnchorSet footer, AnchorSet extra) {
        this.header = header;
        this.leading = leading;
        this.body = body;
        this.trailing = trailing;
        this.footer = footer;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object builder) {
        // getClass() fails fast with a NullPointerException on a null builder, before any
        // constraint is added.
        ConstraintBuilder constraints = (ConstraintBuilder) builder;
        constraints.getClass();
        AnchorSet anchors = constraints.anchors;
        ComposeUiHelpers.addPathSegment(constraints.startEdge, header.endAnchor, 0.0F, 6);
        ConstraintSpec spec = constraints.leftEdge;
        // With a leading slot, the left edge attaches to body's bottom anchor with the value 16.
        // Without one, it attaches to the parent's top anchor with 0, so the edge never targets an
        // absent slot.
        if (leading != null) {
            ComposeUtils.addItem(spec, this.body.bottomAnchor, 16, 4);
        } else {
            ComposeUtils.addItem(spec, anchors.topAnchor, 0.0F, 6);
        }
        ConstraintSpec spec0 = constraints.endEdge;
        // The end edge follows the same rule: footer's top anchor with 16 when trailing exists,
        // otherwise the parent's bottom anchor.
        if (this.trailing != null) {
            ComposeUtils.addItem(spec0, footer.topAnchor, 16, 4);
        } else {
            ComposeUtils.addItem(spec0, anchors.bottomAnchor, 0.0F, 6);
        }
        ComposeUiHelpers.addPathSegment(constraints.bottomEdge, extra.startAnchor, 0.0F, 6);
        constraints.addDeferredAction(new PageRepository(ChartConfigLambda.PRIMARY));
        return Unit.INSTANCE;
    }
}
