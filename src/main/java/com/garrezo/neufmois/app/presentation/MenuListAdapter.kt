/*
 * Supplies a list view with one of three fixed menus: two left-hand variants and one right-hand
 * variant, chosen by menuType. Assigning menuType rebuilds the private items list from the
 * matching build function and tells the list to refresh. getView inflates the layout named by each
 * item, stores a view holder chosen by the item's subclass in the view's tag, and binds that
 * holder each time the row is shown. getItemViewType maps the same subclasses to the companion's
 * constants, so the list only reuses a row for an item of the same kind, and the stored layout and
 * holder still fit.
 */
package com.garrezo.neufmois.app.presentation

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garrezo.neufmois.R
import kotlin.properties.Delegates

/**
 * The constructor argument only gives the observable property its initial value; see menuType for
 * when items is filled.
 */
class MenuListAdapter(menuType: MenuType) : BaseAdapter() {

    /**
     * Selects which build function fills items; both Left values use only MenuItem.Left kinds, and
     * Right uses only MenuItem.Right kinds.
     */
    enum class MenuType {
        LeftPrenatal, LeftPostnatal, Right
    }

    /**
     * Backing list for getCount, getItem and getItemViewType; it is replaced as a whole on each
     * menuType assignment and is not edited anywhere else.
     */
    private val items: MutableList<MenuItem> = mutableListOf()

    /**
     * The observable handler runs after every assignment, even one that repeats the current value,
     * but not for the initial value given here, so items stays empty and getCount returns 0 until
     * menuType is first assigned. The lambda's menuType parameter is the new value and shadows the
     * property.
     */
    var menuType: MenuType by Delegates.observable(menuType) { _, _, menuType ->
        items.clear()
        items.addAll(
            when (menuType) {
                MenuType.Right -> buildRightMenu()
                MenuType.LeftPrenatal -> buildLeftMenuPrenatal()
                MenuType.LeftPostnatal -> buildLeftMenuPostnatal()
            }
        )

        // Makes the list ask again for counts, types and views, so rows from the previous menu are
        // rebound or replaced.
        notifyDataSetChanged()
    }

    /**
     * Builds the 8-entry right menu; its four About entries share one item kind and differ only by
     * navigation identifier and title resource.
     */
    private fun buildRightMenu(): List<MenuItem> {
        return listOf(
            MenuItem.Right.Loyalty(
                NavigationItem.NavigationItemIdentifier.MyAccount,
                R.string.menu_my_account
            ),
            MenuItem.Right.RightWave,
            MenuItem.Right.Website,
            MenuItem.Right.About(
                NavigationItem.NavigationItemIdentifier.About,
                R.string.menu_about
            ),
            MenuItem.Right.About(
                NavigationItem.NavigationItemIdentifier.PrivacyPolicy,
                R.string.menu_privacy_policy
            ),
            MenuItem.Right.About(
                NavigationItem.NavigationItemIdentifier.CookiePolicy,
                R.string.menu_cookie_policy
            ),
            MenuItem.Right.About(
                NavigationItem.NavigationItemIdentifier.Cgu,
                R.string.menu_cgu
            ),
            MenuItem.Right.Logo
        )
    }

