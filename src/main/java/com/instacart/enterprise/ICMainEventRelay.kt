/*
 * An application-scoped event bus. webAppReady and deepLinkReceived wrap their arguments as
 * ICMainEvent values and push them into a PublishRelay, which events() exposes. Subscribers see
 * only events sent after they subscribe, and nothing is replayed.
 */
package com.instacart.enterprise

import android.net.Uri
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.logging.ICLogProperty
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@ApplicationScope
class ICMainEventRelay @Inject constructor() {

    private val log by ICLogProperty()

    init {
        log.d("Init")
    }

    private val events = PublishRelay.create<ICMainEvent>()

    fun events(): Observable<ICMainEvent> {
        return events
    }

    fun webAppReady(isReady: Boolean) {
        events.accept(ICMainEvent.WebAppReady(isReady))
    }

    fun deepLinkReceived(uri: Uri) {
        events.accept(ICMainEvent.DeepLinkReceived(uri))
    }
}
