/*
 * Marks parameter types whose maps, with nullable values, are sent as a request body.
 */
package com.garrezo.neufmois.base.api

interface BodyEncodable : Parameterizable<Any?>
