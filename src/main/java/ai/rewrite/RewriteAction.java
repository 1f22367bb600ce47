/*
 * Four rewrite operations a RewriteRequest can ask for on text.
 */
package ai.rewrite;

public enum RewriteAction {
    IMPROVE_WRITING,
    FIX_SPELLING_GRAMMAR,
    MAKE_SHORTER,
    MAKE_LONGER
}
