/*
 * A scanner view that hands the code it reads back to the screen below. onFinishInflate binds the
 * layout and wires the toolbar's back to the router. inject must run before onCodeScanned, because
 * that method reads the card type from the fragment's arguments and stores the result on the
 * fragment before leaving.
 */
package com.talronor.clm.mobile.eko.scanner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenScannerEkoBinding
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance

/**
 * The card scanner, opened with the card type (String) as its argument. A code read
 * ([onCodeScanned]) goes back to the screen below under SCANNER_ACTIVATION_BACK_BEHAVIOUR_KEY as
 * ScannerResultData(type, code); the toolbar's back goes back with nothing.
 */
class EkoScannerScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<Architecture.Presenter> {

    /**
     * An empty presenter only satisfies Architecture.Screen. This view does all the work itself.
     */
    override var presenter: Architecture.Presenter = object : Architecture.Presenter {}

    private lateinit var binding: ScreenScannerEkoBinding
    private lateinit var fragment: BaseFragment
    /**
     * The router is resolved from the context's injector on first use, either a back click or a
     * scan.
     */
    private val router: Architecture.Router by lazy { injector(context).instance<Architecture.Router>() }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenScannerEkoBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_scanner_title)
        binding.toolbar.back.setOnClickListener { router.previousScreen() }
    }

    override fun inject(fragment: BaseFragment) {
        this.fragment = fragment
    }

    fun onCodeScanned(code: String?) {
        // If the argument is missing or is not a String, nothing is returned and no navigation
        // happens, so the scanner stays open. A null code still passes through as
        // ScannerResultData(type, null).
        val type = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? String ?: return
        fragment.setBackResult(EkoEnrollContract.SCANNER_ACTIVATION_BACK_BEHAVIOUR_KEY, BaseFragment.BackState.SUCCESS, ScannerResultData(type, code))
        // The back result is stored on the fragment before the screen is left.
        router.previousScreen()
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_scanner_eko)
    }
}
