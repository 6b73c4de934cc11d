/*
 * A custom ConstraintLayout view that runs a two-page points transfer inside a ViewPager. The
 * first page collects a recipient phone number and a points amount; the second shows a summary
 * with the current and resulting balance. inject builds the presenter from a fragment-scoped
 * ViewModel and Kodein-provided collaborators, then wires the pager so every page selection is
 * reported to the presenter. The presenter can then call the init, render and navigation methods,
 * which find page views by tag in the current pager item. onFinishInflate must run before inject,
 * because binding is only set there.
 */
package com.talronor.clm.mobile.eko.points.transfer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenTransferPointsEkoBinding
import com.talronor.clm.mobile.eko.points.EkoPointsContract
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobile.eko.util.validators.EkoRegexValidator
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.core.util.view.hide
import com.talronor.clm.mobileapp.core.util.view.show
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class EkoTransferPointsScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoTransferPointsPresenter>, BaseView {
  private lateinit var binding: ScreenTransferPointsEkoBinding
  override lateinit var presenter: EkoTransferPointsPresenter
  /**
   * Created once and reused, so a later call with a different pattern keeps the first validator.
   */
  private var regexValidator:EkoRegexValidator? = null
  /**
   * Holds the page-one text subscriptions; initPage1 clears it first so that re-entering page one
   * does not stack duplicate listeners.
   */
  private val page1Disposables = CompositeDisposable()
  private val viewPagerAdapter:EkoPointsOperationsPagerAdapter = EkoPointsOperationsPagerAdapter(context, "T")
  companion object {
    val ENTRY: Architecture.Navigator.NavigationPoint = Architecture.Navigator.NavigationPoint(R.layout.screen_transfer_points_eko)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Every other method reads binding, so calling any of them before inflation finishes throws
    // UninitializedPropertyAccessException.
    binding = ScreenTransferPointsEkoBinding.bind(this)
    binding.toolbar.setTitle(this.context.getString(R.string.labels_transfer_points_title))

  }

  override fun inject(fragment: BaseFragment) {
    // Scoping the ViewModel to the fragment lets its state outlive this view across configuration
    // changes.
    val viewModel = ViewModelProvider(fragment as ViewModelStoreOwner).get(EkoTransferPointsViewModel::class.java)
    val router = (this.context.injector() as KodeinAwareBase).kodein.instance<Architecture.Router>()
    val navigator = (this.context.injector() as KodeinAwareBase).kodein.instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()

    // Unlike the router and navigator, the event handler is resolved with this view passed as the
    // Kodein context argument.
    val eventHandler = (this.context.injector() as KodeinAwareBase).with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
    presenter = EkoTransferPointsPresenter(this, viewModel, router, navigator, eventHandler)
    // initViewPager calls the presenter, so it must run after the assignment above.
    initViewPager()
  }

  private fun initViewPager() {
    binding.apply {
      this.viewPager.adapter=viewPagerAdapter
      this.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
          presenter.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}

      })
      // ViewPager does not fire onPageSelected for the page shown when the adapter is set, so page
      // 0 is reported by hand.
      presenter.onPageSelected(0)
    }
  }

  /**
   * The view is searched only in the page at the current item, so the casts at the call sites
   * throw if the tag belongs to another page.
   */
  private fun getViewById(tag: String): View? = viewPagerAdapter.getViewById(tag, getCurrentItem())

  fun getCurrentItem(): Int =  binding.viewPager.currentItem

  /**
   * There is no bound check here; ViewPager clamps the index, so on the last page the pager stays
   * where it is.
   */
  fun goToNextPage(){
    val nextItem = binding.viewPager.currentItem +1
    binding.viewPager.setCurrentItem(nextItem, true)
  }

  /**
   * Steps back one page; on the first page it leaves the flow through the presenter instead.
   */
  private fun onBackClicked() {
    if (binding.viewPager.currentItem!=0) {
      binding.viewPager.setCurrentItem(binding.viewPager.currentItem-1)
    } else{
      presenter.goToPreviousScreen()
    }
  }

  /**
   * The maximum is the adapter's page count and currentPage is one-based, so with two pages, page
   * 1 fills half the bar.
   */
  private fun setupProgressBar(currentPage: Int){
    binding.progress.apply{
      setMax(viewPagerAdapter.count)
      (this as CLMProgressBar).setProgress(currentPage)
    }
  }

  fun initPage1(state: EkoPointsContract.EkoTransferPointsViewState){
    setupProgressBar(1)
    page1Disposables.clear()
    binding.subTitle.setText(R.string.labels_transfer_points_points)
    binding.nextButton.setText(R.string.labels_transfer_points_points_button)

    (getViewById("transferPointsRecepientPhone") as EkoEditText).apply {
      // A null phone number is shown as empty text.
      setValue(state.phoneNumber ?: "")
      state.phonePattern?.let { setPhoneValidator(it, this) }

      // textChanges also emits the current text on subscribe, so the presenter receives the
      // prefilled phone number at once.
      RxTextView.textChanges(editText)
          .map { it.toString() }
          .subscribe({ presenter.setPhoneNumber(it.toString()) }).let { page1Disposables.add(it) }
    }

    (getViewById("transferPointsRecepientPoints") as EkoEditText).apply {
      // toLongOrNull sends null for empty, non-numeric or out-of-range input, e.g. "" or "12a".
      RxTextView.textChanges(editText)
          .map { it.toString() }
          .subscribe({ presenter.setPoints(it.toLongOrNull()) }).let { page1Disposables.add(it) }
    }
  }

  private fun setPhoneValidator(regexp: String, editText: EkoEditText) {
    if (regexValidator == null) {
      val notValids = context.getString(R.string.labels_validation_phoneInvalid)
      regexValidator = EkoRegexValidator(regexp, false, notValids, null, true).apply { attachTo(editText) }
    }
  }

  /**
   * Repeats the validator setup so that a pattern arriving after initPage1 still gets attached.
   */
  fun renderPage1(state: EkoPointsContract.EkoTransferPointsViewState){
    state.apply {
      (getViewById("transferPointsRecepientPhone") as EkoEditText).apply {
        phonePattern?.let { setPhoneValidator(it, this) }
      }
    }
  }

  fun initPage2(state: EkoPointsContract.EkoTransferPointsViewState){
    setupProgressBar(2)
    binding.subTitle.setText(R.string.labels_transfer_points_summary)
    binding.nextButton.setText(R.string.labels_transfer_points_summary_button)

    (getViewById("transferPointsStep2PhoneNumber") as CLMLabel).setText(state.phoneNumber)
    (getViewById("transferPointsStep2Points") as CLMLabel).setText(state.points.toString())
  }

  /**
   * Unlike initPage2, this appends the points unit to the amount and also fills both balance
   * labels.
   */
  fun renderPage2(state: EkoPointsContract.EkoTransferPointsViewState){
    (getViewById("transferPointsStep2PhoneNumber") as CLMLabel).setText(state.phoneNumber)
    (getViewById("transferPointsStep2Points") as CLMLabel).setText(state.points.toString() + " " + context.getString(R.string.labels_common_smile_points))
    (getViewById("transferPointsStep2CurrentBalance") as CLMLabel).setText("${ClmTextUtils.getNumberFormattedString(state.balance?.totalPointBalance, useGrouping = true)} ${context.getString(R.string.labels_common_smile_points)}")
    (getViewById("transferPointsStep2AfterBalance") as CLMLabel).apply {
      // Only computed when points is set. For example, a balance of 1000 and 250 points shows 750;
      // a null balance passes null to the formatter. With null points, the label keeps its
      // previous text.
      state.points?.let { points ->
        val value = ClmTextUtils.getNumberFormattedString(state.balance?.let { it.totalPointBalance - points }, useGrouping = true)
        setText("$value ${context.getString(R.string.labels_common_smile_points)}")
      }
    }
  }


  /**
   * Updates the parts of the screen outside the pager, which are shared by both pages.
   */
  fun render(state: EkoPointsContract.EkoTransferPointsViewState){
    binding.balanceValue.setText(ClmTextUtils.getNumberFormattedString(state.balance?.totalPointBalance, useGrouping = true))
    if(state.showProgress) binding.transferPointsRoundProgressBar.show()
    else binding.transferPointsRoundProgressBar.hide()
  }

  private fun setButtonEnabled(button: CLMButton, enable: Boolean)  {
    if(enable) button.setButtonEnabled()
    else button.setButtonDisabled()
  }

  fun hideKeyboard(){
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the root view's window token, so the keyboard is hidden whichever field has focus.
    imm.hideSoftInputFromWindow(this.rootView.windowToken, 0)
  }

  fun nextButtonClicks(): Observable<Any> {
    // Taps go through the core throttle extension before reaching subscribers.
    return RxView.clicks(binding.nextButton).throttle()
  }
}
