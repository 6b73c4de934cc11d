/*
 * Screen for the Contact page, using data binding where EkoAboutScreen uses findViewById. It binds
 * the layout after inflation, builds an EkoCmsPagePresenter around the fragment-scoped
 * EkoContactViewModel, and draws each state through render(). The HTML goes to the web view only
 * when the page has content, and the progress bar shows only while loading.
 */
package com.talronor.clm.mobile.eko.communication.presentation.contact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.communication.presentation.EkoCmsPagePresenter
import com.talronor.clm.mobile.eko.communication.presentation.EkoCmsPageViewModel
import com.talronor.clm.mobile.eko.communication.presentation.EkoContactViewModel
import com.talronor.clm.mobile.eko.databinding.ScreenContactEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector

/** Contact (screen_contact_eko): the CMS's contact page in the web view, a progress bar until it loads. */
class EkoContactScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoCmsPagePresenter>, BaseView {

    override lateinit var presenter: EkoCmsPagePresenter
    /**
     * Set in onFinishInflate and read by render(), so no state may be rendered before inflation
     * finishes.
     */
    lateinit var binding: ScreenContactEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenContactEkoBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_contact_title)
    }

    override fun inject(fragment: BaseFragment) {
        val viewModel = ViewModelProvider(fragment)[EkoContactViewModel::class.java]
        val uiEventHandler = injector(context).with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        // Passing ::render lets the presenter forward every state without depending on this class.
        presenter = EkoCmsPagePresenter(viewModel, uiEventHandler, ::render)
    }

    fun render(state: EkoCmsPageViewModel.CmsPageViewState) {
        // A state without page content keeps whatever HTML the web view already holds.
        state.page?.content?.let { binding.description.setHtmlValue(it) }
        binding.progressBar.visibility = if (state.loadingState == Architecture.CLMLoadingState.LOADING) View.VISIBLE else View.GONE
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_contact_eko)
    }
}
