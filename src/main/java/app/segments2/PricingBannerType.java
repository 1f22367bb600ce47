/*
 * Tags each InfoBannerVs with the kind of banner it shows.
 */
package app.segments2;

public enum PricingBannerType {
    HOW_TO_USE_SMART_SEGMENTS,
    WARNING_FREE_PRICING,
    BLOCK_FREE_PRICING
}
