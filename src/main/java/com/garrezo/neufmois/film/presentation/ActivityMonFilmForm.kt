/*
 * Collects a first name and a due date for the film, then opens the player screen. onCreate wires
 * the buttons, subscribes render to the view model's state stream and asks for GetFormInfo. The
 * view model's state is the only source for the shown date and the baby id: picked dates go in as
 * SetDate, and Validate sends UpdateUser built from that state. A save result, a save error or
 * Skip all end in startPlayerActivity, while back returns to the gallery.
 */
package com.garrezo.neufmois.film.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.app.presentation.DatePickerFragment
import com.garrezo.neufmois.app.util.dateInNativeFormat
import com.garrezo.neufmois.app.util.getDayFormat
import com.garrezo.neufmois.app.util.getMonthFormat
import com.garrezo.neufmois.app.util.getYearFormat
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.util.unwrap
import com.garrezo.neufmois.film.domain.MonFilmAction
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import kotlinx.android.synthetic.main.activity_mon_film_form.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Observable
import java.util.Date

class ActivityMonFilmForm : BaseAppCompatActivity(), DatePickerFragment.DateChangeListener, PresenterType<MonFilmViewModel, MonFilmViewState> {

    override val viewModel: MonFilmViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mon_film_form)
        findViewById<CustomActionBar>(R.id.mon_film_form_toolbar).setBackClickListener { goToPrevious() }
        findViewById<TextView>(R.id.textViewMonFilmFormSkip).setOnClickListener { startPlayerActivity() }
        // babyId and dueDate come from the current state and may be null; only the name is read
        // from the screen.
        findViewById<TextView>(R.id.textViewMonFilmFormValidate).setOnClickListener { viewModel.process(MonFilmAction.UpdateUser(viewModel.currentState()?.babyId, editTextMonFilmFormFirstname.text.toString(), viewModel.currentState()?.dueDate)) }
        
        val mDay = RxView.clicks(textViewMonFilmFormDay).map(VoidToUnit)
        val mMonth = RxView.clicks(textViewMonFilmFormMonth).map(VoidToUnit)
        val mYear = RxView.clicks(textViewMonFilmFormYear).map(VoidToUnit)
        // All three date fields open the same picker, seeded with the current due date; the click
        // subscription ends at DESTROY.
        Observable.merge(mDay, mMonth, mYear).takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY)).unwrap().subscribe {
            val date = viewModel.currentState()?.dueDate
            val fragment = DatePickerFragment.create(date)
            fragment.show(supportFragmentManager, DatePickerFragment::class.java.name)
        }

        // Rendering stops at DESTROY_VIEW, earlier than the click subscription above.
        viewModel.stateStream().takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW)).subscribe {
            render(it)
        }
        // The request is sent only after render is subscribed.
        viewModel.process(MonFilmAction.GetFormInfo)
    }

    override fun render(newState: MonFilmViewState) {

        // The name field is overwritten only when consume() gives a value, while the date texts
        // are redrawn from every state that has a due date.
        newState.babyName?.consume()?.let {
            editTextMonFilmFormFirstname.setText(it)
        }

        newState.dueDate?.let {
            textViewMonFilmFormDay.text = it.getDayFormat()
            textViewMonFilmFormMonth.text = it.getMonthFormat()
            textViewMonFilmFormYear.text = it.getYearFormat()
        }

        setLoading(newState.loading)
        newState.saveStatus?.consume()?.let { startPlayerActivity() }
        // An error leads to the player screen just as a save does, so the form never stays open on
        // failure.
        newState.saveError?.consume()?.let { startPlayerActivity() }
    }

    private fun startPlayerActivity() {
        AnalyticsEvent.FinalizeFilm.track()
        // With no due date, an empty string is passed to the player intent.
        val date = viewModel.currentState()?.dueDate?.let { it.dateInNativeFormat() } ?: kotlin.run { "" }
        startActivity(MonFilmPlayerActivity.createIntent(this@ActivityMonFilmForm, editTextMonFilmFormFirstname.text.toString(), date))
        finish()
    }

    /**
     * Called by DatePickerFragment; the date texts change only when a later state is rendered.
     */
    override fun dateChanged(newDate: Date) {
        viewModel.process(MonFilmAction.SetDate(newDate))
    }

    /**
     * super finishes this activity before the gallery is started.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goToPrevious()
    }

    private fun goToPrevious() {
        val intent = Intent(this, ActivityMonFilmGallery::class.java)
        startActivity(intent)
        finish()
    }
}
