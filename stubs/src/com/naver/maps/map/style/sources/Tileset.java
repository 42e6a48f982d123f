// Stand-in for the Naver Maps SDK (not served here): a tile set, the tile URL templates a tiled
// source draws from and the zoom range they cover.
package com.naver.maps.map.style.sources;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Tileset {
    private final List<String> tiles;
    private final int minZoom;
    private final int maxZoom;

    public Tileset(String[] tiles, int minZoom, int maxZoom) {
        this.tiles = Collections.unmodifiableList(Arrays.asList(tiles.clone()));
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public List<String> getTiles() {
        return tiles;
    }

    public int getMinZoom() {
        return minZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }
}
