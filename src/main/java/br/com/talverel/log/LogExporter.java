/*
 * Runs on its own thread to write a trip's logs to text files while reporting progress. run()
 * first exports the session's km log entries twice, to the Excel file and to the sheet file. It
 * then reads every navigation record from the session's nav file into memory and exports those
 * twice in the same way. Each export writes a header built from the template, then one formatted
 * line per entry, passing every line through AferMath.normalizeDecimal with the askExcel flag.
 * Progress text goes to the ProgressListener at most every 200 ms, and onDone is called on both
 * the success path and the error path.
 */
package br.com.talverel.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;

public class LogExporter extends Thread implements Runnable
{
    /**
     * These hold the position and total for the percentage shown, and each load or export step
     * overwrites them, so they only hold the current step's numbers.
     */
    private double progressValue;
    private double progressTotal;
    private ProgressListener progressListener;

    private final String logName;
    private final File logKmExcelFile;
    private final File logKmSheetFile;

    private final String tnavName;
    private final File tnavExcelFile;
    private final File tnavSheetFile;


    LogKmSession session;

    public LogExporter(LogKmSession session, File logKmExcelFile, File logKmSheetFile, String logName, File tnavExcelFile,  File tnavSheetFile, String tnavName, ProgressListener progressListener)
    {
        this.progressListener = progressListener;

        this.logName       = logName;
        this.logKmExcelFile   = logKmExcelFile;
        this.logKmSheetFile  = logKmSheetFile;

        this.tnavName      = tnavName;
        this.tnavExcelFile = tnavExcelFile;
        this.tnavSheetFile = tnavSheetFile;

        this.session = session;
    }

    /**
     * Rebuilds the session's tnav list from the nav file: it clears the list, reads the header,
     * then reads records until the file pointer reaches the file length, so progress here is
     * measured in bytes, not records.
     */
    private void loadTnavEntries(LogKmSession session) throws IOException
    {
        // Starting at 0 makes the first loop pass report progress at once, since any current time
        // minus 0 exceeds 200 ms.
        long ultimaAtualizacao = 0;

        long newtime = Calendar.getInstance().getTimeInMillis();

        session.getTnavEntries().clear();
        session.getNavFile().readHeader();


        long tamanhoArquivo = session.getNavFile().getFile().length();
        long posicao        = session.getNavFile().getFile().getFilePointer();

        // tamanho fixo de cada registro do arquivo .lnv
        int qtdeSample = (int)(tamanhoArquivo / 38L);
        // Example: a 3800-byte file shows Qtde=100 in the message, and when the pointer is at byte
        // 1900 the ratio is 1900/3800 = 0.5.
        progressTotal = 1.0*(double) tamanhoArquivo;
        int jaPassou = 0;
        TnavLogEntry entry;
        while (posicao < tamanhoArquivo)
        {
            newtime = Calendar.getInstance().getTimeInMillis();
            if ( newtime - ultimaAtualizacao > 200 )
            {
                progressValue = 1.0*(double) posicao;
                progressListener.onMessage("Carrega Log TNav\n" + "Qtde=" + qtdeSample + "\n" + AferFormatter.formatPercent( AferMath.divide(progressValue, progressTotal), DecimalPlaces.CTE_ZERO_INTEIRO ));
                ultimaAtualizacao = newtime;
            }

            entry = session.getNavFile().readRecord();
            session.getTnavEntries().add(entry);

            posicao = session.getNavFile().getFile().getFilePointer();
            jaPassou++;
        }
    }

    /**
     * Does nothing when the session has no nav file, which is the case before LogKmSession.open
     * has run, and leaves the tnav list as it was.
     */
    public void loadTnav(LogKmSession session) throws IOException
    {
        if (session.getNavFile() != null)
            loadTnavEntries(session);
    }

