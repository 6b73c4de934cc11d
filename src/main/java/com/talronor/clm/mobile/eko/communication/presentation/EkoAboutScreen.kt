/*
 * Screen for the About page. inject() gets the fragment-scoped EkoAboutViewModel, which loads the
 * "about" CMS page, and wraps it in an EkoCmsPagePresenter that calls back into render(). render()
 * puts the page's HTML into the web view once content exists, and shows the progress bar only
 * while the state is LOADING.
 */
package com.talronor.clm.mobile.eko.communication.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoCssWebView
import com.talronor.clm.mobile.eko.util.component.EkoToolbar
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector

/** About (screen_about_eko): the CMS's "about" page in the web view, a progress bar until it loads. */
class EkoAboutScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoCmsPagePresenter>, BaseView {

    override lateinit var presenter: EkoCmsPagePresenter

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<EkoToolbar>(R.id.toolbar).setTitle(R.string.labels_about_title)
    }

    override fun inject(fragment: BaseFragment) {
        // Because the provider is scoped to the fragment, the same view model, and the fetch it
        // has started, is kept when this view is recreated.
        val viewModel = ViewModelProvider(fragment)[EkoAboutViewModel::class.java]
        val uiEventHandler = injector(context).with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        // Passing the bound reference to render lets the shared presenter draw this screen without
        // knowing its type.
        presenter = EkoCmsPagePresenter(viewModel, uiEventHandler, ::render)
    }

    fun render(state: EkoCmsPageViewModel.CmsPageViewState) {
        // A null page or null content leaves the web view as it was, so any earlier HTML stays
        // until content arrives.
        state.page?.content?.let { findViewById<EkoCssWebView>(R.id.description).setHtmlValue(it) }
        findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (state.loadingState == Architecture.CLMLoadingState.LOADING) View.VISIBLE else View.GONE
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_about_eko)
    }
}
