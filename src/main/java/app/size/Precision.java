/*
 * Two-valued enum, EXACT or INEXACT, with no members of its own.
 */
package app.size;

public enum Precision {
   EXACT,
   INEXACT;
}
