/*
 * Runs one of three fragment actions picked by caseIndex and returns Unit on success. Index 0
 * turns a page/user id pair into a new MainNavigationFragment in the child container, adding the
 * message and channel ids from the fragment's args, then logs a sidebar close and shuts the
 * drawer. Index 1 opens the drawer, and any other index forwards a GlobalAction found in a Bundle
 * to the main view model.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.main.MainFragment
import com.evrilin.ui.main.MainNavigationFragment
import com.mobile.analytics.generated.ActionParam
import androidx.core.view.isVisible
import com.evrilin.android.ex.parcelable
import java.io.Serializable

internal class MainFragmentHandler(
    val fragment: MainFragment,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return with(fragment) {
            when (caseIndex) {
                0 -> {
                    val pair =
                        p as kotlin.Pair<Page.Id?, User.Id?>;
                    val pageId: Page.Id =
                        pair.first!!;
                    val userId: User.Id? =
                        pair.second;
                    val messageId: Message.Id? = args.messageId
                    val channelId: ChannelId? = args.channelId

                    // The container is shown and the expiry placeholder hidden before the
                    // transaction, so the views switch even if the type check below returns early.
                    helper.fragmentContainer.isVisible = true
                    helper.expiryPlaceholder.visibility = View.GONE
                    val transaction = helper.fragment.childFragmentManager.beginTransaction()
                    MainNavigationFragmentArgs(pageId, userId, messageId, channelId)
                    val navigationFragment: Fragment = MainNavigationFragment()
                    val bundle = Bundle()
                    // pageId is written as Parcelable when its type allows and as Serializable
                    // otherwise. If it is neither, the message goes to j2_2.a and the lambda
                    // returns null without committing the transaction or closing the drawer.
                    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                        bundle.putParcelable("pageId", pageId as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                            com.braze.j2_2.a(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            return null
                        }
                        bundle.putSerializable("pageId", pageId as Serializable)
                    }
                    // The optional ids use the same type test but are skipped silently when
                    // neither interface fits. A null id is stored as a null entry under its key.
                    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
                        bundle.putParcelable("userId", userId as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                        bundle.putSerializable("userId", userId as Serializable?)
                    }
                    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
                        bundle.putParcelable("messageId", messageId as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                        bundle.putSerializable("messageId", messageId as Serializable?)
                    }
                    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
                        bundle.putParcelable("channelId", channelId as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                        bundle.putSerializable("channelId", channelId as Serializable?)
                    }
                    navigationFragment.arguments = bundle
                    transaction.replace(R.id.fragment_container, navigationFragment, null)
                    transaction.commit()
                    analytics.track(com.mobile.analytics.generated.Page.SidebarEvent(ActionParam("close")))
                    drawerLayout.closeDrawer(GravityCompat.START)
                    Unit
                }

                1 -> {
                    drawerLayout.openDrawer(GravityCompat.START)
                    Unit
                }

                else -> {
                    // Any index other than 0 or 1 expects a Bundle, and a null or non-Bundle
                    // argument throws on this cast. A missing or null GLOBAL_EXCEPTION_DIALOG_KEY
                    // entry leaves the view model untouched.
                    val bundle = p as Bundle;
                    val action: GlobalAction? =
                        bundle.parcelable<GlobalAction>("GLOBAL_EXCEPTION_DIALOG_KEY")
                    action?.let {
                        this@with.mainViewModel.onGlobalActionPerform(it)
                    }
                    Unit
                }
            }
        };
    }
}
