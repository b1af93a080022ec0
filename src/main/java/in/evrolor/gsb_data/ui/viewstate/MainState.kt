/*
 * Represents UI state as Idle, or as a Loading, Success or Error tagged with its RequestType;
 * Success carries untyped data and Error a nullable text.
 */
package `in`.evrolor.gsb_data.ui.viewstate

import util.RequestType

sealed class MainState {

    object Idle : MainState()
    data class Loading(val apiType: RequestType) : MainState()
    data class Success(val apiType: RequestType, val data: Any) : MainState()
    data class Error(val apiType: RequestType, val error: String?) : MainState()
}
