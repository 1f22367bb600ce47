/*
 * Measure result that reports zero width and height and an empty alignment-line map, and places
 * nothing, for every kind value.
 */
package compose.lazy;

import app.compose.layout.ListFactoryDependencies;

import collections.Constants;

import java.util.Map;

public final class ConstantLayoutInfo implements ListFactoryDependencies {
    /**
     * Chooses a switch branch in each method, but every branch gives the same result, so any value
     * behaves alike.
     */
    public final int kind;

    public ConstantLayoutInfo(int kind) {
        this.kind = kind;
    }

    private final void noOpFirst() {
    }

    private final void noOpSecond() {
    }

    @Override
    public final int getWidth() {
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getHeight() {
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final Map getAlignmentLines() {
        switch (kind) {
            case 0:
                return Constants.EMPTY_MAP;
            default:
                return Constants.EMPTY_MAP;
        }
    }

    /**
     * Placement does nothing for kinds 0 and 1, and also for any other kind, because the switch
     * has no default branch.
     */
    @Override
    public final void placeChildren() {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }
}
