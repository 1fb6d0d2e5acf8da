/*
 * Implements the analytics contract on top of the Firebase Analytics instance, which it obtains
 * when the client is constructed.
 */
package com.alvobex.dsk_smart_business.data.remote.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

internal class AnalyticsClient : IAnalytics {
    /**
     * The Firebase KTX accessor needs an initialized Firebase app at this point.
     */
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    override fun registerFirebaseEvent(eventName: String) {
    }
}
