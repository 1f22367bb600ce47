/*
 * Empty marker interface; KeywordsEmptyState implements it so its constant types as KeywordsState.
 */
package app.automations;

public interface KeywordsState {}
