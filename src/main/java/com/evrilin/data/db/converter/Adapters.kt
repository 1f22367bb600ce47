/*
 * Builds one shared Moshi instance and exposes the typed JSON adapters that the Room type
 * converters use to store structured fields as text columns. Each adapter here is created once, so
 * the converters reuse it rather than building a new one on every call.
 */
package com.evrilin.data.db.converter

import com.evrilin.data.db.converter.lcchannel.ConversationChannelAdapter
import com.evrilin.data.db.converter.payload.MessageSendAdditionalDataAdapterFactory
import com.evrilin.data.db.converter.payload.PayloadAdapter
import com.evrilin.data.db.converter.payload.RecentAdapterFactory
import com.evrilin.data.db.converter.payload.ReplyAdapter
import com.evrilin.data.db.converter.pricingPolicy.PagePricingPolicyAdapter
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Payload
import com.evrilin.ui.automations.newautomation.data.AutomationStarterAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Moshi tries entries in the order they are added. The factories added after
 * KotlinJsonAdapterFactory see a type only if the earlier entries return no adapter for it.
 */
private val moshi = Moshi.Builder()
	.add(ConversationChannelAdapter)
	.add(PayloadAdapter)
	.add(ReplyAdapter)
	.add(PageAbilityStateAdapter)
	.add(PagePricingPolicyAdapter)
	.add(KotlinJsonAdapterFactory())
	.add(MessageSendAdditionalDataAdapterFactory)
	.add(RecentAdapterFactory)
	.add(AutomationStarterAdapterFactory)
	.build()
val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java)
val replyAdapter: JsonAdapter<Message.Reply> = moshi.adapter(Message.Reply::class.java)
val pageChannelsAdapter: JsonAdapter<Page.Channels> = moshi.adapter(Page.Channels::class.java)
/**
 * Generic lists need a parameterized Type, because List::class.java alone loses the element type.
 */
val conversationChannelsAdapter: JsonAdapter<List<Conversation.Channel>> =
	moshi.adapter(Types.newParameterizedType(List::class.java, Conversation.Channel::class.java))
val pagePricingPolicyAdapter: JsonAdapter<Page.PricingPolicy> = moshi.adapter(Page.PricingPolicy::class.java)
val stringListAdapter: JsonAdapter<List<String>> =
	moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
val basicAbilityAdapter: JsonAdapter<Page.BasicAbility> = moshi.adapter(Page.BasicAbility::class.java)
val abilityWithLimitAdapter: JsonAdapter<Page.AbilityWithLimit> = moshi.adapter(Page.AbilityWithLimit::class.java)
