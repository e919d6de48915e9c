/*
 * Builds a horizontal row for choosing an app, with an icon, a one-line label and a check mark.
 * setApp fills the icon and label from an ItemIcon. setChecked selects the check view when the
 * stored "recorder_app" preference equals that item's package.
 */
package com.calrinia.ioslauncher.controlcenter.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.coroutines.job.ImageEffects
import com.bumptech.glide.Glide
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.model.ItemIcon
import com.calrinia.ioslauncher.util.SettingsHelper
import com.calrinia.ioslauncher.util.TypefaceCache

class LayoutCustomControl @JvmOverloads constructor(
    private val ctx: Context?,
    attrs: AttributeSet?
) : LinearLayout(ctx, attrs, 0) {
    private val iconView: ImageView = ImageView(context)
    private val labelView: TextView
    private val checkView: ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Four percent of the screen width (1080 px gives 43 px). It sets the label's right
        // padding and both sides of the check view.
        val padding = ImageEffects.screenWidth(context) * 4 / 100
        val iconSize = resources.getDimensionPixelSize(R.dimen._30sdp)


        // Icon
        addView(iconView, iconSize, iconSize)
        val marginEnd = resources.getDimensionPixelSize(R.dimen.margin_v3_12)
        val marginStart = resources.getDimensionPixelSize(R.dimen.marginX4_standard)
        val iconParams = iconView.layoutParams as LayoutParams
        // Margins are applied in left, top, right, bottom order, so marginEnd is used on the left
        // and marginStart on the right.
        iconParams.setMargins(marginEnd, marginEnd, marginStart, marginEnd)
        // Label
        labelView = TextView(getContext())
        SettingsHelper.setTextColorRes(labelView, R.color.white)
        labelView.setPadding(0, 0, padding, 0)
        labelView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_sizeV5_16)
                .toFloat()
        )
        labelView.setTypeface(TypefaceCache.instance.getTypeface(R.font.sf_medium, getContext()))
        labelView.maxLines = 1
        labelView.ellipsize = TextUtils.TruncateAt.END
        // A width of zero with weight 1 lets the label take all space left between the icon and
        // the check. Long text is cut to one line with an ellipsis.
        addView(labelView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        // Check
        checkView = ImageView(getContext())
        checkView.setImageResource(R.drawable.app_bg_check)
        addView(checkView, padding, padding)
        val lp = checkView.layoutParams as LayoutParams
        lp.setMargins(marginEnd, marginEnd, marginEnd, marginEnd)
    }

    fun setChecked(itemIcon: ItemIcon) {
        // Only the selected state changes, so the look of app_bg_check decides what the checked
        // state shows.
        checkView.isSelected =
            SettingsHelper.getPrefs(context).getString("recorder_app", "") == itemIcon.pkg
    }

    fun setApp(itemIcon: ItemIcon) {
        // Glide is used only when both the constructor context and the item's icon are non-null.
        // Otherwise the icon comes from the resource id in itemIcon.image, with no placeholder.
        if (ctx != null && itemIcon.icon != null) {
            Glide.with(ctx).load(itemIcon.icon)
                .placeholder(R.drawable.app_bg_icon_item)
                .into(iconView)
        } else {
            iconView.setImageResource(itemIcon.image)
        }
        labelView.text = itemIcon.label
    }
}
