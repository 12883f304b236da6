package com.app.maktoub.ui.model

/**
 * The body of a terms or privacy reply: the page text that WebServiceActivity shows.
 */
data class Policy(val description: String)
