package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.EncryptedRequestService
import `in`.evrolor.gsb_data.data.repository.MainRepository
import `in`.evrolor.gsb_data.ui.viewmodel.GsbOtpReadViewModel
import `in`.evrolor.gsb_data.ui.viewmodel.GsbSignupViewModel

/**
 * Builds the self-registration view models (signup form and its OTP screen) over one repository
 * on the given encrypted-request service; app is the screen that asked.
 */
class ViewModelFactory(
    private val apiHelper: EncryptedRequestService,
    private val app: Any,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(GsbSignupViewModel::class.java) ->
                GsbSignupViewModel(MainRepository(apiHelper), app) as T
            modelClass.isAssignableFrom(GsbOtpReadViewModel::class.java) ->
                GsbOtpReadViewModel(MainRepository(apiHelper), app) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
    }
}
