package com.garrezo.neufmois.app.data

import com.garrezo.neufmois.app.presentation.PushAction

/**
 * Utility class to manage an incoming [PushAction]
 */
class PushActionRepository {
    /**
     * Holds at most one action; assigning a new one replaces the previous.
     */
    var pushAction: PushAction? = null
}
