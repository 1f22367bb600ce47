/*
 * Lets events in com.mobile.analytics.event use the generated param classes by their simple names
 * without imports. A typealias adds no new type, so an AccountIdParam built here is the generated
 * data class itself. Its equality is unchanged, and its key still comes from the real class's
 * simpleName, giving "account_id".
 */
package com.mobile.analytics.event

// The events in this package name these params here; each one is built once, in
// com.mobile.analytics.generated, where the param mappers and the Java callers take it from.
typealias AccountIdParam = com.mobile.analytics.generated.AccountIdParam
typealias AllSelectedParam = com.mobile.analytics.generated.AllSelectedParam
typealias CampaignIdParam = com.mobile.analytics.generated.CampaignIdParam
typealias ChannelParam = com.mobile.analytics.generated.ChannelParam
/**
 * Aliases keep secondary constructors too, so CountParam(3), like IndexParam, RunsCountParam and
 * SymbolsCountParam, stores 3L.
 */
typealias CountParam = com.mobile.analytics.generated.CountParam
typealias FacebookPageIdParam = com.mobile.analytics.generated.FacebookPageIdParam
typealias FieldIdParam = com.mobile.analytics.generated.FieldIdParam
typealias HasFacebookAppParam = com.mobile.analytics.generated.HasFacebookAppParam
typealias HasFbMessengerAppParam = com.mobile.analytics.generated.HasFbMessengerAppParam
typealias HasImageParam = com.mobile.analytics.generated.HasImageParam
typealias HasInstagramAppParam = com.mobile.analytics.generated.HasInstagramAppParam
typealias HasWhatsappAppParam = com.mobile.analytics.generated.HasWhatsappAppParam
typealias IndexParam = com.mobile.analytics.generated.IndexParam
/**
 * Takes a Long, so a flag has to be given as a number.
 */
typealias IsAscendingParam = com.mobile.analytics.generated.IsAscendingParam
typealias IsEditParam = com.mobile.analytics.generated.IsEditParam
typealias IsFromToastParam = com.mobile.analytics.generated.IsFromToastParam
typealias IsRecentParam = com.mobile.analytics.generated.IsRecentParam
typealias NamespaceParam = com.mobile.analytics.generated.NamespaceParam
typealias RunsCountParam = com.mobile.analytics.generated.RunsCountParam
/**
 * The key becomes "screen_name", from ScreenName in snake case.
 */
typealias ScreenNameParam = com.mobile.analytics.generated.ScreenNameParam
typealias SegmentSelectedParam = com.mobile.analytics.generated.SegmentSelectedParam
typealias SourceParam = com.mobile.analytics.generated.SourceParam
typealias StatusParam = com.mobile.analytics.generated.StatusParam
typealias StoryIdParam = com.mobile.analytics.generated.StoryIdParam
typealias SubIdParam = com.mobile.analytics.generated.SubIdParam
typealias SymbolsCountParam = com.mobile.analytics.generated.SymbolsCountParam
typealias TimeslotParam = com.mobile.analytics.generated.TimeslotParam
typealias TypeParam = com.mobile.analytics.generated.TypeParam
/**
 * Its key is plain "value", which has nothing to do with the value property every param has.
 */
typealias ValueParam = com.mobile.analytics.generated.ValueParam
