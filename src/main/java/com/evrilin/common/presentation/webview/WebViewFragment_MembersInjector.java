/*
 * Fills the userAgent field of an existing WebViewFragment. injectMembers reads the string
 * provider once per call and passes the value to the static injectUserAgent, which writes the
 * field directly.
 */
package com.evrilin.common.presentation.webview;

import com.evrilin.di.UserAgent;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<String> userAgentProvider;

  public WebViewFragment_MembersInjector(Provider<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<String> userAgentProvider) {
    return new WebViewFragment_MembersInjector(userAgentProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectUserAgent(instance, userAgentProvider.get());
  }

  @UserAgent
  public static void injectUserAgent(WebViewFragment instance, String userAgent) {
    instance.userAgent = userAgent;
  }
}
