/*
 * Builds the pages of controls still available to add. From the full control list, a search text
 * and the already-added controls, it keeps titles that match the text, drops controls already
 * present, and splits the rest into pages of at most 12. It is a four-argument suspend block whose
 * invoke builds a fresh instance holding the three inputs and runs it at once; it never suspends.
 */
package app.controls;

import kotlin.ResultKt;
import com.calrinia.ioslauncher.model.ItemControl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

public final class ControlPageBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List controls;
    public String query;
    public List addedControls;
    public final ControlsViewModel owner;

    public ControlPageBuilder(ControlsViewModel controlsViewModel, Continuation continuation) {
        super(4, continuation);
        this.owner = controlsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume result before any filtering.
        ResultKt.throwOnFailure(obj);
        List list = this.controls;
        String text = this.query;
        List excludedControls = this.addedControls;
        // Keep only controls whose title contains the search text, ignoring case and surrounding spaces.
        if (text.length() != 0) {
            ArrayList filtered = new ArrayList();
            for (Object obj2 : (Iterable) list) {
                String title = ((ItemControl) obj2).getTitle(owner.getAppContext());
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                String trimmedTitle = StringsKt.trim(title).toString();
                Locale locale = Locale.ROOT;
                // Locale.ROOT makes lowercasing independent of the device language, so matching
                // behaves the same everywhere.
                String lowerTitle = trimmedTitle.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerTitle, "toLowerCase(...)");
                // The query is trimmed and lowercased on each pass. For example, the query " Wi "
                // becomes "wi" and matches the title "Wi-Fi", lowercased to "wi-fi".
                String lowerText = StringsKt.trim(text).toString().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerText, "toLowerCase(...)");
                if (StringsKt.contains(lowerTitle, lowerText, false)) {
                    filtered.add(obj2);
                }
            }
            list = filtered;
        }
        // Drop controls that are already added: by class name for type 0, by type otherwise.
        ArrayList arrayList = new ArrayList();
        outer:
        for (Object obj2 : (Iterable) list) {
            ItemControl itemControl = (ItemControl) obj2;
            // For example, with one added type-0 control of class A, a listed type-0 control of
            // class B is kept. A listed type-5 control is removed whenever any added control also
            // has type 5, whatever its class.
            if (itemControl.type == 0) {
                Iterable iterable = excludedControls;
                // An empty added list skips the scan, so every control is kept.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (ItemControl excluded : (Iterable<ItemControl>) iterable) {
                        if (Intrinsics.areEqual(itemControl.className, excluded.className)) {
                            continue outer;
                        }
                    }
                }
            } else {
                Iterable iterable2 = excludedControls;
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    for (ItemControl excluded : (Iterable<ItemControl>) iterable2) {
                        if (itemControl.type == excluded.type) {
                            continue outer;
                        }
                    }
                }
            }
            arrayList.add(obj2);
        }
        // Split the remaining controls into pages of 12.
        int size = arrayList.size();
        // The page count is rounded up. For example, 25 controls give 25 / 12 = 2 full pages plus
        // 1 partial page, so capacity is 3.
        int i = size / 12;
        int i2 = size % 12 == 0 ? 0 : 1;
        ArrayList arrayList3 = new ArrayList(i + i2);
        // The i3 >= 0 test stops the loop if adding 12 ever overflows int.
        for (int i3 = 0; i3 >= 0 && i3 < size; i3 += 12) {
            int i4 = size - i3;
            // The last page takes what is left. With 25 controls, offsets 0, 12 and 24 give pages
            // of 12, 12 and 1.
            if (12 <= i4) {
                i4 = 12;
            }
            ArrayList arrayList4 = new ArrayList(i4);
            for (int i5 = 0; i5 < i4; i5++) {
                arrayList4.add(arrayList.get(i5 + i3));
            }
            arrayList3.add(arrayList4);
        }
        // When no controls remain, the result is an empty list of pages rather than one empty
        // page.
        return arrayList3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ControlPageBuilder controlPageBuilder = new ControlPageBuilder(owner, (Continuation) obj4);
        controlPageBuilder.controls = (List) obj;
        controlPageBuilder.query = (String) obj2;
        controlPageBuilder.addedControls = (List) obj3;
        return controlPageBuilder.invokeSuspend(Unit.INSTANCE);
    }
}
