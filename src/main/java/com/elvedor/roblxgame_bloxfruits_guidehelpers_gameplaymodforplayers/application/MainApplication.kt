/*
 * Keeps one process-wide Application. onCreate publishes it as instance, and addRequest puts
 * Volley requests on a single queue that is created on its first use.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.application

import android.app.Application
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class MainApplication : Application() {
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun addRequest(request: Request<*>) {
        requestQueue.add(request)
    }

    companion object {
        /**
         * This is null until onCreate has run, and only this class can set it.
         */
        var instance: MainApplication? = null
            private set

        /** Process-wide ad state: an interstitial was clicked, the actions counted, the SDK set up. */
        var adClicked = false
        var actionCount = 0
        var sdkInitialized = false
    }
}
