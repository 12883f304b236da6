// Stand-in for com.github.pgreze:android-reactions (ReactionsConfigBuilder): builds a ReactionsConfig.
package com.github.pgreze.reactions;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class ReactionsConfigBuilder {

    private int[] reactions = new int[0];

    public ReactionsConfigBuilder(@NonNull Context context) {
    }

    /** Drawable resources of the reactions, in the order the popup shows and reports them. */
    public ReactionsConfigBuilder withReactions(@NonNull @DrawableRes int[] reactions) {
        this.reactions = reactions.clone();
        return this;
    }

    public ReactionsConfig build() {
        return new ReactionsConfig(reactions);
    }
}
