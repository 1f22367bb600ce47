/*
 * Maps conversation filter values to analytics filter parameters. Both methods return null when a
 * filter adds no parameter or when its case is unhandled, and they report the unhandled case
 * first.
 */
package app.livechat.filter;

import com.mobile.analytics.generated.AssigneeIdFilterParam;
import com.mobile.analytics.generated.StatusIdFilterParam;

import app.errors.ErrorReporter2;
import app.compose.support.UntypedValueDecoder;
import app.conversation.filter.ThreadFilter;
import app.conversation.filter.Manager;
import app.conversation.filter.NoFilter;
import app.conversation.filter.Unassigned;

public abstract class FilterParamMapper {
    public static final AssigneeIdFilterParam toAssigneeIdFilterParam(UntypedValueDecoder filter) {
        filter.getClass();
        if (filter instanceof Manager) {
            return new AssigneeIdFilterParam(((Manager) filter).manager.getId());
        } else if (filter instanceof Unassigned) {
            // An unassigned filter is sent as the assignee id "0".
            return new AssigneeIdFilterParam("0");
        } else if (filter instanceof NoFilter) {
            return null;
        } else {
            ErrorReporter2.onUnhandledCase();
            return null;
        }
    }

    public static final StatusIdFilterParam toStatusIdFilterParam(ThreadFilter threadFilter) {
        threadFilter.getClass();
        // Relies on ThreadFilter declaration order: ordinal 0 maps to All, 1 to Open, 2 to Closed;
        // any other ordinal is reported and yields null.
        int ordinal = threadFilter.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return StatusIdFilterParam.Open.INSTANCE;
            }
            if (ordinal == 2) {
                return StatusIdFilterParam.Closed.INSTANCE;
            }
            ErrorReporter2.onUnhandledCase();
            return null;
        } else {
            return StatusIdFilterParam.All.INSTANCE;
        }
    }
}
