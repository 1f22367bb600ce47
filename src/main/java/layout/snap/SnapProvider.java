/*
 * Contract that ItemSnapper and PageSnapper implement: a fling distance and a snap offset.
 */
package layout.snap;

public interface SnapProvider {
    float flingOffset(float f, float f2);

    float snapOffset(float f);
}
