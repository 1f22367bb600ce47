/*
 * Builds the navigation actions this screen uses to open the SMS, email, WhatsApp and Telegram
 * how-to-connect screens. The constructor and every action class are private, so callers get plain
 * NavDirections only through the companion's factory functions. Each action pairs a fixed action
 * id with an arguments Bundle, which is rebuilt on every read of `arguments`. Its key ("pageId" or
 * "params") must match what the destination reads. Because the actions are data classes, two
 * actions with equal arguments compare equal.
 */
package com.evrilin.ui.page.channels.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramParams
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams
import java.io.Serializable

class ConnectedChannelsFragmentDirections private constructor() {
  companion object {
    /**
     * Each factory wraps its argument unchanged. Nothing is checked until the arguments Bundle is
     * built at navigation time.
     */
    fun navigateToHowToConnectSms(pageId: Page.Id): NavDirections =
        NavigateToHowToConnectSms(pageId)

    fun navigateToHowToConnectEmail(pageId: Page.Id): NavDirections =
        NavigateToHowToConnectEmail(pageId)

    fun navigateToHowToConnectWhatsApp(params: HowToConnectWhatsAppParams): NavDirections =
        NavigateToHowToConnectWhatsApp(params)

    fun navigateToHowToConnectTelegram(params: HowToConnectTelegramParams): NavDirections =
        NavigateToHowToConnectTelegram(params)
  }

  private data class NavigateToHowToConnectSms(
    val pageId: Page.Id
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_how_to_connect_sms

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle method at runtime from the declared class, trying Parcelable first and
        // then Serializable. If Page.Id is neither, reading `arguments` throws instead of
        // returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateToHowToConnectEmail(
    val pageId: Page.Id
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_how_to_connect_email

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateToHowToConnectWhatsApp(
    val params: HowToConnectWhatsAppParams
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_how_to_connect_whats_app

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable choice, but stores the value under "params".
        // The SMS and email actions use "pageId".
        if (Parcelable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(HowToConnectWhatsAppParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateToHowToConnectTelegram(
    val params: HowToConnectTelegramParams
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_how_to_connect_telegram

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Follows the same rule as the WhatsApp action. An unsupported params class only shows up
        // as an UnsupportedOperationException when navigation reads the arguments.
        if (Parcelable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(HowToConnectTelegramParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
