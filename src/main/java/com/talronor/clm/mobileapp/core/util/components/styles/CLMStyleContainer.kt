package com.talronor.clm.mobileapp.core.util.components.styles

/**
 * Named styles of one component type. Each style is keyed by the string resource id that names it:
 * the value of the component's style attribute in XML, or a *Styles constant in code. A program
 * binds one container per component type in Kodein; components look their style up with [fromKey].
 */
open class CLMStyleContainer<T : CLMStyleContainer.Style> {

    /**
     * A style a container can hold; [key] is the string resource id naming it.
     */
    interface Style {
        val key: Int
    }

    private val styles = LinkedHashMap<Int, T>()

    /**
     * A later style with the same key replaces the earlier one.
     */
    fun addStyle(style: T) {
        styles[style.key] = style
    }

    fun addStyles(styles: List<T>) {
        styles.forEach { addStyle(it) }
    }

    /**
     * The style added under [key], or null when there is none.
     */
    fun fromKey(key: Int): T? = styles[key]
}
