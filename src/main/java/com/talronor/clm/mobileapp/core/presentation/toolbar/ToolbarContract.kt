package com.talronor.clm.mobileapp.core.presentation.toolbar

/**
 * What screens ask of a toolbar.
 */
interface ToolbarContract {

    interface View {
        fun setTitle(title: String)
    }

    /**
     * DEFAULT: the plain look, the title shown and no custom icons or buttons.
     */
    enum class State {
        DEFAULT
    }
}
