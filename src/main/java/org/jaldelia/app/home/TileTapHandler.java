/*
 * Forwards a tap on one home tile to the fragment's listener with that tile's fixed index.
 */
package org.jaldelia.app.home;

final class TileTapHandler implements Tile.Callback {
    private final HomeFragment home;
    private final int index;

    TileTapHandler(HomeFragment home, int index) {
        this.home = home;
        this.index = index;
    }

    @Override
    public final void onAction() {
        // The listener is read at tap time, not at construction.
        home.listener.onTileSelected(index);
    }
}
