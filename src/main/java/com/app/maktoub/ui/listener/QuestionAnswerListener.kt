/*
 * Callbacks for moving between questions by position, recording an answer with its question data,
 * and shuffling the questions.
 */
package com.app.maktoub.ui.listener

import com.app.maktoub.ui.model.ResponseQuestionList

interface QuestionAnswerListener {
    fun toPreviousQuestion(position: Int)
    fun toNextQuestion(position: Int)
    fun onAnswered(
            position: Int,
            data: ResponseQuestionList.QuestionList
    )
    fun shuffle()
}
