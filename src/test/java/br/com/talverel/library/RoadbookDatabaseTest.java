/*
 * Exercises RoadbookDatabase on files in the editable road book folder: a new file gets the
 * current schema, and a version 5 file built by hand is upgraded. The upgrade reads the version
 * from the CTE_RBE_VERSION row of TB_CONFIG and scales the old speed and time columns into the new
 * ones.
 */
package br.com.talverel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class RoadbookDatabaseTest {

    /** A new editable road book gets its tables; rows come back in order with their values. */
    @Test
    public void storesAndReadsBackRows() {
        new File(StoragePaths.roadBookEditableDir).mkdirs();
        RoadbookDatabase db = new RoadbookDatabase(RuntimeEnvironment.getApplication())
                .open(StoragePaths.roadBookEditableDir + "/novo.rbl");
        // A file created just now is already at the current version, so there is nothing to
        // upgrade.
        assertFalse(db.upgradeSchema());
        RouteFix ponte = new RouteFix();
        ponte.kind = 1;
        ponte.mode = 2500;
        ponte.note = "Ponte";
        RouteFix largada = new RouteFix();
        largada.kind = 1;
        largada.mode = 0;
        // Ponte is inserted before largada, but with 4000 against 2000 it comes back second from
        // queryAllByOrder.
        long idPonte = db.insertRecord(ponte, 4000);
        db.insertRecord(largada, 2000);

        Cursor all = db.queryAllByOrder();
        assertEquals(2, all.getCount());
        all.moveToFirst();
        // The first row read back is largada's.
        assertEquals(0, all.getInt(all.getColumnIndex("RBE_HODOMETRO")));
        all.moveToNext();
        assertEquals("Ponte", all.getString(all.getColumnIndex("RBE_NOME_REF")));
        // a row without a fix keeps the schema's marker
        assertEquals(999999.0, db.getRecord(idPonte).getDouble(all.getColumnIndex("RBE_WPT_LATITUDE")), 0);
        db.close();
    }

    /** A version 5 file is moved to 6 in one step: the old speed and time columns are scaled. */
    @Test
    public void upgradesAVersion5File() {
        File f = new File(StoragePaths.roadBookEditableDir, "antigo.rbl");
        f.getParentFile().mkdirs();
        // Only the version 5 columns this check needs are created, so the new columns read below
        // have to come from the upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(f, null);
        old.execSQL("create table TB_ROADBOOK(_id INTEGER PRIMARY KEY, RBE_ORDER_ID INTEGER NOT NULL,"
                + " RBE_TIPO_REGISTRO INTEGER NOT NULL, RBE_HODOMETRO INTEGER NOT NULL, RBE_REF_WIN_ID INTEGER,"
                + " RBE_TRC_VEL_MEDIA INTEGER, RBE_TRC_TNT_TDL INTEGER)");
        // One row with average speed 45 and time 7.
        old.execSQL("insert into TB_ROADBOOK(RBE_ORDER_ID, RBE_TIPO_REGISTRO, RBE_HODOMETRO, RBE_TRC_VEL_MEDIA, RBE_TRC_TNT_TDL)"
                + " values(2000, 1, 0, 45, 7)");
        old.execSQL("create table TB_CONFIG(_id INTEGER PRIMARY KEY, CFG_NOME TEXT, CFG_STR_DADO TEXT, CFG_BLOB BLOB)");
        // The version is stored as text in TB_CONFIG under CTE_RBE_VERSION.
        old.execSQL("insert into TB_CONFIG(CFG_NOME, CFG_STR_DADO) values('CTE_RBE_VERSION', '5')");
        old.close();

        RoadbookDatabase db = new RoadbookDatabase(RuntimeEnvironment.getApplication()).open(f.getPath());
        // Returns true while moving 5 to 6; the second call finds version 6 and returns false.
        assertTrue(db.upgradeSchema());
        assertFalse(db.upgradeSchema());
        Cursor row = db.queryAllByOrder();
        row.moveToFirst();
        // 45 becomes 450, one decimal place (x10), and 7 becomes 700, in hundredths (x100).
        assertEquals(450, row.getInt(row.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA")));
        assertEquals(700, row.getInt(row.getColumnIndex("RBE_TRC_TNT_TDL_CENT")));
        db.close();
    }
}
