/*
 * Builds the rows of the default-reply settings list. Shared text styles, card groups, a line
 * decoration and four fixed text rows are built once in the static block. createItems adds two
 * radio rows for how often to repeat the reply, checking the one that matches the reply's type,
 * and a switch row for skipping story replies. When showReplyGroup is false, the switch row and
 * the reply footer are replaced by null slots.
 */
package automations.defaultreply;

import com.evrilin.R;
import com.evrilin.design.base.decoration.line.LineDecoration;
import com.evrilin.design.base.decoration.space.SpaceDecoration;
import com.evrilin.design.base.group.card.CardGroup;
import com.evrilin.design.base.group.card.NestedCardGroup;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.TextStyle;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextValues;
import com.evrilin.ui.automations.common.domain.TriggerBo;

import java.util.List;

import app.ui.textitem.TextItemViewState;
import app.ui.result.DecoratedItem;
import app.automation.support.ReplyFrequency;
import app.ui.listener.RadioButtonVs;
import com.evrilin.design.item.list.ListItemVs;
import app.collections2.AppUtils;
import ids.IdGenerator;
import kotlin.collections.c_2;
import evrolin.EvroLin;

public abstract class DefaultReplySettingsItems {
    public static final NestedCardGroup repeatGroup;
    public static final NestedCardGroup replyGroup;
    public static final LineDecoration lineDecoration;
    public static final TextItemViewState descriptionItem;
    public static final TextItemViewState repeatHeaderItem;
    public static final TextItemViewState repeatFooterItem;
    public static final TextItemViewState replyFooterItem;

    static {
        // The description and footer styles share this caption appearance and differ only in color
        // resource. The header uses Subtitle2.
        Integer captionAppearance = Integer.valueOf(R.style.TextAppearance_EvriLinTheme_Caption);
        TextStyle descriptionStyle = new TextStyle(captionAppearance, null, new ColorValue.Resource(R.color.neutral_500), null, null, 26, null);
        TextStyle headerStyle = new TextStyle(Integer.valueOf(R.style.TextAppearance_EvriLinTheme_Subtitle2), null, new ColorValue.Resource(R.color.neutral_400), null, null, 26, null);
        SpaceDecoration headerDecoration = new SpaceDecoration(16, 8, 32, 32);
        // repeatFooterItem and replyFooterItem share footerStyle and footerDecoration, so they
        // differ only in text.
        TextStyle footerStyle = new TextStyle(captionAppearance, null, new ColorValue.Resource(R.color.neutral_400), null, null, 26, null);
        SpaceDecoration footerDecoration = new SpaceDecoration(8, 16, 32, 32);
        // Both groups use the same card style but different keys, so rows in repeatGroup and
        // replyGroup are grouped apart.
        repeatGroup = new NestedCardGroup("repeatGroup", new CardGroup(null, new ColorValue.Resource(R.color.neutral_100), 0, 0, 0, 0, 0, null, 157, null));
        replyGroup = new NestedCardGroup("replyGroup", new CardGroup(null, new ColorValue.Resource(R.color.neutral_100), 0, 0, 0, 0, 0, null, 157, null));
        lineDecoration = new LineDecoration(0, 0, 32, 16, 3, null);
        descriptionItem = new TextItemViewState(null, new SpaceDecoration(24, 16, 32, 32), null, TextValues.resource(R.string.default_reply_settings_description, new Object[0], descriptionStyle, 4), 11);
        repeatHeaderItem = new TextItemViewState(null, headerDecoration, null, TextValues.resource(R.string.default_reply_settings_repeat_header, new Object[0], headerStyle, 4), 11);
        repeatFooterItem = new TextItemViewState(null, footerDecoration, null, TextValues.resource(R.string.default_reply_settings_repeat_footer, new Object[0], footerStyle, 4), 11);
        replyFooterItem = new TextItemViewState(null, footerDecoration, null, TextValues.resource(R.string.default_reply_settings_reply_footer, new Object[0], footerStyle, 4), 11);
    }

    public static final List createItems(TriggerBo.DefaultReply reply, boolean showReplyGroup) {
        // Throws a NullPointerException when reply is null, before any rows are built.
        reply.getClass();
        TextValue.Resource everyTimeTitle = TextValues.resource(R.string.default_reply_settings_repeat_every_time, new Object[0], null, 6);
        ReplyFrequency everyTime = ReplyFrequency.EVERY_TIME;
        // A row is checked only when reply.getType() equals its frequency, so at most one of the
        // two is checked. A type matching neither leaves both unchecked.
        RadioButtonVs everyTimeRadio = new RadioButtonVs(everyTime, true, reply.getType() == everyTime);
        // Only this first radio row carries lineDecoration; the once-per-24h row below it passes
        // null.
        ListItemVs everyTimeItem = new ListItemVs(null, everyTime, lineDecoration, repeatGroup, null, everyTimeTitle, null, everyTimeRadio, 721);
        TextValue.Resource oncePerDayTitle = TextValues.resource(R.string.default_reply_settings_repeat_once_per_24h, new Object[0], null, 6);
        ReplyFrequency oncePerDay = ReplyFrequency.ONCE_PER_24H;
        RadioButtonVs oncePerDayRadio = new RadioButtonVs(oncePerDay, true, reply.getType() == oncePerDay);
        // Radio rows pass a null id and their frequency as the second argument, unlike the switch
        // row below.
        ListItemVs oncePerDayItem = new ListItemVs(null, oncePerDay, null, repeatGroup, null, oncePerDayTitle, null, oncePerDayRadio, 725);
        TextValue.Resource skipStoryRepliesTitle = TextValues.resource(R.string.default_reply_settings_skip_story_replies_title, new Object[0], null, 6);
        boolean skipStoryReplies = reply.getSkipStoryReplies();
        // The switch row's one switch starts in the state given by reply.getSkipStoryReplies().
        List switches = AppUtils.singletonListOf(new EvroLin(null, skipStoryReplies, 3));
        // A new id is made on every call, so the switch row's id differs from one call to the
        // next.
        String id = IdGenerator.newId();
        ListItemVs skipStoryRepliesItem = new ListItemVs(id, null, null, replyGroup, null, skipStoryRepliesTitle, null, null, switches, 2);
        // Row order is description, repeat header, every time, once per 24h, repeat footer,
        // skip-story switch, reply footer.
        return c_2.Q(new DecoratedItem[]{descriptionItem, repeatHeaderItem, everyTimeItem, oncePerDayItem, repeatFooterItem, showReplyGroup ? skipStoryRepliesItem : null, showReplyGroup ? replyFooterItem : null});
    }
}
