/*
 * Combines two separately animated values, one per axis, into one animatable value whose runtime
 * state pairs the state built from each axis.
 */
package app.animatable;

import keyframe.InitState;
import keyframe.SplitAnimation;

import java.util.List;

public final class SplitPathValue implements AnimatableValue {
    public final PathKeyframeValue xValue;
    public final PathKeyframeValue yValue;

    public SplitPathValue(PathKeyframeValue xValue, PathKeyframeValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final InitState createValue() {
        return new SplitAnimation(this.xValue.createValue(), this.yValue.createValue());
    }

    @Override
    public final List getKeyframes() {
        // The keyframes belong to the two axis values, so the combined value has none of its own
        // and throws instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
