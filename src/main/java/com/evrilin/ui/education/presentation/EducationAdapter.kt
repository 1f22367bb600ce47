/*
 * Drives the education list through a single article delegate. setItems replaces the whole list
 * and redraws every row.
 */
package com.evrilin.ui.education.presentation

import com.evrilin.ui.education.presentation.article.ArticleCallbacks
import com.evrilin.ui.education.presentation.article.ArticleVs
import com.evrilin.widget.adapter.DelegationAdapter

class EducationAdapter(
    articleCallbacks: ArticleCallbacks
) : DelegationAdapter<ArticleVs>(ArticleDelegate(articleCallbacks)) {

    fun setItems(newItems: List<ArticleVs>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

}
