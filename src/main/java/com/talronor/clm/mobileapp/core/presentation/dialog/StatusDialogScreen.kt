/*
 * A LinearLayout that gets its presenter through inject, fills its child views from each
 * StatusDialogViewState and offers the clicks of its two buttons and its close view as streams.
 * The children are looked up by id, so the layout must already hold them when render or a click
 * method is called. inject must run before presenter is read.
 */
package com.talronor.clm.mobileapp.core.presentation.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable

/**
 * The status dialog (screen_status_dialog; argument: the StatusDialogViewState it shows): the state's
 * image, title, subtitle and description, its buttons (none where the state names none) and close.
 */
class StatusDialogScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), StatusDialogContract.StatusDialogView {

    companion object {
        /**
         * The navigation point that opens this screen's layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_status_dialog)
    }

    /**
     * Reading it before inject throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: StatusDialogContract.StatusDialogPresenter

    override fun inject(fragment: BaseFragment) {
        // The presenter is built from a factory argument pairing this view with its hosting
        // fragment.
        presenter = injector(context).with(Pair<StatusDialogContract.StatusDialogView, Fragment>(this, fragment)).instance<StatusDialogPresenter>()
    }

    override fun render(state: StatusDialogContract.StatusDialogViewState) {
        // A null drawable leaves the image as it is.
        state.drawable?.let { findViewById<ImageView>(R.id.statusDialogImage).setImageResource(it) }
        // A null text hides its view (GONE, so it takes no space); a text shows it.
        listOf(R.id.statusDialogTitle to state.title, R.id.statusDialogSubtitle to state.subTitle, R.id.statusDialogDescription to state.description)
            .forEach { (id, text) -> findViewById<TextView>(id).apply { this.text = text; visibility = if (text == null) View.GONE else View.VISIBLE } }
        // The button gets a text only from a non-null resource; a null resource hides the button,
        // so a state with only positiveButton shows a single button.
        listOf(R.id.statusDialogPositiveButton to state.positiveButton, R.id.statusDialogNegativeButton to state.negativeButton)
            .forEach { (id, text) -> findViewById<Button>(id).apply { text?.let(::setText); visibility = if (text == null) View.GONE else View.VISIBLE } }
    }

    /**
     * RxView.clicks sets the button's click listener on subscription, so one subscriber per button
     * is served at a time.
     */
    override fun positiveButtonClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.statusDialogPositiveButton))

    override fun negativeButtonClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.statusDialogNegativeButton))

    override fun closeClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.statusDialogClose))
}
