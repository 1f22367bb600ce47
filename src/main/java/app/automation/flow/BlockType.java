/*
 * Fixed set of four block kinds, with no fields or behaviour attached.
 */
package app.automation.flow;

public enum BlockType {
    TEXT,
    IMAGE,
    USER_INPUT,
    DELAY
}
