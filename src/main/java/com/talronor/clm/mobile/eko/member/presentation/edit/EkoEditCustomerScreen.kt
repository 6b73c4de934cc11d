/*
 * This view builds its form once, from the first state that carries a customer. render picks the
 * fields for the route read from the presenter's view model, adds them to contentLayout followed
 * by a Send button, and returns early on every later call. Each field's listener writes straight
 * into that state's customer object, and Send only calls sendPressed with no arguments.
 */
package com.talronor.clm.mobile.eko.member.presentation.edit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.EditBirthdayEkoBinding
import com.talronor.clm.mobile.eko.databinding.EditChangeEmailEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenEditAccountEkoBinding
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.model.CustomerAttribute
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import java.util.Calendar

/**
 * Edits one field of the customer, named by the view model's route: the fields of that route are put
 * in contentLayout once the customer is there, each writing into the state's customer as it changes;
 * Send hands the customer to the presenter.
 */
class EkoEditCustomerScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EkoMemberContract.EkoEditCustomerView {

    /** A field's value as the customer holds it, and its change (a title's code, a text). */
    interface TextListener {
        fun getValue(): String
        fun setValue(code: String)
    }

    companion object {
        val ENTRY = com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint(R.layout.screen_edit_account_eko)
    }

    private lateinit var binding: ScreenEditAccountEkoBinding
    override lateinit var presenter: EkoMemberContract.EkoEditCustomerPresenter
    /**
     * Lazy, so the injector is asked only when a birthday is shown or changed; the tag selects the
     * profile formatter.
     */
    private val dateFormatter: ClmDateFormatter by lazy { injector(context).instance<ClmDateFormatter>(tag = "profileDateFormatter") }
    /**
     * This is non-null once the form is built, and it is the guard that keeps later renders from
     * adding the fields a second time.
     */
    private var route: String? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenEditAccountEkoBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = context.injector()
            .with(Pair<EkoMemberContract.EkoEditCustomerView, Fragment>(this, fragment))
            .instance()
        binding.toolbar.getBack().setOnClickListener { presenter.previousScreen() }
    }

    override fun render(state: MemberContract.EditCustomerViewState) {
        // States without a customer are ignored, so nothing is built until one arrives.
        val customer = state.customerDetails ?: return
        if (route != null) return
        // orEmpty keeps route non-null even when the cast or the view model yields nothing. The
        // guard above still holds in that case, and the else branch then runs with an empty code.
        route = (presenter as? EkoEditCustomerPresenter)?.viewModel?.route.orEmpty()
        val content = binding.contentLayout
        when (route) {
            "FULL_NAME" -> {
                title(R.string.labels_my_account_full_name)
                text(R.string.labels_my_account_first_name, customer.firstName) { customer.firstName = it }
                text(R.string.labels_my_account_last_name, customer.lastName) { customer.lastName = it }
            }
            "EMAIL" -> {
                title(R.string.labels_my_account_email)
                EditChangeEmailEkoBinding.inflate(LayoutInflater.from(context), content, true).apply {
                    // The current email is shown read-only and only the new-email field writes
                    // back. If the customer has no address, the safe call skips the write.
                    currentEmailEditText.setValue(customer.address?.email.orEmpty())
                    currentEmailEditText.editText.isEnabled = false
                    watch(newEmailEditText) { customer.address?.email = it }
                }
            }
            "MOBILE_PHONE_NUMBER", "MOBILE_PHONE_NUMBER_WITH_PREFIX" -> {
                title(R.string.labels_my_account_phone_number)
                // Both phone routes share one field that uses the phone input type. As with email,
                // a missing address drops the edit.
                text(R.string.labels_my_account_phone_number, customer.address?.mobile, InputType.TYPE_CLASS_PHONE) { customer.address?.mobile = it }
            }
            "BIRTH_DATE" -> {
                title(R.string.labels_my_account_birthday)
                EditBirthdayEkoBinding.inflate(LayoutInflater.from(context), content, true).apply {
                    // A stored date is shown in its formatted form; an empty or missing date shows
                    // as empty and is not parsed.
                    birthdayEditText.setValue(customer.birthDate?.takeIf { it.isNotEmpty() }?.let { dateFormatter.parseAndFormatDate(it) }.orEmpty())
                    birthdayEditText.editText.isEnabled = false
                    birthdayDatePicker.maxDate = System.currentTimeMillis()
                    // Calendar keeps the current time of day, so millis is the picked date at the
                    // present hour. The customer receives the serialized form and the field
                    // receives the display form.
                    birthdayDatePicker.setOnDateChangedListener { _, year, month, day ->
                        val millis = Calendar.getInstance().apply { set(year, month, day) }.timeInMillis
                        customer.birthDate = dateFormatter.parseAndSerializeDate(millis)
                        birthdayEditText.setValue(dateFormatter.parseAndFormatDate(millis))
                    }
                    birthdayClearButton.setText(R.string.labels_my_account_clear_birthday_dialog_positive_label)
                    // Clear only empties the visible field, and only once the dialog calls back;
                    // customer.birthDate is not changed here.
                    birthdayClearButton.setOnClickListener { presenter.showClearBirthdayDialog { birthdayEditText.setValue("") } }
                }
            }
            "SALUTATION" -> {
                title(R.string.labels_my_account_salutation)
                val listener = EkoEditCustomerScreenRender9(state)
                content.addView(RadioGroup(context).apply {
                    state.titlesList.forEachIndexed { index, title ->
                        addView(RadioButton(context).apply {
                            // Ids start at 1 so each button in the group gets a distinct positive
                            // id.
                            id = index + 1
                            text = title.value
                            // The title whose code matches the stored one starts checked, and
                            // checking another title stores that title's code.
                            isChecked = title.code == listener.getValue()
                            setOnCheckedChangeListener { _, checked -> if (checked) listener.setValue(title.code) }
                        })
                    }
                })
            }
            "GENDER" -> {
                title(R.string.labels_my_account_gender)
                text(R.string.labels_my_account_gender, customer.gender) { customer.gender = it }
            }
            else -> {
                // A dynamic attribute: its value by the route's code.
                binding.toolbar.setTitle(route.orEmpty())
                // The attribute whose code equals the route is edited in place. If there is none,
                // a new one with that code is first appended to the customer's attribute list.
                val attribute = customer.attributes.firstOrNull { it.code == route }
                    ?: CustomerAttribute(route.orEmpty()).also { customer.attributes.add(it) }
                // The field has no label because the toolbar already shows the code.
                text(null, attribute.value) { attribute.value = it }
            }
        }
        content.addView(CLMButton(context).apply {
            setText(R.string.labels_my_account_edit_send)
            setOnClickListener { presenter.sendPressed() }
        })
    }

    private fun title(title: Int) {
        binding.toolbar.setTitle(title)
        // Named routes hide the description; the dynamic-attribute branch does not call this
        // method, so the description stays visible there.
        binding.description.visibility = View.GONE
    }

    private fun text(label: Int?, value: String?, inputType: Int = InputType.TYPE_CLASS_TEXT, onChange: (String) -> Unit) {
        val field = EkoEditText(context)
        label?.let { field.renderTitle(it) }
        field.setInputType(inputType)
        // The starting value is set before watch is attached, so it is not written back into the
        // customer.
        field.setValue(value.orEmpty())
        watch(field, onChange)
        binding.contentLayout.addView(field)
    }

    private fun watch(field: EkoEditText, onChange: (String) -> Unit) {
        field.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit passes the whole text, so the customer holds the field's complete current
            // content.
            override fun afterTextChanged(s: Editable?) = onChange(s.toString())
        })
    }
}
