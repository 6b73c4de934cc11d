/*
 * This view sends a card number to its view model from two places: the field's keyboard action,
 * and a scan result that comes back through the fragment's back listener. inject registers that
 * listener under the scanner key, takes the view model from the fragment and builds an inline
 * presenter. The only thing that presenter changes is to go back when the request-identifier
 * success result arrives; every other success gets the base handling.
 */
package com.talronor.clm.mobile.eko.member.presentation.requestIdentifier

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenRequestIdentifierEkoBinding
import com.talronor.clm.mobile.eko.enrollment.EKO_SCANNER_ROUTE
import com.talronor.clm.mobile.eko.scanner.ScannerResultData
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import java.io.Serializable

/**
 * Add loyalty card: the card number typed (the keyboard's action sends it) or scanned (the field's icon
 * opens the scanner, whose code is sent); once attached, back to My account.
 */
class EkoRequestIdentifierScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<Architecture.Presenter>, BaseFragment.BackFragmentListener {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_request_identifier_eko)
    }

    lateinit var binding: ScreenRequestIdentifierEkoBinding
    lateinit var viewModel: EkoRequestIdentifierViewModel
    override lateinit var presenter: Architecture.Presenter
    /**
     * Lazy, so the injector is first used when the scan icon is pressed or the success result is
     * handled.
     */
    private val router: Architecture.Router by lazy { injector(context).instance<Architecture.Router>() }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenRequestIdentifierEkoBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_request_identifier_title)
        binding.identifierNo.renderTitle(R.string.labels_request_identifier_number)
        binding.identifierNo.setInputIcon(ContextCompat.getDrawable(context, R.drawable.ic_enroll_scan))
        // The scanner is opened with its route argument, and its result comes back through
        // onSuccessBehaviour.
        binding.identifierNo.setOnIconClick { router.nextScreen(EKO_SCANNER_ROUTE("SMILE_CARD_KEY")) }
        // The typed text is sent as it stands, without trimming. viewModel is set only in inject,
        // so this action relies on inject having run.
        binding.identifierNo.setOnImeClick { viewModel.requestIdentifier(binding.identifierNo.editText.text.toString()) }
    }

    override fun inject(fragment: BaseFragment) {
        fragment.setBackListener("SCANNER_ACTIVATION_BACK_BEHAVIOUR_KEY", this)
        viewModel = ViewModelProvider(fragment).get(EkoRequestIdentifierViewModel::class.java)
        presenter = object : BasePresenter<EkoRequestIdentifierViewModel.State, EkoRequestIdentifierViewModel>(
            viewModel, injector(context).with(this as Architecture.CustomView).instance()) {
            override fun handleSuccessEvent(successResult: SuccessResult) {
                // The result is compared with == against the RequestIdentifierSuccessResult
                // object, so only that result returns to My account.
                if (successResult == EkoMemberContract.RequestIdentifierSuccessResult) router.previousScreen()
                else super.handleSuccessEvent(successResult)
            }
        }
    }

    override fun onSuccessBehaviour(key: String, value: Serializable?) {
        // Any other value type, or a scan with a null or empty code, is ignored. A valid code is
        // shown in the field and sent straight away.
        if (value is ScannerResultData && !value.code.isNullOrEmpty()) {
            binding.identifierNo.setValue(value.code.orEmpty())
            viewModel.requestIdentifier(value.code.orEmpty())
        }
    }

    /**
     * A cancel or error from the scanner leaves the field unchanged.
     */
    override fun onCancelBehaviour(key: String) {}

    override fun onErrorBehaviour(key: String, value: Serializable?) {}
}
