/*
 * Maps simple names in this package onto classes of com.mobile.analytics.event. Each alias is only
 * another name for its target, so the target's constructors work through it. Anything read from an
 * object's class, such as a key built from simpleName, follows the target's name, not the alias. A
 * name added here must not also be declared as a class in this package, or the two clash as a
 * redeclaration.
 */
package com.mobile.analytics.generated

// The generated events and the param mappers name these params in this package; each one is
// built once, in com.mobile.analytics.event.
typealias ActionParam = com.mobile.analytics.event.ActionParam
/**
 * Moving or renaming a target class means changing only its line here; callers in this package
 * keep the alias name.
 */
typealias ContentTypeParam = com.mobile.analytics.event.ContentTypeParam
typealias DefaultReplyTriggerTypeParam = com.mobile.analytics.event.DefaultReplyTriggerTypeParam
typealias DepthParam = com.mobile.analytics.event.DepthParam
typealias DradeLixIdParam = com.mobile.analytics.event.DradeLixIdParam
typealias FbIdParam = com.mobile.analytics.event.FbIdParam
typealias FlowChannelsParam = com.mobile.analytics.event.FlowChannelsParam
typealias FlowNameParam = com.mobile.analytics.event.FlowNameParam
typealias GuestChatOnlyParam = com.mobile.analytics.event.GuestChatOnlyParam
typealias HasNewParam = com.mobile.analytics.event.HasNewParam
typealias IpAddressParam = com.mobile.analytics.event.IpAddressParam
typealias IsExperimentEnabledParam = com.mobile.analytics.event.IsExperimentEnabledParam
typealias IsFirstSessionParam = com.mobile.analytics.event.IsFirstSessionParam
typealias IsFoundMessageParam = com.mobile.analytics.event.IsFoundMessageParam
typealias IsImageSelectedParam = com.mobile.analytics.event.IsImageSelectedParam
typealias IsMockSnippetParam = com.mobile.analytics.event.IsMockSnippetParam
typealias IsReadParam = com.mobile.analytics.event.IsReadParam
typealias IsValidParam = com.mobile.analytics.event.IsValidParam
typealias PageParam = com.mobile.analytics.event.PageParam
typealias PushTypeParam = com.mobile.analytics.event.PushTypeParam
typealias RegistrationSourceDeviceParam = com.mobile.analytics.event.RegistrationSourceDeviceParam
typealias RegistrationSourceOsParam = com.mobile.analytics.event.RegistrationSourceOsParam
typealias RegistrationSourcePlatformParam = com.mobile.analytics.event.RegistrationSourcePlatformParam
typealias RoleParam = com.mobile.analytics.event.RoleParam
typealias SnippetContentParam = com.mobile.analytics.event.SnippetContentParam
typealias SnippetTitleParam = com.mobile.analytics.event.SnippetTitleParam
typealias TimespendParam = com.mobile.analytics.event.TimespendParam
typealias ToBeLiveParam = com.mobile.analytics.event.ToBeLiveParam
