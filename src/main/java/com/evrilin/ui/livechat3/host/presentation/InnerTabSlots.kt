package com.evrilin.ui.livechat3.host.presentation

/** Keys of the two parts the inner tab row subcomposes: the tabs first, then the indicator under them. */
internal enum class InnerTabSlots { Tabs, Indicator }
