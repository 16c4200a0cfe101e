/*
 * Lazily creates and caches one Coil ImageLoader that can decode animated images. It uses
 * ImageDecoderDecoder on Android P and newer and GifDecoder below that.
 */
package org.apache.cordova.inappbrowser

import android.content.Context
import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

object CustomImageLoader {

    private var imageLoader: ImageLoader? = null

    fun getImageLoader(context: Context): ImageLoader {
        return if (imageLoader == null) {
            // The first caller's context builds the loader, and later calls return the cached
            // loader whatever context they pass.
            imageLoader = ImageLoader.Builder(context)
                .componentRegistry(
                    ComponentRegistry.Builder()
                        .add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder() else GifDecoder())
                        .build()
                )
                .build()
            imageLoader!!
        } else {
            imageLoader!!
        }
    }
}
