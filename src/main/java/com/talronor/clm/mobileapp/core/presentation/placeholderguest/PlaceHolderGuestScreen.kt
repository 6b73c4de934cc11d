/*
 * A LinearLayout that acts as the guest placeholder view. It gets its presenter from the injector,
 * fills its image and labels from each rendered state, and exposes its two buttons as click
 * streams. inject must run before presenter is read, since presenter is lateinit. The presenter
 * subscribes to loginClicks and registerClicks while it is being built, so the layout's children
 * must exist by then.
 */
package com.talronor.clm.mobileapp.core.presentation.placeholderguest

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable

/**
 * What a guest sees in place of a member's screen (screen_placeholder_guest): an image, a title, an
 * optional subtitle and a description from the state, and buttons to log in or register.
 */
class PlaceHolderGuestScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PlaceHolderGuestContract.PlaceHolderGuestView {

    override lateinit var presenter: PlaceHolderGuestContract.PlaceHolderGuestPresenter

    override fun inject(fragment: BaseFragment) {
        // The pair of this view and the fragment is the argument the presenter is looked up with.
        presenter = injector(context).with(Pair<PlaceHolderGuestContract.PlaceHolderGuestView, Fragment>(this, fragment)).instance()
    }

    override fun render(state: PlaceHolderGuestContract.PlaceHolderGuestViewState) {
        findViewById<ImageView>(R.id.placeholderGuestImage).setImageResource(state.image)
        findViewById<CLMLabel>(R.id.placeholderGuestTitle).setText(state.title)
        findViewById<CLMLabel>(R.id.placeholderGuestSubtitle).apply {
            // Visibility is set on every render, so a later state without a subtitle hides a label
            // that an earlier state showed.
            visibility = if (state.subTitle == null) View.GONE else View.VISIBLE
            state.subTitle?.let { setText(it) }
        }
        findViewById<CLMLabel>(R.id.placeholderGuestDescription).setText(state.description)
    }

    /**
     * The button is looked up on each call, so each call wraps the view the layout holds at that
     * moment.
     */
    override fun loginClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.placeholderGuestLogin))

    override fun registerClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.placeholderGuestRegister))

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_placeholder_guest)
    }
}
