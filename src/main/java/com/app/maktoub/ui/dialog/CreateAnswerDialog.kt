/*
 * Shows a centred dialog where the user writes four answer options for a question passed in
 * through the arguments. The user then submits them as a QuestionModel through a ChatViewModel. On
 * a submit tap the fields are checked, a progress indicator is shown, and the view model is
 * called. The view model's observed result then hides the progress and either closes the dialog or
 * reports the error. initClick and initViewModel both run after the view exists, and the view
 * model is assigned before any tap can use it.
 */
package com.app.maktoub.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.model.QuestionModel
import com.app.maktoub.ui.viewmodel.ChatViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.showToast

class CreateAnswerDialog : DialogFragment() {

    lateinit var viewModel: ChatViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_create_answer, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        // dialog and its window exist by the time the view is created. The dialog is centred,
        // fills the screen width, wraps its height, and gets a transparent background so only the
        // layout's own drawing shows.
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The question comes from the "question_type" argument, or is empty if that argument is
        // missing, which then fails the first check on submit.
        requireView().findViewById<AppCompatTextView>(R.id.edtQuestion).text = arguments?.getString("question_type") ?: ""
        requireView().findViewById<Button>(R.id.btn_submit).text = getString(R.string.btn_submit_question)

        initClick()
        initViewModel()
    }

    private fun initViewModel()
    {
        // Creating the view model straight from the factory builds a new instance each time the
        // view is created, and it is not kept in a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ChatViewModel::class.java)

        // The observer is tied to the view's lifecycle. Each emission first hides the progress,
        // and LOADING shows it again.
        viewModel.observeNeQuestion().observe(viewLifecycleOwner) {
            ProgressDialogUtils.hideProgress()
            when (it.status) {
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    showToast(it.data?.message, context)
                    dismiss()
                }
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(context, false)
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    // An ERROR result must carry errorValue, or this throws.
                    ErrorUtil.handlerGeneralError(context, it.errorValue!!)
                }
            }
        }
    }

    private fun initClick()
    {
        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener {
            val question = requireView().findViewById<AppCompatTextView>(R.id.edtQuestion).text.toString()
            val optionA = requireView().findViewById<AppCompatEditText>(R.id.edtOptionA).text.toString()
            val optionB = requireView().findViewById<AppCompatEditText>(R.id.edtOptionB).text.toString()
            val optionC = requireView().findViewById<AppCompatEditText>(R.id.edtOptionC).text.toString()
            val optionD = requireView().findViewById<AppCompatEditText>(R.id.edtOptionD).text.toString()
            // Fields are checked in order, and only the first empty one is reported. For example,
            // with the question filled and options A and B both empty, only the option A message
            // appears.
            when {
                question.isEmpty() -> {
                    showToast(getString(R.string.error_type_question), context)
                }
                optionA.isEmpty() -> {
                    showToast(getString(R.string.error_optiona), context)
                }
                optionB.isEmpty() -> {
                    showToast(getString(R.string.error_option_b), context)
                }
                optionC.isEmpty() -> {
                    showToast(getString(R.string.error_option_c), context)
                }
                optionD.isEmpty() -> {
                    showToast(getString(R.string.error_option_d), context)
                }
                else -> {
                    // Progress is shown at once, before any LOADING emission arrives.
                    ProgressDialogUtils.showProgress(requireContext(), false)
                    // Options keep the order A, B, C, D.
                    val optionsList = arrayListOf(optionA, optionB, optionC, optionD)

                    // A missing "receiver_id" argument is sent as an empty id.
                    val receiverId = arguments?.getString("receiver_id") ?: ""

                    val questionModel = QuestionModel(question, receiverId, optionsList)

                    viewModel.submitQuestion(questionModel)
                }
            }
        }
    }
}
