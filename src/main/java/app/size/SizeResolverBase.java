/*
 * Empty abstract base for SizeResolver implementations, adding no members.
 */
package app.size;

public abstract class SizeResolverBase implements SizeResolver {
}
