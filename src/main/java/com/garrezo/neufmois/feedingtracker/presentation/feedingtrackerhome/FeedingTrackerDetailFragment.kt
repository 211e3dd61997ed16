/*
 * Shows one month's feeding sessions in a list and exports them as a shared HTML file. onCreate
 * turns the month number from the navigation argument into a month name. onViewCreated then wires
 * the export button and the list adapter, subscribes render to the view model's state until the
 * view is destroyed, and asks for that month's meals. Each state update refills the list, or
 * leaves the screen when the month has no meals. When an export result is present, render writes
 * it to a file and opens a share chooser, and tapping a session opens its edit screen according to
 * its type.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import com.garrezo.neufmois.feedingtracker.domain.FeedingTrackerHomeAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FeedingTrackerDetailFragment : BaseFragment(),
    PresenterType<FeedingTrackerHomeViewModel, FeedingTrackerHomeViewState> {

    override val layoutReference: Int = R.layout.fragment_feeding_tracker_detail
    override val viewModel: FeedingTrackerHomeViewModel by viewModel()
    private val args: FeedingTrackerDetailFragmentArgs by navArgs()
    private lateinit var adapter: FeedingTrackerAdapter
    private lateinit var thisMonth: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val calendar = Calendar.getInstance().apply {
            // Avoid rolling over into the next month when today's day doesn't exist in the selected one
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, args.monthSelected)
        }
        // "MMMM" gives the full month name in the device locale, and only the month field is read.
        // Calendar months count from 0, so monthSelected 0 yields January in an English locale.
        thisMonth = SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.time)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers call requireView, so they must run here rather than in onCreate. setAdapter
        // must also run before the subscription below, because render uses the lateinit adapter.
        setActions()
        setAdapter()
        requireView().findViewById<TextView>(R.id.fragmentFeedingTrackerDetailTitle).text = getString(
            R.string.feeding_tracking_of_month, thisMonth)

        // takeUntil ends the subscription when the view is destroyed, so render never touches a
        // dead view; a recreated view subscribes again.
        viewModel.stateStream().takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW)).subscribe(::render)

        // The request is sent after subscribing, so the meals it produces reach render.
        viewModel.process(
            FeedingTrackerHomeAction.GetMealsFromMonth(month = args.monthSelected)
        )
    }

    override fun render(newState: FeedingTrackerHomeViewState) {
        // A null list leaves the adapter untouched. An empty list pops this screen off the back
        // stack.
        newState.meals?.let {
            adapter.submitList(it)
            if (it.isEmpty())
                Navigation.findNavController(requireView()).popBackStack()
        }
        // The export runs only when consume() returns HTML.
        newState.exportedFeedingSessionsHtml?.consume()?.let { html ->
            val root = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            // The name uses the localized month, e.g. "suivi-January.html". writeText replaces any
            // earlier file for the same month.
            val fileName = "suivi-$thisMonth.html"

            val file = File(root, fileName)
            file.writeText(html)
            // Registers the new file with the media scanner as text/html, with no completion
            // callback.
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf(file.path),
                arrayOf("text/html"),
                null
            )

            val context = requireContext()
            // The authority must match the FileProvider declared by the app. getUriForFile throws
            // if the file lies outside that provider's configured paths.
            val authority = "${context.packageName}.fileprovider"
            val shareFileUri = FileProvider.getUriForFile(
                context,
                authority,
                file
            )

            // Sends the content URI with a subject and body text through a chooser with an empty
            // title.
            startActivity(Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.feeding_tracking_export_email_subject)
                )
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.feeding_tracking_export_email_text)
                )
                type = "text/html"
                putExtra(Intent.EXTRA_STREAM, shareFileUri)
            }, ""))
        }
    }

    private fun setActions() {
        requireView().findViewById<ImageView>(R.id.fragmentFeedingTrackerDetailExportButton)
            .setOnClickListener {
                AnalyticsEvent.ExportFeedingSessions.track()
                // Analytics is tracked before this check, so a click with no loaded state or no
                // meals is counted but exports nothing.
                val meals = viewModel.currentState()?.meals ?: return@setOnClickListener
                viewModel.process(
                    FeedingTrackerHomeAction.ExportFeedingSessions(
                        month = args.monthSelected,
                        sessions = meals,
                        resources = resources
                    )
                )
            }
    }

    private fun setAdapter() {
        // The click callback opens the bottle or breastfeeding screen in EDIT mode and passes the
        // tapped session along.
        adapter = FeedingTrackerAdapter { session ->
            when(session) {
                is BottleSession -> {
                    val action = FeedingTrackerDetailFragmentDirections.goToAddBottle(
                        sessionAction = SessionAction.EDIT,
                        bottleSession = session
                    )
                    Navigation.findNavController(requireView()).navigate(action)
                }
                is BreastSession -> {
                    val action = FeedingTrackerDetailFragmentDirections.goToAddBreastFeeding(
                        sessionAction = SessionAction.EDIT,
                        breastSession = session
                    )
                    Navigation.findNavController(requireView()).navigate(action)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.fragmentFeedingTrackerDetailRecyclerView).adapter = adapter
    }
}
