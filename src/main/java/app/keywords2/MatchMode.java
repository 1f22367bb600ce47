/*
 * Two keyword matching modes; CommentFilter.DEFAULT uses SpecificWords.
 */
package app.keywords2;

public enum MatchMode {
    AnyWord,
    SpecificWords;

    MatchMode() {
    }
}
