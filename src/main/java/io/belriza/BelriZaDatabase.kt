/*
 * Backs four repository interfaces with one SQLite file of four tables. Three of them are queues
 * that share a marked column and the same helpers for marking and deleting by id. The fourth is a
 * key-value table holding integrity state. Row ids reach callers as strings, and callers pass them
 * back to setMarked and deleteById as query arguments. Only the batch read runs inside a
 * transaction; every other call is a single statement on the helper's database.
 */
package io.belriza

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.UUID
import org.json.JSONObject

/**
 * The SDK's SQLite store: events, log messages and metrics wait here until sent. A row taken for
 * sending is marked; it is deleted once sent or unmarked to be taken again.
 */
internal class BelriZaDatabase(context: Context, private val formatter: Formatter) :
    SQLiteOpenHelper(context, "belriza.db", null, 1),
    DatabaseEventInterface, DatabaseMessageInterface, DatabaseMetricInterface, DatabaseAttributionInterface {

    override fun onCreate(db: SQLiteDatabase) {
        // The batch readers read columns by position, so the column order matters: id is 0,
        // event_id 1, body 2 and sequence_number 3.
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, event_id TEXT NOT NULL, body TEXT NOT NULL, sequence_number INTEGER NOT NULL, marked INTEGER NOT NULL DEFAULT 0)")
        // Read back by position as id, level, message, fields and created_at; deleteByDateMessage
        // compares against created_at.
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, level TEXT NOT NULL, message TEXT NOT NULL, fields TEXT NOT NULL, created_at INTEGER NOT NULL, marked INTEGER NOT NULL DEFAULT 0)")
        // Read back by position as id, name, value, fields and created_at, with the REAL value
        // read by getDouble.
        db.execSQL("CREATE TABLE metrics (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, value REAL NOT NULL, fields TEXT NOT NULL, created_at INTEGER NOT NULL, marked INTEGER NOT NULL DEFAULT 0)")
        // Because key is the primary key, setValue's replace-on-conflict overwrites an existing
        // value instead of adding a second row.
        db.execSQL("CREATE TABLE attribution (key TEXT PRIMARY KEY, value TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = kotlin.Unit

    /**
     * Rows still marked from a run that ended while sending are free to be taken again.
     */
    override fun onOpen(db: SQLiteDatabase) {
        // A read-only database can't be written, so the reset is skipped; those marks stay until
        // the next writable open clears them.
        if (!db.isReadOnly) {
            // Only the three queue tables have a marked column, so the attribution table is left
            // out.
            for (table in TABLES) {
                db.execSQL("UPDATE $table SET marked = 0")
            }
        }
    }

    //region events
    override suspend fun insertEvent(event: UserEventEntity) {
        writableDatabase.insertOrThrow("events", null, ContentValues().apply {
            put("event_id", event.eventId.toString())
            // The event is stored as JSON text and parsed back with PublishableUserEvent.fromJSON,
            // so both directions go through the same formatter.
            put("body", event.event.toJSON(formatter).toString())
            put("sequence_number", event.sequenceNumber)
        })
    }

    override suspend fun getNextBatchAndMarkTransactionEvent(limit: Int): List<PublishingEvent>? =
        nextBatchAndMark("events", limit) {
            // Positions follow the events table's column order, and the row id becomes the
            // publishing event's first value.
            PublishingEvent(
                it.getLong(0), UUID.fromString(it.getString(1)),
                PublishableUserEvent.fromJSON(JSONObject(it.getString(2)), formatter), it.getLong(3)
            )
        }

    override suspend fun markEvent(ids: List<String?>?) = setMarked("events", ids, 1)

    override suspend fun deleteByIdEvent(ids: List<String?>?) = deleteById("events", ids)

    override suspend fun unMarkEvent(ids: List<String?>?) = setMarked("events", ids, 0)
    //endregion

    //region messages
    override suspend fun insertMessage(logMessageEntity: LogMessageEntity?) {
        // A null entity is ignored and nothing is inserted.
        logMessageEntity ?: return
        writableDatabase.insertOrThrow("messages", null, ContentValues().apply {
            put("level", logMessageEntity.level)
            put("message", logMessageEntity.message)
            put("fields", logMessageEntity.fields)
            put("created_at", logMessageEntity.createdAt)
        })
    }

    override suspend fun deleteByIdMessage(ids: List<String?>?) = deleteById("messages", ids)

    override suspend fun deleteByDateMessage(date: Long) = deleteByDate("messages", date)

    override suspend fun unMarkMessage(ids: List<String?>?) = setMarked("messages", ids, 0)

    override suspend fun getNextBatchAndMarkTransactionMessage(limit: Int): List<LogMessageEntity?>? =
        nextBatchAndMark("messages", limit) {
            // The row id is turned into a string, the form that deleteByIdMessage and
            // unMarkMessage take back.
            LogMessageEntity(it.getLong(0).toString(), it.getString(1), it.getString(2), it.getString(3), it.getLong(4))
        }
    //endregion

    //region metrics
    override suspend fun insertMetric(logMetricEntity: LogMetricEntity?): Void? {
        // A null entity is ignored and nothing is inserted.
        logMetricEntity ?: return null
        writableDatabase.insertOrThrow("metrics", null, ContentValues().apply {
            put("name", logMetricEntity.name)
            put("value", logMetricEntity.value)
            put("fields", logMetricEntity.fields)
            put("created_at", logMetricEntity.createdAt)
        })
        return null
    }

    override suspend fun getNextBatchAndMarkTransactionMetric(batchSize: Int): List<LogMetricEntity?>? =
        nextBatchAndMark("metrics", batchSize) {
            LogMetricEntity(it.getLong(0).toString(), it.getString(1), it.getDouble(2), it.getString(3), it.getLong(4))
        }

    override suspend fun unMarkMetric(ids: List<String>): Void? {
        setMarked("metrics", ids, 0)
        return null
    }

    override suspend fun deleteByIdMetric(ids: List<String>): Void? {
        deleteById("metrics", ids)
        return null
    }

    override suspend fun deleteByDateMetric(date: Long): Void? {
        deleteByDate("metrics", date)
        return null
    }
    //endregion

    //region attribution
    override suspend fun getIntegritySecret(): String? = getValue("integrity_secret")

    override suspend fun setIntegritySecret(secret: String) = setValue("integrity_secret", secret)

    /**
     * The flag is stored as text, and toBoolean gives true only for "true" in any letter case. A
     * key that was never stored gives null.
     */
    override suspend fun isIntegrityTokenSent(): Boolean? = getValue("integrity_token_sent")?.toBoolean()

    override suspend fun setIntegrityTokenSent(sent: Boolean) = setValue("integrity_token_sent", sent.toString())

    private fun getValue(key: String): String? {
        readableDatabase.rawQuery("SELECT value FROM attribution WHERE key = ?", arrayOf(key)).use {
            // Keys are unique, so at most one row matches; when none does, the result is null.
            return if (it.moveToFirst()) it.getString(0) else null
        }
    }

    private fun setValue(key: String, value: String) {
        writableDatabase.insertWithOnConflict("attribution", null, ContentValues().apply {
            put("key", key)
            put("value", value)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }
    //endregion

    /**
     * Reads the oldest unmarked rows (all columns but marked, in table order) and marks them in one
     * transaction, so two senders never take the same row.
     */
    private fun <T> nextBatchAndMark(table: String, limit: Int, read: (Cursor) -> T): List<T> {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val rows = mutableListOf<T>()
            val ids = mutableListOf<String>()
            // Reads only unmarked rows, oldest id first and capped at the limit. For example, with
            // rows 1 to 5 where row 2 is marked and a limit of 3, rows 1, 3 and 4 are read and
            // then marked.
            db.query(table, null, "marked = 0", null, null, null, "id", limit.toString()).use {
                while (it.moveToNext()) {
                    rows.add(read(it))
                    // Column 0 is id in every queue table, so the id is collected for marking
                    // whatever the row type is.
                    ids.add(it.getLong(0).toString())
                }
            }
            // The marking runs in the same transaction as the read. An exception before
            // setTransactionSuccessful rolls both back and leaves the rows unmarked.
            setMarked(table, ids, 1)
            db.setTransactionSuccessful()
            return rows
        } finally {
            db.endTransaction()
        }
    }

    private fun setMarked(table: String, ids: List<String?>?, marked: Int) {
        val values = ContentValues().apply { put("marked", marked) }
        // A null list or a null id is skipped. Each id is its own update, and an id with no
        // matching row changes nothing.
        ids?.filterNotNull()?.forEach { writableDatabase.update(table, values, "id = ?", arrayOf(it)) }
    }

    private fun deleteById(table: String, ids: List<String?>?) {
        ids?.filterNotNull()?.forEach { writableDatabase.delete(table, "id = ?", arrayOf(it)) }
    }

    private fun deleteByDate(table: String, date: Long) {
        // Deletes only rows strictly older than the date: with a date of 1000, a row created at
        // 999 goes and a row created at 1000 stays.
        writableDatabase.delete(table, "created_at < ?", arrayOf(date.toString()))
    }

    private companion object {
        val TABLES = listOf("events", "messages", "metrics")
    }
}
