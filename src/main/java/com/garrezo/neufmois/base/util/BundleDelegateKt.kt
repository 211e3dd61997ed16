/*
 * Reflection helpers that find the class declaring a property reference and its canonical name.
 * They yield null when the reference is not a CallableReference or its owner is not a KClass.
 */
@file:JvmName("BundleDelegateKt")

package com.garrezo.neufmois.base.util

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty

/* ktlint-disable filename */
fun KProperty<*>.getOwnerCanonicalName() = getOwner()?.getCanonicalName()

fun KProperty<*>.getOwner(): KDeclarationContainer? =
    (this as? CallableReference)?.owner

fun KDeclarationContainer.getCanonicalName(): String? =
    (this as? KClass<*>)?.java?.canonicalName
