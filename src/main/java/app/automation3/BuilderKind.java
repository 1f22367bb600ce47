/*
 * Declares two builder kinds, and the declaration order fixes the ordinals 0 and 1 that the insert
 * adapter and the mapper switch on.
 */
package app.automation3;

public enum BuilderKind {
    BasicBuilder,
    WebSyvoTro,
    ;

    BuilderKind() {
    }
}
