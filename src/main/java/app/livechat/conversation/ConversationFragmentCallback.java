/*
 * Two-argument callback bound to a ConversationFragment whose behaviour depends on kind. With kind
 * 0 it takes an a1.s_2 and an int and, when a1.s_2.N returns true, collects the view model's
 * appBarFlow and stateFlow and draws ComposeContentLambda inside ThemeSwitcher.themedSurface. With
 * any other kind it treats the arguments as a fragment result key and Bundle, and acts only when
 * the bundle's channels_affected flag is set.
 */
package app.livechat.conversation;

import android.os.Bundle;

import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;

import app.conversation.appbar.ConversationAppBarVs;
import app.livechat.compose.ComposeContentLambda;
import app.ui.theme2.ThemeSwitcher;
import helpers.DbHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class ConversationFragmentCallback implements Function2 {
    public final ConversationFragment fragment;
    public final int kind;
    // Constructor

    public ConversationFragmentCallback(
            final ConversationFragment fragment,
            int kind

    ) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        KProperty[] kPropertyArr;
        switch (kind) {
            case 0 : {
                a1.s_2 composer = (a1.s_2) obj;
                int iIntValue = (Integer) obj2;
                kPropertyArr = ConversationFragment.properties;
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    a1.l1_2 appBarState = androidx.compose.runtime.d_2.b(this.fragment.getViewModel().appBarFlow, ConversationAppBarVs.EMPTY, null, composer, 48, 2);
                    a1.l1_2 conversationState = DbHelper.collect(this.fragment.getViewModel().stateFlow, composer);
                    ThemeSwitcher.themedSurface(false, i1.c_2.e(1975240123, new ComposeContentLambda(this.fragment, conversationState, appBarState, 24), composer), composer, 48, 1);
                } else {
                    // When N returns false, only composer.Q runs; no flow is collected and nothing
                    // is drawn.
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default : {
                String requestKey = (String) obj;
                Bundle result = (Bundle) obj2;
                // The request key is null-checked and otherwise ignored; Bundle.getBoolean reads a
                // missing channels_affected key as false, so nothing happens in that case.
                requestKey.getClass();
                result.getClass();
                kPropertyArr = ConversationFragment.properties;
                if (result.getBoolean("channels_affected")) {
                    com.bumptech.glide.e_2.y(this.fragment.getViewModel().affectedChannels);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
