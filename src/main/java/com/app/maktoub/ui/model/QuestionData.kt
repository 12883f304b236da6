/*
 * Pairs a question's text with its ArrayList of OptionsData entries.
 */
package com.app.maktoub.ui.model

import java.util.ArrayList

data class QuestionData(
    val question: String,
    val optionData: ArrayList<OptionsData>
)
