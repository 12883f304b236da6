/*
 * Callback that passes on the code of the language a user selected.
 */
package com.app.maktoub.ui.listener

interface LanguageListener {
    fun onLanguageSelected(code: String)
}
