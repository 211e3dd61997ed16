/*
 * Holds the main screen's UI state. Relays carry the selected navigation item and whether the
 * careline footer is shown. The left menu type follows the user repository's natal state. Logging
 * out records an analytics event and then disconnects the user.
 */
package com.garrezo.neufmois.app.presentation

import androidx.lifecycle.ViewModel
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.util.PhotoTaker
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class ActivityMainViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * Created empty, so subscribers get nothing until the first item is pushed. After that, each
     * new subscriber gets the latest item.
     */
    val selectedNavigationItem: BehaviorRelay<NavigationItem> = BehaviorRelay.create()

    /**
     * Seeded with true, so the footer starts visible.
     */
    val isShowingCarelineFooter: BehaviorRelay<Boolean> = BehaviorRelay.create(true)

    val photoTaker = PhotoTaker()

    /**
     * Emits on the main thread. PRENATAL gives LeftPrenatal and POSTNATAL gives LeftPostnatal.
     */
    val leftMenuType: Observable<MenuListAdapter.MenuType> =
        userRepository.natalState.observeOn(AndroidSchedulers.mainThread()).map {
            when (it) {
                UserRepository.NatalState.PRENATAL -> MenuListAdapter.MenuType.LeftPrenatal
                UserRepository.NatalState.POSTNATAL -> MenuListAdapter.MenuType.LeftPostnatal
            }
        }

    val user: User? get() = userRepository.user.value

    /**
     * False when no user is loaded.
     */
    val hasBaby get() = user?.hasBaby ?: false

    fun disconnect() {
        AnalyticsEvent.AppClose.track()
        userRepository.disconnectUser()
    }

    fun showCarelineFooter() {
        isShowingCarelineFooter.call(true)
    }

    fun hideCarelineFooter() {
        isShowingCarelineFooter.call(false)
    }
}
