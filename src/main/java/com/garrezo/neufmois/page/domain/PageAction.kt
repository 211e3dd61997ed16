/*
 * Actions PageController handles; GetPages asks for the page of one type.
 */
package com.garrezo.neufmois.page.domain

import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.page.data.Page

sealed class PageAction : ActionType {

    class GetPages(val pageType: Page.PageType) : PageAction()
}
