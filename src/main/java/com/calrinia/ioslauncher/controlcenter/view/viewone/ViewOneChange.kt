package com.calrinia.ioslauncher.controlcenter.view.viewone

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import app.controlcenter.panel.TileView
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.model.ItemControl

/** A custom control tile (app, shortcut or battery saver) for one saved ItemControl. */
class ViewOneChange(context: Context, @JvmField val itemControl: ItemControl) :
    TileView(context, R.drawable.cc_ic_custom_on, R.drawable.cc_ic_custom_off) {
    /** Background change for tile 7 (battery saver): off colour to on colour. */
    @JvmField val transition = TransitionDrawable(arrayOf<Drawable>(ColorDrawable(Color.TRANSPARENT), ColorDrawable(Color.parseColor("#FFCC00"))))

    init {
        label.text = itemControl.getTitle(context)
        val appIcon = itemControl.itemIcon
        if (appIcon != null) icon.setImageDrawable(appIcon)
        if (itemControl.type == 7) icon.background = transition
    }
}
