/*
 * Adds edge constraints tied only to the parent's anchors. The block captures no state beyond
 * kind, so the two shared instances, startBlock and endBlock, serve every caller.
 */
package app.account.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lambdas.AnchorSet;
import app.lambdas.ConstraintBuilder;
import app.lambdas.ConstraintSpec;

import app.compose3.ComposeUtils;
import app.core.ComposeUiHelpers;

/**
 * Constraint block linking edges to the parent anchors; kind 1 also links the end and bottom edges.
 */
public final class SizeModifierBlock implements Function1 {

    public final int kind;

    public SizeModifierBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        switch (kind) {
            case 0:
                ConstraintBuilder constraints = (ConstraintBuilder) builder;
                constraints.getClass();
                // Kind 0 links only the start edge, to the parent's start anchor.
                ComposeUiHelpers.addPathSegment(constraints.startEdge, constraints.anchors.startAnchor, 0.0F, 6);
                return Unit.INSTANCE;
            default:
                ConstraintBuilder constraints0 = (ConstraintBuilder) builder;
                constraints0.getClass();
                ConstraintSpec spec = constraints0.startEdge;
                AnchorSet anc = constraints0.anchors;
                ComposeUiHelpers.addPathSegment(spec, anc.startAnchor, 0.0F, 6);
                // Kind 1 links three edges, all with 0 and 6: start to the parent's start anchor,
                // end to the parent's bottom anchor, and bottom to the parent's end anchor.
                ComposeUtils.addItem(constraints0.endEdge, anc.bottomAnchor, 0.0F, 6);
                ComposeUiHelpers.addPathSegment(constraints0.bottomEdge, anc.endAnchor, 0.0F, 6);
                return Unit.INSTANCE;
        }
    }

    public static final SizeModifierBlock startBlock = new SizeModifierBlock(0);
    public static final SizeModifierBlock endBlock = new SizeModifierBlock(1);
}
