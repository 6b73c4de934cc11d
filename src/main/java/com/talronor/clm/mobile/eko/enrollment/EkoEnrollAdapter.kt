/*
 * A ViewPager adapter over page views that are already built. Each page is paired with its list of
 * records at the same index. Adding a page binds each record to the view whose R.id field has the
 * record's id as its name, found by reflection. Listeners on those views write user input back
 * into the record and notify valueListener or switchListener. A button first validates its own
 * page. It then hands either every record to onEnrollClicked, or its page's records to
 * onViewClicked, which may be followed by onNextClicked. setAdapterData and setValueForEditText
 * push outside values into the records and views.
 */
package com.talronor.clm.mobile.eko.enrollment

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoPasswordView
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType
import com.talronor.clm.mobileapp.enrollment.presentation.OnEnrollClickListener
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The enrollment pages: each page is a view holding one view per record, found by the record's id.
 * Typed values, picks and switches are written into the records; Next checks the page's required
 * fields and patterns (showing the record's hint as the error) before the presenter hears of it,
 * and moves on itself when the presenter did not; Enroll hands over every page's records.
 */
class EkoEnrollAdapter(
    private val context: Context,
    private val clickListener: OnEnrollClickListener,
    private val switchListener: OnEnrollSwitchListener,
    private val valueListener: OnEnrollValueChangedListener
) : PagerAdapter() {

    /**
     * pages and records stay parallel: records[i] belongs to pages[i], because addView and
     * addViewHashMap are the only places that change them, and they change both lists together.
     */
    private val pages = arrayListOf<View>()
    private val records = arrayListOf<List<EnrollRecordData>>()
    private var pager: ViewPager? = null

    /**
     * Callers get the live list itself, so any change they make to it changes the adapter's
     * records.
     */
    val adapterData: ArrayList<List<EnrollRecordData>> get() = records

    override fun getCount() = pages.size

    /**
     * The page views serve as the pager's item keys, because instantiateItem returns the page
     * itself.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    /**
     * A page that is no longer held gives POSITION_NONE, so the pager drops it. A held page
     * reports its current index, which moves when pages are inserted before it.
     */
    override fun getItemPosition(item: Any) = pages.indexOf(item).takeIf { it >= 0 } ?: POSITION_NONE

    /**
     * The pager is kept so that onButton can compare its currentItem. A view can have only one
     * parent, so the page is detached first; otherwise addView throws IllegalStateException.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        pager = container as? ViewPager
        val page = pages[position]
        (page.parent as? ViewGroup)?.removeView(page)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * Replaces every page in the map's insertion order, appending each one and binding its
     * records.
     */
    fun addViewHashMap(steps: LinkedHashMap<View, List<EnrollRecordData>>) {
        pages.clear()
        records.clear()
        steps.forEach { (page, pageRecords) -> addView(page, pages.size, pageRecords) }
    }

    fun addView(page: View, position: Int, pageRecords: List<EnrollRecordData>) {
        // The position is clamped to the valid range. With 2 pages, 5 becomes 2 (append) and -1
        // becomes 0.
        val at = position.coerceIn(0, pages.size)
        pages.add(at, page)
        records.add(at, pageRecords)
        // Records whose id names no view on this page get no listeners (see bind).
        pageRecords.forEach { bind(page, it, pageRecords) }
    }

    /** Takes the values of [data] (records matched by id and parent) and shows them. */
    fun setAdapterData(data: ArrayList<List<EnrollRecordData>>) {
        // Matching searches all pages together. Among entries with the same id and parent the
        // first one wins, and entries with a null value change nothing.
        val held = data.flatten()
        records.forEachIndexed { position, pageRecords ->
            pageRecords.forEach { record ->
                held.find { it.id == record.id && it.parent == record.parent }?.value?.let { value ->
                    record.value = value
                    show(pages[position].findViewById(viewId(record.id)), record)
                }
            }
        }
    }

    /**
     * The given position is searched first, then every page in order. For position 2 that is pages
     * 2, 0, 1, 2 and so on. An invalid position is skipped, and the first view found is returned.
     */
    fun getViewById(id: String, position: Int): View? =
        (listOf(position) + pages.indices).mapNotNull { pages.getOrNull(it)?.findViewById<View>(viewId(id)) }.firstOrNull()

    /**
     * Only the record on the given page is updated, but the view may be found on another page.
     */
    fun setValueForEditText(id: String, position: Int, value: String) {
        records.getOrNull(position)?.find { it.id == id }?.value = value
        (getViewById(id, position) as? EkoEditText)?.setValue(value)
    }

    /**
     * Maps a record id to the R.id field of the same name. An unknown name gives NO_ID, for which
     * findViewById returns null.
     */
    private fun viewId(id: String): Int = try {
        R.id::class.java.getField(id).getInt(null)
    } catch (e: ReflectiveOperationException) {
        View.NO_ID
    }

    private fun bind(page: View, record: EnrollRecordData, pageRecords: List<EnrollRecordData>) {
        val view = page.findViewById<View>(viewId(record.id)) ?: return
        view.isEnabled = record.enabled
        show(view, record)
        when (view) {
            is EkoEditText -> {
                // The record's hint doubles as the error text, falling back to the generic
                // required message.
                view.setErrorText(record.hint ?: context.getString(R.string.labels_validation_required))
                when (record.fieldType) {
                    EnrollRecordType.ACCOUNT_PASSWORD -> view.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    EnrollRecordType.ACCOUNT_DETAIL_NUMBER -> view.setInputType(InputType.TYPE_CLASS_NUMBER)
                    else -> Unit
                }
                // Only PasswordPolicy entries of the record's list become password rules.
                if (view is EkoPasswordView) view.setPolicies(record.list.orEmpty().filterIsInstance<PasswordPolicy>())
                // These two fields get a scan icon. Its click is reported with the id plus
                // "Drawable", so identifierNo becomes identifierNoDrawable.
                if (record.id == "identifierNo" || record.id == "externalCardNumber") {
                    view.setInputIcon(ContextCompat.getDrawable(context, R.drawable.ic_enroll_scan))
                    view.setOnIconClick { clickListener.onViewClicked(record.id + "Drawable", pageRecords) }
                }
                // Every edit stores the text in the record and reports it, with a null value
                // reported as "".
                view.editText.addTextChangedListener(object : android.text.TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: android.text.Editable?) {
                        record.value = s.toString()
                        valueListener.onValueChanged(record.id, record.value.orEmpty())
                    }
                })
            }
            is CLMSpinnerView -> {
                record.label?.let { view.setText(it) }
                // A selection stores the code rather than the name and hides any error that
                // validate showed.
                view.setOnCLMSpinnerDialogListener(object : CLMSpinnerDialog.OnCLMSpinnerDialogListener {
                    override fun onItemSelected(selectedItemCode: String, selectedItemName: String, selectedItemImage: String?) {
                        record.value = selectedItemCode
                        view.getClmErrorText().visibility = View.GONE
                        valueListener.onValueChanged(record.id, selectedItemCode)
                    }
                })
                // Date records open the picker here. Every other spinner only reports the click.
                view.setOnClickListener {
                    if (record.fieldType == EnrollRecordType.DATA_PICKER) pickDate(view, record)
                    else clickListener.onViewClicked(record.id, pageRecords)
                }
            }
            is CLMSwitch -> view.setOnCheckedChangeListener { _, checked ->
                record.value = checked.toString()
                switchListener.onViewSwitched(record.id, checked)
            }
            is CLMCheckBox -> view.checkbox.setOnCheckedChangeListener { _, checked ->
                record.value = checked.toString()
                switchListener.onViewSwitched(record.id, checked)
            }
            is CLMButton -> view.setOnClickListener { onButton(record.id, pages.indexOf(page), pageRecords) }
            is CLMLabel -> view.setOnClickListener { clickListener.onViewClicked(record.id, pageRecords) }
        }
    }

    /**
     * Copies a record's value or label into its view. A null view changes nothing, and a null
     * value makes a switch or checkbox unchecked.
     */
    private fun show(view: View?, record: EnrollRecordData) {
        when (view) {
            is EkoEditText -> record.value?.let { if (it != view.editText.text.toString()) view.setValue(it) }
            is CLMSwitch -> view.isChecked = record.value.toBoolean()
            is CLMCheckBox -> view.checkbox.isChecked = record.value.toBoolean()
            is CLMButton -> record.label?.let { view.text = it }
            is CLMLabel -> record.label?.let { view.text = it }
        }
    }

    private fun pickDate(view: CLMSpinnerView, record: EnrollRecordData) {
        // The latest date that can be picked is today minus minAge years, for example today minus
        // 18 years when minAge is 18. The picker opens on that date and cannot go beyond it.
        val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -(record.minAge ?: 0)) }
        DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis
            view.onItemSelected(picked.toString(), DateFormat.getDateInstance().format(Date(picked)), null)
        }, latest.get(Calendar.YEAR), latest.get(Calendar.MONTH), latest.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = latest.timeInMillis
        }.show()
    }

    private fun onButton(id: String, position: Int, pageRecords: List<EnrollRecordData>) {
        // An invalid page stops both enrolling and moving on.
        if (!validate(position)) return
        if (id == EnrollContract.BUTTON_ENROLL_ID) {
            // Records from all pages, with equal duplicates removed by equals.
            clickListener.onEnrollClicked(records.flatten().distinct())
            return
        }
        clickListener.onViewClicked(id, pageRecords)
        // The mobile page moves on once the number is checked; the others move on here unless the
        // presenter already did.
        if (id == EnrollContract.BUTTON_NEXT_ID && pageRecords.none { it.id == "mobile" } && pager?.currentItem == position) {
            clickListener.onNextClicked()
        }
    }

    /** Marks and counts the page's fields that are missing or do not match; true when none. */
    private fun validate(position: Int): Boolean = records[position].map { record ->
        val view = pages[position].findViewById<View>(viewId(record.id))
        // A null value is treated as empty.
        val value = record.value.orEmpty()
        val valid = when (record.fieldType) {
            /**
             * A required switch or checkbox must hold "true".
             */
            EnrollRecordType.SWITCH, EnrollRecordType.CHECK -> !record.required || value.toBoolean()
            /**
             * An empty optional date passes. Any other value must parse as milliseconds and pass
             * oldEnough, so text that is not a number fails.
             */
            EnrollRecordType.DATA_PICKER -> (!record.required && value.isEmpty()) || oldEnough(value.toLongOrNull(), record.minAge)
            EnrollRecordType.DIALOG_SPINNER -> !record.required || value.isNotEmpty()
            EnrollRecordType.LABEL, EnrollRecordType.BUTTON -> true
            else -> if (value.isEmpty()) !record.required
                else record.regex?.matches(value) != false && (view as? EkoPasswordView)?.meetsPolicies() != false
        }
        if (!valid) when (view) {
            is EkoEditText -> view.setState(EkoEditText.ViewState.ERROR)
            is CLMSpinnerView -> view.getClmErrorText().apply {
                // The age message appears when a date was picked but is too recent. A missing date
                // gets the required message.
                text = context.getString(R.string.labels_enroll_step2_birthdate_info, (record.minAge ?: 18).toString())
                    .takeIf { record.fieldType == EnrollRecordType.DATA_PICKER && value.isNotEmpty() }
                    ?: context.getString(R.string.labels_validation_required)
                visibility = View.VISIBLE
            }
            is CLMCheckBox -> view.checkbox.error = context.getString(R.string.labels_validation_required)
            is CLMSwitch -> view.getClmSwitchText().error = context.getString(R.string.labels_validation_required)
        }
        // Every field is mapped before all runs, so each invalid field on the page gets marked,
        // not just the first.
        valid
    }.all { it }

    private fun oldEnough(birthDate: Long?, minAge: Int?): Boolean {
        // A missing or unparsed birth date is never old enough.
        birthDate ?: return false
        val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -(minAge ?: 0)) }
        // With minAge 18, a birth date at or before this moment minus 18 years passes, and one a
        // day later fails.
        return birthDate <= latest.timeInMillis
    }
}
