package br.com.talverel.appTotemBase.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.ax.SettingsLoader;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.roadbook.NbpDirection;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class RoadBookLoaderTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The road book named in the settings opens at start: a .txt of trechos, one per line. */
    @Test
    public void opensTheConfiguredTrechosFileAtStart() throws Exception {
        start();
        File txt = new File(StoragePaths.totemDir, "rally.txt");
        Files.write(txt.toPath(), ("1 V 0,000 1,500 60,0 08:00:00,00\n"
                + "D002 1,500 3,000 00:02:00 08:01:30,00\n"
                + "3 N 3,000 3,000 00:00:00 08:03:30,00\n").getBytes());
        AppConfig.getCurrentConfig().setRoadBookFile(txt.getPath());
        AppConfig.getCurrentConfig().setTipoProva(EnumTipoProva.CTE_PROVA_REGULARIDADEx);
        AppConfig.saveConfig("test");

        MainActivity activity = start();
        assertTrue(MainActivity.M.isLoaded());
        assertEquals(3, RoadbookApi.getPointCount());
        // its references fill the main list
        ListAdapter list = activity.screen.listLocked.getAdapter();
        assertEquals(3, list.getCount());
        assertNotNull(list.getView(0, null, activity.screen.listLocked));
        // a timed trecho gets its speed from length and time: 1.5 km in 2 min = 45.0 km/h
        assertEquals(450, RoadbookApi.getPoint(1).getSpeed());
        assertEquals(1500, RoadbookApi.getPoint(1).getStart());
        assertEquals(8 * 360000 + 90 * 100, RoadbookApi.getPoint(1).getDelay());
        assertEquals(3, RoadbookApi.getSegmentCount());
        // each trecho's reference lies at its start km along the route
        assertEquals(3000, RoadbookApi.getSegment(2).getDistance());

        // a line out of order fails the load
        Files.write(txt.toPath(), "2 V 0,000 1,500 60,0 08:00:00,00\n".getBytes());
        long notFound = alerts("Aplicativo n");
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        assertFalse(MainActivity.M.isLoaded());
        assertEquals(notFound, alerts("Aplicativo n")); // its own alert alone, no "not found" one
    }

    /** The alerts shown so far whose text starts so. */
    private static long alerts(String start) {
        return ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(R.id.dlgfndcor_mText_Aviso))
                .filter(t -> t != null && t.getText().toString().startsWith(start)).count();
    }

    /** A .bin road book: MD5-signed header and data, one reference and two masked trechos. */
    @Test
    public void opensABinRoadBookAndKeepsItsPassword() throws Exception {
        MainActivity activity = start();
        File bin = new File(StoragePaths.totemDir, "book.bin");
        byte[] data = binFile((short) 1234);
        Files.write(bin.toPath(), data);
        AppConfig.getCurrentConfig().setRoadBookFile(bin.getPath());

        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_ROADBOOK, true);
        assertTrue(MainActivity.M.isLoaded());
        assertEquals(1, RoadbookApi.getSegmentCount());
        assertEquals(2, RoadbookApi.getPointCount());
        assertEquals(2, RoadbookApi.getSegmentBitmap("ref", 0).getWidth());
        assertEquals(2500, RoadbookApi.getPoint(0).getEnd());
        assertEquals(720, RoadbookApi.getPoint(0).getSpeed());

        // the road book password: denied until the .udg holds the same number
        SettingsLoader access = new SettingsLoader();
        access.loadFile("book.udg");
        assertFalse(access.isAccessGranted());
        writeUdg(4321);
        access.loadFile("book.udg");
        assertFalse(access.isAccessGranted());
        writeUdg(1234);
        access.loadFile("book.udg");
        assertTrue(access.isAccessGranted());

        // one changed byte in the data breaks its MD5 and the book does not open
        data[data.length - 1] ^= 1;
        Files.write(bin.toPath(), data);
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_ROADBOOK, true);
        assertFalse(MainActivity.M.isLoaded());
        ShadowLooper.idleMainLooper();
    }

    /** A .nbp is a zip with one .tpl (one line per reference) that is unpacked beside it. */
    @Test
    public void opensAnNbpRoadBook() throws Exception {
        start();
        File nbp = new File(StoragePaths.totemDir, "sul.nbp");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(nbp))) {
            zip.putNextEntry(new ZipEntry("sul.tpl"));
            zip.write(("1;120;V;0,000;60,0;08:00:00.00;1;0,000;1\n"
                    + "2;100;V;0,500;60,0;08:00:00.00;1;1,000;0\n"
                    + "3;90;D;1,000;00:02:00;08:01:00.00;2;2,000;2\n"
                    + "4;80;N;2,000;00:00:00;08:03:00.00;3;2,000;0\n").getBytes());
        }
        AppConfig.getCurrentConfig().setRoadBookFile(nbp.getPath());

        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_ROADBOOK, true);
        assertTrue(MainActivity.M.isLoaded());
        assertTrue(RoadbookApi.isNbpFile());
        assertEquals(4, RoadbookApi.getSegmentCount());
        assertEquals(NbpDirection.cteNBP_ESQUERDA, RoadbookApi.getSegment(2).getDirection());
        assertEquals(500, RoadbookApi.getSegment(1).getOdometer());
        // one trecho per reference number; each ends where the next reference starts
        assertEquals(3, RoadbookApi.getPointCount());
        assertEquals(1000, RoadbookApi.getPoint(0).getEnd());
        assertEquals(12000, RoadbookApi.getPoint(1).getDuration());
    }

    /** A .pmm of trechos (MD5-signed like the .bin); opening it again gives the same list. */
    @Test
    public void opensAPmmTrechosFile() throws Exception {
        start();
        ByteBuffer h = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
        h.put("PMMTOTEM".getBytes()).put(new byte[40]).putShort((short) 1).putInt(0).putInt(0);
        h.putShort((short) 0).putShort((short) 0).put((byte) 0).put((byte) 0);
        int digestAt = h.position();
        h.put(new byte[16]).putShort((short) 0).putShort((short) 0).putShort((short) 1).putShort((short) 0);
        h.put((byte) 0).put((byte) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        h.put(new byte[16]).putInt(0).putInt(144).putShort((short) 2).put((byte) 0).put((byte) 0).putInt(0);
        ByteBuffer d = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        d.put((byte) 0);
        point(d, (byte) 1, 0, 3000, 0, 24000, 0);
        d.put((byte) 0);
        point(d, (byte) 2, 3000, 3000, 0, 0, 0);
        h.position(digestAt);
        h.put(MessageDigest.getInstance("MD5").digest(d.array()));
        File pmm = new File(StoragePaths.totemDir, "prova.pmm");
        Files.write(pmm.toPath(), ByteBuffer.allocate(188).put(h.array())
                .put(MessageDigest.getInstance("MD5").digest(h.array())).put(d.array()).array());
        AppConfig.getCurrentConfig().setRoadBookFile(pmm.getPath());

        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        assertTrue(MainActivity.M.isLoaded());
        assertEquals(2, RoadbookApi.getPointCount());
        assertEquals(450, RoadbookApi.getPoint(0).getSpeed());
        assertEquals(2, RoadbookApi.getSegmentCount());
    }

    /** A damaged .pmm named in the settings gives its message and opens no km log; the organizer's start goes on. */
    @Test
    public void startGoesOnAfterADamagedPmm() throws Exception {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        start();
        File pmm = new File(StoragePaths.totemDir, "estragado.pmm");
        Files.write(pmm.toPath(), "PMMTOTEX".getBytes()); // a wrong tag
        AppConfig.getCurrentConfig().setRoadBookFile(pmm.getPath());
        AppConfig.saveConfig("test");

        MainActivity activity = start();
        assertTrue(activity.screen.listLocked.isShown());
        assertFalse(MainActivity.M.isLoaded());
        assertFalse(new File(StoragePaths.totemDir, "estragado.pmm.lk2").exists()); // no km log for it
        assertTrue(alerts("Aten") > 0); // "Atenção" and what is wrong
        assertEquals(0, alerts("Aplicativo n")); // and no second alert that the file was not found
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // the damaged file stays out of later tests
    }

    /** A .txt of 1000 trechos: the line numbered 1000 (four digits) is a trecho like the others. */
    @Test
    public void opensATrechosFileWithLine1000() throws Exception {
        start();
        StringBuilder lines = new StringBuilder();
        for (int i = 1; i <= 1000; i++)
            lines.append(i).append(" V ").append(i - 1).append(",000 ").append(i).append(",000 60,0 08:00:00,00\n");
        File txt = new File(StoragePaths.totemDir, "longo.txt");
        Files.write(txt.toPath(), lines.toString().getBytes());
        AppConfig.getCurrentConfig().setRoadBookFile(txt.getPath());
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        assertTrue(MainActivity.M.isLoaded());
        assertEquals(1000, RoadbookApi.getPointCount());
    }

    private static void writeUdg(int senha) throws Exception {
        HashMap<String, Object> ini = new HashMap<>();
        ini.put("iVersaoDesteArquivoLido", 1);
        ini.put("iSenhaDigitada", senha);
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(StoragePaths.totemDir, "book.udg")))) {
            out.writeObject(ini);
        }
    }

    /** Writes the layout RoadBookLoader.loadRoadBook reads (version 10). */
    private static byte[] binFile(short senha) throws Exception {
        ByteBuffer h = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RBATOTEM".getBytes()).put(Arrays.copyOf("Rally".getBytes(), 40)).putShort((short) 10);
        h.putInt(208).putInt(224).putShort((short) 1).putShort((short) 0).put((byte) 0).put((byte) 0);
        int digestAt = h.position();
        h.put(new byte[16]).putShort((short) 0).putShort((short) 0).putShort((short) 1).putShort((short) 0);
        h.put(new byte[8]).put(new byte[16]).putInt(144).putInt(246).putShort((short) 2);
        h.put((byte) 0).put((byte) (senha & 0xFF)).putInt(0);

        ByteBuffer d = ByteBuffer.allocate(220).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 4; i++) d.putShort((short) 0).putShort((short) 0).putShort((short) 100).putShort((short) 100);
        d.putInt(0).put((byte) 0).put((byte) (senha >> 8)).put((byte) 0).putShort((short) 0).put((byte) 0).put(new byte[6]);
        d.put(new byte[16]).put(new byte[16]);                      // file id, one key block
        d.putInt(70).putInt(288).putShort((short) 0).put(new byte[12]);    // image: 70 bytes at offset 288
        point(d, (byte) 0, 1000, 2500, 720, 0, 100);
        point(d, (byte) 2, 2500, 2500, 0, 0, 0);
        // a 2 x 2 BMP, plain (depth 0) and masked with one key byte
        ByteBuffer bmp = ByteBuffer.allocate(70).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put("BM".getBytes()).putInt(70).putInt(0).putInt(54).putInt(40).putInt(2).putInt(2)
                .putShort((short) 1).putShort((short) 24).putInt(0).putInt(16).putInt(2835).putInt(2835);
        d.put((byte) 0).put((byte) 0x33).putShort((short) 0).putShort((short) 0);
        for (byte b : bmp.array()) d.put((byte) (b ^ 0x33));
        byte[] body = d.array();

        h.position(digestAt);
        h.put(MessageDigest.getInstance("MD5").digest(body));
        byte[] head = h.array();
        ByteBuffer f = ByteBuffer.allocate(144 + body.length);
        f.put(head).put(MessageDigest.getInstance("MD5").digest(head)).put(body);
        return f.array();
    }

    private static void point(ByteBuffer d, byte type, int start, int end, int speed, int duration, int delay) {
        byte key = 0x5A;
        ByteBuffer p = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        p.put(type).putInt(start).putInt(end).putShort((short) speed).putInt(duration).putInt(delay);
        d.put(key).put((byte) 0);
        for (byte b : p.array()) d.put((byte) (b ^ key));
    }
}
