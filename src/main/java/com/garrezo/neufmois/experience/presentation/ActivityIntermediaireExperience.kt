/*
 * Shows the intro screen for one experience. The title and text come from the first news item
 * whose experienceId matches, the header image is found by grid position, and the button opens
 * ActivityDetailExperience. Both values arrive as extras set by start and are kept in mID and
 * mPosition for the click listener and setTopImage.
 */
package com.garrezo.neufmois.experience.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.news.data.NewsRepository
import org.koin.android.ext.android.getDefaultScope
import kotlin.jvm.JvmStatic

class ActivityIntermediaireExperience : BaseAppCompatActivity() {

    /**
     * Resolved from the Koin default scope on first access, which happens in onCreate.
     */
    private val newsRepo: NewsRepository by lazy { getDefaultScope().get() }

    private var mID = 0
    private var mPosition = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intermediaire_experience)

        val bundle = intent?.extras
        // getInt yields 0 for a missing key, and the elvis covers only an Intent without extras,
        // so both paths default to 0.
        mID = bundle?.getInt(ArgExperienceId) ?: 0
        mPosition = bundle?.getInt(ArgExperiencePosition) ?: 0

        val toolbar = findViewById<CustomActionBar>(R.id.intermediaire_experience_toolbar)
        toolbar.setBackClickListener { finish() }

        // Cherche la news liee a l'experience
        val news = newsRepo.allNews.firstOrNull { it.experienceId == mID };

        //Define title
        val title = findViewById<TextView>(R.id.textViewIntermediaireTitle)
        // When no news matches, the title and content are set to null, which a TextView shows as
        // empty.
        title.text = news?.title
        //Define description

        val description = findViewById<TextView>(R.id.textViewIntermediaireContent)
        description.text = news?.content

        setTopImage()

        //Define Button
        val bu = findViewById<Button>(R.id.buttonIntermediaire)
        bu.setOnClickListener {
            val intent = Intent(this, ActivityDetailExperience::class.java)
            // The detail screen receives the grid position under its id key, not mID.
            intent.putExtra(ActivityDetailExperience.ArgExperienceId, mPosition)
            startActivity(intent)
        }
    }

    private fun setTopImage() {
        // Position 3 gives "exp3_btn". getIdentifier returns 0 when no drawable has that name.
        val positionResourceId = "exp${mPosition}_btn"

        val positionDrawable = resources.getIdentifier(positionResourceId, "drawable", packageName)
        val topImage = findViewById<ImageView>(R.id.imageViewIntermediaire)
        topImage.setImageResource(positionDrawable)
    }

    companion object {
        const val ArgExperienceId = "argument_id"
        const val ArgExperiencePosition = "argument_position"

        @JvmStatic
        fun start (host: Context, experienceId: Int, experiencePosition: Int) {
            Intent(host, ActivityIntermediaireExperience::class.java).also { intent ->
                intent.putExtra(ArgExperienceId, experienceId)
                intent.putExtra(ArgExperiencePosition, experiencePosition)
                host.startActivity(intent)
            }
        }
    }
}
