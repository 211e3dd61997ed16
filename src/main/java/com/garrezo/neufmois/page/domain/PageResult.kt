/*
 * Results PageController publishes; GotPages carries the single page found for a type.
 */
package com.garrezo.neufmois.page.domain

import com.garrezo.neufmois.base.domain.ResultType
import com.garrezo.neufmois.page.data.Page

sealed class PageResult : ResultType {

    class GotPages(val pages: Page) : PageResult()

}
