/*
 * Custom LinearLayout that shows search results for a component chosen by a tag in the fragment's
 * arguments. onFinishInflate binds the child views, and inject then resolves the component
 * renderable and presenter through Kodein and wires the list, the item-action receiver and the
 * bottom button. The binding must exist before inject runs, and both lateinit properties must be
 * set before render or any click handler. render writes the query into the title and, when data is
 * present, passes it to the component and redraws the list. Item clicks are forwarded to the
 * presenter.
 */
package com.talronor.clm.mobileapp.core.presentation.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.SearchContract.SearchComponentRenderable
import com.talronor.clm.mobileapp.core.SearchContract.SearchItemActionProducer
import com.talronor.clm.mobileapp.core.SearchContract.SearchItemActionReceiver
import com.talronor.clm.mobileapp.core.SearchContract.SearchQuery
import com.talronor.clm.mobileapp.core.SearchContract.SearchResultData
import com.talronor.clm.mobileapp.core.SearchContract.SearchResultPresenter
import com.talronor.clm.mobileapp.core.SearchContract.SearchResultView
import com.talronor.clm.mobileapp.core.SearchContract.SearchResultViewState
import com.talronor.clm.mobileapp.core.databinding.ScreenSearchResultBinding
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.RenderableWrapper
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

open class SearchResultScreen : LinearLayout, SearchResultView {

    companion object {
        val ENTRY = NavigationPoint(R.layout.screen_search_result)
    }

    /**
     * Accessing this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenSearchResultBinding
    protected lateinit var componentRenderable: SearchComponentRenderable
    override lateinit var presenter: SearchResultPresenter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenSearchResultBinding.bind(this)
    }

    override fun init() {
        initToolbar()
    }

    override fun inject(fragment: BaseFragment) {
        val componentTag = retrieveComponentTagFromArgs(fragment)
        // The tag picks the tagged Kodein binding for the renderable, and the view context is
        // passed to it as the argument.
        componentRenderable = injector(context).with(context).instance(componentTag)
        // The presenter is resolved with this view, the fragment and the tag as a single Triple
        // argument.
        presenter = injector(context).with(Triple(this, fragment, componentTag)).instance()
        // These calls need both the binding and the presenter assigned above; the receiver step
        // casts presenter.
        initializeItemsList(componentRenderable)
        initializeComponentRenderer(componentRenderable)
        initializeBottomButton(componentRenderable)
    }

    override fun render(state: SearchResultViewState) {
        renderTitle(state.query)
        // When data is null only the title changes, and the list keeps its earlier content.
        state.data?.let {
            renderSearchResultData(it)
        }
    }

    private fun renderTitle(query: String?) {
        val title = context.getString(
            R.string.labels_cma_core_utils_format_search_title,
            query
        )
        binding.searchResultTitle.text = title
    }

    protected open fun renderSearchResultData(data: SearchResultData) {
        componentRenderable.setData(data)
        // The component must also be a CLMListView.Renderable, or this cast throws
        // ClassCastException.
        binding.searchResultList.render(object :
            RenderableWrapper(componentRenderable as Architecture.CLMListView.Renderable) {

            override fun onItemClick(item: View, position: Int) {
                // The position indexes the data captured by this render call, not any later result
                // set.
                presenter.onItemClicked(data.items[position])
            }

            override fun bindView(view: View, position: Int) {
                super.bindView(view, position)
                // With no custom click view, no listener is set; with a null primary key, the
                // click does nothing.
                componentRenderable.customClickAction(view)?.setOnClickListener {
                    componentRenderable.getPrimaryKey(data.items[position])?.let(presenter::onCustomClicked)
                }
            }
        })
    }


    private fun initToolbar() {
        binding.searchResultToolbar.setOnSecondRightIconClick {
            presenter.onSearchClicked()
        }
        binding.searchResultToolbar.setSecondRightCustomIcon(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_search
            )
        )
    }

    protected fun retrieveComponentTagFromArgs(fragment: Fragment): String =
        fragment.arguments?.getParcelable<SearchQuery>(BaseFragment.OBJECT_ID)?.searchArgs?.componentTag
            ?: ""

    private fun initializeItemsList(componentRenderable: SearchComponentRenderable) {
        componentRenderable.initializeListView(binding.searchResultList)
    }

    private fun initializeComponentRenderer(componentRenderable: SearchComponentRenderable) {
        // Only components that produce item actions get a receiver, and the presenter must
        // implement SearchItemActionReceiver for the cast to work.
        if (componentRenderable is SearchItemActionProducer) {
            componentRenderable.setSearchItemActionReceiver(presenter as SearchItemActionReceiver)
        }
    }

    private fun initializeBottomButton(componentRenderable: SearchComponentRenderable) {
        // A null return from initializeButtonView leaves the bottom button without a click
        // listener.
        componentRenderable.initializeButtonView(binding.bottomButtonLayout).let {
            it?.let { function ->
                binding.bottomButton.setOnClickListener {
                    // The component's own action runs first, and then the presenter's item-click
                    // handler is called with an empty string.
                    function.invoke()
                    presenter.onItemClicked("")
                }
            }
        }
    }

}
