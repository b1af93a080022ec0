package provider

import android.content.Context

/**
 * Process-wide holder of the application context for the API layer. MyApplicationLib calls init
 * once in onCreate; view models and the network code read the context from here afterwards.
 */
class ApiProvider private constructor() {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    companion object {
        @JvmStatic
        val instance: ApiProvider = ApiProvider()
    }
}
