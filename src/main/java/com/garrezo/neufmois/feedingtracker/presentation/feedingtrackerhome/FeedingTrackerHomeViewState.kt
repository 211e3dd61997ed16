/*
 * Holds the immutable screen state that FeedingTrackerHomeViewModel produces: the meal list plus
 * event fields a renderer reads. A null event means nothing has been produced yet, and the two
 * boolean events start as false.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.BooleanOneTimeEvent
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.feedingtracker.data.FeedingSession

data class FeedingTrackerHomeViewState(val meals: List<FeedingSession>? = null,
                                       val goToNext: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
                                       val monthDetail: OneTimeEvent<Int>? = null,
                                       val months: OneTimeEvent<List<Int>>? = null,
                                       val showPopup: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
                                       val exportedFeedingSessionsHtml: OneTimeEvent<String>? = null) : ViewStateType
