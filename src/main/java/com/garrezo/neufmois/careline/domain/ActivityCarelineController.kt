/*
 * Turns careline actions into results pushed on the shared result relay: loading the stored user,
 * echoing a new contact-period selection, or sending a question. A send validates first, then
 * emits SendingQuestion, builds request parameters from the action and the current user, and
 * finally emits SentQuestion carrying null on success or the error on failure.
 */
package com.garrezo.neufmois.careline.domain

import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.util.ErrorFactory
import com.garrezo.neufmois.app.util.dateInNativeFormat
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.careline.data.ContactPeriod
import com.garrezo.neufmois.careline.data.QuestionRepository

class ActivityCarelineController(
	private val userRepository: UserRepository,
	private val questionRepository: QuestionRepository,
	private val errorFactory: ErrorFactory.Careline
) : BaseController<CarelineAction, CarelineResult>() {

	override fun processImpl(action: CarelineAction) = when (action) {
		is CarelineAction.LoadUser -> {
			resultRelay.call(CarelineResult.LoadedUser(userRepository.user.value))
		}
		is CarelineAction.ChangeContactPeriodsSelection -> {
			updateContactPeriods(action.contactPeriods)
		}
		is CarelineAction.SendQuestion -> {
			sendQuestion(action)
		}
		else -> Unit
	}

	private fun updateContactPeriods(periods: List<ContactPeriod>) {
		resultRelay.call(CarelineResult.ChangedContactPeriodsSelection(periods))
	}

	private fun sendQuestion(action: CarelineAction.SendQuestion) {

		// A failed check emits ValidationError and returns before SendingQuestion, so nothing is
		// sent.
		validateQuestion(action)?.let { validationError ->
			resultRelay.call(CarelineResult.ValidationError(validationError))
			return
		}

		resultRelay.call(CarelineResult.SendingQuestion)

		val user = userRepository.user.value
		// A missing user or missing user fields fall back to empty strings. Periods join by label,
		// so Morning and Noon give "8h-11h,11h-14h", and an empty selection gives an empty string.
		val params = with(action) {
			QuestionRepository.SendQuestionParams(
				message = questionText,
				phone = phoneNumber,
				birthDate = user?.babyDateOfBirth?.dateInNativeFormat() ?: "",
				callbackTime = selectedContactPeriods.joinToString(",") { it.stringId },
				email = email,
				firstName = user?.firstName ?: "",
				lastName = user?.lastName ?: ""
			)
		}

		// Analytics fire only on success because doOnSuccess comes before onErrorReturn. Errors
		// become a result instead of reaching subscribe.
		questionRepository.sendQuestion(params)
			.map { CarelineResult.SentQuestion(null) }
			.doOnSuccess {
				if (action.isPhoneMode) {
					AnalyticsEvent.ValidateCarelinePhone.track()
				} else {
					AnalyticsEvent.ValidateCarelineEmail.track()
				}
			}
			.onErrorReturn { CarelineResult.SentQuestion(it) }
			.subscribe { resultRelay.call(it) }
	}

	/**
	 * Phone mode requires at least one period and a phone number matching the pattern. Question
	 * text is required in both modes.
	 */
	private fun validateQuestion(action: CarelineAction.SendQuestion): CarelineError? {
		if (action.isPhoneMode) {
			if (action.selectedContactPeriods.isEmpty()) {
				return errorFactory.missingRequiredField()
			} else if (action.phoneNumber.isNullOrEmpty()) {
				return errorFactory.missingRequiredField()
			} else if (!isValidPhoneNumber(action.phoneNumber!!)) {
				return errorFactory.invalidPhoneNumber()
			}
		}
		if (action.questionText.isEmpty()) {
			return errorFactory.missingRequiredField()
		}
		return null
	}

	private fun isValidPhoneNumber(phone: String): Boolean {
		// An optional leading plus, then 10 to 12 digits: "+33612345678" passes, and "06 12 34 56
		// 78" fails on its spaces.
		val regex = "^[+]?[0-9]{10,12}$".toRegex()
		return regex.matches(phone)
	}
}
