/*
 * Holds the promo code dialog as a custom view, with its view model and presenter. The view's
 * button calls the view model's save, which sets the code through the basket use case and posts
 * SavedResult from its observer, and the presenter reacts by going back. The presenter is created
 * in inject through the Kodein factory keyed by the view-and-Fragment pair. The click listener is
 * also set there, so the presenter exists before any click.
 */
package com.talronor.clm.mobileapp.redemption.basket.presentation.promocode

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import io.reactivex.rxkotlin.addTo

/** The promo code dialog (argument: the basket's code so far): OK stores the code in the basket and goes back. */
class BasketPromoCodeScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), Architecture.Screen<BasketPromoCodePresenter> {

    companion object {
        /**
         * Navigation entry for the dialog's layout, which must contain basketPromoCodeInput and
         * basketPromoCodeButton because inject looks both up by id.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_basket_promo_code)
    }

    override lateinit var presenter: BasketPromoCodePresenter
    /**
     * Looked up on every access rather than cached.
     */
    private val code: EditText get() = findViewById(R.id.basketPromoCodeInput)

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).with<Pair<BasketPromoCodeScreen, Fragment>>(this to fragment).instance()
        // Prefilled only when the field is empty, so text already there is not overwritten; the
        // as? cast gives null for a missing or non-String argument.
        if (code.text.isEmpty()) code.setText(fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? String)
        // The code is trimmed before saving, so surrounding spaces are not sent, and an empty
        // field sends an empty string.
        findViewById<Button>(R.id.basketPromoCodeButton).setOnClickListener { presenter.viewModel.save(code.text.toString().trim()) }
    }
}

class BasketPromoCodeViewModel(app: Application) : BaseViewModel<BasketPromoCodeViewModel.State>(app) {
    class State(override val stateNetwork: String? = null, override val stateSync: String? = null) : BaseViewModel.ApplicationViewState

    override fun getDefaultViewState() = State()

    fun save(code: String) {
        // Resolves the use case on each call; setPromoCode adds the error handler, and SavedResult
        // is posted only from the observer's callback.
        injector(getApplication<Application>()).instance<BasketContract.BasketUseCase>().setPromoCode(code)
            .subscribeWith(ViewModelCompletableObserver(this, true) { postEvent(SavedResult()) }).addTo(disposables)
    }

    class SavedResult : SuccessResult()
}

/** Goes back once the basket holds the code; a code the server refuses shows its error. */
class BasketPromoCodePresenter(private val router: Architecture.Router, viewModel: BasketPromoCodeViewModel, uiEventHandler: Architecture.UiEventHandler) :
    BasePresenter<BasketPromoCodeViewModel.State, BasketPromoCodeViewModel>(viewModel, uiEventHandler) {

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // Any other success event goes to BasePresenter.
        if (successResult is BasketPromoCodeViewModel.SavedResult) router.previousScreen() else super.handleSuccessEvent(successResult)
    }
}
