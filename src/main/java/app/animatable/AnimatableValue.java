/*
 * Contract for an animated property: it builds runtime state, exposes its keyframes and reports
 * whether it is static.
 */
package app.animatable;

import keyframe.InitState;

import java.util.List;

public interface AnimatableValue {
    InitState createValue();

    List getKeyframes();

    boolean isStatic();
}
