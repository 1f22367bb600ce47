/*
 * Four error constants for caption length, empty caption, and URL problems.
 */
package app.caption;

public enum CaptionError {
   TooLongCaption,
   EmptyCaption,
   EmptyUrl,
   InvalidUrl;
}
