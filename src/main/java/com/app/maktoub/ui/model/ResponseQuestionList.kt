/*
 * Nests question entries, each with its own option list; only the selection and answered fields
 * are var, so they can change after construction.
 */
package com.app.maktoub.ui.model

data class ResponseQuestionList(
    val status: Int,
    val message: String,
    val data: ArrayList<QuestionList>
) {
    data class QuestionList(
        val question: String,
        val optionData: ArrayList<OptionList>,
        var optionSelected: Int,
        var isQuestionAnswered:Boolean,
        var optionId:String,
        val _id: String,
    )

    /**
     * Each option keeps its own Boolean selection flag, while QuestionList stores optionSelected
     * as an Int.
     */
    data class OptionList(
        val option: String,
        val _id: String,
        var optionSelected: Boolean,
        var isQuestionAnswered:Boolean,
    )
}
