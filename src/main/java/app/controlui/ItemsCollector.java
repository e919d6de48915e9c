/*
 * A coroutine step that receives a list of control items and refreshes the add-control sheet from
 * it. Each call to invoke runs create, which makes a fresh collector holding the list, and then
 * runs invokeSuspend on it. invokeSuspend puts the list into the pager adapter and notifies its
 * observers, moves the pager to the view model's counter, shows the empty text only when nothing
 * is loaded and no refresh is running, and sets the page-dot count to the list size.
 */
package app.controlui;

import kotlin.ResultKt;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.ioslauncher.pageindicators.PageIndicatorDots;
import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;
import kotlin.jvm.internal.Intrinsics;

import adapters.ControlPagerAdapter;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.binding.ControlPageBinding;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list received for this run, set by create and read in invokeSuspend.
     */
    public Object items;
    public final AddItemControlBottomSheet sheet;

    public ItemsCollector(AddItemControlBottomSheet addItemControlBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = addItemControlBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per emission keeps each list separate from the others, while the sheet is
        // shared.
        ItemsCollector itemsCollector = new ItemsCollector(this.sheet, continuation);
        itemsCollector.items = obj;
        return itemsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        int defaultValue = AddItemControlBottomSheet.DEFAULT_VALUE;
        AddItemControlBottomSheet addItemControlBottomSheet = this.sheet;
        ControlPagerAdapter adapter = (ControlPagerAdapter) addItemControlBottomSheet.adapterLazy.getValue();
        adapter.getClass();
        Intrinsics.checkNotNullParameter(list, "value");
        // The adapter's items are replaced first and observers notified after, so the pager
        // redraws from the new list.
        adapter.items = list;
        adapter.observers.notifyChanged();
        ControlPageBinding controlPageBinding = addItemControlBottomSheet.binding;
        if (controlPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) controlPageBinding.fifth).setCurrentItem(addItemControlBottomSheet.getViewModel().counter, false);
        ControlPageBinding controlPageBinding2 = addItemControlBottomSheet.binding;
        if (controlPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) controlPageBinding2.second;
        Intrinsics.checkNotNullExpressionValue(textView, "emptyText");
        // 0 is View.VISIBLE and 8 is View.GONE. For example, an empty list while refreshing is
        // true gives GONE, and an empty list with refreshing false gives VISIBLE.
        textView.setVisibility((list.isEmpty() && !((Boolean) addItemControlBottomSheet.getViewModel().refreshing.getValue()).booleanValue()) ? 0 : 8);
        ControlPageBinding controlPageBinding3 = addItemControlBottomSheet.binding;
        if (controlPageBinding3 != null) {
            ((PageIndicatorDots) controlPageBinding3.fourth).setMarkersCount(list.size());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
