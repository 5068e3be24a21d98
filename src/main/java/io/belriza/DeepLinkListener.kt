package io.belriza

import android.net.Uri

/**
 * Called on the main thread with the link of each intent handed to the SDK.
 */
fun interface DeepLinkListener {
    fun onDeepLink(link: Uri)
}
