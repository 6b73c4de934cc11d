package com.talronor.clm.mobileapp.core.presentation

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** Marks the views of the app that render a view state; they can show short messages. */
interface BaseView {
    fun getContext(): Context

    fun showSnackbar(message: String, view: View) = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()

    fun showSnackbar(messageId: Int, view: View) = Snackbar.make(view, messageId, Snackbar.LENGTH_SHORT).show()

    fun showToast(message: String) = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
}
