/*
 * Declares two destinations, ACCOUNT and NEWSLETTER, with no behaviour attached.
 */
package com.garrezo.neufmois.account.presentation

enum class AccountDirectionType {
    ACCOUNT, NEWSLETTER
}
