/*
 * Closes the given SpaceMain page whenever the view this listener is attached to is clicked.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;

final class SpaceClickListener implements View.OnClickListener {
    final SpaceMain spaceMain;

    SpaceClickListener(SpaceMain spacemain) {
        spaceMain = spacemain;
    }

    @Override
    public final void onClick(View view) {
        spaceMain.closePage();
    }
}
