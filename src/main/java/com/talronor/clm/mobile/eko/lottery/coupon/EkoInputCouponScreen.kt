/*
 * Custom view hosting the coupon code entry. Inflation binds the views, and the fragment then
 * calls inject, which builds the presenter. The presenter's init subscribes to codeChanges,
 * joinClicks, scanClicks and backClicks, which read binding, so onFinishInflate must run before
 * inject. Scan icon taps reach the presenter through a subject, render mirrors the view model's
 * code into the field, and results come back from the scanner and go out to the details screen
 * through the fragment's back results.
 */
package com.talronor.clm.mobile.eko.lottery.coupon

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenInputCouponEkoBinding
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobile.eko.lottery.EkoLotteryContract
import com.talronor.clm.mobile.eko.scanner.ScannerResultData
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.Serializable

/**
 * A lottery's code entry (typed, or read by the scanner). Join goes back to the lottery details
 * under INPUT_COUPON_BACK_BEHAVIOUR_KEY with InputCouponResultData(code).
 */
class EkoInputCouponScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<Architecture.Presenter>, BaseFragment.BackFragmentListener {

    override lateinit var presenter: Architecture.Presenter
    private lateinit var binding: ScreenInputCouponEkoBinding
    private lateinit var fragment: BaseFragment
    /**
     * Turns the field's icon callback into the scanClicks stream. A PublishSubject emits only to
     * current subscribers, so taps made before the presenter subscribes are dropped.
     */
    private val scans = PublishSubject.create<Any>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenInputCouponEkoBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_input_coupon_title)
        binding.inputCouponEditText.setOnIconClick { scans.onNext(Unit) }
        // Stays disabled until render sees a non-blank code.
        binding.inputCouponJoinButton.isEnabled = false
    }

    override fun inject(fragment: BaseFragment) {
        this.fragment = fragment
        // Registers this view under the scanner's key, so the scanner's result arrives in
        // onSuccessBehaviour.
        fragment.setBackListener(EkoEnrollContract.SCANNER_ACTIVATION_BACK_BEHAVIOUR_KEY, this)
        // The presenter is built last because its init subscribes to the streams below, which need
        // binding, and returnCode later needs fragment.
        presenter = EkoInputCouponPresenter(
            this, ViewModelProvider(fragment)[EkoInputCouponViewModel::class.java],
            injector(context).instance(), injector(context).with(this as Architecture.CustomView).instance()
        )
    }

    /**
     * skipInitialValue drops the text present at subscription, so only later edits reach the view
     * model.
     */
    fun codeChanges(): Observable<String> = RxTextView.textChanges(binding.inputCouponEditText.editText).skipInitialValue().map { it.toString() }

    fun joinClicks(): Observable<Any> = RxView.clicks(binding.inputCouponJoinButton)

    fun scanClicks(): Observable<Any> = scans

    fun backClicks(): Observable<Any> = RxView.clicks(binding.toolbar.back)

    internal fun render(state: EkoLotteryContract.EkoInputCouponViewState) {
        val code = state.couponCode.orEmpty()
        // Writing only when the text differs keeps render from rewriting the field with the value
        // it already holds while the user types.
        if (binding.inputCouponEditText.editText.text.toString() != code) binding.inputCouponEditText.setValue(code)
        // A code of only spaces keeps Join disabled, matching the presenter's trim check.
        binding.inputCouponJoinButton.isEnabled = code.isNotBlank()
    }

    fun returnCode(code: String) {
        fragment.setBackResult(EkoLotteryContract.INPUT_COUPON_BACK_BEHAVIOUR_KEY, BaseFragment.BackState.SUCCESS, EkoLotteryContract.InputCouponResultData(code))
    }

    /**
     * Only scanner results of type COUPON_CODE with a non-null code fill the field; any other
     * value is ignored.
     */
    override fun onSuccessBehaviour(key: String, value: Serializable?) {
        (value as? ScannerResultData)?.takeIf { it.type == EkoLotteryContract.COUPON_CODE }?.code?.let { binding.inputCouponEditText.setValue(it) }
    }

    /**
     * A cancelled or failed scan leaves the field as it was.
     */
    override fun onCancelBehaviour(key: String) {}

    override fun onErrorBehaviour(key: String, value: Serializable?) {}

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_input_coupon_eko)
    }
}
