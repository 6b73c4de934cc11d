/*
 * Turns the preferences view state into the rows shown on the preferences screen, and handles taps
 * on those rows. The base presenter calls onViewStateChanged with each new state, and that state
 * is passed straight to the view to render. generateAttributeData is called with a state to build
 * the rows. It pairs each dynamic attribute header in state.attributes with the customer's stored
 * attribute of the same code. Taps on editable attribute rows come back through actionClick, which
 * logs an analytics event and then asks the router for the next screen, passing the attribute
 * code.
 */
package com.talronor.clm.mobile.eko.member.presentation.myaccount.preferences

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag
import com.github.salomonbrys.kodein.instance

/**
 * analytics defaults to the instance from the injector on view.context. This default can read view
 * because view comes earlier in the parameter list, and callers may still pass their own
 * ClmAnalytics.
 */
class EkoPreferencesPresenter(
        val view: EkoPreferencesScreen,
        viewModel: EkoPreferencesViewModel,
        val router: Architecture.Router,
        val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
        private val analytics: ClmAnalytics = injector(view.context).instance(),
        uiEventHandler: Architecture.UiEventHandler,
        val uiEventResolver: Architecture.UiEventResolver
): BasePresenter<EkoPreferencesViewState, EkoPreferencesViewModel>(viewModel, uiEventHandler) {

    /**
     * Resolved once, at construction, from the injector on the view's context. The
     * profileDateFormatter tag selects which ClmDateFormatter binding is returned.
     */
    private val dateFormatter: ClmDateFormatter = injector(view.context).instance(tag = "profileDateFormatter")

    //    -------------------------------------- LIFECYCLE METHODS ---------------------------------
    override fun onViewStateChanged(state: EkoPreferencesViewState) {
        // No mapping happens here; the view gets the whole state and decides what to draw from it.
        view.render(state)
    }

    //    --------------------------------------- CUSTOM METHODS -----------------------------------
    fun generateAttributeData(state: EkoPreferencesViewState): ArrayList<EkoMemberContract.EkoMyAccountDetailsRecordData> {
        // Rows come out in the order of state.attributes, with at most one row per header, and
        // headers whose visible flag is false are skipped. viewType 0 marks a row that shows a
        // value, and viewType 1 marks a placeholder row whose text is built from the add label and
        // the header name.
        val data = ArrayList<EkoMemberContract.EkoMyAccountDetailsRecordData>()

        // With no customer details there are no values to match, so an empty list is returned and
        // no placeholder rows are made either.
        val customerDetails = state.customerDetails ?: return data

        state.attributes.forEach { dynamicAttributeHeader ->
            if (dynamicAttributeHeader.visible) {
                // Editable headers always yield a row, holding either a value or a placeholder.
                // Non-editable headers yield a row only when a showable value is found.
                if (dynamicAttributeHeader.editable) {
                    // For value type B the stored value 1 is shown as the localized true label and
                    // 0 as the localized false label.
                    if (dynamicAttributeHeader.valueType == "B") {
                        // find returns the first customer attribute whose code equals the header
                        // code, so if codes repeat, only the first is used.
                        val dynamicAttributeValue = customerDetails.attributes.find { it.code == dynamicAttributeHeader.code }

                        if (dynamicAttributeValue != null) {
                            when (dynamicAttributeValue.value) {
                                "1" -> {
                                    data.add(
                                            EkoMemberContract.EkoMyAccountDetailsRecordData(
                                                    tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                                    title = dynamicAttributeHeader.name,
                                                    dynamicAttributeCode = dynamicAttributeHeader.code,
                                                    value = view.context.getString(R.string.labels_common_utils_boolean_true),
                                                    viewType = 0
                                            )
                                    )
                                }
                                "0" -> {
                                    data.add(
                                            EkoMemberContract.EkoMyAccountDetailsRecordData(
                                                    tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                                    title = dynamicAttributeHeader.name,
                                                    dynamicAttributeCode = dynamicAttributeHeader.code,
                                                    value = view.context.getString(R.string.labels_common_utils_boolean_false),
                                                    viewType = 0
                                            )
                                    )
                                }
                                else -> {
                                    // Any other stored B value, such as an empty string or 2, is
                                    // treated as unset and gets the placeholder row with viewType
                                    // 1.
                                    data.add(
                                            EkoMemberContract.EkoMyAccountDetailsRecordData(
                                                    tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                                    title = dynamicAttributeHeader.name,
                                                    dynamicAttributeCode = dynamicAttributeHeader.code,
                                                    placeholder = view.context.getString(R.string.labels_preferences_dynamicAttribute_add, dynamicAttributeHeader.name),
                                                    viewType = 1
                                            )
                                    )

                                }
                            }
                        } else {
                            val attribute = customerDetails.attributes.find { it.code == dynamicAttributeHeader.code }

                            if (attribute != null) {
                                data.add(
                                        EkoMemberContract.EkoMyAccountDetailsRecordData(
                                                tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                                title = dynamicAttributeHeader.name,
                                                dynamicAttributeCode = dynamicAttributeHeader.code,
                                                value = attribute.value,
                                                viewType = 0
                                        )
                                )
                            } else {
                                // No customer attribute carries this header's code, so the row
                                // holds no value, only the add placeholder formatted with the
                                // header name.
                                data.add(
                                        EkoMemberContract.EkoMyAccountDetailsRecordData(
                                                tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                                title = dynamicAttributeHeader.name,
                                                dynamicAttributeCode = dynamicAttributeHeader.code,
                                                placeholder = view.context.getString(R.string.labels_preferences_dynamicAttribute_add, dynamicAttributeHeader.name),
                                                viewType = 1
                                        )
                                )
                            }
                        }
                    } else if (dynamicAttributeHeader.valueType == "D") {
                        // For value type D the stored text goes through
                        // dateFormatter.parseAndFormatDate, so the row shows the formatter's
                        // output rather than the raw stored value.
                        val attribute = customerDetails.attributes.find { it.code == dynamicAttributeHeader.code }

                        if (attribute != null) {
                            data.add(
                                    EkoMemberContract.EkoMyAccountDetailsRecordData(
                                            tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                            title = dynamicAttributeHeader.name,
                                            dynamicAttributeCode = dynamicAttributeHeader.code,
                                            value = dateFormatter.parseAndFormatDate(attribute.value),
                                            viewType = 0
                                    )
                            )
                        } else {
                            data.add(
                                    EkoMemberContract.EkoMyAccountDetailsRecordData(
                                            tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                            title = dynamicAttributeHeader.name,
                                            dynamicAttributeCode = dynamicAttributeHeader.code,
                                            placeholder = view.context.getString(R.string.labels_preferences_dynamicAttribute_add, dynamicAttributeHeader.name),
                                            viewType = 1
                                    )
                            )
                        }
                    } else {
                        // Every other value type is shown exactly as stored, with a placeholder
                        // when the customer has no attribute of that code.
                        val attribute = customerDetails.attributes.find { it.code == dynamicAttributeHeader.code }
                        if (attribute != null) {
                            data.add(
                                    EkoMemberContract.EkoMyAccountDetailsRecordData(
                                            tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                            title = dynamicAttributeHeader.name,
                                            dynamicAttributeCode = dynamicAttributeHeader.code,
                                            value = attribute.value,
                                            viewType = 0
                                    )
                            )
                        } else {
                            data.add(
                                    EkoMemberContract.EkoMyAccountDetailsRecordData(
                                            tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE,
                                            title = dynamicAttributeHeader.name,
                                            dynamicAttributeCode = dynamicAttributeHeader.code,
                                            placeholder = view.context.getString(R.string.labels_preferences_dynamicAttribute_add, dynamicAttributeHeader.name),
                                            viewType = 1
                                    )
                            )
                        }
                    }
                } else {
                    // Non-editable rows carry the DYNAMIC_ATTRIBUTE_NONE_EDITABLE tag and
                    // noneEditable set to true. Because of that tag, actionClick ignores taps on
                    // them.
                    if (dynamicAttributeHeader.valueType == "B") {
                        val dynamicAttributeValue = customerDetails.attributes.find { it.code == dynamicAttributeHeader.code }

                        if (dynamicAttributeValue != null) {
                            // Only 1 and 0 produce a row here. Any other stored value adds
                            // nothing, and so does a missing attribute, since the lookup below
                            // uses the same code and finds none. The editable branch would show a
                            // placeholder in both cases.
                            when (dynamicAttributeValue.value) {
                                "1" -> {
                                    data.add(
                                            EkoMemberContract.EkoMyAccountDetailsRecordData(
                                                    tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE_NONE_EDITABLE,
                                                    title = dynamicAttributeHeader.name,
                                                    dynamicAttributeCode = dynamicAttributeHeader.code,
                                                    value = view.context.getString(R.string.labels_common_utils_boolean_true),
                                                    viewType = 0,
                                                    noneEditable = true
                                            )
                                    )
                                }
                                "0" -> {
                                    data.add(
                                            EkoMemberContract.EkoMyAccountDetailsRecordData(
                                                    tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE_NONE_EDITABLE,
                                                    title = dynamicAttributeHeader.name,
                                                    dynamicAttributeCode = dynamicAttributeHeader.code,
                                                    value = view.context.getString(R.string.labels_common_utils_boolean_false),
                                                    viewType = 0,
                                                    noneEditable = true
                                            )
                                    )
                                }
                            }
                        } else {
                            val attribute = customerDetails.attributes.find { it.code == dynamicAttributeHeader.code }

                            if (attribute != null) {
                                data.add(
                                        EkoMemberContract.EkoMyAccountDetailsRecordData(
                                                tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE_NONE_EDITABLE,
                                                title = dynamicAttributeHeader.name,
                                                dynamicAttributeCode = dynamicAttributeHeader.code,
                                                value = attribute.value,
                                                viewType = 0,
                                                noneEditable = true
                                        )
                                )
                            }
                        }
                    } else if (dynamicAttributeHeader.valueType == "D") {
                        // A non-editable date with no stored value is left out of the list rather
                        // than given a placeholder row.
                        val attribute = customerDetails.attributes.find { it.code == dynamicAttributeHeader.code }

                        if (attribute != null) {
                            data.add(
                                    EkoMemberContract.EkoMyAccountDetailsRecordData(
                                            tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE_NONE_EDITABLE,
                                            title = dynamicAttributeHeader.name,
                                            dynamicAttributeCode = dynamicAttributeHeader.code,
                                            value = dateFormatter.parseAndFormatDate(attribute.value),
                                            viewType = 0,
                                            noneEditable = true
                                    )
                            )
                        }
                    } else {
                        // Other non-editable types show the raw stored value, and a missing value
                        // adds no row.
                        val attribute = customerDetails.attributes.find { it.code == dynamicAttributeHeader.code }
                        if (attribute != null) {
                            data.add(
                                    EkoMemberContract.EkoMyAccountDetailsRecordData(
                                            tag = MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE_NONE_EDITABLE,
                                            title = dynamicAttributeHeader.name,
                                            dynamicAttributeCode = dynamicAttributeHeader.code,
                                            value = attribute.value,
                                            viewType = 0,
                                            noneEditable = true
                                    )
                            )
                        }
                    }
                }
            }
        }

        // A fresh list is built on every call, so a new state always gives rows that reflect only
        // that state.
        return data
    }

    /**
     * Only the DYNAMIC_ATTRIBUTE tag is handled. A null tag, the non-editable tag and any other
     * tag return without logging or navigating.
     */
    fun actionClick(myAccountDetailsRecordTag: MyAccountDetailsRecordTag?, dynamicAttributeCode: String?) {
        if (myAccountDetailsRecordTag == MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE) {
            // The event name is the simple name of the nested MyAccountScreen class joined to a
            // fixed suffix, giving MyAccountScreen.dynamicAttributeButton.
            analytics.logButtonClickEvent(ClmAnalyticsItemId.MyAccountScreen::class.simpleName + ".dynamicAttributeButton")
            // The attribute code goes to the router unchanged and may be null if the caller passes
            // none. The click is logged before navigation starts.
            router.nextScreen(dynamicAttributeCode)
        }
    }
}
