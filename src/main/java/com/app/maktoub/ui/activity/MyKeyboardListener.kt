package com.app.maktoub.ui.activity

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions

/**
 * Told by the emoji popup in ChatActivity when the soft keyboard opens or closes. The popup
 * already swaps its own icons (set with setIconsIds), so the chat screen has nothing more to do.
 */
class MyKeyboardListener : EmojIconActions.KeyboardListener {

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }
}
