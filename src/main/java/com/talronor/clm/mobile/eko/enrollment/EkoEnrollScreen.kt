/*
 * Hosts a multi-step enrollment flow as pages of a view pager inside a constraint layout, and
 * keeps a loader bar in step with the current page. User actions from the pages and the toolbar
 * are forwarded to a presenter. The presenter in turn drives paging through the view methods here.
 * inject must run before anything touches the presenter, and onFinishInflate must run before
 * anything touches the binding. Scanner results sent back to the fragment under the scanner key
 * are written into text fields on the page that is currently shown.
 */
package com.talronor.clm.mobile.eko.enrollment

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenEnrollEkoBinding
import com.talronor.clm.mobile.eko.scanner.ScannerResultData
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.presentation.OnEnrollClickListener
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import java.io.Serializable

class EkoEnrollScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnEnrollClickListener, EkoEnrollContract.EkoEnrollView,
    BaseFragment.BackFragmentListener, OnEnrollSwitchListener, OnEnrollValueChangedListener {

    /**
     * Assigned only in inject; any presenter call made before that throws because the property is
     * still uninitialized.
     */
    override lateinit var presenter: EkoEnrollContract.EkoEnrollPresenter


    private lateinit var binding: ScreenEnrollEkoBinding
    private lateinit var baseFragment: BaseFragment

    /**
     * Built at construction, so it already exists when onFinishInflate attaches it to the pager.
     */
    private val viewPagerAdapter: EkoEnrollAdapter = EkoEnrollAdapter(context, this, this, this)

    val ekoAdapter: EkoEnrollAdapter get() = viewPagerAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenEnrollEkoBinding.bind(this)
        // If an adapter is already attached, the pager keeps it and is only told to refresh its
        // pages.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = viewPagerAdapter
        } else {
            viewPagerAdapter.notifyDataSetChanged()
        }
        binding.toolbar.setTitle(R.string.labels_enroll_title)
        binding.toolbar.back.setOnClickListener {
            goToPreviousPage()
        }
    }

    override fun setEnrollAttributes(state: EkoEnrollContract.EkoEnrollViewState) {
        generateEnrollSteps(state)
    }

    override fun goToPreviousPage() {
        // The loader shows a 1-based step: moving back from page index 2 to 1 sets progress to 2.
        // On the first page, going back is left to the presenter.
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            binding.loader.progress = binding.viewPager.currentItem + 1
        } else {
            presenter.onPreviousScreen()
        }
    }

    override fun getCurrentStep() = binding.viewPager.currentItem

    override fun goToNextPage() {
        // Nothing checks the page count here, so the caller decides when a next page exists.
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        binding.loader.progress = binding.viewPager.currentItem + 1
    }

    override fun goToSecondPageAfterValidation() {
        // Acts only on the first page, so a repeated call after the move does nothing.
        if (binding.viewPager.currentItem == 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            binding.loader.progress = binding.viewPager.currentItem + 1
        }
    }

    override fun goBackOnError() {
        // Jumps straight to the first page without animation, so the loader reads 1.
        binding.viewPager.setCurrentItem(0, false)
        binding.loader.progress = binding.viewPager.currentItem + 1
    }

    /**
     * Looks up the id only among the views of the page currently shown.
     */
    override fun getViewById(id: String): View? =
        viewPagerAdapter.getViewById(id, binding.viewPager.currentItem)

    override fun setToolbarTitle(title: String) = binding.toolbar.setTitle(title)

    override fun addAsNextScreen(view: Pair<View, List<EnrollRecordData>>) {
        // Inserts the new page directly after the current one. The adapter is refreshed, the
        // loader max is resized to the new count, and the presenter then handles the advance.
        viewPagerAdapter.addView(view.first, binding.viewPager.currentItem + 1, view.second)
        viewPagerAdapter.notifyDataSetChanged()
        setUpProgressbar(binding.viewPager.currentItem)
        onNextClicked()
    }

    override fun onNextClicked() = presenter.onNextClicked()

    override fun renderProgress(renderProgress: Boolean) {
        binding.progress.visibility = if (renderProgress) View.VISIBLE else View.GONE
    }

    override fun onEnrollClicked(enrollmentHelperList: List<EnrollRecordData>) {
        presenter.enroll(enrollmentHelperList)
    }

    override fun onSocialEnrollPressed() {
        //ignore
    }

    override fun onViewClicked(id: String, enrollmentHelperList: List<EnrollRecordData>) {
        presenter.onButtonClicked(id, enrollmentHelperList)
    }

    override fun onViewSwitched(id: String, checked: Boolean) {
        presenter.onSwitchChange(id, checked)
    }

    /**
     * Adds the step views produced by the presenter, then syncs data in one direction. Stored
     * presenter data is restored into the adapter; if there is none, the presenter is seeded from
     * the adapter. Only after the refresh is the pager moved back to its last known page.
     */
    private fun generateEnrollSteps(state: EkoEnrollContract.EkoEnrollViewState) {
        ClmLogger.log("generateEnrollSteps")
        viewPagerAdapter.addViewHashMap(presenter.generateEnrollSteps(state))
        if (presenter.getData().isNotEmpty()) {
            viewPagerAdapter.setAdapterData(presenter.getData())
        } else {
            presenter.setData(viewPagerAdapter.adapterData)
        }
        viewPagerAdapter.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(binding.viewPager.lastKnownLocation, true)
        setUpProgressbar(binding.viewPager.lastKnownLocation)
        binding.loader.progress = binding.viewPager.currentItem + 1
        binding.loader.visibility = View.VISIBLE
    }

    private fun setUpProgressbar(position: Int) {
        // The max equals the page count, so the last page gives a full bar: with 4 pages, index 3
        // gives progress 4 in the navigation methods.
        binding.loader.max = viewPagerAdapter.count
        binding.loader.progress = position
    }

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // Registers under the scanner key so that results returned with this key arrive in
        // onSuccessBehaviour.
        fragment.setBackListener("SCANNER_ACTIVATION_BACK_BEHAVIOUR_KEY", this)
        val kodein = context.injector()
        // The presenter is resolved with this view and its fragment passed as a pair argument to
        // the Kodein binding.
        val kodeinTrigger = kodein.with(Pair<EkoEnrollContract.EkoEnrollView, Fragment>(this, fragment))
        presenter = kodeinTrigger.instance()
        baseFragment = fragment
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only the key-down of back is consumed and turned into a page-back. The back key-up and
        // every other key go to the default dispatch.
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            goToPreviousPage()
            true
        } else super.dispatchKeyEvent(event)
    }

    override fun revertLocalLanguage() {
        baseFragment.changeLanguageIfNeeded()
    }

    override fun onCancelBehaviour(key: String) {
        //ignore
    }

    override fun onSuccessBehaviour(key: String, value: Serializable?) {
        // Only a ScannerResultData under the scanner key is used. Its type picks which field on
        // the current page receives the code, and a null code becomes an empty string. Any other
        // type is ignored.
        if (key == "SCANNER_ACTIVATION_BACK_BEHAVIOUR_KEY" && value is ScannerResultData) {
            when (value.type) {
                "EKONOMY_CARD_KEY" -> viewPagerAdapter.setValueForEditText(
                    "externalCardNumber",
                    binding.viewPager.currentItem,
                    value.code.orEmpty()
                )
                "SMILE_CARD_KEY" -> viewPagerAdapter.setValueForEditText(
                    "identifierNo",
                    binding.viewPager.currentItem,
                    value.code.orEmpty()
                )
            }
        }
    }

    override fun onErrorBehaviour(key: String, value: Serializable?) {
        //ignore
    }

    override fun onValueChanged(id: String, value: String) {
        presenter.onValueChanged(id, value)
    }

    companion object {
        /**
         * Navigation point that opens this screen's layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_enroll_eko)
    }
}
