package com.talronor.clm.mobileapp.core.presentation.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Image
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.presentation.image.data.ImageRepositoryContract
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.WeakHashMap

/**
 * Shows an image in an ImageView (through Glide). The reference is either a URL, loaded as it is, or
 * the id of an image the server keeps: the stored Image when there is one, else it is fetched
 * (ImageRepositoryContract), stored and then shown. Until the image is there, and when there is none
 * or it cannot be had, the placeholder drawable shows (nothing when it is 0).
 */
class ImageRenderer(
    private val context: Context,
    private val config: Config,
    private val imageRepository: ImageRepositoryContract,
    private val localRepository: Architecture.LocalRepository,
    private val tokenRepository: Architecture.TokenRepository
) {

    /** How the images are asked for: WITH_AUTH_HEADERS sends the member's token with each request to the server. */
    enum class Config {
        WITH_AUTH_HEADERS
    }

    /** The reference each view was last asked to show, so a late fetch does not land on a reused view. */
    private val shown = WeakHashMap<ImageView, String?>()

    /**
     * Shows the image of [imageReferenceId] in [view]. With [fitCenter] the image is scaled to fit
     * inside the view; without it the view's own scale type applies.
     */
    fun render(view: ImageView, imageReferenceId: String?, placeholderDrawableId: Int = 0, fitCenter: Boolean = true) {
        val reference = imageReferenceId?.takeIf { it.isNotBlank() }
        shown[view] = reference
        when {
            reference == null -> showPlaceholder(view, placeholderDrawableId)
            reference.startsWith("http://") || reference.startsWith("https://") -> {
                val headers = LazyHeaders.Builder()
                // The member's token goes only to the server the app calls (clm.server.url).
                authHeader()?.takeIf { reference.startsWith(RestConfiguration.serverUrl()) }?.let { headers.addHeader(AUTHORIZATION, it) }
                load(view, GlideUrl(reference, headers.build()), placeholderDrawableId, fitCenter)
            }
            else -> {
                val stored = localRepository.getById(Image::class.java, reference)?.content
                if (stored != null) {
                    load(view, stored, placeholderDrawableId, fitCenter)
                } else {
                    showPlaceholder(view, placeholderDrawableId)
                    fetch(reference) { content ->
                        if (shown[view] == reference) load(view, content, placeholderDrawableId, fitCenter)
                    }
                }
            }
        }
    }

    private fun fetch(id: String, onStored: (ByteArray) -> Unit) {
        imageRepository.getImage(authHeader(), id)
            .subscribeOn(Schedulers.io())
            .map { body -> body.use { it.bytes() } }
            .flatMap { content ->
                Completable.create { emitter ->
                    localRepository.executeTransactionAsync(
                        { realm -> localRepository.saveInExecute(realm, Image(id, content)) },
                        { emitter.onComplete() },
                        { emitter.onError(it) }
                    )
                }.toSingleDefault(content)
            }
            .observeOn(AndroidSchedulers.mainThread())
            // An image that cannot be had leaves the placeholder.
            .subscribe({ onStored(it) }, { })
    }

    /** The member's token when the config sends it and a member is logged in. */
    private fun authHeader(): String? =
        if (config == Config.WITH_AUTH_HEADERS && tokenRepository.isLoggedIn())
            tokenRepository.getTokenOrGuest().blockingGet().token.takeIf { it.isNotEmpty() }
        else null

    private fun load(view: ImageView, model: Any, placeholderDrawableId: Int, fitCenter: Boolean) {
        var request = Glide.with(context.applicationContext).load(model)
        if (placeholderDrawableId != 0) request = request.placeholder(placeholderDrawableId).error(placeholderDrawableId)
        if (fitCenter) request = request.fitCenter()
        request.into(view)
    }

    private fun showPlaceholder(view: ImageView, placeholderDrawableId: Int) {
        Glide.with(context.applicationContext).clear(view)
        if (placeholderDrawableId != 0) view.setImageResource(placeholderDrawableId) else view.setImageDrawable(null)
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
