/*
 * Chooses an ImageTransition for an int source code.
 */
package app.image.transition;

public interface TransitionFactory {
    ImageTransition transitionFor(int source);
}
