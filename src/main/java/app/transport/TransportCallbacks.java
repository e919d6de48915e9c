/*
 * Packs many small callbacks into one class, where the kind fixed at construction picks what each
 * interface method does. apply turns lock and open timeout causes into StoreTimeoutException
 * (kinds 2 and 3). It also runs the transport-context query (4) and reads cursors into counts,
 * ids, flags, context lists or merged blobs (5 to 10). extract picks a FirebaseCommonRegistrar
 * helper by kind, and processRegistrar returns a registrar's components. Kind 4 builds a kind 6
 * instance to read its own query's rows, so the query's column order and case 6's column indexes
 * must stay in step.
 */
package app.transport;

import runtime.DataFormat;
import runtime.ErrorListener;
import runtime.ValueMapper;

import contexts.ContextEntry;

import store.EventStore;
import store.StoreFunction;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;

import entries.ContextEntryBuilder;
import errors.StoreTimeoutException;
import functions.Mapper;
import priority.PriorityCodes;
import tasks.ResultMapper;

public final class TransportCallbacks implements ValueMapper, StoreFunction, ResultMapper, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor, Deferred.DeferredHandler, Mapper, ErrorListener {
    /**
     * An instance serves one role; passing kind 12 to apply, for example, would fall to the
     * default and cast its argument to CrashlyticsReport.
     */
    public final int kind;

    public TransportCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Long noValue = null;
        boolean nonEmpty = true;
        switch (kind) {
            case 2:
                Throwable lockCause = (Throwable) obj;
                DataFormat lockFormat = EventStore.DEFAULT_FORMAT;
                // Always throws instead of returning, keeping the original failure as the cause.
                throw new StoreTimeoutException("Timed out while trying to acquire the lock.", lockCause);
            case 3:
                Throwable openCause = (Throwable) obj;
                DataFormat openFormat = EventStore.DEFAULT_FORMAT;
                throw new StoreTimeoutException("Timed out while trying to open db.", openCause);
            case 4:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                DataFormat queryFormat = EventStore.DEFAULT_FORMAT;
                // The join keeps only contexts that have at least one event, and distinct drops
                // duplicates from contexts with many events. Columns 0 to 3 are _id, backend_name,
                // priority and extras, matching the indexes case 6 reads. An empty String array
                // means no bind arguments.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TransportCallbacks(6));
            case 5:
                Cursor countCursor = (Cursor) obj;
                DataFormat countFormat = EventStore.DEFAULT_FORMAT;
                // Reads column 0 of the first row; an empty result gives 0L, so this branch never
                // returns null.
                if (countCursor.moveToNext()) {
                    return countCursor.getLong(0);
                }
                return 0L;
            case 6:
                Cursor contextsCursor = (Cursor) obj;
                DataFormat contextsFormat = EventStore.DEFAULT_FORMAT;
                ArrayList contexts = new ArrayList();
                // Each row becomes one ContextEntry; column 0 (_id) is not read.
                while (contextsCursor.moveToNext()) {
                    ContextEntryBuilder builder = ContextEntry.builder();
                    builder.setBackendName(contextsCursor.getString(1));
                    builder.setPriority(PriorityCodes.fromCode(contextsCursor.getInt(2)));
                    String string = contextsCursor.getString(3);
                    byte[] extras = null;
                    // A null extras column stays null rather than becoming an empty array; flag 0
                    // is Base64.DEFAULT.
                    if (string != null) {
                        extras = Base64.decode(string, 0);
                    }
                    builder.extras = extras;
                    contexts.add(builder.build());
                }
                return contexts;
            case 7:
                Cursor idCursor = (Cursor) obj;
                DataFormat idFormat = EventStore.DEFAULT_FORMAT;
                // Unlike case 5, an empty result returns null here.
                if (idCursor.moveToNext()) {
                    noValue = Long.valueOf(idCursor.getLong(0));
                }
                return noValue;
            case 8:
                // True when at least one row exists; this moves the cursor forward by one.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 9:
                Cursor rowsCursor = (Cursor) obj;
                DataFormat rowsFormat = EventStore.DEFAULT_FORMAT;
                // Uses the row count instead of moving the cursor, so the cursor position stays
                // where it was.
                if (rowsCursor.getCount() <= 0) {
                    nonEmpty = false;
                }
                return Boolean.valueOf(nonEmpty);
            case 10:
                Cursor blobCursor = (Cursor) obj;
                DataFormat blobFormat = EventStore.DEFAULT_FORMAT;
                // joins the blobs of all rows into one array
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                // The first pass collects blobs and sums their lengths so the result is allocated
                // once. For example, blobs of 3 and 5 bytes give an 8-byte array, with the second
                // blob copied at offset 3. No rows gives an empty array.
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] merged = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
            default:
                // Any kind not listed above, including 0, 1 and 11, lands here and casts obj to
                // CrashlyticsReport.
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
        }
    }

    @Override
    public final String extract(Object obj) {
        int kind = this.kind;
        // The cast happens before the switch, so any kind needs a Context argument.
        Context context = (Context) obj;
        switch (kind) {
            case 12:
                return FirebaseCommonRegistrar.c(context);
            case 13:
                return FirebaseCommonRegistrar.b(context);
            case 14:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public final void handle(Provider provider) {
    }

    /**
     * Ignores kind and hands back the registrar's own component list.
     */
    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
