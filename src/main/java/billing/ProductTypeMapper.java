/*
 * Maps backend product types to plan tiers and keeps two shared factory instances, built from 11
 * and from 12.
 */
package billing;

import app.billing.purchase.PlanTier;
import app.compose.ObjectFactory;

import checks.Preconditions;

import com.evrilin.ui.billing.data.ProductTypeDto;

import errors.ErrorReporter2;

import logging.LogForest;

public abstract class ProductTypeMapper {
    public static final ObjectFactory firstRequestCode = new ObjectFactory(11);
    public static final ObjectFactory secondRequestCode = new ObjectFactory(12);

    public static final PlanTier mapPlan(ProductTypeDto productTypeDto) {
        switch (productTypeDto) {
            case Essential:
                return PlanTier.Essential;
            case Pro:
                return PlanTier.Pro;
            // Unknown is logged and passed to Preconditions.fail; if that call returns, control
            // falls through to return null.
            case Unknown:
                String str = "Unsupported product type from backend: " + productTypeDto + '.';
                LogForest.INSTANCE.error(str);
                Preconditions.fail(str);
                break;
            // Any other constant goes to ErrorReporter2.unexpectedBranch and, if that returns,
            // also ends in null.
            default:
                ErrorReporter2.unexpectedBranch();
                break;
        }
        return null;
    }
}
