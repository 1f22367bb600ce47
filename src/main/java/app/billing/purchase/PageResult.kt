package app.billing.purchase

/**
 * Outcome of loading the subscription offer: the products with the current one and the purchase token
 * ([SubscriptionData]), or the reason the backend rejected the purchase ([ValidationError]).
 */
interface PageResult
