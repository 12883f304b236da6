package com.app.maktoub.helper.facebook

/**
 * All parameters are non-null Strings, so an implementation never receives null for a missing
 * field.
 */
interface OnFacebookLoginListener {
    /**
     * Called when the Facebook login was a success.
     *
     * @param name     The name of the logged-in user.
     * @param email    The email of the logged-in user.
     * @param id       The Facebook ID of the logged-in user.
     * @param imageUrl The picture URL of the logged-in user.
     * @param gender   The gender of the logged-in user.
     */
    fun onFacebookLogin(
        name: String, email: String,
        id: String, imageUrl: String, gender: String
    )

    /**
     * Called when the Facebook login could not be done because an error occurred.
     *
     * @param message The error message.
     */
    fun onFacebookError(message: String)
}
