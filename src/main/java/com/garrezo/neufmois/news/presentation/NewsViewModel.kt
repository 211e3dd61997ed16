package com.garrezo.neufmois.news.presentation

import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.news.domain.NewsAction
import com.garrezo.neufmois.news.domain.NewsController
import com.garrezo.neufmois.news.domain.NewsResult

class NewsViewModel(
  private val controller: NewsController
): BaseViewModel<NewsAction, NewsResult, NewsViewState, NewsController>(controller, NewsViewState()) {

    /**
     * The when has no else branch, so adding a NewsResult subtype will not compile until it has a
     * case here.
     */
    override fun foldResultIntoState(result: NewsResult, state: NewsViewState): NewsViewState {
        // Each result wraps its values in new OneTimeEvent objects. Fields a result does not set
        // keep their earlier events through copy, so after a postnatal result circleSAInfo,
        // sizeInfoDashboard, weightInfoDashboard and babyComparisonInfoDashboard still hold earlier
        // prenatal values.
        return when (result) {
            is NewsResult.GotNewsForCategory -> state.copy(listNews = OneTimeEvent(result.news))
            is NewsResult.GotDashBoardInfoPrenatal -> state.copy(
              circleNameInfo = result.name?.let { OneTimeEvent(it) },
              circleDateInfo = OneTimeEvent(result.dateInfo),
              circleSAInfo = OneTimeEvent(result.sAInfo),
              circleProgress = OneTimeEvent(result.circleProgress),
              sizeInfoDashboard = OneTimeEvent(result.sizeInfo),
              weightInfoDashboard = OneTimeEvent(result.weightInfo),
              babyComparisonInfoDashboard = OneTimeEvent(result.babyComparisonInfo),
              imageComparisonDashboard = OneTimeEvent(result.babyComparisonImage),
              natalState = OneTimeEvent(result.natalState),
            )
            is NewsResult.GotDashBoardInfoPostnatal -> state.copy(
              circleNameInfo = result.name?.let { OneTimeEvent(it) },
              circleDateInfo = OneTimeEvent(result.dateInfo),
              circleProgress = OneTimeEvent(result.circleProgress),
              stomacComparisonInfoDashboard = OneTimeEvent(result.stomacComparisonInfo),
              // The comparison image slot is shared by the prenatal and postnatal dashboards
              imageComparisonDashboard = OneTimeEvent(result.stomacComparisonImage),
              natalState = OneTimeEvent(result.natalState),)
            is NewsResult.GotNews -> state.copy(news = result.news?.let { OneTimeEvent(it) })
        }
    }
}