    /**
     * Builds the 15-entry prenatal left menu; LeftWave(false) hides the drop image in its row, and
     * the two Space entries separate the services and experiences groups.
     */
    private fun buildLeftMenuPrenatal(): List<MenuItem> {
        return listOf(
            MenuItem.Left.Today,
            MenuItem.Left.TitleCategories,
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.MyPregnancy,
                R.string.menu_my_pregnancy
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.BabyAndMe,
                R.string.menu_baby_and_me
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.MyExercises,
                R.string.menu_my_exercises
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.MyBaby,
                R.string.menu_my_baby
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.BabysArrival,
                R.string.menu_babys_arrival
            ),
            MenuItem.Left.LeftWave(false),
            MenuItem.Left.Space,
            MenuItem.Left.Services(
                NavigationItem.NavigationItemIdentifier.OurMidwives,
                R.string.menu_our_midwives
            ),
            MenuItem.Left.Services(
                NavigationItem.NavigationItemIdentifier.OurExperts,
                R.string.menu_our_experts
            ),
            MenuItem.Left.Space,
            MenuItem.Left.Experiences(
                NavigationItem.NavigationItemIdentifier.MyExperiences,
                R.string.menu_my_experiences
            ),
            MenuItem.Left.Experiences(
                NavigationItem.NavigationItemIdentifier.MyAnnouncement,
                R.string.menu_my_announcement
            ),
            MenuItem.Left.Experiences(
                NavigationItem.NavigationItemIdentifier.MyFilm,
                R.string.menu_my_film
            )
        )
    }

    /**
     * Builds the 14-entry postnatal left menu; unlike the prenatal menu, it shows the wave's drop
     * image through LeftWave(true), adds MealTracking and has no Experiences entries.
     */
    private fun buildLeftMenuPostnatal(): List<MenuItem> {
        return listOf(
            MenuItem.Left.Today,
            MenuItem.Left.TitleCategories,
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.BackHome,
                R.string.menu_come_back_home
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.Feeding,
                R.string.menu_feeding
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.BabyTroubles,
                R.string.menu_baby_troubles
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.BackWork,
                R.string.menu_come_back_work
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.MotherWelfare,
                R.string.menu_mother_welfare
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.BabyAwakening,
                R.string.menu_baby_awakening
            ),
            MenuItem.Left.Category(
                NavigationItem.NavigationItemIdentifier.FoodDiversification,
                R.string.menu_food_diversification
            ),
            MenuItem.Left.LeftWave(true),
            MenuItem.Left.Space,
            MenuItem.Left.MealTracking,
            MenuItem.Left.Services(
                NavigationItem.NavigationItemIdentifier.OurMidwives,
                R.string.menu_our_midwives
            ),
            MenuItem.Left.Services(
                NavigationItem.NavigationItemIdentifier.OurExperts,
                R.string.menu_our_experts
            )
        )
    }

    /**
     * Every row, whether new or reused, is bound with isActivated set to false, so a Category row
     * always gets its plain, non-underlined title through this method.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast holds because items only receives MenuItem values from the build functions.
        val menuItem: MenuItem = getItem(position) as MenuItem

        // A convertView is reused as it is; the list only hands back views of the type that
        // getItemViewType reports for this position, so the view's layout and tag holder already
        // match this item.
        val view = convertView ?: run {
            // attachToRoot is false, so the parent supplies layout params while the list itself
            // adds the row.
            LayoutInflater.from(parent.context)
                .inflate(menuItem.layoutRes, parent, false)
                .also {
                    // The holder is created once for each inflated view and kept in its tag, so
                    // later reuse skips both inflation and holder creation.
                    it.tag = viewHolderForMenuItem(menuItem, it)
                }
        }

        (view.tag as? MenuItemViewHolder)?.bindMenuItem(menuItem, false)

        return view
    }

    /**
     * This must choose the holder for the same subclass that getItemViewType turns into a type;
     * otherwise a recycled view could carry a holder of another kind. The when has no else branch,
     * so a new MenuItem subclass fails compilation until it is handled both here and in
     * getItemViewType.
     */
    private fun viewHolderForMenuItem(
        menuItem: MenuItem,
        view: View
    ): MenuItemViewHolder {
        return when (menuItem) {
            is MenuItem.Left -> when (menuItem) {
                is MenuItem.Left.Today -> TodayItemViewHolder(view)
                is MenuItem.Left.TitleCategories -> TitleCategoriesItemViewHolder(view)
                is MenuItem.Left.Category -> CategoryItemViewHolder(view)
                is MenuItem.Left.LeftWave -> LeftWaveItemViewHolder(view)
                is MenuItem.Left.MealTracking -> MealTrackingItemViewHolder(view)
                is MenuItem.Left.Services -> ServicesItemViewHolder(view)
                is MenuItem.Left.Space -> SpaceItemViewHolder(view)
                is MenuItem.Left.Experiences -> ExperiencesItemViewHolder(view)
            }
            is MenuItem.Right -> when (menuItem) {
                is MenuItem.Right.Loyalty -> LoyaltyItemViewHolder(view)
                is MenuItem.Right.RightWave -> RightWaveItemViewHolder(view)
                is MenuItem.Right.Website -> WebSiteItemViewHolder(view)
                is MenuItem.Right.About -> AboutItemViewHolder(view)
                is MenuItem.Right.Logo -> LogoItemViewHolder(view)
            }
        }
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Each id equals its position, so position 3 of one menu and position 3 of another menu get
     * the same id, 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * This must be greater than every type that getItemViewType returns; the constants run from 0
     * to 12, so the count is 13.
     */
    override fun getViewTypeCount(): Int {
        return ItemTypeCount
    }

    /**
     * Each subclass gets its own type, so About rows share one pool of recycled views and Category
     * rows use another.
     */
    override fun getItemViewType(position: Int): Int {
        val menuItem = getItem(position) as MenuItem
        return when (menuItem) {
            is MenuItem.Left -> when (menuItem) {
                is MenuItem.Left.Today -> ItemTypeToday
                is MenuItem.Left.TitleCategories -> ItemTypeTitleCategories
                is MenuItem.Left.Category -> ItemTypeCategory
                is MenuItem.Left.LeftWave -> ItemTypeWaveLeft
                is MenuItem.Left.MealTracking -> ItemTypeMealTracking
                is MenuItem.Left.Services -> ItemTypeServices
                is MenuItem.Left.Space -> ItemTypeSpace
                is MenuItem.Left.Experiences -> ItemTypeExperiences
            }
            is MenuItem.Right -> when (menuItem) {
                is MenuItem.Right.Loyalty -> ItemTypeLoyalty
                is MenuItem.Right.RightWave -> ItemTypeWaveRight
                is MenuItem.Right.Website -> ItemTypeWebsite
                is MenuItem.Right.About -> ItemTypeAbout
                is MenuItem.Right.Logo -> ItemTypeLogo
            }
        }
    }

    /**
     * Contract for the object kept in each row's tag; bindMenuItem receives the row's current item
     * and returns without changes when the item is not of the kind it handles.
     */
    interface MenuItemViewHolder {
        fun bindMenuItem(item: MenuItem, isActivated: Boolean)
        val itemView: View
    }

    /**
     * Rows whose content comes entirely from their layout bind nothing.
     */
    private class TodayItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) = Unit
    }

    private class TitleCategoriesItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) = Unit
    }

    private class CategoryItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        /**
         * For an item that is not a Category, the safe cast yields null and the method returns
         * before touching the view.
         */
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) {
            val category = item as? MenuItem.Left.Category
            val itemTitle = when (category) {
                null -> return
                else -> itemView.context.getString(category.titleRes)
            }

            when {
                // Plain text is used when the row is not activated or when its identifier is None,
                // so a None category is never underlined, even when activated.
                !isActivated || (item.navigationItemIdentifier == NavigationItem.NavigationItemIdentifier.None) -> itemView.findViewById<TextView>(R.id.listItemMenuLeftItemText).text =
                    itemTitle
                else ->
                    // region Select Category with underline
                    itemView.findViewById<TextView>(R.id.listItemMenuLeftItemText).text =
                        SpannableString(itemTitle).apply {
                            // The span covers the whole title, from index 0 to its length, for
                            // example 0 to 8 for an eight-character title, with no span flags.
                            setSpan(UnderlineSpan(), 0, itemTitle.length, 0)
                        }
                // endregion
            }
        }
    }

    private class LeftWaveItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) {
            if (item !is MenuItem.Left.LeftWave) return

            // Both branches set visibility because a reused row may still hold the VISIBLE or GONE
            // state from the item it showed before.
            if (item.displayIcons) {
                itemView.findViewById<ImageView>(R.id.listItemMenuLeftWaveItemDropImage).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.listItemMenuLeftWaveItemDropImage).visibility =
                    View.GONE
            }
        }
    }

    private class RightWaveItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) = Unit
    }

    private class LogoItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) = Unit
    }

    private class MealTrackingItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) = Unit
    }

    private class SpaceItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) = Unit
    }

    private class ServicesItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) {
            // Several Services rows share this layout, so the title is set from the item's
            // resource on every bind, not once at creation.
            val services = item as? MenuItem.Left.Services ?: return
            itemView.findViewById<TextView>(R.id.listItemMenuServicesItemText)
                .setText(services.titleRes)
        }
    }

    private class ExperiencesItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) {
            // As with Services, the three Experiences rows share one layout and differ only in the
            // title resource written here.
            val experiences = item as? MenuItem.Left.Experiences ?: return
            itemView.findViewById<TextView>(R.id.listItemMenuExperiencesItemText)
                .setText(experiences.titleRes)
        }
    }

    private class LoyaltyItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) {
            // A non-Loyalty item returns early; otherwise the title resource replaces whatever
            // text the reused row held.
            val loyalty = item as? MenuItem.Right.Loyalty ?: return
            itemView.findViewById<TextView>(R.id.listItemMenuLoyaltyItemText).setText(loyalty.titleRes)
        }
    }

    private class WebSiteItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) = Unit
    }

    private class AboutItemViewHolder(override val itemView: View) : MenuItemViewHolder {
        override fun bindMenuItem(item: MenuItem, isActivated: Boolean) {
            // The four About rows in the right menu reuse one another's views, so each bind must
            // overwrite the text with this item's title.
            val about = item as? MenuItem.Right.About ?: return
            itemView.findViewById<TextView>(R.id.listItemMenuAboutItemText).setText(about.titleRes)
        }
    }

    /**
     * Type codes returned by getItemViewType, numbered from 0 to 12 without gaps; ItemTypeCount is
     * the value getViewTypeCount reports.
     */
    companion object {
        private const val ItemTypeToday = 0
        private const val ItemTypeTitleCategories = 1
        private const val ItemTypeCategory = 2
        private const val ItemTypeWaveLeft = 3
        private const val ItemTypeMealTracking = 4
        private const val ItemTypeServices = 5
        private const val ItemTypeSpace = 6
        private const val ItemTypeExperiences = 7
        private const val ItemTypeLoyalty = 8
        private const val ItemTypeWaveRight = 9
        private const val ItemTypeWebsite = 10
        private const val ItemTypeAbout = 11
        private const val ItemTypeLogo = 12
        /**
         * A new type code must also raise this value so that it stays above the largest code.
         */
        private const val ItemTypeCount = 13
    }
}
