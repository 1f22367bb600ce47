/*
 * Supplies fixed composable lambdas for the templates list screen: an app bar title taken from the
 * new-automation string resource, an empty actions row, and a sample that draws
 * TemplatesListScreen three times in a row. The sample gives the screen each ContentVs2 state in
 * turn. First comes Data with two template items, then Error built from an Instagram-disabled
 * automations error mapped through toEmptyVs2, then Loading. It passes six no-op callbacks each
 * time, so nothing in the sample reacts to input.
 */
package com.evrilin.ui.automations.templates.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.data.api.service.rest.error.BadRequestInfo
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.v2.value.toImageValue
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.automations.base.domain.AutomationsError
import com.evrilin.design.R as DesignR

/**
 * Each lambda is held in a val on this object, so it is created once when the object initialises
 * and the same instance is returned on every read. The two sample items differ only in id ("1" and
 * "2"); every other field is the same.
 */
object ComposableSingletonsTemplatesListScreenKt {
    // App bar title
    internal val `lambda$-1598937426`: @Composable (Modifier) -> Unit = { centerModifier: Modifier ->
        AppBarDefaults.ContentCenter.Title(
            centerModifier, stringResource(R.string.new_automation_title)
        )
    }

    // App bar actions: none
    internal val `lambda$5439150`: @Composable RowScope.() -> Unit = {}

    // Preview of the data, error and loading states
    internal val `lambda$1785044645`: @Composable () -> Unit = {
        val list = listOf(
            TemplateObraVio(
                "1",
                TemplatesPayload.InstagramStoryReplies,
                DesignR.drawable.ic_instagram_channel,
                "Default Reply".toTextValueChars(),
                "Default Reply description".toTextValueChars(),
                image = DesignR.drawable.img_template_default_reply.toImageValue()
            ),
            TemplateObraVio(
                "2",
                TemplatesPayload.InstagramStoryReplies,
                DesignR.drawable.ic_instagram_channel,
                "Default Reply".toTextValueChars(),
                "Default Reply description".toTextValueChars(),
                image = DesignR.drawable.img_template_default_reply.toImageValue()
            )
        )
        val templatesVs = ContentVs2.Data(list)

        TemplatesListScreen(
            templatesVs,
            {},
            {},
            {},
            {},
            {},
            {}
        )

        val permissions =
            ContentVs2.Error(AutomationsError.InstagramDisabled(BadRequestInfo.Context.TriggersPromoVideos("", "", "", "", "")).toEmptyVs2())

        TemplatesListScreen(
            permissions,
            {},
            {},
            {},
            {},
            {},
            {}
        )

        TemplatesListScreen(
            ContentVs2.Loading,
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
