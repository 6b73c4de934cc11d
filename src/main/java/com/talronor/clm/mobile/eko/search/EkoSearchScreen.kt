/*
 * A search view that forwards typing and confirmation to a presenter and draws the suggestions it
 * gets back. onFinishInflate binds the views and sets the row layout. inject then builds the
 * presenter and attaches the input listeners, so no input reaches the presenter before inject has
 * run. Each render replaces the list's content with that state's suggestions.
 */
package com.talronor.clm.mobile.eko.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenSearchEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector

/**
 * The search of one feature (argument: SearchArgs): typing lists the feature's suggestions, a
 * suggestion opens its item, the keyboard's search action opens the results of the query.
 */
class EkoSearchScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), SearchContract.SearchView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_search_eko)
    }

    override lateinit var presenter: SearchContract.SearchPresenter
    lateinit var binding: ScreenSearchEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenSearchEkoBinding.bind(this)
        binding.searchToolbar.setTitle(R.string.labels_cma_core_search)
        binding.searchItemsList.setLayout(R.layout.item_search_suggestion_eko)
    }

    override fun inject(fragment: BaseFragment) {
        // The presenter comes from a factory keyed on this view and its fragment. Each call to
        // inject builds a new presenter and adds another text watcher.
        presenter = injector(context).with<Pair<SearchContract.SearchView, Fragment>>(this to fragment).instance()
        binding.searchInputText.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit sends the whole current text, including when the field is cleared, which
            // sends "".
            override fun afterTextChanged(s: Editable?) = presenter.onQueryChanged(s.toString())
        })
        // The keyboard's action sends the text exactly as it stands at that moment, separately
        // from the per-edit updates.
        binding.searchInputText.setOnImeClick { presenter.onSearchConfirmed(binding.searchInputText.editText.text.toString()) }
    }

    override fun render(state: SearchContract.SearchViewState) {
        binding.searchItemsList.render(object : Architecture.CLMListView.Renderable {
            // The size, the bound rows and the clicks all read the one state this renderable
            // captured, so positions stay consistent within a render.
            override val size = state.suggestions.size

            override fun bindView(view: View, position: Int) {
                view.findViewById<TextView>(R.id.searchSuggestionText).text = state.suggestions[position].text
            }

            // A click passes the suggestion object itself, not just its text, to the presenter.
            override fun onItemClick(item: View, position: Int) = presenter.onSuggestionClicked(state.suggestions[position])
        })
    }
}
