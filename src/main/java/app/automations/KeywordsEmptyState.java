/*
 * Single-constant enum that gives KeywordsState a value named EmptyKeywords.
 */
package app.automations;

public enum KeywordsEmptyState implements KeywordsState {
    EmptyKeywords
}
