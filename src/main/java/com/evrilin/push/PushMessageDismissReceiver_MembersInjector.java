/*
 * Fills the injected field of a PushMessageDismissReceiver that already exists. injectMembers asks
 * the javax.inject provider for one PushMessageDismisser per call. It passes that to
 * injectPushDismisser, which assigns the field directly.
 */
package com.evrilin.push;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PushMessageDismissReceiver.pushDismisser (the app's push dispatcher, which dismisses the
 * notifications of a page or of one user on it).
 */
public final class PushMessageDismissReceiver_MembersInjector implements MembersInjector<PushMessageDismissReceiver> {
  private final Provider<PushMessageDismisser> pushDismisserProvider;

  public PushMessageDismissReceiver_MembersInjector(Provider<PushMessageDismisser> pushDismisserProvider) {
    this.pushDismisserProvider = pushDismisserProvider;
  }

  public static MembersInjector<PushMessageDismissReceiver> create(
      Provider<PushMessageDismisser> pushDismisserProvider) {
    return new PushMessageDismissReceiver_MembersInjector(pushDismisserProvider);
  }

  @Override
  public void injectMembers(PushMessageDismissReceiver instance) {
    injectPushDismisser(instance, pushDismisserProvider.get());
  }

  public static void injectPushDismisser(PushMessageDismissReceiver instance,
      PushMessageDismisser pushDismisser) {
    // This is a plain field write from another class, so pushDismisser must stay visible within
    // the package. Making it private would stop this line from compiling.
    instance.pushDismisser = pushDismisser;
  }
}
