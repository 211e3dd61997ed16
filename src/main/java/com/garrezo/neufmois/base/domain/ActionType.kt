/*
 * Marker interface that bounds the Action type parameter of controllers.
 */
package com.garrezo.neufmois.base.domain

interface ActionType
