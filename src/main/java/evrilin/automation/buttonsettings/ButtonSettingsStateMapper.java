/*
 * Maps a KeyboardBo, an edit flag and an error set to a ButtonSettingsVs. isEdit picks the title
 * (edit or new) and the action text (save or add); the caption comes from the button and the
 * errors pass through unchanged. Only a KeyboardTypeBo.Url type is mapped: it gets an open-website
 * ListItemVs with the ic_link icon tinted branded_blue_300, plus an OpenUrl holding its url. Any
 * other type goes to j2_2.b, and the method returns null if that call returns.
 */
package evrilin.automation.buttonsettings;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.automation.KeyboardBo;
import com.evrilin.domain.entity.automation.KeyboardTypeBo;

import com.evrilin.design.component.icon.IconVs;
import com.evrilin.design.item.list.ListItemVs;
import com.evrilin.design.base.ItemUtilsKt;
import com.evrilin.design.base.ViewState;

import java.util.Set;

public abstract class ButtonSettingsStateMapper {
    public static final ButtonSettingsVs create(KeyboardBo button, boolean isEdit, Set set) {
        ButtonSettingsVs buttonSettingsVs;
        KeyboardBo keyboardBo = button;
        Set errors = set;
        TextValue.Resource title = isEdit ? TextViewBinder.formatResource(R.string.automation_button_settings_title_edit, new Object[0], null, 6) : TextViewBinder.formatResource(R.string.automation_button_settings_title_new, new Object[0], null, 6);
        TextValue.Resource action = isEdit ? TextViewBinder.formatResource(R.string.automation_button_settings_action_save, new Object[0], null, 6) : TextViewBinder.formatResource(R.string.automation_button_settings_action_add, new Object[0], null, 6);
        String caption = keyboardBo.getCaption();
        if (keyboardBo.getType() instanceof KeyboardTypeBo.Url) {
            TextValue.Resource actionTitle = TextViewBinder.formatResource(R.string.automation_button_settings_button_action_open_website, new Object[0], null, 6);
            IconVs buttonIcon = new IconVs(null, ImageValues.tintedResource(R.color.branded_blue_300, R.drawable.ic_link), null);
            // The item's id comes from ItemUtilsKt.randomId, which is called again on every
            // create.
            ListItemVs actionItem = new ListItemVs(ItemUtilsKt.randomId(), null, null, null, buttonIcon, actionTitle, null, null, (ViewState) null, 2);
            if (keyboardBo.getType() instanceof KeyboardTypeBo.Url) {
                // Arguments are in ButtonSettingsVs order: title, action text, caption, action
                // item, OpenUrl, isEdit, errors.
                return new ButtonSettingsVs(title, action, caption, actionItem, new OpenUrl(((KeyboardTypeBo.Url) keyboardBo.getType()).getUrl()), isEdit, errors);
            }
            j2_2.b("Unsupported button type!");
            buttonSettingsVs = null;
        } else {
            j2_2.b("Unsupported button type!");
            buttonSettingsVs = null;
        }
        return buttonSettingsVs;
    }
}
