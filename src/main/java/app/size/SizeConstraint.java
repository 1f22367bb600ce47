package app.size;

/**
 * One axis of a Size2: a fixed PixelSize, or Dimension.AUTO when the axis is left to the source.
 */
public interface SizeConstraint {
}
