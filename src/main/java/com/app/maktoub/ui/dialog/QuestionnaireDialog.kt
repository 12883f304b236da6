/*
 * Bottom sheet that lets the user choose between two options, a new question or selecting a
 * question, and reports the choice to a QuestionnaireListener. Back presses and outside touches do
 * nothing, so the sheet closes only through the cancel icon or the submit button. Tapping either
 * card highlights it, clears the other one and sets isNewQuestion. Submit closes the sheet and
 * calls the listener method that matches that flag.
 */
package com.app.maktoub.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.maktoub.R
import com.app.maktoub.ui.listener.QuestionnaireListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class QuestionnaireDialog : BottomSheetDialog {

    /**
     * Starts as false, so submitting without tapping either card calls selectQuestion.
     */
    private var isNewQuestion: Boolean = false
    private val listner: QuestionnaireListener

    constructor(context: Context, listner: QuestionnaireListener) : super(
        context,
        R.style.Theme_Dialog
    ) {
        this.listner = listner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_questionnaire)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        // Together with the line above, this leaves the cancel icon and submit as the only ways to
        // close the sheet.
        setCancelable(false)

        // Closes the sheet without calling the listener.
        findViewById<AppCompatImageView>(R.id.imgCancel)!!.setOnClickListener {
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.cvNewQuestion)!!.setOnClickListener {
            // The two click handlers set opposite states on both cards, so exactly one card shows
            // as selected after any tap.
            findViewById<ConstraintLayout>(R.id.cvNewQuestion)!!.background = context.resources.getDrawable(R.drawable.bg_question_selected)
            findViewById<AppCompatImageView>(R.id.imgNewQuestion)!!.setImageResource(R.drawable.ic_question_checked)

            findViewById<ConstraintLayout>(R.id.cvSelectQuestion)!!.background = context.resources.getDrawable(R.drawable.bg_question_unselected)
            findViewById<AppCompatImageView>(R.id.imgSelectQuestion)!!.setImageResource(R.drawable.ic_question_unchecked)

            isNewQuestion = true
        }

        findViewById<ConstraintLayout>(R.id.cvSelectQuestion)!!.setOnClickListener {
            findViewById<ConstraintLayout>(R.id.cvNewQuestion)!!.background = context.resources.getDrawable(R.drawable.bg_question_unselected)
            findViewById<AppCompatImageView>(R.id.imgNewQuestion)!!.setImageResource(R.drawable.ic_question_unchecked)

            findViewById<ConstraintLayout>(R.id.cvSelectQuestion)!!.background = context.resources.getDrawable(R.drawable.bg_question_selected)
            findViewById<AppCompatImageView>(R.id.imgSelectQuestion)!!.setImageResource(R.drawable.ic_question_checked)

            isNewQuestion = false
        }

        findViewById<Button>(R.id.btn_submit)!!.text = context.getString(R.string.btn_send_now)
        findViewById<Button>(R.id.btn_submit)!!.setOnClickListener {
            // The sheet is dismissed before the listener runs, so any screen the listener opens
            // appears without the sheet over it.
            dismiss()
            if (isNewQuestion) {
                listner.newQuestion()
            } else {
                listner.selectQuestion()
            }
        }
    }

}
