/*
 * Holds one profile's fields as a data class with value equality and copy; gender alone is a var
 * and can be reassigned.
 */
package com.app.maktoub.ui.model

import java.util.ArrayList

/**
 * Age and height are Strings, while km is an Int.
 */
data class Profile(
    val _id: String,
    val name: String,
    val age: String,
    val bio: String,
    val currentLocation: String,
    val dob: String,
    var gender: String,
    val height: String,
    val km: Int,
    val occupation: String,
    val phone: String,
    val relationshipStatus: String,
    val userName: String,
    val interestedIn: ArrayList<InterestedIn>,
    val displayImage: String,
    val coverImage: String,
    val allImages: ArrayList<AllImages>
)
