/*
 * Turns automation domain data into view state for the promo screen. buildQuickCampaignItem maps a
 * quick campaign's promo info into an AutomationPromoScreenVs. It parses the campaign's HTML
 * how-it-works text into numbered steps and adds a setup button that carries the campaign id
 * inside a CreateFlowFromQuickCampaign action. buildTriggerItem picks the label, colors and action
 * of a trigger's button from the trigger's state. Both methods are static and keep no state
 * between calls. The lazily built defaults field is the only shared value.
 */
package com.evrilin.ui.automations.promo.presentation;

import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;

import app.defaults.DefaultsFactory;
import app.collections2.AppUtils;
import app.compose5.NumericalItem;
import app.ui.attachments.ComposeUtils;
import app.ui.navigation.HowItWorksBlock;
import app.ui.navigation.Image2;
import strings.StringUtils2;
import textvalue.CharSequenceText;
import collections.CollectionUtils;

import com.evrilin.R;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.automations.base.domain.TriggerType;
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

import button.SecondaryVariantColors;
import com.evrilin.design.component.button.TextButtonVs;

public abstract class PromoUiMapper {
    /**
     * Under LazyThreadSafetyMode.NONE the value is built on first access without any locking, so
     * concurrent first reads could each build their own copy.
     */
    public static final Object lazyDefaults = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultsFactory(22));

    public static final AutomationPromoScreenVs buildQuickCampaignItem(QuickCampaignBo quickCampaign) {

        TextValue.Chars title = TextViewBinder.charsFromText(quickCampaign.getPromoInfo().getTitle());
        // An image exists only when the promo has an image URL. If no background color is given,
        // it falls back to the default template card background resource.
        Image2 image = quickCampaign.getPromoInfo().getImageUrl() != null ? new Image2(
                quickCampaign.getPromoInfo().getImageUrl(),
                quickCampaign.getPromoInfo().getBackgroundColor() != null ?
                        quickCampaign.getPromoInfo().getBackgroundColor() :
                        new ColorValue.Resource(R.color.default_template_card_background)
        ) : null;
        // The heading is built from the same promo title as the screen title, so both show the
        // same text.
        TextValue.Chars heading = TextViewBinder.charsFromText(quickCampaign.getPromoInfo().getTitle());
        // A missing description stays null, not an empty text, and the same holds for the business
        // value below.
        TextValue.Chars description = quickCampaign.getPromoInfo().getDescription() != null ?
                new TextValue.Chars(quickCampaign.getPromoInfo().getDescription(), null) : null;

        // The HTML is split into its bullet items, or kept as one step when it has none.
        String howItWorks = quickCampaign.getPromoInfo().getHowItWorks();
        List<String> steps;
        // A null or blank how-it-works string gives an empty step list, which produces an empty
        // HowItWorksBlock.
        if (howItWorks != null && !StringUtils2.isBlank(howItWorks)) {
            Spanned spanned = Html.fromHtml(howItWorks, Html.FROM_HTML_MODE_COMPACT);
            BulletSpan[] bullets = spanned.getSpans(0, spanned.length(), BulletSpan.class);
            List<String> rawSteps;
            // When the HTML has no list bullets, the raw string, markup included, becomes the
            // single step. For example, "Reply to DMs" gives one step, "Reply to DMs".
            if (bullets.length == 0) {
                rawSteps = AppUtils.listOf(howItWorks);
            } else {
                rawSteps = new ArrayList<>(bullets.length);
                for (BulletSpan bullet : bullets) {
                    // Each bullet's span range is cut from the parsed text, in the order getSpans
                    // returns them. For example, "<ul><li>Pick</li><li>Send</li></ul>" yields
                    // "Pick" and "Send", possibly with surrounding line breaks that the trim below
                    // removes.
                    rawSteps.add(spanned.subSequence(spanned.getSpanStart(bullet), spanned.getSpanEnd(bullet)).toString());
                }
            }
            List<String> trimmedSteps = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rawSteps, 10));
            for (String step : rawSteps) {
                trimmedSteps.add(StringUtils2.trim(step).toString());
            }
            // Steps that are blank after trimming are dropped, so an empty list item adds no
            // numbered item.
            steps = new ArrayList<>();
            for (String step : trimmedSteps) {
                if (!StringUtils2.isBlank(step)) {
                    steps.add(step);
                }
            }
        } else {
            steps = EmptyList.INSTANCE;
        }
        // Each remaining step becomes one NumericalItem, and the step order is kept.
        List<NumericalItem> items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(steps, 10));
        for (String step : steps) {
            CharSequenceText text = ComposeUtils.toCharSequenceText(step);
            items.add(new NumericalItem(text));
        }

        // The setup button's action holds quickCampaign.getId(), so tapping it starts a flow from
        // this exact campaign.
        return new AutomationPromoScreenVs(
                title,
                image,
                heading,
                description,
                new HowItWorksBlock(items, null),
                quickCampaign.getPromoInfo().getBusinessValue() != null ?
                        new TextValue.Chars(quickCampaign.getPromoInfo().getBusinessValue(), null) : null,
                new TextButtonVs(
                        new AutomationPromoAction.CreateFlowFromQuickCampaign(quickCampaign.getId()),
                        TextViewBinder.formatResource(R.string.action_setup, new Object[0], null, 6),
                        false,
                        false,
                        null,
                        null,
                        508
                )
        );
    }

    /**
     * The checks run in a fixed order and the first match wins. An existing flow gives a secondary
     * "view" button for that flow. A disconnected channel gives a "setup" button with
     * ConnectChannel. A LanviNia trigger with starters gives a secondary "view" button. Anything
     * else gives "setup" with the trigger type. So a trigger that already has a flow shows "view"
     * even when its channel is disconnected.
     */
    public static final TextButtonVs buildTriggerItem(AutomationPromoParams.Trigger trigger) {

        if (trigger.getTriggerableFlow() != null) {
            return new TextButtonVs(
                    trigger.getTriggerableFlow(),
                    TextViewBinder.formatResource(R.string.action_view, new Object[0], null, 6),
                    false,
                    false,
                    SecondaryVariantColors.secondary,
                    null,
                    492
            );
        }

        // This is reached only when no flow exists, so connecting the channel comes before any
        // trigger setup.
        if (!trigger.isChannelConnected()) {
            return new TextButtonVs(
                    new AutomationPromoAction.ConnectChannel(trigger.getChannelId()),
                    TextViewBinder.formatResource(R.string.action_setup, new Object[0], null, 6),
                    false,
                    false,
                    null,
                    null,
                    508
            );
        }

        // The cast is safe only after the instanceof check. A LanviNia trigger without starters
        // falls through to the plain setup button.
        if (trigger.getTriggerType() instanceof TriggerType.LanviNia &&
                ((TriggerType.LanviNia)trigger.getTriggerType()).getHasStarters()
        ) {
            return new TextButtonVs(
                    trigger.getTriggerType(),
                    TextViewBinder.formatResource(R.string.action_view, new Object[0], null, 6),
                    false,
                    false,
                    SecondaryVariantColors.secondary,
                    null,
                    492
            );
        }

        // Fallback for a connected channel with no flow: the button carries the trigger type
        // itself as its action.
        return new TextButtonVs(
                trigger.getTriggerType(),
                TextViewBinder.formatResource(R.string.action_setup, new Object[0], null, 6),
                false,
                false,
                null,
                null,
                508
        );
    }
}
