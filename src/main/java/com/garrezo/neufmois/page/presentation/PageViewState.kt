/*
 * Holds the page screen's state, where pages stays null until a GotPages result sets it.
 */
package com.garrezo.neufmois.page.presentation

import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.page.data.Page

data class PageViewState(
    val pages: OneTimeEvent<Page>? = null,
) : ViewStateType
