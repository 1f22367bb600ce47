/*
 * Builds typed navigation requests out of the automation promo screen. Each request pairs a
 * navigation action id with a Bundle of arguments. Callers get a request only through the
 * companion factory functions, which return the NavDirections interface and hide the private
 * request classes. Each request's `arguments` getter builds a new Bundle on every read. It chooses
 * between putParcelable and putSerializable by checking the argument's declared class at runtime,
 * and throws if that class is neither.
 */
package com.evrilin.ui.automations.promo.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.common.presentation.webview.WebViewParams
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramParams
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams
import java.io.Serializable

/**
 * The private constructor stops instances of the outer class, so it serves only as a namespace for
 * the companion factories.
 */
public class AutomationPromoFragmentDirections private constructor() {
  /**
   * Being a data class gives equals and hashCode based on `params`, so two requests built from
   * equal params compare equal.
   */
  private data class NavigateToLanviNiaList(
    public val params: LanviNiaParams
  ) : NavDirections {
    /**
     * The id must name an action reachable from the current navigation destination, or navigating
     * with this request fails at runtime.
     */
    public override val actionId: Int = R.id.navigate_to_conversation_starters_list

    public override val arguments: Bundle
      /**
       * The suppression silences the warning on the casts below, raised because the declared type
       * is not statically known to implement Parcelable or Serializable. The branch checks guard
       * those casts at runtime.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A fresh Bundle is made on every read, so changes a caller makes to a returned Bundle
        // never reach later reads.
        val result = Bundle()
        // The check runs on the declared class, not the runtime object, so every instance takes
        // the same branch. Parcelable is tried first, so a type implementing both interfaces is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // This branch fires on the first read of `arguments`, not when the request is built, so
          // a type that supports neither interface fails only when navigation runs.
          throw UnsupportedOperationException(LanviNiaParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key "params" must match the name the destination reads its argument under, or the
        // destination will not find it.
        return result
      }
  }

  /**
   * Stores the keyword arguments under the key "fieldArgs", not "params".
   */
  private data class NavigateToEditKeyword(
    public val fieldArgs: EditKeywordArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_edit_keyword

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
          result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
          result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
        } else {
          throw UnsupportedOperationException(EditKeywordArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Builds the same "fieldArgs" Bundle as NavigateToEditKeyword. The two differ only in action id,
   * so the same EditKeywordArgs can open either edit destination.
   */
  private data class NavigateToEditKeywordV2(
    public val fieldArgs: EditKeywordArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_edit_keyword_v2

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
          result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
          result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
        } else {
          throw UnsupportedOperationException(EditKeywordArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores the story-reply parameters under the key "params" for the edit-story-reply action.
   */
  private data class NavigateToEditStoryReply(
    public val params: EditStoryReplyParams
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_edit_story_reply

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(EditStoryReplyParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores its single argument under "pageId" and follows the same Parcelable-then-Serializable
   * order as the other requests.
   */
  private data class NavigateToHowToConnectSms(
    public val pageId: Page.Id
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_how_to_connect_sms

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  /**
   * Identical to NavigateToHowToConnectSms apart from the action id, so the same pageId can open
   * the email instructions.
   */
  private data class NavigateToHowToConnectEmail(
    public val pageId: Page.Id
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_how_to_connect_email

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  /**
   * Stores the WhatsApp connection parameters under "params".
   */
  private data class NavigateToHowToConnectWhatsApp(
    public val params: HowToConnectWhatsAppParams
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_how_to_connect_whats_app

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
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

  /**
   * Stores the Telegram connection parameters under "params".
   */
  private data class NavigateToHowToConnectTelegram(
    public val params: HowToConnectTelegramParams
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_how_to_connect_telegram

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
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

  /**
   * This is the only request here with two arguments: the params object and a plain string id.
   */
  private data class NavigateToWebView(
    public val params: WebViewParams,
    public val paramsId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_web_view

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // If this check and the Serializable check both fail, the throw below stops the getter
        // before "paramsId" is written, so no partly filled Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(WebViewParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(WebViewParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A String needs no type check and is written directly, after "params".
        result.putString("paramsId", this.paramsId)
        return result
      }
  }

  /**
   * These factories are the only way to create the private request classes, and each simply wraps
   * its arguments in a new request.
   */
  public companion object {
    /**
     * A caller typically passes the result to a NavController; its actionId and arguments are read
     * when navigation happens.
     */
    public fun navigateToLanviNiaList(params: LanviNiaParams): NavDirections
        = NavigateToLanviNiaList(params)

    public fun navigateToEditKeyword(fieldArgs: EditKeywordArgs): NavDirections =
        NavigateToEditKeyword(fieldArgs)

    /**
     * This takes the same argument as navigateToEditKeyword but leads to the V2 action, so the
     * caller chooses the destination by which factory it calls.
     */
    public fun navigateToEditKeywordV2(fieldArgs: EditKeywordArgs): NavDirections =
        NavigateToEditKeywordV2(fieldArgs)

    public fun navigateToEditStoryReply(params: EditStoryReplyParams): NavDirections =
        NavigateToEditStoryReply(params)

    /**
     * The SMS and email factories take the same pageId and differ only in the action they target.
     */
    public fun navigateToHowToConnectSms(pageId: Page.Id): NavDirections =
        NavigateToHowToConnectSms(pageId)

    public fun navigateToHowToConnectEmail(pageId: Page.Id): NavDirections =
        NavigateToHowToConnectEmail(pageId)

    public fun navigateToHowToConnectWhatsApp(params: HowToConnectWhatsAppParams): NavDirections =
        NavigateToHowToConnectWhatsApp(params)

    public fun navigateToHowToConnectTelegram(params: HowToConnectTelegramParams): NavDirections =
        NavigateToHowToConnectTelegram(params)

    /**
     * Both arguments are needed; paramsId is copied into the Bundle as-is, and an empty string is
     * stored like any other value.
     */
    public fun navigateToWebView(params: WebViewParams, paramsId: String): NavDirections =
        NavigateToWebView(params, paramsId)
  }
}
