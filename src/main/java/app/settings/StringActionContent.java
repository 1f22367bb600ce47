/*
 * Draws a single piece of text with a Modifier2 provider, choosing among eight composables by the
 * id taken from the constructor's last argument. Each branch passes the same provider and text
 * plus flags from updateChangedFlags. The first invoke argument must be a Composer, and the second
 * is not read.
 */
package app.settings;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose5.ComposeComponentsKt;
import app.limiter.LimiterMapper;
import app.livechat.aiassistant.AiAssistantComposables;
import app.properties.PropertyContentProvider;
import app.util7.Avatar;

import com.google.android.gms.internal.measurement.g4_2;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringActionContent implements Function2 {
    public final int id;
    public final Modifier2 provider;
    public final String text;

    public StringActionContent(Modifier2 provider, String text, int i, int i2) {
        this.id = i2;
        this.provider = provider;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer $composer = (Composer) obj;
        // ids 0 and 2, and the default branch, pass updateChangedFlags(7), while ids 1, 3, 4, 5
        // and 6 pass updateChangedFlags(1). id 7 or any value outside 0 to 6, including a negative
        // one, draws limitText.
        switch (id) {
            case 0:
                SettingsScreen.sectionTitle(this.provider, this.text, $composer, ComposeUtils.updateChangedFlags(7));
                break;
            case 1:
                PropertyContentProvider.content(this.provider, this.text, $composer, ComposeUtils.updateChangedFlags(1));
                break;
            case 2:
                AiAssistantComposables.title(this.provider, this.text, $composer, ComposeUtils.updateChangedFlags(7));
                break;
            case 3:
                AiAssistantComposables.subtitle(this.provider, this.text, $composer, ComposeUtils.updateChangedFlags(1));
                break;
            case 4:
                Avatar.image(this.provider, this.text, $composer, ComposeUtils.updateChangedFlags(1));
                break;
            case 5:
                g4_2.e(this.provider, this.text, $composer, ComposeUtils.updateChangedFlags(1));
                break;
            case 6:
                ComposeComponentsKt.label(this.provider, this.text, $composer, ComposeUtils.updateChangedFlags(1));
                break;
            default:
                LimiterMapper.limitText(this.provider, this.text, $composer, ComposeUtils.updateChangedFlags(7));
                break;
        }
        // Every branch breaks here, so invoke always returns Unit whichever composable ran.
        return Unit.INSTANCE;
    }
}
