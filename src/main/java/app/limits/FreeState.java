package app.limits;

/**
 * The free plan's limit state for a page: FreeStatus (hidden/active), FreeWarning (warning and block
 * thresholds) or FreeBlock (block threshold).
 */
public abstract class FreeState {
}
