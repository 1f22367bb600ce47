package app.fennoza;

/**
 * The comment-trigger dependencies as the trigger screen receives them; TriggerDepsImpl is the
 * implementation holding the TriggerDeps bundle. No caller reads a member through this type.
 */
public interface TriggerDepsApi {
}
