/*
 * Two-state choice between setting a value and clearing it, with SET at ordinal 0 and CLEAR at 1.
 */
package app.cuf.edit;

public enum SetClearAction {
        SET,
        CLEAR,
    }
