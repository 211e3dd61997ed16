/*
 * Turns SendVideo actions from the screen into a multipart voice upload and reports its progress
 * through netStatus. The init chain filters uiEvents for SendVideo and pairs its type string with
 * the latest user. It builds the form parts only when that user has both a baby birth date and an
 * email, and hands each non-empty map to the experience repository. Each upload emits InProgress
 * first, then Success or Error, into netStatus. mAudioFileName must hold the recording path before
 * a SendVideo event arrives, because the file part is built from it.
 */
package com.garrezo.neufmois.experience.presentation

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.app.api.NetworkStatus
import com.garrezo.neufmois.app.presentation.ObservableViewModel
import com.garrezo.neufmois.app.util.dateInRcuFormat
import com.garrezo.neufmois.base.domain.Action
import com.garrezo.neufmois.experience.data.ExperienceRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.lang.kotlin.addTo
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import java.io.File

class FragmentExperience6ViewModel(
    private val userRepository: UserRepository,
    private val experienceRepository: ExperienceRepository
): ObservableViewModel() {

    /**
     * Path of the recorded audio file. It is read with !! when a request is built, so a null here
     * throws inside the stream.
     */
    var mAudioFileName: String? = null
    val uiEvents: PublishSubject<Action> = PublishSubject.create<Action>()
    /**
     * Starts as Idle so a subscriber gets a state at once, and it replays the last upload state to
     * late subscribers.
     */
    val netStatus: BehaviorSubject<NetworkStatus> = BehaviorSubject.create<NetworkStatus>(
        NetworkStatus.Idle
    )


    init {
        uiEvents.filter {
            it is Action.SendVideo
        }.map {
             (it as Action.SendVideo).typeString
        }.withLatestFrom(userRepository.user) { s: String, user: User? ->
            Pair(s, user)
        }.filter {
            it.second != null
        }.map {
            Pair(it.first, it.second!!)
        }.map { (type, user) ->
            val date = user.babyDateOfBirth?.dateInRcuFormat()
            // If the birth date or the email is missing, this map stays empty and nothing is sent.
            var toSend = mapOf<String, RequestBody>()
            date?.let { date ->
                val typeRequest = "0".toRequestBody("text/plain".toMediaTypeOrNull())
                val dateRequest = date.toRequestBody("text/plain".toMediaTypeOrNull())
                user.email?.let { email ->
                    val emailRequest = email.toRequestBody("text/plain".toMediaTypeOrNull())
                    val typeRequestString = type.toRequestBody("text/plain".toMediaTypeOrNull())
                    val file = File(mAudioFileName!!)
                    val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    val formData = mutableMapOf<String, RequestBody>()
                    formData["garrezo_adminbundle_voice[mumId]"] = typeRequest
                    formData["garrezo_adminbundle_voice[birthDate]"] = dateRequest
                    formData["garrezo_adminbundle_voice[email]"] = emailRequest
                    formData["garrezo_adminbundle_voice[type]"] = typeRequestString
                    // The key is shaped so that, once wrapped in a quoted part name, it closes the
                    // name "file" and adds a filename attribute. For rec.3gp the key is file";
                    // filename="rec.3gp.
                    formData[String.format("file\"; filename=\"%s", file.name)] = requestFile
                    toSend = formData
                }
            }
            toSend
        }.filter {
            // Users without a birth date or an email stop here, so nothing reaches the repository
            // or netStatus for them.
            it.isNotEmpty()
        }.flatMap { body ->
            experienceRepository.sendExperienceVoice(body)
                .toObservable().map<NetworkStatus>{
                    NetworkStatus.Success()
                }
                .onErrorReturn {
                    NetworkStatus.Error(it)
                }
                .startWith(
                    NetworkStatus.InProgress
                )


        }.subscribe(netStatus).addTo(disposeBag)

    }
}
