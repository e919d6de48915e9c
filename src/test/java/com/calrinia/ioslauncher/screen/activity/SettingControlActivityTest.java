/*
 * Covers SettingControlActivity's editor for the control panel's slots through its panelBuilder.
 * controlItems holds the current controls in slot order, and groups holds one view group per slot.
 * Edits made by taps, the add sheet or the drag listener change controlItems at once and enable
 * Save. SettingsHelper's stored list changes only when save is chosen on the unsaved-edits sheet
 * when leaving. Lists are compared by control type, so fresh objects read back from storage still
 * match.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import adapters.ControlPagerAdapter;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.model.ItemControl;
import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;
import com.calrinia.ioslauncher.screen.dialog.UnsavedEditsBottomSheet;
import com.calrinia.ioslauncher.util.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingControlActivityTest {

    private static SettingControlActivity open() {
        SettingControlActivity activity = Robolectric.buildActivity(SettingControlActivity.class).setup().get();
        // Lets setup's posted work fill the slots before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<Integer> types(List<ItemControl> list) {
        List<Integer> types = new ArrayList<>();
        for (ItemControl item : list) types.add(item.type);
        return types;
    }

    private static boolean hasUnsavedEdits(SettingControlActivity activity) {
        // The button state is updated by posted work, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        // Save is offered only while the list differs from the saved one.
        return activity.findViewById(R.id.ctl_controls_save).isEnabled();
    }

    @Test
    public void addingAControlPutsItInTheList() {
        SettingControlActivity activity = open();
        // before is also the index of the first empty slot, since controls fill slots from the
        // start.
        int before = activity.panelBuilder.controlItems.size();
        activity.findViewById(R.id.ctl_controls_edit).performClick();
        // The first free slot is the add slot.
        activity.panelBuilder.groups.get(before).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("add_control");
        assertNotNull(sheet);
        // Any control works; the test checks only that this exact object is appended.
        ItemControl picked = new ItemControl(11);
        ((ControlPagerAdapter) sheet.adapterLazy.getValue()).onItemClick.invoke(picked);
        shadowOf(Looper.getMainLooper()).idle();
        // Added at the end: with 4 controls, before is 4, the size becomes 5 and the new control
        // sits at index 4.
        assertEquals(before + 1, activity.panelBuilder.controlItems.size());
        assertEquals(picked, activity.panelBuilder.controlItems.get(before));
        // Two children: the tile and, in edit mode, its delete icon, which the removal test uses
        // as child 1.
        assertEquals(2, activity.panelBuilder.groups.get(before).getChildCount());
        assertTrue(hasUnsavedEdits(activity));
    }

    @Test
    public void aDragSwapsTwoSlots() {
        SettingControlActivity activity = open();
        List<Integer> before = types(activity.panelBuilder.controlItems);
        View dragged = activity.panelBuilder.groups.get(0).getChildAt(0);
        View target = activity.panelBuilder.groups.get(2).getChildAt(0);
        // A drop event that carries the dragged view as its local state.
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(dragged).build();
        // Called directly on the target view, bypassing the framework's drag dispatch.
        activity.panelBuilder.dragListener.onDrag(target, drop);
        List<Integer> after = types(activity.panelBuilder.controlItems);
        assertEquals(before.get(0), after.get(2));
        assertEquals(before.get(2), after.get(0));
        // Only the two slots trade places; slot 1 must be untouched.
        assertEquals(before.get(1), after.get(1));
        assertTrue(hasUnsavedEdits(activity));
    }

    @Test
    public void removingAControlFreesItsSlot() {
        SettingControlActivity activity = open();
        int before = activity.panelBuilder.controlItems.size();
        ItemControl second = activity.panelBuilder.controlItems.get(1);
        activity.findViewById(R.id.ctl_controls_edit).performClick();
        // Child 1 of a slot is its delete icon.
        activity.panelBuilder.groups.get(1).getChildAt(1).performClick();
        assertEquals(before - 1, activity.panelBuilder.controlItems.size());
        assertFalse(activity.panelBuilder.controlItems.contains(second));
        // Later controls shift up one slot, so the last slot that held a control, index before -
        // 1, is the one emptied; with 6 controls, slot 5 goes blank.
        ViewGroup freed = activity.panelBuilder.groups.get(before - 1);
        assertEquals(0, freed.getChildCount());
        // The freed slot is drawn with the empty background.
        assertEquals(R.drawable.empty_bg, shadowOf(freed.getBackground()).getCreatedFromResId());
        assertTrue(hasUnsavedEdits(activity));
    }

    @Test
    public void leavingWithChangesAsks_andSaveKeepsTheOrderThePanelReads() {
        SettingControlActivity activity = open();
        activity.findViewById(R.id.ctl_controls_edit).performClick();
        // Deletes the control in slot 0, so the list differs from the saved one.
        activity.panelBuilder.groups.get(0).getChildAt(1).performClick();
        List<Integer> edited = types(activity.panelBuilder.controlItems);
        // Called for its idle, so Save is enabled before Back; its result is not needed.
        hasUnsavedEdits(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        UnsavedEditsBottomSheet sheet = (UnsavedEditsBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("unsaved_edits");
        assertNotNull(sheet);
        // Back with unsaved edits asks first instead of closing.
        assertFalse(activity.isFinishing());
        sheet.binding.btnSave.performClick();
        assertTrue(activity.isFinishing());
        // The panel builds its tiles from this list (service code 14 asks it to).
        assertEquals(edited, types(SettingsHelper.getControlItems(activity)));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(14, service.getIntExtra("data_id_notification", -1));
    }

    @Test
    public void discardDropsTheChanges() {
        SettingControlActivity activity = open();
        // Read before any edit, as the baseline that discarding must leave in place.
        List<Integer> saved = types(SettingsHelper.getControlItems(activity));
        activity.findViewById(R.id.ctl_controls_edit).performClick();
        activity.panelBuilder.groups.get(0).getChildAt(1).performClick();
        hasUnsavedEdits(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        UnsavedEditsBottomSheet sheet = (UnsavedEditsBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("unsaved_edits");
        sheet.binding.btnExit.performClick();
        assertTrue(activity.isFinishing());
        // Storage still matches the baseline, so the deletion was dropped.
        assertEquals(saved, types(SettingsHelper.getControlItems(activity)));
    }
}
