/*
 * Provides accessibility virtual views for a Chip by overriding b_2: id 0 stands for the chip
 * itself and id 1 for the part that takes the close-icon content description. The overrides map
 * touch points to ids, list the ids, perform actions, and fill node info for the host and for each
 * id. Id 1 is listed and hit only under conditions read from the chip.
 */
package chip;

import P.f_2;
import P.k_2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import chip.e_2;

import java.util.ArrayList;

import X.b_2;

public final class ChipExploreHelper extends b_2 {
    public final Chip chip;

    public ChipExploreHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public int m(float x, float y) {
        if (chip.d()) {
            RectF rectF = Chip.a(chip);
            if (rectF.contains(x, y)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Id 0 is always listed; id 1 is added only when d() is true, v is non-null with b0 set, and y
     * is non-null.
     */
    @Override
    public void n(ArrayList list) {
        list.add(Integer.valueOf(0));
        Chip c = chip;
        boolean closeIconTouchable = c.d();
        e_2 state = c.v;
        if (state != null) {
            boolean clickable = state.b0;
            if (closeIconTouchable && clickable) {
                View.OnClickListener listener = c.y;
                if (listener != null) {
                    list.add(Integer.valueOf(1));
                }
            }
        }
    }

    @Override
    public boolean q(int virtualViewId, int action) {
        boolean handled = false;
        Chip c = chip;
        if (action == 16) {
            if (virtualViewId == 0) {
                return c.performClick();
            } else if (virtualViewId == 1) {
                c.playSoundEffect(0);
                View.OnClickListener listener = c.y;
                if (listener != null) {
                    listener.onClick(c);
                    handled = true;
                }
                if (c.J) {
                    c.I_3.w(1, 1);
                }
            }
        }
        return handled;
    }

    @Override
    public void s(k_2 info) {
        Chip c = chip;
        AccessibilityNodeInfo nodeInfo = info.a;
        boolean checkable = c.e();
        nodeInfo.setCheckable(checkable);
        boolean clickable = c.isClickable();
        nodeInfo.setClickable(clickable);
        CharSequence className = c.getAccessibilityClassName();
        info.i(className);
        CharSequence text = c.getText();
        info.n(text);
    }

    @Override
    public void t(int virtualViewId, k_2 info) {
        AccessibilityNodeInfo nodeInfo = info.a;
        CharSequence closeIconContentDescription = "";
        if (virtualViewId != 1) {
            info.k(closeIconContentDescription);
            Rect emptyBounds = Chip.N;
            nodeInfo.setBoundsInParent(emptyBounds);
            return;
        }
        Chip c = chip;
        CharSequence closeIconDesc = c.getCloseIconContentDescription();
        if (closeIconDesc != null) {
            info.k(closeIconDesc);
        } else {
            CharSequence chipText = c.getText();
            Context context = c.getContext();
            int resId = 2131951905;
            if (!TextUtils.isEmpty(chipText)) {
                closeIconContentDescription = chipText;
            }
            String format = context.getString(resId, closeIconContentDescription).trim();
            info.k(format);
        }
        Rect boundsInParent = Chip.b(c);
        nodeInfo.setBoundsInParent(boundsInParent);
        f_2 action = f_2.e;
        info.b(action);
        boolean enabled = c.isEnabled();
        nodeInfo.setEnabled(enabled);
    }

    @Override
    public void u(int virtualViewId, boolean hasFocus) {
        if (virtualViewId == 1) {
            Chip c = chip;
            c.D = hasFocus;
            c.refreshDrawableState();
        }
    }
}
