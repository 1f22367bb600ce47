package app.fennoza;

/**
 * The action dependencies as the automation screens receive them; ActionDepsImpl is the
 * implementation holding the ActionDeps bundle. No caller reads a member through this type.
 */
public interface ActionDepsApi {
}
