/*
 * Picks the ViewModelProvider.Factory for a view-model lookup as a function object, usable
 * wherever a () -> ViewModelProvider.Factory producer is expected.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory, else the fragment's default factory.
class MessageListFragment3DefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

  /**
   * Reading ownerDelegate.value here forces the lazy owner on the first call. An owner without a
   * default factory falls back to the fragment's own.
   */
  override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value
      as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
