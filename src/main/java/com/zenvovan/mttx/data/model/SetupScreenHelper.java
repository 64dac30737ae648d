/*
 * Maps a setup-flow position from 0 to 5 to the fragment that shows it and to its SetupScreen
 * constant; any other position gets null from both methods.
 */
package com.zenvovan.mttx.data.model;

import com.zenvovan.mttx.ui.fragments.SetupConnectionFragment;
import com.zenvovan.mttx.ui.fragments.SetupFragment;
import com.zenvovan.mttx.ui.fragments.base.BaseSetupFragment;

public class SetupScreenHelper {
    public BaseSetupFragment getFragment(int position) {
        // Positions 0, 4 and 5 use SetupFragment, and 1 to 3 use SetupConnectionFragment, each
        // built with the position itself; getFragment(2), for example, builds a
        // SetupConnectionFragment for position 2.
        switch (position) {
            case 0: // let's get started
            case 4: // Try it out
            case 5: // Install Accessories
                return SetupFragment.newInstance(position);
            case 1: // Turn it on screen
            case 2: // Not Working
            case 3: // Still not working
                return SetupConnectionFragment.newInstance(position);
        }

        // not correct scene.
        return null;
    }

    public SetupScreen getSetupScreen(int position) {
        // Linear scan over the six constants; getSetupScreen(4) returns TRY_IT_OUT.
        for (SetupScreen screen : SetupScreen.values()) {
            if (screen.getPosition() == position) {
                return screen;
            }
        }
        return null;
    }

    public enum SetupScreen {
        LETS_GET_STARTED(0),
        TURN_IT_ON(1),
        NOT_WORKING(2),
        STILL_NOW_WORKING(3),
        TRY_IT_OUT(4),
        INSTALL_ACCESSORIES(5);

        private final int position;

        SetupScreen(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
