/*
 * Two-valued enum naming the scale modes FILL and FIT.
 */
package app.size;

public enum Scale {
   FILL,
   FIT;
}
