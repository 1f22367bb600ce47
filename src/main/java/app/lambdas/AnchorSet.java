/*
 * Groups the four edge anchors of one id: top and bottom are vertical anchors with indices -2 and
 * -1, and start and end are horizontal anchors with indices 0 and 1.
 */
package app.lambdas;

public final class AnchorSet {
    public final Integer id;
    public final VerticalAnchor topAnchor;
    public final HorizontalAnchor startAnchor;
    public final VerticalAnchor bottomAnchor;
    public final HorizontalAnchor endAnchor;

    public AnchorSet(Integer id) {
        this.id = id;
        this.topAnchor = new VerticalAnchor(id, -2);
        this.startAnchor = new HorizontalAnchor(id, 0);
        this.bottomAnchor = new VerticalAnchor(id, -1);
        this.endAnchor = new HorizontalAnchor(id, 1);
    }
}
