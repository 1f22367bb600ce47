package com.evrilin.widget.adapter

/**
 * ItemDelegate.kt of this package is a second copy of com.evrilin.adapter.ItemDelegate (identical members);
 * one interface serves both adapter packages, so delegates and adapters of either package fit together.
 */
typealias ItemDelegate<T, VH> = com.evrilin.adapter.ItemDelegate<T, VH>
