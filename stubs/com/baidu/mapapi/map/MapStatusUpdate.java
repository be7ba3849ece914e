// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of MapStatus, to a given status or to
// given bounds (centred on them; the stand-in draws nothing, so the zoom stays).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current) {
        return status != null ? status : new MapStatus(bounds.getCenter(), current.zoom, bounds);
    }
}
