/*
 * Holds a question string, a chatWithId string and a mutable ArrayList of option strings.
 */
package com.app.maktoub.ui.model

import java.util.ArrayList

data class QuestionModel(val question: String, val chatWithId: String, val options: ArrayList<String>)
