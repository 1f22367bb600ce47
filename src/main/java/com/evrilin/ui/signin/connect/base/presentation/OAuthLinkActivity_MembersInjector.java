/*
 * Fills the two result-holder fields of an OAuthLinkActivity, one InstagramOAuthResultHolder and
 * one TikTokOAuthResultHolder, from providers kept by the injector. injectMembers reads each
 * provider once and hands the value to a static setter that writes the field directly. The setters
 * can also be called on their own to set one holder without the other.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder;
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OAuthLinkActivity_MembersInjector implements MembersInjector<OAuthLinkActivity> {
  private final Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider;

  private final Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider;

  public OAuthLinkActivity_MembersInjector(
      Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider,
      Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider) {
    this.instagramOAuthResultHolderProvider = instagramOAuthResultHolderProvider;
    this.tikTokOAuthResultHolderProvider = tikTokOAuthResultHolderProvider;
  }

  public static MembersInjector<OAuthLinkActivity> create(
      Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider,
      Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider) {
    return new OAuthLinkActivity_MembersInjector(instagramOAuthResultHolderProvider, tikTokOAuthResultHolderProvider);
  }

  // The Instagram holder is set before the TikTok one, so if the second provider throws, the
  // activity is left with only the first field set. Whether the activity gets the same holder
  // objects as other classes depends on how those bindings are scoped.
  @Override
  public void injectMembers(OAuthLinkActivity instance) {
    injectInstagramOAuthResultHolder(instance, instagramOAuthResultHolderProvider.get());
    injectTikTokOAuthResultHolder(instance, tikTokOAuthResultHolderProvider.get());
  }

  public static void injectInstagramOAuthResultHolder(OAuthLinkActivity instance,
      InstagramOAuthResultHolder instagramOAuthResultHolder) {
    instance.instagramOAuthResultHolder = instagramOAuthResultHolder;
  }

  public static void injectTikTokOAuthResultHolder(OAuthLinkActivity instance,
      TikTokOAuthResultHolder tikTokOAuthResultHolder) {
    instance.tikTokOAuthResultHolder = tikTokOAuthResultHolder;
  }
}
