/*
 * Checks the tulip image library against rows written straight into its SQLite file: updating
 * usage, the order of the main-image query, and creating the glossary table only once.
 */
package br.com.talverel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.talverel.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class LibraryDatabaseTest {

    /** The tulip library: main images only, most used first; the glossary table is made once. */
    @Test
    public void listsTulipsByUseAndMakesTheGlossaryOnce() {
        br.com.talverel.storage.FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // a new library
        new File(StoragePaths.tulipasDir).mkdirs();
        // open creates the library file, which the raw database handle below then fills.
        LibraryDatabase lib = new LibraryDatabase(RuntimeEnvironment.getApplication()).open();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(LibraryDbHelper.CTE_LIB_TULIPAS_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        // Rows: id 1 type 1 used 3 times, id 2 type 1 used 0 times, id 3 type 2 used 9 times.
        db.execSQL("insert into TB_TULIPA(_id, LIB_TIPO_IMAGEM, LIB_CONTADOR_USO) values(1, 1, 3), (2, 1, 0), (3, 2, 9)");
        db.close();

        // Sets the count of id 2 to 5 and returns 1, the number of rows changed; id 2 now leads id
        // 1 by 5 to 3.
        assertEquals(1, lib.updateUsageCount(2, 5));
        Cursor main = lib.queryImages("");
        // Row 3 is type 2 and is left out although it is the most used, so the query gives 2 rows
        // with id 2 first.
        assertEquals(2, main.getCount());
        assertEquals(2, LibraryDatabase.readId(main, "_id"));

        // True when the call creates the table; the second call finds it already there and returns
        // false. The new table starts empty.
        assertTrue(lib.ensureGlossaryTable());
        assertFalse(lib.ensureGlossaryTable());
        assertEquals(0, lib.queryGlossary().getCount());
    }
}
