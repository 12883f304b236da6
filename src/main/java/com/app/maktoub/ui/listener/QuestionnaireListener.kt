/*
 * Callbacks with no arguments for selecting an existing question or starting a new one.
 */
package com.app.maktoub.ui.listener

interface QuestionnaireListener {
    fun selectQuestion()
    fun newQuestion()
}
