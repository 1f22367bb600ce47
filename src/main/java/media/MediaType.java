/*
 * Lists three media kinds: image, video and any other.
 */
package media;

public enum MediaType
{
    IMAGE,
    VIDEO,
    OTHER
}
