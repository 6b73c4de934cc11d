/*
 * A custom-view FAQ screen. inject builds the presenter from a view model scoped to the fragment
 * and an injected UiEventHandler. The presenter subscribes to searchTextChanged and sends each
 * view state back to render. onFinishInflate has to run before inject, because the presenter's
 * init reads the lateinit binding through searchTextChanged.
 */
package com.talronor.clm.mobile.eko.faq

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenFaqEkoBinding
import com.talronor.clm.mobileapp.cms_faq.data.model.CmsFaq
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable

/** The FAQ (screen_faq_eko): the CMS's questions with their answers, narrowed by the search box. */
class EkoFaqScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoFaqPresenter>, BaseView {

    override lateinit var presenter: EkoFaqPresenter
    lateinit var binding: ScreenFaqEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenFaqEkoBinding.bind(this)
        binding.faqToolbar.setTitle(R.string.labels_faq_title)
        binding.list.setLayout(R.layout.item_faq_eko)
    }

    override fun inject(fragment: BaseFragment) {
        // Scoping the view model to the fragment keeps the search state for as long as the
        // fragment's ViewModelStore lasts.
        val viewModel = ViewModelProvider(fragment)[EkoFaqViewModel::class.java]
        val uiEventHandler = injector(context).with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        // The presenter is built last, and its init subscribes to the search box at once.
        presenter = EkoFaqPresenter(this, viewModel, uiEventHandler)
    }

    fun searchTextChanged(): Observable<String> =
        RxTextView.textChanges(binding.searchInputText.editText).skipInitialValue().map { it.toString().trim() }

    fun render(state: EkoFaqViewModel.FaqViewState) {
        val faq: List<CmsFaq> = state.faq
        // The list gets the loading state together with the items.
        binding.list.render(object : Architecture.CLMListView.Renderable {
            override val size = faq.size

            override fun bindView(view: View, position: Int) {
                view.findViewById<TextView>(R.id.faqQuestion).text = faq[position].question
                view.findViewById<TextView>(R.id.faqAnswer).text = faq[position].answer
            }
        }, state.loadingState)
    }

    companion object {
        /**
         * The navigation point that opens this screen's layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_faq_eko)
    }
}
