/*
 * This view lists the customer's dynamic attributes in a CLMListView that uses two row layouts.
 * onFinishInflate binds the layout, sets the toolbar title and registers the view types. inject
 * builds the presenter by hand from the fragment's view model and the injected router, navigator
 * and UI event helpers. render asks the presenter to turn the state into rows and gives the list a
 * Renderable that reads those rows by position; a click sends the row's tag and code back to the
 * presenter.
 */
package com.talronor.clm.mobile.eko.member.presentation.myaccount.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemMyAccountAddEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemMyAccountValueEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenPreferencesEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.CLMListView
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.toolbar.ToolbarContract
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

/** My preferences: one row per dynamic attribute (a value, or the "add" text); a tap edits an editable one. */
class EkoPreferencesScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoPreferencesPresenter>, BaseView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_preferences_eko)
    }

    private lateinit var binding: ScreenPreferencesEkoBinding

    override lateinit var presenter: EkoPreferencesPresenter

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenPreferencesEkoBinding.bind(this)
        (binding.toolbar as ToolbarContract.View).setTitle(context.getString(R.string.labels_preferences_title))
        // Type 0 is a label with its value and type 1 is the add row; the recordType values that
        // render reads must use these same numbers.
        binding.preferencesList.setViewTypes(listOf(
            CLMListView.ViewType(0, R.layout.item_my_account_value_eko),
            CLMListView.ViewType(1, R.layout.item_my_account_add_eko)
        ))
    }

    override fun inject(fragment: BaseFragment) {
        // The event handler and the event resolver are both looked up with this view as their
        // argument.
        val view = this as Architecture.CustomView
        presenter = EkoPreferencesPresenter(
            view = this,
            viewModel = ViewModelProvider(fragment).get(EkoPreferencesViewModel::class.java),
            router = injector(context).instance(),
            navigator = injector(context).instance(),
            uiEventHandler = injector(context).with(view).instance(),
            uiEventResolver = injector(context).with(view).instance()
        )
    }

    fun render(state: EkoPreferencesViewState) {
        // The rows are computed once per render and captured, so size, view types, binding and
        // clicks all read the same list.
        val rows = presenter.generateAttributeData(state)
        binding.preferencesList.render(object : CLMListView.Renderable {
            override val size = rows.size

            override fun getViewTypeForPos(position: Int) = rows[position].recordType

            override fun bindView(view: View, position: Int) {
                val row = rows[position]
                // Any type other than 0 is bound as an add row.
                if (row.recordType == 0) {
                    ItemMyAccountValueEkoBinding.bind(view).apply {
                        itemMyAccountTitle.text = row.label
                        itemMyAccountValue.text = row.value
                    }
                    // The alpha is set in both cases because a recycled row view keeps the alpha
                    // from its previous use.
                    view.alpha = if (row.isSetOpacity) 0.5f else 1f
                } else {
                    ItemMyAccountAddEkoBinding.bind(view).itemMyAccountAddTitle.text = row.labelAdd
                }
            }

            override fun onItemClick(item: View, position: Int) =
                presenter.actionClick(rows[position].myAccountDetailsRecordTag, rows[position].code)
        })
    }
}
