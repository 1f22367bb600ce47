/*
 * Base for subscription promos; getId is final, so every subclass shares one id.
 */
package subscription.promo;

import app.ui.model.HasId;

public abstract class SubscriptionPromo implements HasId {
    @Override
    public final String getId() {
        return "subscription_promo";
    }
}