    /**
     * Throws IOException to its caller, so a failed write stops run() and produces an ERRO message
     * with the TNav error tag.
     */
    public void exportTnav(LogKmSession session, File outFile, String template, boolean askExcel, String desc) throws IOException
    {
        String desc2;
        long ultimaAtualizacao = 0;
        String txt;
        long newtime = Calendar.getInstance().getTimeInMillis();

        BufferedWriter writer = new BufferedWriter(new FileWriter(outFile));
        txt = TnavLogEntry.localizeFields(template);
        writer.write(AferMath.normalizeDecimal(txt, askExcel));
        writer.write("\n");

        TnavLogEntry entry = new TnavLogEntry();
        int linha = 0;
        entry.getHodom().resetIndex();
        // Progress here counts entries: at i=50 of 200 the ratio is 0.25.
        progressTotal = 1.0*(double) session.getTnavEntries().size();
        for (int i = 0; i < session.getTnavEntries().size(); i++)
        {
            entry = session.getTnavEntries().get(i);

            newtime = Calendar.getInstance().getTimeInMillis();
            if ( newtime - ultimaAtualizacao > 200 )
            {
                progressValue = 1.0*(double) i;
                desc2 = "Exporta Log TNav\n" + desc + "\n" + "Qtde=" + session.getTnavEntries().size() + "\n" + AferFormatter.formatPercent( AferMath.divide(progressValue, progressTotal), DecimalPlaces.CTE_ZERO_INTEIRO );
                progressListener.onMessage(desc2);
                ultimaAtualizacao = newtime;
            }


            // linha is the 0-based output line number and is passed to formatLine for each entry.
            txt = entry.formatLine(template, linha);
            writer.write(AferMath.normalizeDecimal(txt, askExcel));
            writer.write("\n");

            linha++;
        }
        writer.flush();
        writer.close();
    }

    /**
     * Unlike exportTnav, this catches its own IOException and only prints it, so run() goes on to
     * the next step and no ERRO message names the LogKm step for an I/O failure.
     */
    public void exportLogKm(LogKmSession session, File outFile, String template, boolean askExcel, String desc)
    {
        String desc2;
        long ultimaAtualizacao = 0;
        String txt;
        long newtime = Calendar.getInstance().getTimeInMillis();

        try
        {
            BufferedWriter writer = new BufferedWriter(new FileWriter(outFile));
            txt = KmLogEntry.localizeFields(template);
            writer.write(AferMath.normalizeDecimal(txt, askExcel));
            writer.write("\n");

            KmLogEntry entry = new KmLogEntry();
            int linha = 0;
            // Resets the index through a fresh entry once, before any line is formatted.
            entry.getOdometer().getCalibration().getNav().resetIndex();
            progressTotal = 1.0*(double) session.getLogKmEntries().size();
            for (int i = 0; i < session.getLogKmEntries().size(); i++)
            {
                newtime = Calendar.getInstance().getTimeInMillis();
                if ( newtime - ultimaAtualizacao > 200 )
                {
                    progressValue = 1.0*(double) i;
                    desc2 = "Exporta Log Correções\n" + desc + "\nqtde = " + session.getLogKmEntries().size() + "\n" + AferFormatter.formatPercent( AferMath.divide(progressValue, progressTotal), DecimalPlaces.CTE_ZERO_INTEIRO );
                    progressListener.onMessage(desc2);
                    ultimaAtualizacao = newtime;
                }

                entry = session.getLogKmEntries().get(i);
                txt = entry.formatLine(template, linha);
                writer.write(AferMath.normalizeDecimal(txt, askExcel));
                writer.write("\n");

                linha++;
            }
            writer.flush();
            writer.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The calls must keep this order: the tnav exports read the list that loadTnav fills, and
     * errorTag is set before each step so that the catch can name the step that failed.
     */
    @Override
    public void run()
    {
        String errorTag="";

        try
        {
            // Sets the session's enabled flag for the whole export and clears it on both exit
            // paths; LogKmSession only records samples and nav entries while the flag is false.
            session.setEnabled(true);

            progressListener.onMessage("Inicio");
            errorTag="(LogKm Excel)";
            exportLogKm(session, logKmExcelFile, logName, true, "Excel");
            errorTag="(LogKm Planilha Google)";
            exportLogKm(session, logKmSheetFile, logName, false, "Planilha Google");

            errorTag="(Carrega LogTNav)";
            loadTnav(session);

            errorTag="(LogTNav Excel)";
            exportTnav(session, tnavExcelFile, tnavName, true, "Excel");
            errorTag="(LogTNav Planilha Google)";
            exportTnav(session, tnavSheetFile, tnavName, false, "Planilha Google");

            progressListener.onMessage("Arquivos criados na pasta\nLogHistoricos dentro da pasta Totem.");
            progressListener.onDone();
            session.setEnabled(false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            progressListener.onMessage("ERRO " + errorTag + " " + ex.getMessage());
            progressListener.onDone();
            session.setEnabled(false);
        }
    }
}
