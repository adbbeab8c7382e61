/*
 * Checks how the legacy ini file is read and the choice lists that the settings enums give the
 * config pages. The ini is written as a Java-serialized map and read back with readIniFile, and
 * valueOrDefault returns the given default when the key, the file or a readable map is missing.
 * The enum checks tie list positions and indexes back to constants, including the fallbacks for
 * indexes out of range.
 */
package br.com.talverel.ini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.EnumVozKmRegrTipo;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;

/** The legacy ini read and the choice lists the config pages build from the settings enums. */
public class LegacyIniAndChoicesTest {

    /**
     * TemporaryFolder makes a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void legacyIniFileIsReadAsAMap() throws Exception {
        File ini = tmp.newFile("acesso.ini");
        Map<String, Object> map = new HashMap<>();
        map.put("iVersaoDesteArquivoLido", 1);
        map.put("iSenhaDigitada", 4321);
        // ObjectOutputStream writes the map with Java serialization, the form readIniFile reads.
        // Try-with-resources closes the file before it is read.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(ini))) {
            out.writeObject(map);
        }

        IniResult result = IniFileReader.readIniFile(ini.getPath());

        assertEquals(4321, IniFileReader.valueOrDefault("iSenhaDigitada", result.getValues(), -1));
        // A key that is not in the map gives the default, -1.
        assertEquals(-1, IniFileReader.valueOrDefault("ausente", result.getValues(), -1));
    }

    @Test
    public void missingOrDamagedIniGivesNoMap() throws Exception {
        // A file that does not exist still yields a result, and its values fall back to -1.
        assertEquals(-1, IniFileReader.valueOrDefault("iSenhaDigitada",
                IniFileReader.readIniFile(new File(tmp.getRoot(), "nao.ini").getPath()).getValues(), -1));
        File bad = tmp.newFile("ruim.ini");
        // Plain text is not a serialized object stream, so reading it gives no map and the default
        // again.
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("texto".getBytes());
        }
        assertEquals(-1, IniFileReader.valueOrDefault("iSenhaDigitada",
                IniFileReader.readIniFile(bad.getPath()).getValues(), -1));
    }

    @Test
    public void choiceListsMapPositionsBackToConstants() {
        // this build is the organizer's: it offers only the organizer test types, by tag
        int[] tags = EnumTipoProva.getTagsFromFlavor();
        CharSequence[] items = EnumTipoProva.getItemsFromFlavor();
        assertEquals(tags.length, items.length);
        assertArrayEquals(new int[]{EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO.getiTag(),
                EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA.getiTag()}, tags);
        assertEquals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA, EnumTipoProva.fromIdx(tags[1]));
        // 99 lies outside the range and falls back to the regularity type.
        assertEquals(EnumTipoProva.CTE_PROVA_REGULARIDADEx, EnumTipoProva.fromIdx(99));

        // Each enum constant has exactly one list item.
        assertEquals(EnumVozKmRegrTipo.values().length, EnumVozKmRegrTipo.getItems().length);
        assertEquals(EnumVozKmRegrTipo.CTE_KM_REGRE_POR_TEMPO, EnumVozKmRegrTipo.fromIdx(1));
        // 1 picks the time type, while a negative index falls back to the distance type.
        assertEquals(EnumVozKmRegrTipo.CTE_KM_REGRE_POR_DISTANCIA, EnumVozKmRegrTipo.fromIdx(-3));
        assertEquals(DecimalPlaces.CTE_HUMA_CASA, EnumWFinoPrecisao.fromInt(1).getOpCasasDecimais());
    }
}
