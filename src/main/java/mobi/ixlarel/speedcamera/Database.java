/*
 * Stores user-placed alert spots in one SQLite table and converts between table rows and Spot
 * objects. The helper creates the table when the database is first opened. addSpot, updateSpot and
 * deleteSpot each open the writable database and find a row by its text id, while getSpots reads
 * every row back. Boolean flags are written through ContentValues and turned back into booleans by
 * comparing the stored integer with 1.
 */
package mobi.ixlarel.speedcamera;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

import mobi.ixlarel.speedcamera.object.Spot;

public class Database extends SQLiteOpenHelper {
    /**
     * Column names for the single table; COL_ID is the text primary key that updateSpot and
     * deleteSpot match on.
     */
    public static class AlertSpot implements BaseColumns {
        public static final String TABLE_NAME = "AlertSpots";
        public static final String COL_ID = "id";
        public static final String COL_LAT = "latitude";
        public static final String COL_LNG = "longitude";
        public static final String COL_HEADING = "heading";
        public static final String COL_VOICE = "voice";
        public static final String COL_SHOW = "sound";
        public static final String COL_MESSAGE = "message";
    }

    public Database(Context context) {
        // Database file name and schema version 1; raising the version makes the helper call
        // onUpgrade on the next open.
        super(context, "JourneyAlert", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE " + AlertSpot.TABLE_NAME + " (" +
                AlertSpot.COL_ID + " TEXT PRIMARY KEY," +
                AlertSpot.COL_LAT + " REAL," +
                AlertSpot.COL_LNG + " REAL," +
                AlertSpot.COL_HEADING + " REAL," +
                AlertSpot.COL_VOICE + " INTEGER," +
                AlertSpot.COL_SHOW + " INTEGER," +
                AlertSpot.COL_MESSAGE + " TEXT" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // No data survives an upgrade: the table is dropped and recreated empty, so every saved
        // spot is lost on a version change.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + AlertSpot.TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts one row. If a row with the same id already exists, SQLiteDatabase.insert returns -1
     * instead of throwing, so the old row stays and the new spot is not saved.
     */
    public void addSpot(Spot spot) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(AlertSpot.COL_ID, spot.getId());
        values.put(AlertSpot.COL_LAT, spot.getPosition().latitude);
        values.put(AlertSpot.COL_LNG, spot.getPosition().longitude);
        values.put(AlertSpot.COL_HEADING, spot.heading);
        // Booleans put through ContentValues are stored as 1 or 0, which getSpots turns back by
        // comparing with 1.
        values.put(AlertSpot.COL_VOICE, spot.voice);
        values.put(AlertSpot.COL_SHOW, spot.show);
        values.put(AlertSpot.COL_MESSAGE, spot.message);

        db.insert(AlertSpot.TABLE_NAME, null, values);
    }

    /**
     * Overwrites every column except the id in the row whose id matches; when no row matches,
     * nothing changes and no error is raised.
     */
    public void updateSpot(Spot spot) {
        SQLiteDatabase db = getWritableDatabase();
        String selection = AlertSpot.COL_ID + " = ?";
        String[] selectionArgs = { spot.getId() };
        ContentValues values = new ContentValues();
        values.put(AlertSpot.COL_LAT, spot.getPosition().latitude);
        values.put(AlertSpot.COL_LNG, spot.getPosition().longitude);
        values.put(AlertSpot.COL_HEADING, spot.heading);
        values.put(AlertSpot.COL_VOICE, spot.voice);
        values.put(AlertSpot.COL_SHOW, spot.show);
        values.put(AlertSpot.COL_MESSAGE, spot.message);

        db.update(AlertSpot.TABLE_NAME, values, selection, selectionArgs);
    }

    /**
     * Removes the row with this id; an unknown id deletes nothing.
     */
    public void deleteSpot(String id) {
        SQLiteDatabase db = getWritableDatabase();
        String selection = AlertSpot.COL_ID + " = ?";
        String[] selectionArgs = { id };
        db.delete(AlertSpot.TABLE_NAME, selection, selectionArgs);
    }

    /**
     * Returns all rows in the table's own order, with no filter or sort; an empty table yields an
     * empty list, never null.
     */
    public List<Spot> getSpots() {
        SQLiteDatabase db = getReadableDatabase();
        String selection = null;
        String[] selectionArgs = null;
        String[] projection = {
                AlertSpot.COL_ID,
                AlertSpot.COL_LAT,
                AlertSpot.COL_LNG,
                AlertSpot.COL_HEADING,
                AlertSpot.COL_VOICE,
                AlertSpot.COL_SHOW,
                AlertSpot.COL_MESSAGE
        };

        Cursor cursor = db.query(
                AlertSpot.TABLE_NAME,
                projection,
                selection, selectionArgs,
                null, null,
                null);

        List<Spot> spots = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each Spot is built from its coordinates only, then the heading, the two flags and
            // the message are copied from the row.
            Spot spot = new Spot(
                    cursor.getDouble(cursor.getColumnIndexOrThrow(AlertSpot.COL_LAT)),
                    cursor.getDouble(cursor.getColumnIndexOrThrow(AlertSpot.COL_LNG)));
            spot.heading = cursor.getDouble(cursor.getColumnIndexOrThrow(AlertSpot.COL_HEADING));
            spot.voice = cursor.getInt(cursor.getColumnIndexOrThrow(AlertSpot.COL_VOICE)) == 1;
            spot.show = cursor.getInt(cursor.getColumnIndexOrThrow(AlertSpot.COL_SHOW)) == 1;
            spot.message = cursor.getString(cursor.getColumnIndexOrThrow(AlertSpot.COL_MESSAGE));
            spots.add(spot);
        }
        // The cursor is closed only after the loop ends normally; an exception while reading a row
        // skips this close.
        cursor.close();
        return spots;
    }
}
