/*
 * Enumerates four media kinds: carousel, image, video and OTHER.
 */
package app.automations;

public enum MediaType {
    CAROUSEL,
    IMAGE,
    VIDEO,
    OTHER
}
