/*
 * Declares an empty final class with no fields or methods.
 */
package app.coroutines2;

public final class SelectSnippetStubs {
}
