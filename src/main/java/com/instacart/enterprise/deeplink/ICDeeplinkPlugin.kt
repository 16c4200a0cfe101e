/*
 * Capacitor plugin that holds incoming deeplinks until the web app says it is ready, then pushes
 * them to JavaScript listeners. handleOnNewIntent checks VIEW intents and feeds deeplinkRelay,
 * onAppReady flips appReadyRelay, and load combines the two and dispatches each link on the main
 * thread. The subscription is kept in disposable and ends in handleOnDestroy.
 */
package com.instacart.enterprise.deeplink

import android.content.Intent
import android.net.Uri
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.enterprise.ktx.isFromHistory
import com.instacart.enterprise.ktx.rx.plusAssign
import com.instacart.enterprise.logging.ICLogProperty
import com.instacart.enterprise.plugin.ICCapacitorPlugin
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

@CapacitorPlugin(name = "DeepLinkPlugin")
class ICDeeplinkPlugin : ICCapacitorPlugin() {
    private val log by ICLogProperty()

    private val deeplinkRelay = BehaviorRelay.create<Event.Deeplink>()
    /**
     * Starts at false so the combined stream waits for onAppReady.
     */
    private val appReadyRelay = BehaviorRelay.createDefault(Event.AppReady(false))

    private val disposable = CompositeDisposable()

    @PluginMethod
    fun checkForPendingLink(call: PluginCall) {
        // not implemented on android
    }

    @PluginMethod
    fun onAppReady(call: PluginCall) {
        log.d("App ready!")
        appReadyRelay.accept(Event.AppReady(true))
    }

    override fun load() {
        super.load()
        // combineLatest needs a value from both sources. The BehaviorRelay replays the last link,
        // so a link that arrived before readiness is sent once ready becomes true. After that each
        // new link emits, and distinctUntilChanged stops repeated onAppReady calls from resending
        // the same link.
        Observable.combineLatest(
            deeplinkRelay,
            appReadyRelay.distinctUntilChanged().filter { it.ready },
            { deeplink, _ -> deeplink.uri }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dispatch(it) }
            .also { disposable += it }
    }

    override fun handleOnNewIntent(intent: Intent?) {
        super.handleOnNewIntent(intent)
        intent
            ?.takeIf { !it.isFromHistory }
            ?.let {
                val uri = it.data
                val isViewAction = it.action.orEmpty() == Intent.ACTION_VIEW
                if (isViewAction && !uri?.toString().isNullOrBlank()) {
                    log.d("Deeplink received: $uri")
                    // The blank check above guarantees that uri is non-null here.
                    deeplinkRelay.accept(Event.Deeplink(uri!!))
                }
            }
    }

    override fun handleOnDestroy() {
        super.handleOnDestroy()
        disposable.dispose()
    }

    private fun dispatch(uri: Uri) {
        log.d("Dispatch deeplink: $uri")
        val data = JSObject().apply {
            put(KEY_URI, uri.toString())
        }
        // The true flag asks Capacitor to keep the event until a listener is registered.
        notifyListeners(EVENT_DEEPLINK_RECEIVED, data, true)
    }

    companion object {
        private const val EVENT_DEEPLINK_RECEIVED = "deeplinkReceived"
        private const val KEY_URI = "uri"
    }
}
