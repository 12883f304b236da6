/*
 * Holds one mutable interest string, without data-class equality or copy.
 */
package com.app.maktoub.ui.model

class InterestedModel(
        var interest: String
)
