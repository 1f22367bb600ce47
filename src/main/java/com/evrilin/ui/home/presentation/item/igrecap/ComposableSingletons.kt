/*
 * Builds three composable lambdas once, in the init block, when the object is first used. The
 * first two are labels that can only be placed inside a Row, for the one-day and seven-day recap
 * options. The third lays out two sample recap items in a column: one with filled statistics and
 * one still gathering data. Both items use the no-op callbacks. The setters are private, so only
 * init assigns the lambdas. No other code can replace them.
 */
package com.evrilin.ui.home.presentation.item.igrecap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import hirondelle.date4j.DateTime
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ex.defaultTimeZone
import com.evrilin.ui.home.domain.HomeDataBo

internal object ComposableSingletons {
    /**
     * The RowScope receiver is what makes Modifier.weight available in the body, so this label can
     * only be used as a child of a Row.
     */
    lateinit var lambda1: @Composable RowScope.() -> Unit
        private set
    lateinit var lambda2: @Composable RowScope.() -> Unit
        private set
    lateinit var lambda3: @Composable () -> Unit
        private set

    init {
        // weight(1f) makes the text share the row's free width with any other weighted children,
        // in proportion to their weights.
        lambda1 = {
            Text(
                text = stringResource(R.string.home_tab_instagram_recap_1_day),
                modifier = Modifier.weight(1f),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body2,
            )
        }
        lambda2 = {
            Text(
                text = stringResource(R.string.home_tab_instagram_recap_7_days),
                modifier = Modifier.weight(1f),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body2,
            )
        }
        // Sample column that shows both ScopedData cases, stacked from the top and aligned to the
        // start.
        lambda3 = {
            Column(
                modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Filled case: ONE_DAY with fixed Statistics for all five metrics and
                // shouldAskForFeedback set to true. Each figure gives a current amount, the
                // previous period's amount and a growth percent.
                IgActivityRecapItem(
                    modifier = Modifier.padding(8.dp),
                    item = IgActivityRecapVs(
                        timeScope = HomeDataBo.IgActivityRecap.TimeScope.ONE_DAY,
                        data = HomeDataBo.IgActivityRecap.ScopedData.Data(
                            leadsMagnetTrigger = HomeDataBo.IgActivityRecap.ScopedData.Data.Statistics(
                                amount = 100_001L,
                                previousPeriodAmount = 5_356L,
                                growthPercent = 50,
                            ),
                            messageAutomationTrigger = HomeDataBo.IgActivityRecap.ScopedData.Data.Statistics(
                                amount = 106_578L,
                                previousPeriodAmount = 5_356L,
                                growthPercent = 5,
                            ),
                            automationTrigger = HomeDataBo.IgActivityRecap.ScopedData.Data.Statistics(
                                amount = 10_678_654L,
                                previousPeriodAmount = 535_546L,
                                growthPercent = 40,
                            ),
                            bioLinksClicks = HomeDataBo.IgActivityRecap.ScopedData.Data.Statistics(
                                amount = 178L,
                                previousPeriodAmount = 56L,
                                growthPercent = 10,
                            ),
                            impressions = HomeDataBo.IgActivityRecap.ScopedData.Data.Statistics(
                                amount = 1_054_678L,
                                previousPeriodAmount = 53_546L,
                                growthPercent = 50,
                            ),
                        ),
                        shouldAskForFeedback = true,
                    ),
                    callbacks = IgActivityRecapCallbacks.Empty
                )
                // Gathering case: SEVEN_DAYS with a DateTime seven days after now in the default
                // time zone. It is computed each time the lambda runs, so the date moves with the
                // clock.
                IgActivityRecapItem(
                    modifier = Modifier.padding(8.dp),
                    item = IgActivityRecapVs(
                        timeScope = HomeDataBo.IgActivityRecap.TimeScope.SEVEN_DAYS,
                        data = HomeDataBo.IgActivityRecap.ScopedData.Gathering(
                            DateTime.now(defaultTimeZone()).plusDays(7)
                        ),
                        shouldAskForFeedback = false,
                    ),
                    callbacks = IgActivityRecapCallbacks.Empty
                )
            }
        }
    }
}
