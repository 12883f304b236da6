/*
 * Shows a centered dialog that loads questions through ChatViewModel and presents them as a stack
 * of cards, with one answer submitted per card. onViewCreated sizes the window and calls
 * initViewModel, which requests the questions and observes both the question list and the answer
 * results. A non-empty list is handed to setAdapter, which builds the card stack and wires the
 * submit button. The submit handler reads the card at currentPosition, which onCardAppeared keeps
 * current, sends its chosen option, and then moves to the next card or closes on the last one.
 * Once the server confirms an answer, questionId is passed to the onQuestionSubmit listener.
 */
package com.app.maktoub.ui.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.app.maktoub.R
import com.app.maktoub.network.response.Resource
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.QuestionListAdapter
import com.app.maktoub.ui.listener.QuestionAnswerListener
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseQuestionList
import com.app.maktoub.ui.viewmodel.ChatViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.showToast
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import java.util.Collections
import java.util.HashMap

class QuestionListDialog(private val listener: onQuestionSubmit? = null) : DialogFragment(),
    CardStackListener {
    lateinit var viewModel: ChatViewModel
    /**
     * Index of the card on screen, set by onCardAppeared; it starts at 0, so a submit before any
     * card has appeared reads the first item.
     */
    private var currentPosition: Int = 0
    /**
     * Id of the question most recently sent; the submit-success observer reads it, so if two
     * answers are pending, both successes report the later id.
     */
    private var questionId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_question_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        return super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One brought back by the fragment manager after a recreation has no listener, so it closes.
        if (listener == null) return dismiss()

        val metrics = DisplayMetrics()
        val size = Point()
        val display = dialog!!.window?.windowManager!!.defaultDisplay
        display.getSize(size)

        val width = size.x
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        dialog!!.window!!.setGravity(Gravity.CENTER)
        // Width is 90% of the display, e.g. 1080 px gives 972 px; the height fills the screen.
        dialog!!.window!!.setLayout(((1 * width) * 0.9).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initViewModel()
    }

    private fun initViewModel() {
        val hostActivity = requireActivity()
        // NewInstanceFactory builds a fresh ChatViewModel on each call, so the instance is not
        // kept across recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ChatViewModel::class.java)
        viewModel.getQuestions()
        // Both observers use the activity as lifecycle owner, so they stay registered while the
        // activity lives, even after this dialog is dismissed.
        viewModel.observeQuestionList()
            .observe(requireActivity(), Observer<Resource<ResponseQuestionList>> { resource ->
                when (resource?.status) {

                    Status.SUCCESS -> {
                        ProgressDialogUtils.hideProgress()
                        // An empty question list closes the dialog and shows a toast instead of
                        // building cards.
                        if (resource.data?.data!!.isEmpty()) {

                            dismiss()
                            getString(R.string.error_no_question).showToast(requireContext())
                        } else {
                            setAdapter(resource.data!!.data)
                            // The submit button is shown only once there are cards to answer.
                            requireView().findViewById<TextView>(R.id.btn_submit).visibility =
                                View.VISIBLE
                        }
                    }
                    Status.ERROR -> {
                        ProgressDialogUtils.hideProgress()
                        ErrorUtil.handlerGeneralError(hostActivity, resource.errorValue!!)
                    }
                    Status.LOADING -> {
                        ProgressDialogUtils.showProgress(hostActivity, false)
                    }
                    else -> {
                    }
                }
            })

        viewModel.observeSubmitAnswer()
            .observe(requireActivity(), Observer<Resource<ResponseMobileCheck>> { resource ->
                when (resource?.status) {

                    Status.SUCCESS -> {
                        ProgressDialogUtils.hideProgress()
                        listener?.submitQuestion(questionId)
                    }
                    Status.ERROR -> {
                        ProgressDialogUtils.hideProgress()
                        ErrorUtil.handlerGeneralError(hostActivity, resource.errorValue!!)
                    }
                    Status.LOADING -> {
                        ProgressDialogUtils.showProgress(hostActivity, false)
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Builds a card-stack layout manager and adapter over list and binds the submit click handler
     * to that same list; shuffle calls it again, which replaces all three.
     */
    internal fun setAdapter(list: ArrayList<ResponseQuestionList.QuestionList>) {
        val layoutManager = CardStackLayoutManager(requireContext(), this)

        layoutManager.apply {
            setStackFrom(StackFrom.Bottom)
            // Every card is kept in the visible stack, e.g. 5 questions give 5 stacked cards.
            setVisibleCount(list.size)
            setTranslationInterval(8.0f)
            setScaleInterval(0.95f)
            setSwipeThreshold(0.3f)
            setMaxDegree(20.0f)
            setDirections(Direction.HORIZONTAL)
            // Drag scrolling is off in both directions, so cards change only through the
            // smoothScrollToPosition calls below.
            setCanScrollHorizontal(false)
            setCanScrollVertical(false)
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(LinearInterpolator())
        }
        requireView().findViewById<CardStackView>(R.id.rvQuestion).layoutManager = layoutManager
        val itemAnimator =
            requireView().findViewById<CardStackView>(R.id.rvQuestion).itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            // Disables the change animation that DefaultItemAnimator would play when an item is
            // updated.
            itemAnimator.supportsChangeAnimations = false
        }

        val adapter = QuestionListAdapter(list, object : QuestionAnswerListener {
            override fun onAnswered(position: Int, data: ResponseQuestionList.QuestionList) {
                // Writes the answered item back into the shared list, where the submit handler
                // reads its optionId.
                list[position] = data
            }

            override fun toNextQuestion(position: Int) {
                requireView().findViewById<CardStackView>(R.id.rvQuestion)
                    .smoothScrollToPosition(position + 1)
            }

            override fun toPreviousQuestion(position: Int) {
                requireView().findViewById<CardStackView>(R.id.rvQuestion)
                    .smoothScrollToPosition(position - 1)
            }

            override fun shuffle() {
                // Reorders the list in place, then rebuilds the stack so the new order is shown.
                Collections.shuffle(list)
                setAdapter(list)
            }
        })

        requireView().findViewById<CardStackView>(R.id.rvQuestion).adapter = adapter

        requireView().findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            // A null or empty optionId means no option was picked, which leads to the toast in the
            // else branch.
            if (list[currentPosition].optionId != null && list[currentPosition].optionId != "") {
                // An answered card is never submitted again; it is skipped forward, or closes the
                // dialog when it is the last card.
                if (list[currentPosition].isQuestionAnswered) {
                    if (currentPosition == list.size - 1) {
                        dismissAllowingStateLoss()
                    } else {
                        requireView().findViewById<CardStackView>(R.id.rvQuestion)
                            .smoothScrollToPosition(currentPosition + 1)
                    }
                } else {
                    adapter.notifyData(currentPosition)
                    // Request body for answerQuestion: the chosen option id and the question id.
                    val map: HashMap<String, String> = HashMap()
                    map["answerId"] = list[currentPosition].optionId!!
                    map["questionId"] = list[currentPosition]._id

                    questionId = list[currentPosition]._id /// passed to the listener once the answer is submitted

                    viewModel.answerQuestion(map)
                    // Closing on the last card happens before the answer result arrives; the
                    // activity-bound observer still receives it and notifies the listener.
                    if (currentPosition == list.size - 1) {
                        dismissAllowingStateLoss()
                    } else {
                        requireView().findViewById<CardStackView>(R.id.rvQuestion)
                            .smoothScrollToPosition(currentPosition + 1)

                    }

                }
            } else {
                getString(R.string.error_select_one_option).showToast(requireContext())
            }
        }
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {
    }

    override fun onCardSwiped(direction: Direction?) {

    }

    override fun onCardRewound() {
    }

    override fun onCardCanceled() {
    }

    /**
     * The only callback that acts: it records which card is now on top for the submit handler.
     */
    override fun onCardAppeared(view: View?, position: Int) {
        currentPosition = position
    }

    override fun onCardDisappeared(view: View?, position: Int) {
    }

    /**
     * Callback receiving the id of each question whose answer the server accepted.
     */
    interface onQuestionSubmit {
        fun submitQuestion(questionId: String)
    }
}
