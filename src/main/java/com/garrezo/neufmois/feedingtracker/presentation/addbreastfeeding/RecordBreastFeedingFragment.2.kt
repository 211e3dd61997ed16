package com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding

const val mp3FileUrl = "file:///android_asset/feedingTrackerMusic.mp3"
