/*
 * Turns page actions into results: GetPages reads pages from the repository, cached or freshly
 * fetched, and publishes the first page whose type matches the one requested.
 */
package com.garrezo.neufmois.page.domain

import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.page.data.Page
import com.garrezo.neufmois.page.data.PageRepo
import timber.log.Timber

class PageController(
    private val pageRepo: PageRepo
) : BaseController<PageAction, PageResult>() {

    override fun processImpl(action: PageAction) {
        when (action) {
            is PageAction.GetPages -> getPages(action.pageType)
        }
    }


    private fun getPages(pageType: Page.PageType) {
        // If no page has the requested type, no result is emitted; failures are only logged
        // through Timber.
        pageRepo.getPagesOrFetch()
            .subscribe({ pages ->
                pages.filter { page ->
                    page.type == pageType
                }.firstOrNull()?.let {
                    resultRelay.call(PageResult.GotPages(it))
                }
            }, Timber::e)

    }

}
