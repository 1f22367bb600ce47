/*
 * Tells whether a free-tier limitation was shown or tapped, which picks the event that gets
 * tracked.
 */
package com.evrilin.analytics.marketing

enum class BlockAction {
	Viewed,
	Clicked
}
