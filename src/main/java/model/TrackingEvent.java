package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One app event kept in the tracking_events table until it is uploaded; also the upload's JSON body. */
@Entity(tableName = "tracking_events")
public class TrackingEvent {
    /** Row id given by the database on insert (0 before). */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "event_name")
    public String eventName;

    /** The event's parameters as a JSON object, or null. */
    @ColumnInfo(name = "params")
    public String params;

    /** When the event was recorded, in milliseconds since the epoch. */
    @ColumnInfo(name = "timestamp")
    public long timestamp;

    public TrackingEvent() {
    }

    public TrackingEvent(String eventName, String params) {
        this.eventName = eventName;
        this.params = params;
        this.timestamp = System.currentTimeMillis();
    }
}
