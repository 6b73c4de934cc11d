package com.talronor.clm.mobileapp.enrollment.presentation

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData

/** What the enrollment pages tell their screen: a tap on a field or button, Next, Enroll. */
interface OnEnrollClickListener {
    fun onViewClicked(id: String, enrollmentHelperList: List<EnrollRecordData>)
    fun onNextClicked()
    fun onEnrollClicked(enrollmentHelperList: List<EnrollRecordData>)
    fun addAsNextScreen(view: Pair<android.view.View, List<EnrollRecordData>>)
}
