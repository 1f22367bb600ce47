/*
 * Marker type with no members, implemented by the search item wrappers.
 */
package com.evrilin.ui.page.search.adapter

interface SearchItem
