/*
 * Gathers constraint entries for one id into a single ordered list. All four edge specs are given
 * the builder's pending list as their targets, so links added through any edge share that list
 * with the actions appended directly. As a result, connectHorizontal appends three entries in
 * order: the start link, the end link, then a ConstraintAction.
 */
package app.lambdas;

import app.menu.PageRepository;

import java.util.ArrayList;

public final class ConstraintBuilder {
    public final Integer id;
    public final ArrayList pending;
    public final AnchorSet anchors;
    public final ConstraintSpec leftEdge;
    public final ConstraintSpec startEdge;
    public final ConstraintSpec endEdge;
    public final ConstraintSpec bottomEdge;

    public ConstraintBuilder(Integer id) {
        this.id = id;
        this.pending = new ArrayList();
        // Anchors are built with id 0, whatever id the builder was given.
        this.anchors = new AnchorSet(0);
        this.leftEdge = new ConstraintSpec(id, -2, this.pending);
        this.startEdge = new ConstraintSpec(id, 0, this.pending);
        this.endEdge = new ConstraintSpec(id, -1, this.pending);
        this.bottomEdge = new ConstraintSpec(id, 1, this.pending);
    }

    public final void connectHorizontal(
            HorizontalAnchor start, HorizontalAnchor end,
            float startMargin, float endMargin,
            float startGoneMargin, float endGoneMargin) {
        ConstraintSpec startEdge = this.startEdge;
        startEdge.targets.add(new AnchorLink(startEdge, start, startMargin, startGoneMargin, 0));
        ConstraintSpec bottomEdge = this.bottomEdge;
        // The end link goes through bottomEdge, whose index 1 matches the end anchor index used in
        // AnchorSet.
        bottomEdge.targets.add(new AnchorLink(bottomEdge, end, endMargin, endGoneMargin, 0));

        ConstraintAction action = new ConstraintAction(this, 1);
        ((ArrayList) this.pending).add(action);
    }

    public final void addDeferredAction(PageRepository action) {
        ChannelStatus wrapper = new ChannelStatus(this, action, 1);
        ((ArrayList) this.pending).add(wrapper);
    }
}
