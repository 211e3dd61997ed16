/*
 * Two-value enum naming whether a session is created or edited.
 */
package com.garrezo.neufmois.feedingtracker.data

enum class SessionAction {
    CREATE, EDIT
}
