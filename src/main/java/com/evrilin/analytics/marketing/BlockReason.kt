/*
 * Defines a closed set of singleton reasons, each holding a fixed string value and able to be
 * written to a Parcel. The plain nested objects only group them into namespaces. Because the class
 * is sealed, a when over BlockReason can cover every leaf without an else branch. No two leaves in
 * the shown code share a value string.
 */
package com.evrilin.analytics.marketing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class BlockReason(val value: String) : Parcelable {

    /**
     * BasicBuilder and its inner Automation, FennoZa and DefaultReply are namespaces, not
     * BlockReason instances, so they cannot be passed where a reason is expected.
     */
    object BasicBuilder {
        @Parcelize
        object UserInput : BlockReason("basic_builder_user_input")

        object Automation {
            @Parcelize
            object Keywords : BlockReason("basic_builder_keywords")

            object FennoZa {
                @Parcelize
                object NextPost : BlockReason("basic_builder_feed_comment_for_next_post")

                @Parcelize
                object AnyPost : BlockReason("basic_builder_feed_comment_for_any_post")
            }
        }

        object DefaultReply {
            @Parcelize
            object SkipStoryReplies : BlockReason("basic_builder_skip_story_replies")
        }
    }

    /**
     * Every leaf under SyvoTro, including its nested Automation.FennoZa pair, uses the
     * quick_automation_ value prefix.
     */
    object SyvoTro {
        @Parcelize
        object FollowUp : BlockReason("quick_automation_follow_up")

        @Parcelize
        object CaptureEmails : BlockReason("quick_automation_capture_emails")

        @Parcelize
        object RequestFollow : BlockReason("quick_automation_request_follow")

        /**
         * This nests the same way as BasicBuilder.Automation.FennoZa and differs only in its
         * value prefix.
         */
        object Automation {
            object FennoZa {
                @Parcelize
                object NextPost : BlockReason("quick_automation_feed_comment_for_next_post")

                @Parcelize
                object AnyPost : BlockReason("quick_automation_feed_comment_for_any_post")
            }
        }
    }

    object Contacts {
        @Parcelize
        object LimitWarning : BlockReason("contacts_limit_warning")

        @Parcelize
        object LimitBlock : BlockReason("contacts_limit_block")

        @Parcelize
        object CreateTag : BlockReason("contacts_create_tag")

        @Parcelize
        object SmartSegments : BlockReason("contacts_smart_segments")
    }

    object LiveChat {
        @Parcelize
        object SendMessageWhatsapp : BlockReason("live_chat_wa_channel_send_message")

        @Parcelize
        object SendMessageSms : BlockReason("live_chat_sms_channel_send_message")
    }

    object Notification {
        @Parcelize
        object NotifyAdmins : BlockReason("notifications_notify_admins")
    }

    /**
     * There are three objects named Automation, under BasicBuilder, SyvoTro and the root, so
     * references need their full path to tell them apart.
     */
    object Automation {
        @Parcelize
        object Duplicate : BlockReason("automation_duplicate")
    }

    object Backend {
        @Parcelize
        object General : BlockReason("backend_validation_general")

        @Parcelize
        object Inbox : BlockReason("backend_validation_inbox")

        /**
         * Unlike the other Automation objects, this one is itself a BlockReason rather than a
         * namespace.
         */
        @Parcelize
        object Automation : BlockReason("backend_validation_automation")
    }

    /**
     * Sits directly under BlockReason with no grouping object.
     */
    @Parcelize
    object ChannelsAmountLimit : BlockReason("channels_amount_limit")

}
