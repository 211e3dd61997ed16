/*
 * Groups the values a news screen state can carry, including news lists, circle info, article
 * fields, dashboard comparisons and natal state. Every field is a nullable OneTimeEvent defaulting
 * to null, so a state can be built with named arguments that set only some fields and leave the
 * rest null.
 */
package com.garrezo.neufmois.news.presentation

import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.news.data.News

/**
 * As a data class, it supports copy() to derive a state from another, and equality compares every
 * field. In circleDateInfo, only the second Int of the pair may be null.
 */
data class NewsViewState(
    val listNews: OneTimeEvent<List<News>>? = null,
    val news: OneTimeEvent<News>? = null,

    val circleNameInfo: OneTimeEvent<String>? = null,
    val circleDateInfo: OneTimeEvent<Pair<Int, Int?>>? = null,
    val circleSAInfo: OneTimeEvent<String>? = null,
    val circleProgress: OneTimeEvent<Float>? = null,

    val category: OneTimeEvent<News.Category>? = null,
    val title: OneTimeEvent<String>? = null,
    val imageUrl: OneTimeEvent<String>? = null,
    val content: OneTimeEvent<String>? = null,
    val buttonText: OneTimeEvent<String>? = null,
    val buttonUrl: OneTimeEvent<String>? = null,
    val buttonExperienceId: OneTimeEvent<Int>? = null,
    val sourceText: OneTimeEvent<String>? = null,
    val sourceUrl: OneTimeEvent<String>? = null,
    val shareUrl: OneTimeEvent<String>? = null,
    val weightInfoDashboard: OneTimeEvent<String>? = null,
    val sizeInfoDashboard: OneTimeEvent<String>? = null,
    val babyComparisonInfoDashboard: OneTimeEvent<Int>? = null,
    val stomacComparisonInfoDashboard: OneTimeEvent<Int>? = null,
    val imageComparisonDashboard: OneTimeEvent<Int>? = null,

    val natalState: OneTimeEvent<UserRepository.NatalState>? = null,
    ) : ViewStateType
