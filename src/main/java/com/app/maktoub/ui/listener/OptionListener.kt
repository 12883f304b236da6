/*
 * Callback that passes on the id of the option a user selected.
 */
package com.app.maktoub.ui.listener

interface OptionListener {
    fun optionSelected(id: String)
}
