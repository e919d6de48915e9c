/*
 * Forwards each frame to one of three targets chosen by kind: 0 refreshes an x_2, 1 copies the
 * animated value into the alpha of an i_2's d, and any other kind rotates the toolbar icon by it.
 */
package animation

import android.animation.ValueAnimator
import android.widget.ImageView
import animation.a_2
import animation.x_2
import t4.i_2
import ui.ToolbarBinding

/**
 * Update listener shared by several animations; [kind] selects which one [target] belongs to.
 */
public class AnimationUpdateHandler(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.kind) {
            0 -> {
                val drawable = this.target as x_2
                // A null a0 counts as AUTOMATIC, so only ENABLED redraws the whole drawable;
                // otherwise s.f() goes to F, and nothing happens when F is null.
                if ((drawable.a0 ?: a_2.AUTOMATIC) == a_2.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer = drawable.F
                    layer?.r(drawable.s.f())
                }
            }
            1 -> {
                (this.target as i_2).d.alpha = valueAnimator.animatedValue as Float
            }
            else -> {
                val binding = this.target as ToolbarBinding
                (binding.content.icon as ImageView).rotation = valueAnimator.animatedValue as Float
            }
        }
    }
}
