// Stand-in for com.github.pgreze:android-reactions (ReactionsConfig): the reaction images a ReactionPopup offers.
package com.github.pgreze.reactions;

public class ReactionsConfig {

    final int[] reactions;

    ReactionsConfig(int[] reactions) {
        this.reactions = reactions;
    }
}
