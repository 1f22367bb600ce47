/*
 * Turns fragment results delivered to ConnectedChannelsFragment into view model updates, with one
 * result type per variant chosen at construction. Each call receives the request key and the
 * result Bundle, reads one Parcelable from the bundle under a fixed key through BundleResults, and
 * ignores the result when that read yields null. Connection results for Facebook (0), TikTok (1)
 * and, for any other value, Instagram become a channel status holding the connected account's name
 * and avatar, which is passed to onChannelConnected. Variant 2 handles the questionnaire result
 * instead.
 */
package app.channels.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import app.channels.events.SnackbarAction;
import app.chat.status.ConnectedAccount;
import app.chat.status.FacebookStatus;
import app.chat.status.InstagramStatus;
import app.chat.status.TikTokStatus;
import app.results.BundleResults;
import app.viewmodel.BaseViewModel;

import com.evrilin.R;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.ChannelIdResources;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment;
import com.evrilin.ui.questionnaire.AccountQuestionnaireResult;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult;
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo;
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class FragmentResultHandler implements Function2 {
    public final int variant;
    public final ConnectedChannelsFragment fragment;

    public FragmentResultHandler(ConnectedChannelsFragment connectedChannelsFragment, int i) {
        this.variant = i;
        this.fragment = connectedChannelsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Every branch returns Unit, whether or not a result was found.
        Unit unit = Unit.INSTANCE;
        ConnectedChannelsFragment connectedChannelsFragment = this.fragment;
        // Both arguments are cast unchecked; a non-String key or a non-Bundle result throws
        // ClassCastException before any variant runs.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = ConnectedChannelsFragment.delegatedProperties;
                // Whatever BundleResults returns for this key is used only when it is non-null;
                // otherwise the call has no effect.
                ConnectFacebookResult connectFacebookResult = (ConnectFacebookResult) (Parcelable) BundleResults.getParcelableOrDefault(str, bundle, bundle, "fb_page_connection", ConnectFacebookResult.class);
                if (connectFacebookResult != null) {
                    // The second status argument is null for all three connection results; only
                    // the account name and avatar URL come from the result.
                    connectedChannelsFragment.getViewModel().onChannelConnected(new FacebookStatus(new ConnectedAccount(connectFacebookResult.getName(), connectFacebookResult.getAvatarUrl()), null));
                }
                return unit;
            case 1:
                KProperty[] kPropertyArr2 = ConnectedChannelsFragment.delegatedProperties;
                TikTokConnectionBo tikTokConnectionBo = (TikTokConnectionBo) (Parcelable) BundleResults.getParcelableOrDefault(str, bundle, bundle, "tiktok_connection", TikTokConnectionBo.class);
                if (tikTokConnectionBo != null) {
                    connectedChannelsFragment.getViewModel().onChannelConnected(new TikTokStatus(new ConnectedAccount(tikTokConnectionBo.getTikTokAccountName(), tikTokConnectionBo.getTikTokAccountAvatar()), null));
                }
                return unit;
            case 2:
                KProperty[] kPropertyArr3 = ConnectedChannelsFragment.delegatedProperties;
                AccountQuestionnaireResult accountQuestionnaireResult = (AccountQuestionnaireResult) (Parcelable) BundleResults.getParcelableOrDefault(str, bundle, bundle, "account_questionnaire_result_key", AccountQuestionnaireResult.class);
                if (accountQuestionnaireResult != null) {
                    BaseViewModel viewModel = connectedChannelsFragment.getViewModel();
                    // Only a finished questionnaire shows feedback: a snackbar built from a string
                    // resource, with the channel's display text as its single format argument. An
                    // unfinished questionnaire does nothing.
                    if (accountQuestionnaireResult.getFinished()) {
                        SnackbarAction snackbarAction = new SnackbarAction(TextViewBinder.formatResource(R.string.channel_connection_success_post_questionnaire_message, new Object[]{ChannelIdResources.getChannelText(accountQuestionnaireResult.getChannel())}, null, 6));
                        viewModel.uiActions.emit(snackbarAction);
                    }
                }
                return unit;
            default:
                KProperty[] kPropertyArr4 = ConnectedChannelsFragment.delegatedProperties;
                // Instagram is the default branch, so any variant other than 0, 1 and 2 reads
                // "instagram_connection".
                InstagramConnectionBo instagramConnectionBo = (InstagramConnectionBo) (Parcelable) BundleResults.getParcelableOrDefault(str, bundle, bundle, "instagram_connection", InstagramConnectionBo.class);
                if (instagramConnectionBo != null) {
                    connectedChannelsFragment.getViewModel().onChannelConnected(new InstagramStatus(new ConnectedAccount(instagramConnectionBo.getInstagramAccountName(), instagramConnectionBo.getInstagramAccountAvatar()), null));
                }
                return unit;
        }
    }
}
