/*
 * Custom view for the transaction list. After inflation it binds its layout and sets up the
 * toolbar. inject must then supply the presenter and the renderable, and the presenter calls
 * render with each view state. Toolbar icon clicks are pushed into two subjects the presenter
 * subscribes to. Row binding goes to the renderable and row clicks to the presenter.
 */
package com.talronor.clm.mobile.eko.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemTransactionEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenTransactionsEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The transaction list (screen_transactions_eko): one row a transaction, search and filter in the toolbar. */
class EkoTransactionsScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EkoTransactionContract.EkoTransactionsView, BaseView {

    companion object {
        /**
         * The navigation entry for this screen, identified by its layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_transactions_eko)
    }

    override lateinit var presenter: EkoTransactionsPresenter
    private lateinit var binding: ScreenTransactionsEkoBinding
    private lateinit var renderable: EkoTransactionsRenderable
    /**
     * Publish subjects hold no past events, so a click made before the presenter subscribes is
     * dropped.
     */
    private val searchClicks = PublishSubject.create<Any>()
    private val filterClicks = PublishSubject.create<Any>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before render runs; render before inflation ends would read an
        // uninitialised lateinit.
        binding = ScreenTransactionsEkoBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_menu_more_transactions)
        binding.toolbar.setFirstRightCustomIcon(ContextCompat.getDrawable(context, R.drawable.ic_search))
        binding.toolbar.setSecondRightCustomIcon(ContextCompat.getDrawable(context, R.drawable.ic_filter_eko))
        binding.toolbar.setOnFirstRightIconClick { searchClicks.onNext(Unit) }
        binding.toolbar.setOnSecondRightIconClick { filterClicks.onNext(Unit) }
        binding.transactionList.setLayout(R.layout.item_transaction_eko)
    }

    override fun inject(fragment: BaseFragment) {
        // The view and its fragment are passed together as the argument for building the
        // presenter.
        presenter = context.injector().with(Pair<EkoTransactionContract.EkoTransactionsView, Fragment>(this, fragment)).instance()
        renderable = context.injector().with(context).instance()
    }

    override fun render(state: EkoTransactionContract.EkoTransactionsViewState) {
        // Each state gets a fresh renderable over its own list, so binds and clicks read the list
        // that was rendered. The loading state is passed alongside it.
        binding.transactionList.render(object : Architecture.CLMListView.Renderable {
            override val size = state.transactions.size

            override fun bindView(view: View, position: Int) {
                renderable.render(ItemTransactionEkoBinding.bind(view), state.transactions[position])
            }

            override fun onItemClick(item: View, position: Int) {
                // Positions index the same list, so position 2 opens the details of the third
                // transaction.
                presenter.toTransactionDetails(state.transactions[position].id)
            }
        }, state.loadingState)
    }

    override fun searchClicks(): Observable<Any> = searchClicks

    override fun filterClicks(): Observable<Any> = filterClicks
}
