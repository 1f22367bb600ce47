/*
 * Paging direction, with each constant carrying a short string label: next or prev.
 */
package paging;

public enum Direction {
    NEXT("next"),
    PREVIOUS("prev");

    public final String label;

    Direction(String label) {
        this.label = label;
    }
}
