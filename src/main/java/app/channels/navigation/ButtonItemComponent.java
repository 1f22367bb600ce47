/*
 * Builds and emits the deeplink action that opens a channel's connect flow for the page that
 * ConnectedChannelsViewModel shows. The int passed in picks the flow: 0 for Facebook, 1 for
 * Instagram, and any other value for TikTok. ChannelClickHandler creates these objects and hands
 * them to the view model's launchConnect, so an action is emitted only when that callback is
 * invoked. Each call reads the page id from the view model's params at that moment and pushes
 * exactly one DeeplinkAction onto uiActions.
 */
package app.channels.navigation;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookParams;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokParams;

import app.channels.events.DeeplinkAction;
import app.channels.systemfield.DeeplinkStrings;
import app.channels.systemfield.StringResource;

import com.evrilin.ui.signin.base.domain.AuthSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonItemComponent implements Function0 {
    /**
     * Chooses the connect flow in invoke; values other than 0 and 1 fall through to the TikTok
     * branch, so no value is rejected.
     */
    public final int variant;
    public final ConnectedChannelsViewModel viewModel;

    public ButtonItemComponent(ConnectedChannelsViewModel connectedChannelsViewModel, int i) {
        this.variant = i;
        this.viewModel = connectedChannelsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ConnectedChannelsViewModel connectedChannelsViewModel = this.viewModel;
                Page.Id pageId = connectedChannelsViewModel.params.getPageId();
                ScreenName.AccountChannels accountChannels = ScreenName.AccountChannels.INSTANCE;
                // Facebook params carry only the page id and the AccountChannels screen, the
                // latter passed as its string name.
                ConnectFacebookParams connectFacebookParams = new ConnectFacebookParams(pageId, accountChannels.getName());
                StringResource stringResource = DeeplinkStrings.connectFb;
                DeeplinkAction deeplinkAction = new DeeplinkAction(stringResource, connectFacebookParams, 4);
                connectedChannelsViewModel.uiActions.emit(deeplinkAction);
                break;
            case 1:
                ConnectedChannelsViewModel connectedChannelsViewModel2 = this.viewModel;
                Page.Id pageId2 = connectedChannelsViewModel2.params.getPageId();
                ScreenName.AccountChannels accountChannels2 = ScreenName.AccountChannels.INSTANCE;
                // Instagram and TikTok params take the screen object itself rather than its name,
                // pass null in the third position and use AuthSource.FACEBOOK as the source;
                // Instagram also adds two false flags.
                ConnectInstagramParams connectInstagramParams = new ConnectInstagramParams(accountChannels2, pageId2, null, AuthSource.FACEBOOK, false, false);
                StringResource stringResource2 = DeeplinkStrings.fensaLia;
                DeeplinkAction deeplinkAction2 = new DeeplinkAction(stringResource2, connectInstagramParams, 4);
                connectedChannelsViewModel2.uiActions.emit(deeplinkAction2);
                break;
            default:
                ConnectedChannelsViewModel connectedChannelsViewModel3 = this.viewModel;
                Page.Id pageId3 = connectedChannelsViewModel3.params.getPageId();
                ScreenName.AccountChannels accountChannels3 = ScreenName.AccountChannels.INSTANCE;
                ConnectTikTokParams connectTikTokParams = new ConnectTikTokParams(accountChannels3, pageId3, null, AuthSource.FACEBOOK);
                StringResource stringResource3 = DeeplinkStrings.connectTt;
                DeeplinkAction deeplinkAction3 = new DeeplinkAction(stringResource3, connectTikTokParams, 4);
                connectedChannelsViewModel3.uiActions.emit(deeplinkAction3);
                break;
        }
        // Returns Unit because the object is used as a Kotlin Function0, so callers get no result
        // from it.
        return Unit.INSTANCE;
    }
}
