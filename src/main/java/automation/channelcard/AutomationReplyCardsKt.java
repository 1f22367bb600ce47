/*
 * Renders a channel's automation card in one of two forms, chosen by the holder's runtime type. An
 * EmptyAutomationItem becomes a channel badge with one click callback. An AutomationItem becomes a
 * full card showing the channel, last update, status and stats, with two callbacks. Each function
 * computes change bits for its three parameters and lets the composer skip the body when nothing
 * changed. It remembers its callbacks across recompositions and registers a restart block that
 * replays the call with the same arguments.
 */
package automation.channelcard;

import app.automation.card.AutomationCards;
import app.automations.userinput.AutomationActionHandler;
import app.branching.BranchErrors;
import app.callbacks.Composer;
import app.callbacks.RestartScope;
import app.connection.ComposeSupport;
import app.network.model.StringResources;
import app.ui.screens2.ScreenContentLambda;
import app.util.TrackedArrayList;
import app.util6.AppHelpers;
import filter.combinators.Modifier2;

import com.evrilin.R;
import com.evrilin.domain.entity.ChannelId;

import kotlin.jvm.functions.Function0;

public abstract class AutomationReplyCardsKt {

  public static final void DefaultReplyCard(Modifier2 modifier2, final ChannelHolder channelHolder, final ChannelCardActions channelCardActions, Composer composer, final int changed) {
    composer.startRestartGroup(1825587539);
    // Each parameter adds one of two bits: the modifier adds 4 if changed, else 2; the holder adds
    // 32, else 16; the actions add 256, else 128. With changed = 0 and nothing changed, dirty = 2
    // + 16 + 128 = 146.
    int dirty = changed | (composer.changed(modifier2) ? 4 : 2) | (composer.changed(channelHolder) ? 32 : 16) | (composer.changed(channelCardActions) ? 256 : 128);
    // 147 masks bit 1 and the three unchanged bits, so the second argument is false only when they
    // read exactly 146, as in the example above. When shouldExecute declines, skipToGroupEnd in
    // the else branch stands in for the body.
    if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      if (channelHolder instanceof EmptyAutomationItem) {
        // Each branch opens a replace group with its own key, so the remembered values of the
        // badge branch and the card branch stay apart when the holder switches type.
        composer.startReplaceGroup(-1092305952);
        String title = StringResources.stringResource(R.string.automations_default_reply_card_title, composer);
        ChannelId channelId = ((EmptyAutomationItem) channelHolder).channelId;
        // The remembered callback is rebuilt when the actions or the holder changed.
        boolean invalid = ((dirty & 896) == 256) | ((dirty & 112) == 32);
        // On first composition rememberedValue returns the empty sentinel, which forces the
        // invoker to be created and stored.
        Object onClick = composer.rememberedValue();
        if (invalid || onClick == empty) {
          // Kind 0 makes the invoker call onChannelSelected with this holder's channel id.
          onClick = new ChannelCardActionInvoker(channelCardActions, channelHolder, 0);
          composer.updateRememberedValue(onClick);
        }
        // dirty & 14 passes only the modifier's change bits (2, 4 and 8) on to the child.
        AppHelpers.ChannelBadge(modifier2, title, channelId, (Function0) onClick, composer, dirty & 14);
        composer.endGroup(false);
      } else if (channelHolder instanceof AutomationItem) {
        composer.startReplaceGroup(-1091955931);
        String title = StringResources.stringResource(R.string.automations_default_reply_card_title, composer);
        AutomationItem automationItem = (AutomationItem) channelHolder;
        // The card takes a list of channel ids; here the list always holds the single channel of
        // this item.
        TrackedArrayList listOfItems = ComposeSupport.listOfItems(new ChannelId[]{automationItem.channelId});
        // 896 keeps bits 256 and 512, so the test is true only when the actions changed. 112 keeps
        // bits 16 to 64 and matches 32 only when the holder changed; an unchanged holder leaves
        // 16, so the test fails.
        boolean actionsChanged = (dirty & 896) == 256;
        boolean holderChanged = (dirty & 112) == 32;
        Object onTextClick = composer.rememberedValue();
        if ((actionsChanged | holderChanged) || onTextClick == empty) {
          // Kind 1 calls onTextChanged with the item's namespace, and the keyword callback below
          // uses kind 2, which calls onKeywordChanged.
          onTextClick = new ChannelCardActionInvoker(channelCardActions, channelHolder, 1);
          composer.updateRememberedValue(onTextClick);
        }
        Function0 textCallback = (Function0) onTextClick;
        // This second remembered slot is read after the text callback's slot and uses the same
        // rebuild condition, so both invokers are replaced together.
        Object onKeywordClick = composer.rememberedValue();
        if ((actionsChanged | holderChanged) || onKeywordClick == empty) {
          onKeywordClick = new ChannelCardActionInvoker(channelCardActions, channelHolder, 2);
          composer.updateRememberedValue(onKeywordClick);
        }
        AutomationCards.showCard(modifier2, title, listOfItems, automationItem.lastUpdate, automationItem.status, automationItem.stats, null, false, textCallback, (Function0) onKeywordClick, composer, dirty & 14, 192);
        composer.endGroup(false);
      } else {
        // Any ChannelHolder other than the two handled types ends here: the error built by
        // throwUnhandledState is thrown and nothing is drawn.
        throw BranchErrors.throwUnhandledState(composer, 2042973296, false);
      }
    } else {
      composer.skipToGroupEnd();
    }
    // When a scope is returned, its stored block reruns this function with the original changed
    // value, not dirty, and the same three arguments.
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new ScreenContentLambda(changed, 10, modifier2, channelHolder, channelCardActions);
    }
  }

  public static final void FollowToDmCard(final Modifier2 modifier2, final ChannelHolder channelHolder, final FollowToDmActions followToDmActions, Composer composer, final int changed) {
    composer.startRestartGroup(830508603);
    int dirty = changed | (composer.changed(modifier2) ? 4 : 2) | (composer.changed(channelHolder) ? 32 : 16) | (composer.changed(followToDmActions) ? 256 : 128);
    if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      if (channelHolder instanceof EmptyAutomationItem) {
        composer.startReplaceGroup(-1624615955);
        String title = StringResources.stringResource(R.string.automations_follow_to_dm_card_title, composer);
        ChannelId channelId = ((EmptyAutomationItem) channelHolder).channelId;
        boolean actionsChanged = (dirty & 896) == 256;
        Object onClick = composer.rememberedValue();
        // Only the actions are checked here, because the handler is bound to followToDmActions and
        // does not capture the holder, so a new holder needs no new callback.
        if (actionsChanged || onClick == empty) {
          // The handler is built around followToDmActions together with the onEmptyFollowToDmClick
          // method name and signature.
          AutomationActionHandler handler = new AutomationActionHandler(0, followToDmActions, FollowToDmActions.class, "onEmptyFollowToDmClick", "onEmptyFollowToDmClick()V", 0, 28);
          composer.updateRememberedValue(handler);
          onClick = handler;
        }
        AppHelpers.ChannelBadge(modifier2, title, channelId, (Function0) onClick, composer, dirty & 14);
        composer.endGroup(false);
      } else if (channelHolder instanceof AutomationItem) {
        composer.startReplaceGroup(-1624286270);
        String title = StringResources.stringResource(R.string.automations_follow_to_dm_card_title, composer);
        AutomationItem automationItem = (AutomationItem) channelHolder;
        TrackedArrayList listOfItems = ComposeSupport.listOfItems(new ChannelId[]{automationItem.channelId});
        boolean actionsChanged = (dirty & 896) == 256;
        boolean holderChanged = (dirty & 112) == 32;
        Object onTextClick = composer.rememberedValue();
        if ((actionsChanged | holderChanged) || onTextClick == empty) {
          // Kind 0 calls onFollowToDmTextChanged and kind 1 calls onFollowToDmPromptChanged, each
          // with the item's namespace.
          onTextClick = new FollowToDmActionInvoker(followToDmActions, channelHolder, 0);
          composer.updateRememberedValue(onTextClick);
        }
        Function0 textCallback = (Function0) onTextClick;
        Object onPromptClick = composer.rememberedValue();
        if ((actionsChanged | holderChanged) || onPromptClick == empty) {
          onPromptClick = new FollowToDmActionInvoker(followToDmActions, channelHolder, 1);
          composer.updateRememberedValue(onPromptClick);
        }
        AutomationCards.showCard(modifier2, title, listOfItems, automationItem.lastUpdate, automationItem.status, automationItem.stats, null, false, textCallback, (Function0) onPromptClick, composer, dirty & 14, 192);
        composer.endGroup(false);
      } else {
        throw BranchErrors.throwUnhandledState(composer, -745144642, false);
      }
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new ScreenContentLambda(changed, 11, modifier2, channelHolder, followToDmActions);
    }
  }
}
