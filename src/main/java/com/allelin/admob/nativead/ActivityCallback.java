/*
 * Consumer that appends each accepted object to a shared list, casting it to CardView when kind is
 * 0 and to TextView for every other kind. An object of another type makes the cast throw
 * ClassCastException, so nothing is added.
 */
package com.allelin.admob.nativead;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;
import java.util.function.Consumer;

public final class ActivityCallback implements Consumer {
    public final int kind;
    public final List list;

    public ActivityCallback(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.list.add((CardView) obj);
                break;
            case 1:
                this.list.add((TextView) obj);
                break;
            case 2:
                this.list.add((TextView) obj);
                break;
            default:
                this.list.add((TextView) obj);
                break;
        }
    }
}
