/*
 * Names the three positions a second child can take relative to a first. FlowMeasurePolicy
 * switches on their ordinals, so the declaration order matters.
 */
package layout.flow;

public enum LinePlacement {
    RIGHT, BOTTOM_RIGHT, LAST_LINE
}
