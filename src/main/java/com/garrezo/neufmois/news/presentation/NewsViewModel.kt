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
        // keep their earlier events through copy, so after a postnatal result SAInfo, sizeInfo,
        // weightInfo and babyComparisonInfo still hold earlier prenatal values.
        return when (result) {
            is NewsResult.GotNewsForCategory -> state.copy(news = OneTimeEvent(result.news))
            is NewsResult.GotDashBoardInfoPrenatal -> state.copy(
              name = OneTimeEvent(result.name),
              dateInfo = OneTimeEvent(result.dateInfo),
              SAInfo = OneTimeEvent(result.sAInfo),
              circleProgress = OneTimeEvent(result.circleProgress),
              sizeInfo = OneTimeEvent(result.sizeInfo),
              weightInfo = OneTimeEvent(result.weightInfo),
              babyComparisonInfo = OneTimeEvent(result.babyComparisonInfo),
              babyComparisonImage = OneTimeEvent(result.babyComparisonImage),
              natalState = OneTimeEvent(result.natalState),
            )
            is NewsResult.GotDashBoardInfoPostnatal -> state.copy(
              name = OneTimeEvent(result.name),
              dateInfo = OneTimeEvent(result.dateInfo),
              circleProgress = OneTimeEvent(result.circleProgress),
              stomacComparisonInfo = OneTimeEvent(result.stomacComparisonInfo),
              // The comparison image slot is shared by the prenatal and postnatal dashboards
              babyComparisonImage = OneTimeEvent(result.stomacComparisonImage),
              natalState = OneTimeEvent(result.natalState),)
            is NewsResult.GotNews -> state.copy(newsList = OneTimeEvent(result.news))
        }
    }
}
