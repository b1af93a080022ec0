package request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.EncryptedRequestService
import `in`.evrolor.gsb_data.data.repository.MainRepository
import `in`.evrolor.gsb_data.ui.viewmodel.DstViewmodel

/**
 * Builds the DST form view model over a repository on the given encrypted-request service; app is
 * the screen that asked.
 */
class DstViewModelFactory(
    private val apiHelper: EncryptedRequestService,
    private val app: Any,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DstViewmodel::class.java)) {
            return DstViewmodel(MainRepository(apiHelper), app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
