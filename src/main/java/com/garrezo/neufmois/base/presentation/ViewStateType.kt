/*
 * Marker interface bounding the view state type held by view models.
 */
package com.garrezo.neufmois.base.presentation

interface ViewStateType
