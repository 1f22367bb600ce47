/*
 * Supplies the CreationExtras for a view-model lookup as a zero-argument function object, so it
 * can be passed wherever a () -> CreationExtras producer is expected.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras, else the owner's default extras, else empty extras.
class MessageListFragment3DefaultExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

  override fun invoke(): CreationExtras {
    // The lazy owner is resolved only when no producer is given, because ownerDelegate.value is
    // read inside the fallback.
    return extrasProducer?.invoke() ?: run {
      (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
  }
}
