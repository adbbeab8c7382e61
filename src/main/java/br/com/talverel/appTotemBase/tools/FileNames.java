package br.com.talverel.appTotemBase.tools;

import android.text.TextUtils;

import br.com.talverel.storage.FileUtils;
import br.com.talverel.util.StringUtils;

public class FileNames {

    public static String folder;
    public static String fileName;
    public static String baseName;

    public static String markerFile;
    public static String maoFile;
    public static String udgFile;
    public static String lcfFile;
    public static String txtFile;
    public static String lokFile;

    public static String kmSheetLog;
    public static String kmExcelLog;

    public static String tnavSheetLog;
    public static String tnavExcelLog;

    /**
     * Recebe o caminho do arquivo e a extensão e calcula os nomes dos arquivos derivados:
     *
     *   kmExcelLog = "LogKmCorrecao_" + nome + "_Excel.csv";
     *   kmSheetLog = "LogKmCorrecao_" + nome + "_PlanilhaGoogle.csv";
     *
     *   se extraForPiloto e o nome do arquivo tiver "_PILOTO.", "_NVG_GDE." ou "_MOTO.",
     *   os logs e os arquivos ".mrk", ".mao" e ".udg" usam somente a parte anterior do nome,
     *   e o ".mao" recebe também o sufixo encontrado.
     *   Os arquivos ".lcf", ".txt" e ".lok" usam sempre o nome sem a extensão.
     */

    public static void buildFileNames(String roadBookPath, String extension, boolean extraForPiloto)
    {
        // The last path segment is the file name; a path with no slash gives the whole string.
        fileName = roadBookPath.split("/")[roadBookPath.split("/").length-1];
        folder = roadBookPath.replace(fileName, "");

        baseName = fileName.replace(extension, "");
        // Overwrites the folder set two lines above, so callers see the parentDir result.
        folder = FileUtils.parentDir(roadBookPath);

        String posfix = "";
        int indexPosFix = -1, indexPiloto = -1, indexNvg = -1;

        // The trailing dot makes each tag match only right before an extension.
        if (extraForPiloto) {
            indexPiloto = StringUtils.indexOfIgnoreCase(fileName, "_PILOTO.");
            indexNvg = StringUtils.indexOfIgnoreCase(fileName, "_NVG_GDE.");
            indexPosFix = StringUtils.indexOfIgnoreCase(fileName, "_MOTO.");
        }

        String shortName;
        // Tags are checked in the order PILOTO, NVG_GDE, MOTO, and the first one present wins.
        // Indexes come from fileName but cut baseName, which shares the same prefix.
        if (indexPiloto > -1) // o nome do arquivo vai trabalhar com o somente com "(TUDO_QUE_VEIO_ANTES)"
        {
            shortName = TextUtils.substring(baseName, 0, indexPiloto);
            posfix = "_PILOTO";
        }
        else {
            if (indexNvg > -1) // o nome do arquivo vai trabalhar com o somente com "(TUDO_QUE_VEIO_ANTES)"
            {
                shortName = TextUtils.substring(baseName, 0, indexNvg);
                posfix = "_NVG_GDE";
            }
            else {
                if (indexPosFix > -1) // o nome do arquivo vai trabalhar com o somente com "(TUDO_QUE_VEIO_ANTES)"
                {
                    shortName = TextUtils.substring(baseName, 0, indexPosFix);
                    posfix = "_MOTO";
                }
                else {
                    shortName = baseName;
                }
            }
        }

        // Example: "/sd/Rally_PILOTO.tot" with ".tot" and extraForPiloto gives shortName Rally,
        // markerFile Rally.mrk, maoFile Rally_PILOTO.mao and lcfFile Rally_PILOTO.lcf.
        kmExcelLog = "LogKmCorrecao_" + shortName + "_Excel.csv";
        kmSheetLog = "LogKmCorrecao_" + shortName + "_PlanilhaGoogle.csv";

        tnavExcelLog = "LogTNav_" + shortName + "_Excel.csv";
        tnavSheetLog = "LogTNav_" + shortName + "_PlanilhaGoogle.csv";


        markerFile = shortName + ".mrk";
        maoFile     = shortName + posfix + ".mao";
        udgFile     = shortName + ".udg";
        lcfFile     = baseName + ".lcf";
        txtFile     = baseName + ".txt";
        lokFile     = baseName + ".lok";

    }

}
