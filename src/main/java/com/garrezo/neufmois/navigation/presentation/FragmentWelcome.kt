/*
 * Shows the welcome screen with three buttons. Each button sends a navigation event through
 * ActivityWelcome.navigateTo, so the hosting ActivityWelcome swaps the screen; the discover button
 * records an analytics event first.
 */
package com.garrezo.neufmois.navigation.presentation

import android.os.Bundle
import android.view.View

import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.google.android.material.button.MaterialButton

class FragmentWelcome : BaseFragment() {
    override val layoutReference: Int? = R.layout.fragment_welcome

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set in onViewCreated, where requireView() is available. All three use the
        // Unknown context, so ActivityWelcome does not pop its back stack before showing the next
        // screen.
        requireView().findViewById<MaterialButton>(R.id.fragmentWelcomeButtonDiscoverApp).setOnClickListener { AnalyticsEvent.DiscoverApp.track();   ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.Application, NavigationItem.NavigationContext.Unknown) }
        requireView().findViewById<MaterialButton>(R.id.fragmentWelcomeButtonLogin).setOnClickListener { ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.Connect, NavigationItem.NavigationContext.Unknown) }
        requireView().findViewById<MaterialButton>(R.id.fragmentWelcomeButtonSignup).setOnClickListener { ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.FirstStart, NavigationItem.NavigationContext.Unknown) }
    }
}
