/*
 * Holds the animatable properties that make up a transform: anchor, position, scale, rotation,
 * skew, skew axis, and three opacity values. Each property is set once from the constructor into a
 * final field and is never replaced. Any property may be null, and the no-argument constructor
 * leaves all nine null, so code that reads these fields must handle null.
 */
package app.animatable;

import animation.ActivityCallback;
import animation.AnimationData;

import content.Content;

import geometry.AnchorValue;

import layer.Layer;

import model.ContentModel;

public final class AnimatableTransform implements ContentModel {
    public final AnchorValue anchor;
    public final PathKeyframeValue endOpacity;
    public boolean initialized = false;
    public final PathKeyframeValue opacity;
    public final AnimatableValue position;
    public final PathKeyframeValue rotation;
    public final KeyframeAnimatable scale;
    public final KeyframeAnimatable skew;
    public final PathKeyframeValue skewAxis;
    public final PathKeyframeValue startOpacity;

    /**
     * Delegates with nine nulls, giving a transform that has no property values at all.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * The parameters come in a different order from the field declarations (position before
     * rotation, scale before rotation, opacity before start and end opacity), so callers must
     * follow this parameter order.
     */
    public AnimatableTransform(AnchorValue anchor, AnimatableValue position, KeyframeAnimatable scale, PathKeyframeValue rotation, KeyframeAnimatable skew, PathKeyframeValue skewAxis, PathKeyframeValue opacity, PathKeyframeValue startOpacity, PathKeyframeValue endOpacity) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAxis = skewAxis;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final Content createContent(ActivityCallback callback, AnimationData data, Layer owner) {
        return null;
    }
}
