package com.app.maktoub.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.maktoub.R
import com.app.maktoub.databinding.DialogNewQuestionBinding
import com.app.maktoub.utils.showToast

/**
 * First step of a new chat question: the user types the question, and the listener receives the
 * text (ChatActivity then opens CreateAnswerDialog for the four options, which sends
 * createQuestion). Nothing is sent from here.
 */
class CreateNewQuestionDialog(private val listener: QuestionListener? = null) : DialogFragment() {

    private lateinit var binding: DialogNewQuestionBinding

    interface QuestionListener {
        fun onQuestion(question: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNewQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One brought back by the fragment manager after a recreation has no listener, so it closes.
        if (listener == null) return dismiss()

        // Full width, height wrapped to the content, transparent so the card's own shape shows.
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.buttonView.btnSubmit.text = getString(R.string.next)
        binding.buttonView.btnSubmit.setOnClickListener {
            val question = binding.edtQuestion.text.toString().trim()
            if (question.isEmpty()) {
                showToast(getString(R.string.error_type_question), context)
            } else {
                listener?.onQuestion(question)
                dismiss()
            }
        }
    }
}
