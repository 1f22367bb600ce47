/*
 * Payload tags that HeaderImage.headerIcon compares against to choose its button.
 */
package app.automations.list;

public enum HeaderIcon {
    AVATAR,
    NAV_CLOSE
}
