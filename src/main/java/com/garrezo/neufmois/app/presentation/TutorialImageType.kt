/*
 * Identifies the five tutorial pages; each type maps to its own drawable.
 */
package com.garrezo.neufmois.app.presentation

enum class TutorialImageType {
    Tutorial1,
    Tutorial2,
    Tutorial3,
    Tutorial4,
    Tutorial5,
}
