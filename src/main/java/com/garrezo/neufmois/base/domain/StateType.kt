/*
 * Marker interface bounding the State type that a ReducerType produces.
 */
package com.garrezo.neufmois.base.domain

interface StateType
