/*
 * Checks under Robolectric that CustomImageLoader returns one shared loader for the same
 * application context, and that the loader's registered decoders include ImageDecoderDecoder.
 */
package org.apache.cordova.inappbrowser

import coil.ComponentRegistry
import coil.decode.ImageDecoderDecoder
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomImageLoaderTest {

    @Test
    fun oneLoaderWithTheGifDecoderOfThisSdk() {
        val context = RuntimeEnvironment.getApplication()

        val loader = CustomImageLoader.getImageLoader(context)

        // This checks identity, so building a new loader on each call fails even when the loaders
        // are configured alike.
        assertSame(loader, CustomImageLoader.getImageLoader(context))
        // Reflection reaches the private decoders list, so renaming either member throws an
        // exception instead of failing the assertion.
        val registry = loader.javaClass.getMethod("getComponentRegistry").invoke(loader)
        val decoders = ComponentRegistry::class.java.getDeclaredField("decoders")
            .apply { isAccessible = true }
            .get(registry) as List<*>
        assertTrue(decoders.any { it is ImageDecoderDecoder })
    }
}
