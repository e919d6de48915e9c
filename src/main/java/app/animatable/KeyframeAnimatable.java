/*
 * Holds a list of keyframes with a type code, and uses that code to decide which runtime state
 * createValue builds and which Animator createAnimation builds. The int constructors store the
 * caller's type. The ArrayList constructor always uses type 1, and first rewrites the list so that
 * any keyframe pair whose start and end carry position arrays of different lengths has both sides
 * resampled onto one shared position array.
 */
package app.animatable;

import animator.Animator;
import animator.DefaultAnimator;
import animator.PrimaryAnimator;
import animator.SecondaryAnimator;

import base.VolumeAdjustTask;

import frames.KeyframePair;

import keyframe.BodyBinding;
import keyframe.HeaderBinding;
import keyframe.InitState;
import keyframe.InterstitialAction;
import keyframe.LayoutSwitchMap;
import keyframe.ListState;

import model.PositionedValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyframeAnimatable extends VolumeAdjustTask {
    /**
     * Type code read by both factory methods; it is final, so one instance always builds the same
     * kind of state and animator.
     */
    public final int type;

    public KeyframeAnimatable(int i) {
        super(6);
        this.type = i;
    }

    public KeyframeAnimatable(int i, List list) {
        super(list, 5);
        this.type = i;
    }

    @Override
    public final InitState createValue() {
        int i = this.type;
        Object obj = this.data;
        // Types 1, 3 and 4 all build a HeaderBinding and differ only in its first argument, 0, 1
        // or 2; any type outside 0 to 5 falls through to LayoutSwitchMap.
        switch (i) {
            case 0:
                return new ListState((List) obj);
            case 1:
                return new HeaderBinding(0, (List) obj);
            case 2:
                return new BodyBinding((List) obj);
            case 3:
                return new HeaderBinding(1, (List) obj);
            case 4:
                return new HeaderBinding(2, (List) obj);
            case 5:
                return new InterstitialAction((List) obj);
            default:
                return new LayoutSwitchMap((List) obj);
        }
    }

    public final Animator createAnimation() {
        int i = this.type;
        // Type 0 gets PrimaryAnimator, type 1 gets SecondaryAnimator, and every other type gets
        // DefaultAnimator, each bound to this object.
        return i != 0 ? i != 1 ? new DefaultAnimator(this) : new SecondaryAnimator(this) : new PrimaryAnimator(this);
    }

    /**
     * The caller's list is modified in place, so after construction it holds the normalized pairs.
     */
    public KeyframeAnimatable(ArrayList arrayList) {
        super(arrayList, 5);
        this.type = 1;
        // Start and end values with differing positions are resampled onto the merged, de-duplicated positions.
        for (int i = 0; i < arrayList.size(); i++) {
            KeyframePair keyframe = (KeyframePair) arrayList.get(i);
            PositionedValues startValues = (PositionedValues) keyframe.first;
            PositionedValues endValues = (PositionedValues) keyframe.second;
            // A pair with either side null passes through unchanged.
            if (startValues != null && endValues != null) {
                float[] startPositions = startValues.positions;
                int length = startPositions.length;
                float[] endPositions = endValues.positions;
                // Only a length mismatch triggers merging; pairs whose arrays already have equal
                // lengths keep their own positions, even when the values differ.
                if (length != endPositions.length) {
                    int totalLength = endPositions.length + startPositions.length;
                    float[] merged = new float[totalLength];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                    Arrays.sort(merged);
                    // NaN compares unequal to every float, so the first sorted value is always
                    // kept.
                    float previous = Float.NaN;
                    int count = 0;
                    // Removes duplicates by compacting them to the front of the sorted array. For
                    // example, start {0, 0.5, 1} and end {0, 1} merge to {0, 0, 0.5, 1, 1}, which
                    // leaves {0, 0.5, 1} with count 3.
                    for (int j = 0; j < totalLength; j++) {
                        float position = merged[j];
                        if (position != previous) {
                            merged[count] = position;
                            count++;
                            previous = merged[j];
                        }
                    }
                    float[] uniquePositions = Arrays.copyOfRange(merged, 0, count);
                    // Both sides are rebuilt with the same positions array, so their lengths now
                    // match.
                    keyframe = new KeyframePair(startValues.withPositions(uniquePositions), endValues.withPositions(uniquePositions));
                }
            }
            // Every slot is written back, including pairs that were left as they were.
            arrayList.set(i, keyframe);
        }
    }
}
