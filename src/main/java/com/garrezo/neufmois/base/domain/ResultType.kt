/*
 * Marker interface bounding the Result type parameter of controllers.
 */
package com.garrezo.neufmois.base.domain

interface ResultType
