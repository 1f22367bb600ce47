/*
 * Builds the flow of home screen content for the view model's page, choosing between two paths
 * based on isNewHomeEnabled. The new path combines home data, sections and plan status, each
 * fetched on its own data source's dispatcher. The other path maps home data alone through
 * SectionsMapLambda.
 */
package app.ui.screens

import app.common.util.AppHelpers
import app.homesections.SectionsCombineLambda
import app.homesections.SectionsMapLambda
import app.messaging.OperatorFlow
import app.plans.PlanStatusLambda
import app.plans.PlansRepository
import com.evrilin.domain.entity.Page
import home.data.HomeDataFetchLambda
import home.data.HomeSectionsFetchLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class PageFlowLambda(val viewModel: HomeViewModel) : suspend (Page.Id) -> Flow<*> {

    /**
     * The id argument is ignored, and every fetch uses viewModel.pageId.
     */
    override suspend operator fun invoke(id: Page.Id): Flow<*> {
        val homeSections = viewModel.homeSections
        val pageId = viewModel.pageId
        val isNewHomeEnabled = viewModel.isNewHomeEnabled
        val dataSource = homeSections.dataSource

        if (isNewHomeEnabled) {
            val dispatcher = dataSource.dispatcher
            val homeData = AppHelpers.resourceFlow(HomeDataFetchLambda(dataSource, pageId, null)).flowOn(dispatcher)
            val sections = AppHelpers.resourceFlow(HomeSectionsFetchLambda(dataSource, pageId, null)).flowOn(dispatcher)
            val planSource = homeSections.planSource
            val planKeys = homeSections.planKeys
            // The cast fails with ClassCastException if planSource is not a PlansRepository.
            val plans = planSource as PlansRepository
            // combine emits nothing until all three flows have produced a value. After that it
            // emits again whenever any of them emits, always with the latest value from each.
            return combine(
                homeData,
                sections,
                AppHelpers.resourceFlow(PlanStatusLambda(plans, pageId, planKeys, null)).flowOn(plans.dispatcher),
                SectionsCombineLambda(4, null),
            )
        }

        // flowOn moves only the home data fetch to the data source's dispatcher.
        val homeData = AppHelpers.resourceFlow(HomeDataFetchLambda(dataSource, pageId, null)).flowOn(dataSource.dispatcher)
        val mapper = SectionsMapLambda(2, null)
        return OperatorFlow(homeData, mapper, 0)
    }
}
