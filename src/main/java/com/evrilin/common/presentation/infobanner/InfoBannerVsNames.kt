package com.evrilin.common.presentation.infobanner

import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * The banner under the names the notifications-permission banner builds it with
 * (ui/notificationsbanner NotificationsPermissionStateEx): [tag] is what the banner carries back
 * (its payload), [label] the title, [description] the subtitle and [closeIcon] the icon at its end.
 * It has no action button. Hands on to the [InfoBannerVs] constructor.
 */
fun InfoBannerVs(
    id: String,
    tag: Any?,
    icon: ImageValue,
    label: TextValue?,
    description: TextValue?,
    closeIcon: ImageValue?,
    backgroundColor: Int,
): InfoBannerVs = InfoBannerVs(
    id = id,
    payload = tag,
    icon = icon,
    title = label,
    subtitle = description,
    actionButtonVs = null,
    actionIcon = closeIcon,
    backgroundColor = backgroundColor,
)

/**
 * The banner under the names the content-type screens build it with (ui/conversation/contenttype
 * BannerVs): [text] is the subtitle, [buttonText] the action button's text and [bgColorRes] the
 * background colour resource. Hands on to the [InfoBannerVs] constructor.
 */
fun InfoBannerVs(
    icon: ImageValue,
    title: TextValue?,
    text: TextValue?,
    buttonText: TextValue?,
    bgColorRes: Int,
): InfoBannerVs = InfoBannerVs(
    icon = icon,
    title = title,
    subtitle = text,
    action = buttonText,
    backgroundColor = bgColorRes,
)
