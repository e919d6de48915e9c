/*
 * Displays one text card. The constructor applies the configured margins and text colors once.
 * bind then fills the title, the description, the title's gradient, the image and the background
 * icon for each item, and it first calls applyInsets. applyInsets only moves the image's top
 * margin, so it can also run on its own when the insets change. Because the same views are filled
 * again for each item, every value that bind sets is also reset when the item does not provide it.
 */
package ui.card

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import util.AdConstants
import app.onboarding.config.CardUiConfig
import app.ui.binding.CardBinding
import app.ui.insets.WindowInsets2

class TextCardViewHolder(
    val binding: CardBinding,
    uiConfig: CardUiConfig
) : ProgressCallbacks(binding.root) {

    init {
        val title = binding.title
        val description = binding.description
        val margin = uiConfig.margin

        // -1 means no margin is configured, and the layout's own margins stay as they are.
        if (margin != -1) {
            val ivImgBg = binding.imgBg as ImageView
            val imgBgParams = ivImgBg.layoutParams as ViewGroup.MarginLayoutParams
            imgBgParams.bottomMargin = margin
            ivImgBg.layoutParams = imgBgParams

            // Title spacing is a third of the margin, but never less than 4dp
            val titleParams = title.layoutParams as ConstraintLayout.LayoutParams
            val minTitleSpace = AdConstants.dpToPx(4, binding.root.context)
            // A configured titleBottomMargin wins. Otherwise, with margin 30px and 4dp equal to
            // 12px, 30/3=10 is raised to 12.
            titleParams.bottomMargin = uiConfig.titleBottomMargin.takeIf { it != -1 } ?: (margin / 3).coerceAtLeast(minTitleSpace)
            // This always uses the derived value and ignores titleBottomMargin.
            titleParams.goneBottomMargin = (margin / 3).coerceAtLeast(minTitleSpace)
            titleParams.leftMargin = margin
            titleParams.rightMargin = margin
            title.layoutParams = titleParams

            // Description spacing is half of the margin, but never less than 8dp
            val descParams = (description as TextView).layoutParams as ConstraintLayout.LayoutParams
            val minDescSpace = AdConstants.dpToPx(8, binding.root.context)
            // With margin 30px and 8dp equal to 24px, 30/2=15 is raised to 24.
            descParams.bottomMargin = (margin / 2).coerceAtLeast(minDescSpace)
            descParams.leftMargin = margin
            descParams.rightMargin = margin
            description.layoutParams = descParams
        }

        // When no color is configured, the layout's color stays.
        uiConfig.titleColor?.let {
            com.bumptech.glide.d_2.b(title, it)
        }

        uiConfig.descriptionColor?.let {
            com.bumptech.glide.d_2.b(description as TextView, it)
        }
    }

    override fun bind(item: CardItem, insets: WindowInsets2) {
        applyInsets(insets)

        (item as? TextCardItem)?.let {
            val title = binding.title
            val titleText = it.title
            title.text = titleText

            val description = it.description
            // GONE removes an empty description from the layout, so it takes no space.
            if (description.isNotEmpty()) {
                (binding.description as TextView).text = description
                (binding.description as TextView).visibility = View.VISIBLE
            } else {
                (binding.description as TextView).visibility = View.GONE
            }

            val colors = it.colors
            // The gradient spans the measured title width horizontally and textSize vertically.
            // Null positions spread the colors evenly, and CLAMP repeats the end colors past the
            // edges.
            if (colors.isNotEmpty()) {
                val width = title.paint.measureText(titleText)
                title.paint.shader = LinearGradient(
                    0f, 0f, width, title.textSize,
                    colors.toIntArray(), null, Shader.TileMode.CLAMP
                )
            } else {
                // The paint keeps its shader, so clearing it stops a gradient from an earlier item
                // from staying on the title.
                title.paint.shader = null
            }

            (binding.image as ImageView).apply {
                val padding = it.padding
                setPadding(padding.left, padding.top, padding.right, padding.bottom)
                setImageResource(it.imageRes)
            }

            // With no icon, the background is cleared so an earlier item's icon does not remain.
            it.icon?.let { iconResId ->
                (binding.imgBg as ImageView).setImageResource(iconResId)
            } ?: (binding.imgBg as ImageView).setImageDrawable(null)
        }
    }

    override fun applyInsets(insets: WindowInsets2) {
        val image = binding.image

        // The inset replaces the top margin instead of adding to it. Reassigning layoutParams
        // makes the new value take effect.
        with(image.layoutParams as ViewGroup.MarginLayoutParams) {
            topMargin = insets.top
            image.layoutParams = this
        }
    }
}
