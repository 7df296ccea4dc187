package org.jaldelia.app.home;

final class TileTapHandler implements Tile.Callback {
    private final HomeFragment home;
    private final int index;

    TileTapHandler(HomeFragment home, int i) {
        this.home = home;
        this.index = i;
    }

    @Override
    public final void onAction() {
        HomeFragment.TileSelectionListener listener = home.listener;
        int index = this.index;
        // The listener is read at tap time, and the returned int is ignored.
        listener.onTileSelected(index);
    }
}
