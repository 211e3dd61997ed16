/*
 * Derives the page screen's state: the controller and an empty PageViewState go to BaseViewModel,
 * and foldResultIntoState builds each next state from a result and the prior state.
 */
package com.garrezo.neufmois.page.presentation

import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.page.domain.PageAction
import com.garrezo.neufmois.page.domain.PageController
import com.garrezo.neufmois.page.domain.PageResult

class FragmentPageViewModel(
    private val controller: PageController
): BaseViewModel<PageAction, PageResult, PageViewState, PageController>(controller, PageViewState())
{
    override fun foldResultIntoState(result: PageResult, state: PageViewState): PageViewState
    {
        return when (result)
        {
            is PageResult.GotPages -> state.copy(pages = OneTimeEvent(result.pages))
        }
    }
}
