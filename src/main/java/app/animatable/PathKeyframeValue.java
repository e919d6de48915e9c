/*
 * Wraps keyframe data and builds a ProductSettings from it, treating the stored data as a List.
 */
package app.animatable;

import base.VolumeAdjustTask;

import keyframe.ProductSettings;

import java.util.List;

public final class PathKeyframeValue extends VolumeAdjustTask {
    @Override
    public final ProductSettings createValue() {
        return new ProductSettings((List) this.data);
    }

    public PathKeyframeValue(Object obj, int i) {
        super(obj, i);
    }
}
