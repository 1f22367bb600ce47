package app.segments

/** Pricing state of a page's segments (Data with the free plan status). */
abstract class PricingState
