/*
 * Holds fixed view-state values for the conversation starters list screen: the empty-state
 * content, an info label and a two-title header. Each is built once as a static constant from
 * string, drawable and color resources.
 */
package lanvinia;

import com.evrilin.R;
import com.evrilin.design.base.decoration.space.SpaceDecoration;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextStyle;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import automations.starter.items.HeaderTwoTitlesVs;

import com.evrilin.common.presentation.emptyview.EmptyVs;
import app.emptystate.NewStarterState;

import label.LabelVs;

/**
 * The class is abstract and exposes only static constants, which callers read directly.
 */
public abstract class LanviNiaScreenDefaults {

    public static final EmptyVs emptyState;

    static {
        final TextValue.Resource title = TextViewBinder.formatResource(
            R.string.automations_conversation_starters_empty_title, new Object[0], null, 6);
        final TextValue.Resource subTitle = TextViewBinder.formatResource(
            R.string.automations_conversation_starters_empty_subtitle, new Object[0], null, 6);
        final TextValue.Resource action = TextViewBinder.formatResource(
            R.string.automations_conversation_starters_empty_action, new Object[0], null, 6);
        final ImageValue.Resource image = ImageValues.fromResource(R.drawable.img_no_conversation_starters, null, 3);
        emptyState = new EmptyVs(
            NewStarterState.DEFAULT, image, title, subTitle, action,
            null, 137
        );

    }

    /**
     * The label carries the fixed key "conv_starters_limit_info", and its TextStyle sets the text
     * color to the neutral_500 color resource.
     */
    public static final LabelVs limitInfo = new LabelVs(
        "conv_starters_limit_info",
        new SpaceDecoration(8, 8, 16, 16),
        TextViewBinder.formatResource(R.string.automations_conversation_starters_list_info_label, new Object[0], new TextStyle(
            null,
            null,
            new ColorValue.Resource(R.color.neutral_500),
            null,
            null,
            27,
            null
        ), 4)
    );


    /**
     * The right-title resource is passed before the left-title one. Keep this order when editing:
     * both arguments have the same type, so the compiler would not catch a swap.
     */
    public static final HeaderTwoTitlesVs headerConfig = new HeaderTwoTitlesVs(
        new SpaceDecoration(10, 10, 16, 16),
        TextViewBinder.formatResource(
            R.string.automations_conversation_starters_list_header_right_title, new Object[0], null, 6),
        TextViewBinder.formatResource(R.string.automations_conversation_starters_list_header_left_title, new Object[0], null, 6)
    );

}
