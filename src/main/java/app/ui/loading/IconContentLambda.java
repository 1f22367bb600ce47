/*
 * Function2 that calls RuleSetFactory.render with the modifier, title, elevation, container color
 * and icon lambda stored at construction, supplying the caller's Composer. Its Integer second
 * argument is only null-checked.
 */
package app.ui.loading;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose.lambda.ComposableLambdaImpl;
import app.rules.RuleSetFactory;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {

    public final UiModifier modifier;

    public final String title;

    public final float elevation;

    public final long containerColor;

    /**
     * Composable lambda forwarded as is to render as the icon content.
     */
    public final ComposableLambdaImpl icon;

    public final int changed;

    public final int defaults;

    public IconContentLambda(UiModifier modifier, String title, float elevation, long containerColor, ComposableLambdaImpl icon, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object nextState) {
        Composer $composer = (Composer) value;
        ((Integer) nextState).getClass();
        // Setting bit 0 first means a stored changed of 0 becomes 1 before updateChangedFlags;
        // defaults is forwarded untouched.
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
        RuleSetFactory.render(this.modifier, this.title, this.elevation, this.containerColor, this.icon, $composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
