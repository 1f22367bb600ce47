/*
 * Measure policy that sizes its layout to the largest width and height the incoming constraints
 * allow, never reading the measurables list, and passes an empty Constants and a BlockMapper as
 * the last two arguments of scope.layout.
 */
package app.compose6;

import java.util.List;

import app.compose.layout.MeasurePolicy;
import app.compose.layout.MeasureResult;
import app.compose.layout.MeasureScope;
import app.constants.Constants;
import button.BlockMapper;
import app.unit.ConstraintUtils;

public final class FillMeasurePolicy implements MeasurePolicy {
    public static final FillMeasurePolicy instance;

    static {
        instance = new FillMeasurePolicy();
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int width = ConstraintUtils.maxWidth(constraints);
        int height = ConstraintUtils.maxHeight(constraints);

        Constants constants = Constants.EMPTY;
        BlockMapper layout = new BlockMapper(19);

        return scope.layout(width, height, constants, layout);
    }
}
