/*
 * Wraps a status code, a message and an ArrayList of BlockedUserList entries, each with an id,
 * name, userName, display image and profile-verification flag.
 */
package com.app.maktoub.ui.model

import java.util.ArrayList

data class ResponseBlockedUser(
    val status: Int,
    val message: String,
    val data: ArrayList<BlockedUserList>
) {
    data class BlockedUserList(
        val _id: String,
        val name: String,
        val userName: String,
        val displayImage: String,
        val isProfileVerified: Boolean
    )
}
