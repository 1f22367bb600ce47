/*
 * Renders one list-style settings row from stored inputs: invoke takes a Composer as its first
 * argument and, by id, calls one of five row composables with the same provider, text, onClick and
 * value. The first constructor sets id to 0, the second to 4 and the third to 1, while the fourth
 * takes any id from its caller. In rows 0, 1 and 4, value travels as its own argument and the
 * changed flags come from updateChangedFlags(1). In rows 2 and 3, value is instead folded into
 * those flags.
 */
package app.settings;

import app.automation.buttons.EditScheduledMessageComponents;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.ui.components.CommonComponents;
import app.ui.components.ListItems;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final int id;
    public final Modifier2 provider;
    public final int value;
    public final String text;
    public final Function0 onClick;

    public ActionContent(Modifier2 provider, int value, String text, Function0 onClick, int i) {
        this.id = 0;
        this.provider = provider;
        this.value = value;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // Any id outside 0 to 3 falls to the navigation item. That includes 4 from the second
        // constructor and any larger id passed to the fourth.
        switch (id) {
            case 0:
                SettingsScreen.item(this.value, ComposeUtils.updateChangedFlags(1), $composer, this.text, this.onClick, this.provider);
                break;
            case 1:
                CommonComponents.clickableItem(ComposeUtils.updateChangedFlags(1), this.value, $composer, this.text, this.onClick, this.provider);
                break;
            case 2:
                // Here value is ORed with 1 before updateChangedFlags, so it acts as changed bits:
                // value 0 gives 1 and value 6 gives 7.
                EditScheduledMessageComponents.editableItem(this.provider, this.text, this.onClick, $composer, ComposeUtils.updateChangedFlags(this.value | 1));
                break;
            case 3:
                EditScheduledMessageComponents.item(this.provider, this.text, this.onClick, $composer, ComposeUtils.updateChangedFlags(this.value | 1));
                break;
            default:
                ListItems.navigationItem(this.value, ComposeUtils.updateChangedFlags(1), $composer, this.text, this.onClick, this.provider);
                break;
        }
        // The second invoke argument is not read, and every branch ends here returning Unit.
        return Unit.INSTANCE;
    }

    public ActionContent(Modifier2 provider, String text, int value, Function0 onClick, int i) {
        this.id = 4;
        this.provider = provider;
        this.text = text;
        this.value = value;
        this.onClick = onClick;
    }

    public ActionContent(Modifier2 provider, String text, Function0 onClick, int i, int value) {
        this.id = 1;
        this.provider = provider;
        this.text = text;
        this.onClick = onClick;
        this.value = value;
    }

    public ActionContent(Modifier2 provider, String text, Function0 onClick, int value, int id, byte marker) {
        this.id = id;
        this.provider = provider;
        this.text = text;
        this.onClick = onClick;
        this.value = value;
    }
}
