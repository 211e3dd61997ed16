/*
 * Runs the birth-announcement editing screen: each click, picker result or photo becomes a
 * MonAnnonceAction passed to viewModel.process, and every emitted MonAnnonceViewState is drawn
 * back by render. Date and time come back through the dateChanged and timeChanged listener
 * callbacks, and photos come in through setImagePicture. The text fields are read only when
 * Validate is pressed, while date, time, photo and theme are taken from the view model's current
 * state. The state stream is subscribed before LoadAnnouncement is requested.
 */
package com.garrezo.neufmois.announcement.presentation

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.announcement.data.Announcement
import com.garrezo.neufmois.announcement.domain.MonAnnonceAction
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.DatePickerFragment
import com.garrezo.neufmois.app.presentation.TimePickerFragment
import com.garrezo.neufmois.app.util.MessageException
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.util.DateUtils
import com.garrezo.neufmois.experience.presentation.ActivityDetailExperience
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class FragmentMonAnnonce : BaseFragment(), PresenterType<MonAnnonceViewModel, MonAnnonceViewState>, DatePickerFragment.DateChangeListener, TimePickerFragment.TimeChangeListener {
    override val viewModel: MonAnnonceViewModel by viewModel()

    /**
     * Created lazily on first use, so the call in onDestroyView builds the dialog even if loading
     * never occurred.
     */
    private val mProgress: ProgressDialog by lazy {
        ProgressDialog(lifecycleActivity).apply {
            setTitle(resources.getString(R.string.general_loading))
            setMessage(resources.getString(R.string.general_please_wait))
        }
    }

    override val layoutReference: Int? = R.layout.fragment_mon_annonce

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker starts from the current birth date, or from null when no state exists yet;
        // this fragment is its target and implements DateChangeListener, so the picker can report
        // back through dateChanged.
        fun openDatePicker() {
            DatePickerFragment.create(viewModel.currentState()?.birthDate)
                .apply {
                    @Suppress("DEPRECATION")
                    setTargetFragment(this@FragmentMonAnnonce, RequestGetDate)
                }
                .show(parentFragmentManager, DatePickerFragment::class.java.name)
        }

        // The day, month and year fields all open the same picker, because they show one date.
        view.findViewById<TextView>(R.id.textViewMonAnnonceDay).setOnClickListener { openDatePicker() }
        view.findViewById<TextView>(R.id.textViewMonAnnonceMonth).setOnClickListener { openDatePicker() }
        view.findViewById<TextView>(R.id.textViewMonAnnonceYear).setOnClickListener { openDatePicker() }

        fun openTimePicker() {
            val fragment = TimePickerFragment.create(viewModel.currentState()?.birthTime)
            @Suppress("DEPRECATION")
            fragment.setTargetFragment(this, RequestGetTime)
            fragment.show(parentFragmentManager, TimePickerFragment::class.java.name)
        }

        view.findViewById<TextView>(R.id.textViewMonAnnonceHour).setOnClickListener { openTimePicker() }
        view.findViewById<TextView>(R.id.textViewMonAnnonceMinute).setOnClickListener { openTimePicker() }

        // Only ActivityMain and ActivityDetailExperience hosts are handled; under any other host
        // activity the click does nothing.
        fun openPhotoTakerCamera() {
            val lifecycleActivity = lifecycleActivity
            if (lifecycleActivity is ActivityMain) {
                lifecycleActivity.launchPhotoTakerCamera()
            } else if (lifecycleActivity is ActivityDetailExperience) {
                lifecycleActivity.launchPhotoTakerCamera()
            }
        }

        view.findViewById<RelativeLayout>(R.id.relativeLayoutMonAnnonceBtnPhoto).setOnClickListener { openPhotoTakerCamera() }

        fun openPhotoTakerGallery() {
            val lifecycleActivity = lifecycleActivity
            if (lifecycleActivity is ActivityMain) {
                lifecycleActivity.launchPhotoTakerGallery()
            } else if (lifecycleActivity is ActivityDetailExperience) {
                lifecycleActivity.launchPhotoTakerGallery()
            }
        }

        view.findViewById<RelativeLayout>(R.id.relativeLayoutMonAnnonceBtnGallery).setOnClickListener { openPhotoTakerGallery() }

        // Theme clicks only send the action; the highlight and the background change happen later
        // in render.
        view.findViewById<ImageView>(R.id.imageViewMonAnnonceThemeGreen).setOnClickListener {
            viewModel.process(MonAnnonceAction.ChangeBackground(Announcement.BackgroundTheme.GREEN))
        }
        view.findViewById<ImageView>(R.id.imageViewMonAnnonceThemeOrange).setOnClickListener {
            viewModel.process(MonAnnonceAction.ChangeBackground(Announcement.BackgroundTheme.ORANGE))
        }
        view.findViewById<ImageView>(R.id.imageViewMonAnnonceThemePurple).setOnClickListener {
            viewModel.process(MonAnnonceAction.ChangeBackground(Announcement.BackgroundTheme.PURPLE))
        }
        view.findViewById<ImageView>(R.id.imageViewMonAnnonceThemeBlue).setOnClickListener {
            viewModel.process(MonAnnonceAction.ChangeBackground(Announcement.BackgroundTheme.BLUE))
        }

        view.findViewById<TextView>(R.id.textViewMonAnnonceValidate).setOnClickListener {
            // If the view model has no state yet, the click is ignored; the text values are passed
            // raw, so length and weight reach the view model as unparsed strings.
            val state = viewModel.currentState() ?: return@setOnClickListener
            viewModel.process(
                MonAnnonceAction.Validate(
                    mothersName = view.findViewById<EditText>(R.id.editTextMonAnnonceMotherFirstName).text.toString(),
                    fathersName = view.findViewById<EditText>(R.id.editTextMonAnnonceFatherFirstName).text.toString(),
                    babyName = view.findViewById<EditText>(R.id.editTextMonAnnonceBabyName).text.toString(),
                    birthDate = state.birthDate,
                    birthTime = state.birthTime,
                    length = view.findViewById<EditText>(R.id.editTextMonAnnonceBabySize).text.toString(),
                    weight = view.findViewById<EditText>(R.id.editTextMonAnnonceBabyWeight).text.toString(),
                    photo = state.photo,
                    message = view.findViewById<EditText>(R.id.editTextMonAnnonceMessage).text.toString(),
                    backgroundType = state.backgroundType
                )
            )
        }

        // The subscription ends at DESTROY_VIEW, so render is not called against a destroyed view,
        // and each new view gets its own subscription.
        viewModel.stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(::render)

        viewModel.process(MonAnnonceAction.LoadAnnouncement)
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the superclass tears the view down, so it is not left
        // showing over a screen that no longer exists.
        mProgress.dismiss()
        super.onDestroyView()
    }

    /**
     * Nearly every part is redrawn from newState on each call, but the editable text fields are
     * written only when the loaded announcement yields a value from consume().
     */
    override fun render(newState: MonAnnonceViewState) {
        newState.loadedAnnouncement?.consume()?.let {
            view?.let { view ->
                view.findViewById<EditText>(R.id.editTextMonAnnonceMotherFirstName).setText(it.motherFirstName)
                view.findViewById<EditText>(R.id.editTextMonAnnonceFatherFirstName).setText(it.fatherFirstName)
                view.findViewById<EditText>(R.id.editTextMonAnnonceBabyName).setText(it.babyName)
                view.findViewById<EditText>(R.id.editTextMonAnnonceBabySize).setText(it.size)
                view.findViewById<EditText>(R.id.editTextMonAnnonceBabyWeight).setText(it.weight)
                view.findViewById<EditText>(R.id.editTextMonAnnonceMessage).setText(it.message)
            }
        }

        view?.let {
            // The bitmap is set on every render, so a null photo clears the image.
            it.findViewById<ImageView>(R.id.imageViewMonAnnoncePhoto).setImageBitmap(newState.photo)
            // Exactly one theme swatch is activated: the one equal to backgroundType.
            it.findViewById<ImageView>(R.id.imageViewMonAnnonceThemeGreen).isActivated =
                newState.backgroundType == Announcement.BackgroundTheme.GREEN
            it.findViewById<ImageView>(R.id.imageViewMonAnnonceThemeOrange).isActivated =
                newState.backgroundType == Announcement.BackgroundTheme.ORANGE
            it.findViewById<ImageView>(R.id.imageViewMonAnnonceThemeBlue).isActivated =
                newState.backgroundType == Announcement.BackgroundTheme.BLUE
            it.findViewById<ImageView>(R.id.imageViewMonAnnonceThemePurple).isActivated =
                newState.backgroundType == Announcement.BackgroundTheme.PURPLE
            // The when is used as an expression with no else branch, so it must cover every
            // BackgroundTheme; adding a theme requires a new drawable here.
            it.findViewById<ScrollView>(R.id.scrollViewMonAnnonceMain).setBackgroundResource(
                when (newState.backgroundType) {
                    Announcement.BackgroundTheme.GREEN -> R.drawable.annonce_theme_green
                    Announcement.BackgroundTheme.ORANGE -> R.drawable.annonce_theme_orange
                    Announcement.BackgroundTheme.PURPLE -> R.drawable.annonce_theme_purple
                    Announcement.BackgroundTheme.BLUE -> R.drawable.annonce_theme_blue
                }
            )
        }

        // Date
        newState.birthDate?.let {
            // The generator is applied to the same date once per pattern, giving day, month and
            // year text; a null birthDate leaves the previous text in place.
            val strFormat = DateUtils.dateFormatGenerator(it)
            view?.findViewById<TextView>(R.id.textViewMonAnnonceDay)?.text = strFormat("dd")
            view?.findViewById<TextView>(R.id.textViewMonAnnonceMonth)?.text = strFormat("MM")
            view?.findViewById<TextView>(R.id.textViewMonAnnonceYear)?.text = strFormat("yyyy")
        }

        // Time
        newState.birthTime?.let {
            // Only the hour and minute of birthTime are shown, so any date part it carries is
            // ignored here.
            val strFormat = DateUtils.dateFormatGenerator(it)
            view?.findViewById<TextView>(R.id.textViewMonAnnonceHour)?.text = strFormat("HH")
            view?.findViewById<TextView>(R.id.textViewMonAnnonceMinute)?.text = strFormat("mm")
        }

        // Only errors that are MessageException produce an alert; any other error is consumed and
        // dropped without feedback.
        newState.validationErrors
            ?.consume()
            ?.error
            ?.let { it as? MessageException }
            ?.let { showMessage(it.messageRef) }

        // Progress
        if (newState.loading) {
            // The loading flag is applied on every render, so the dialog's visibility always
            // follows the latest state.
            mProgress.show()
        } else {
            mProgress.dismiss()
        }

        // Navigation
        newState.goToResult?.consume()?.let {
            AnalyticsEvent.FinalizeAnnouncement.track()
            startActivity(
                Intent(lifecycleActivity, ActivityMonAnnonceResult::class.java)
            )
        }
    }

    /**
     * The date is not written to the views here; the new date reaches them only through the next
     * rendered state.
     */
    override fun dateChanged(newDate: Date) {
        viewModel.process(MonAnnonceAction.ChangeBirthDate(newDate))
    }

    override fun timeChanged(newTime: Date) {
        viewModel.process(MonAnnonceAction.ChangeBirthTime(newTime))
    }

    /**
     * This is the public entry by which the host activity hands a captured or picked bitmap into
     * the view-model state.
     */
    fun setImagePicture(bitmap: Bitmap) {
        viewModel.process(MonAnnonceAction.ChangePhoto(bitmap))
    }

    /**
     * The alert is shown without a title, carrying only the resolved message text.
     */
    private fun showMessage(@StringRes messageRes: Int) {
        QuickAlert(lifecycleActivity).createNeutralMessage(null, getString(messageRes))
    }

    companion object {
        /**
         * These request codes are passed to setTargetFragment when the date and time pickers are
         * opened.
         */
        const val RequestGetDate = 9000
        const val RequestGetTime = 9001
    }
}
