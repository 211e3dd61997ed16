/*
 * Describes the entries of a two-sided menu as a closed set of types, each pairing a navigation
 * target with the row layout resource used to draw it. Fixed entries are singleton objects, while
 * entries carrying a title string resource are classes, so one kind of row can appear several
 * times with different targets and titles. Purely visual entries such as spacers, title rows,
 * waves and the logo carry the None identifier, so they lead nowhere when chosen.
 */
package com.garrezo.neufmois.app.presentation

import androidx.annotation.StringRes
import com.garrezo.neufmois.R

/**
 * Being sealed, every concrete kind is declared in this file, so a when over MenuItem, Left or
 * Right can be exhaustive without an else branch.
 */
sealed class MenuItem(
    val navigationItemIdentifier: NavigationItem.NavigationItemIdentifier,
    val layoutRes: Int
) {

    /**
     * Entries shown on the left side of the menu.
     */
    sealed class Left(
        navigationItemIdentifier: NavigationItem.NavigationItemIdentifier,
        layoutRes: Int
    ) : MenuItem(navigationItemIdentifier, layoutRes) {

        object Space: Left(
            NavigationItem.NavigationItemIdentifier.None,
            R.layout.list_item_menu_space
        )

        object Today : Left(
            NavigationItem.NavigationItemIdentifier.Today,
            R.layout.list_item_menu_today
        )

        object MealTracking : Left(
            NavigationItem.NavigationItemIdentifier.MealTracking,
            R.layout.list_item_menu_meal_tracking
        )

        /**
         * Category, Services and Experiences share the same constructor shape but each has its own
         * layout, so the list can draw each group with its own row style.
         */
        class Category(
            navigationItemIdentifier: NavigationItem.NavigationItemIdentifier,
            @StringRes
            val titleRes: Int
        ): Left(
            navigationItemIdentifier,
            R.layout.list_item_menu_category
        )

        object TitleCategories : Left(
            NavigationItem.NavigationItemIdentifier.None,
            R.layout.list_item_menu_title_categories
        )

        class Services(
            navigationItemIdentifier: NavigationItem.NavigationItemIdentifier,
            @StringRes
            val titleRes: Int
        ): Left(
            navigationItemIdentifier,
            R.layout.list_item_menu_services
        )

        class Experiences(
            navigationItemIdentifier: NavigationItem.NavigationItemIdentifier,
            @StringRes
            val titleRes: Int
        ): Left(
            navigationItemIdentifier,
            R.layout.list_item_menu_experiences
        )

        /**
         * displayIcons is the only state this entry holds beyond its fixed None identifier and
         * layout.
         */
        class LeftWave(val displayIcons: Boolean) : Left(
            NavigationItem.NavigationItemIdentifier.None,
            R.layout.list_item_menu_left_wave
        )

    }

    /**
     * Entries shown on the right side of the menu.
     */
    sealed class Right(
        navigationItemIdentifier: NavigationItem.NavigationItemIdentifier,
        layoutRes: Int
    ) : MenuItem(navigationItemIdentifier, layoutRes) {
        object Logo : Right(
            NavigationItem.NavigationItemIdentifier.None,
            R.layout.list_item_menu_logo
        )

        object RightWave : Right(
            NavigationItem.NavigationItemIdentifier.None,
            R.layout.list_item_menu_right_wave
        )

        class About(
            navigationItemIdentifier: NavigationItem.NavigationItemIdentifier,
            @StringRes
            val titleRes: Int
        ): Right(
            navigationItemIdentifier,
            R.layout.list_item_menu_about
        )

        object Website : Right(
            NavigationItem.NavigationItemIdentifier.Website,
            R.layout.list_item_menu_website
        )

        class Loyalty(
            navigationItemIdentifier: NavigationItem.NavigationItemIdentifier,
            @StringRes
            val titleRes: Int
        ): Right(
            navigationItemIdentifier,
            R.layout.list_item_menu_loyalty
        )
    }
}
