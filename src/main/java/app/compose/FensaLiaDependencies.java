/*
 * Bundles seven DependencyProvider references in final fields, each assigned once from the
 * constructor argument in the same position.
 */
package app.compose;

import app.di.DependencyProvider;

public final class FensaLiaDependencies {

    public final DependencyProvider titleText;

    public final DependencyProvider subtitleText;

    public final DependencyProvider buttonText;

    public final DependencyProvider iconRes;

    public final DependencyProvider helpText;

    public final DependencyProvider footerText;

    public final DependencyProvider errorText;

    /**
     * Argument order matters: all seven parameters share one type, so swapping two still compiles
     * but wires the wrong provider to a field.
     */
    public FensaLiaDependencies(
            DependencyProvider titleProvider,
            DependencyProvider subtitleProvider,
            DependencyProvider buttonTextProvider,
            DependencyProvider iconResProvider,
            DependencyProvider helpTextProvider,
            DependencyProvider footerTextProvider,
            DependencyProvider errorTextProvider) {
        this.titleText = titleProvider;
        this.subtitleText = subtitleProvider;
        this.buttonText = buttonTextProvider;
        this.iconRes = iconResProvider;
        this.helpText = helpTextProvider;
        this.footerText = footerTextProvider;
        this.errorText = errorTextProvider;
    }
}
