package fensalia.accounts

/**
 * Puts the connect state back to [EmailCreator].
 */
internal fun ConnectInstagramMultiAccountViewModel.resetConnectState() {
  // Only the state is set; nothing is reloaded here.
  connectState.value = EmailCreator
}
