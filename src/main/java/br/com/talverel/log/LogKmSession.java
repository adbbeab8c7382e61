/*
 * Holds one trip's km log and navigation log, both in memory and on disk. open chooses the .lkm or
 * .lk2 file, creates both log files and loads the existing km entries. addSampleWithMessage
 * appends and writes new km entries, and uploadTnavEntry queues nav entries for a background
 * writer. computeAverage and getUltimoPontoFisico read the km list according to each entry's
 * physical point category: the first computes a length-weighted average W and the second finds the
 * latest exact point. The enabled flag, which LogExporter toggles, gates both kinds of recording,
 * and they only happen while it is false.
 */
package br.com.talverel.log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.calibration.AferType;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;
import br.com.talverel.roadbook.model.TripState;
import br.com.talverel.roadbook.adapter.AdapterItem;
import br.com.talverel.storage.StoragePaths;

// --------------------------------------------------------
// LogKmSession
//   ├── KmLogFile     -> log de kilometragem (lkm/lk2)
//   ├── TnavLogFile   -> log de navegacao (lnv)
//   └── LogKmListener -> eventos
// --------------------------------------------------------

public class LogKmSession
{
    private KmLogFile logFile;
    private TnavLogFile navFile;

    /**
     * Only computeAverage sets this and only isInRange and describeRange read it, so they report
     * the last computed average, which is 0.0 until the first call.
     */
    private double averageWeight = 0.0;

    private ArrayList<KmLogEntry> logKmEntries = new ArrayList<KmLogEntry>();
    private ArrayList<TnavLogEntry>  tnavEntries = new ArrayList<TnavLogEntry>();
    private TnavLogEntry             tnavTotals = new TnavLogEntry();
    private final ExecutorService    navWriter = Executors.newSingleThreadExecutor();

    /**
     * Holds the km entry at the start of the leg that computeAverage is calculating.
     */
    private KmLogEntry currentEntry;

    private LogKmListener listener;
    /**
     * Starts true, so no samples or nav entries are recorded until setEnabled(false) is called.
     */
    private boolean enabled;
    /**
     * Stays version 02 (.lk2) until open finds a .lkm file.
     */
    private LogKmVersion version;

    public LogKmSession(LogKmListener listener)
    {
        this.listener = listener;
        enabled = true;
        version = LogKmVersion.CTE_LOGKM_VERSAO_02_EXT_LK2;
    }

    /**
     * The entry is kept in memory even if the file write throws, because the add comes first and
     * the exception is swallowed.
     */
    private void addLogKmEntry(KmLogEntry entry)
    {
        try
        {
            logKmEntries.add(entry);
            if (logFile != null)
            {
                logFile.writeRecord(entry);
            }
        }
        catch (Exception ex)
        {
        }
    }


    private void importLogs() throws IOException
    {
        if (logFile != null)
        {
            logFile.readAll(logKmEntries);
            logEvent("importacao");
        }
    }


    /**
     * An existing .lkm file takes precedence and marks version 01; otherwise .lk2 is used, whether
     * or not it exists. Example: trip "rally" with rally.lkm on disk opens rally.lkm. Returns the
     * version that was chosen.
     */
    public LogKmVersion open(String tripName)
    {
        String logPath;

        String nameWithExtension= StoragePaths.totemDir + "/" + tripName + ".lkm";
        File lkm = new File(nameWithExtension);
        if (lkm.exists())
        {
            version = LogKmVersion.CTE_LOGKM_VERSAO_01_FALTA_CORRECAO_EXT_LKM;
            logPath = StoragePaths.totemDir + "/" + tripName + ".lkm";
        }
        else
        {
            logPath = StoragePaths.totemDir + "/" + tripName + ".lk2";
            version = LogKmVersion.CTE_LOGKM_VERSAO_02_EXT_LK2;
        }

        logFile = new KmLogFile(logPath, version);
        navFile = new TnavLogFile(StoragePaths.totemDir + "/" + tripName + ".lnv");
        try
        {
            importLogs();
        }
        catch (Exception ex)
        {
            // A failed import leaves no partially read entries behind.
            logKmEntries.clear();
        }

        return version;
    }


    public TnavLogEntry getTnavTotals()
    {
        return tnavTotals;
    }

    /**
     * Walks the entries from startIndex with a small leg state machine. Delta points add their
     * distance to the correction only while a leg is open, and a leg-destroying point closes the
     * leg. Each exact point calculates the leg since the previous exact point and then opens a new
     * leg.
     */
    public void computeAverage(int startIndex, String calledBy)
    {
        int inicio = startIndex;
        // Starting in the invalid state means the first exact point seen only opens a leg, and
        // nothing is calculated until a second exact point arrives.
        LegStatus legFocusStatus = LegStatus.CTE_PERNA_INVALIDA_PTO_DESTRUIDOR;

        KmLogEntry entry = new KmLogEntry();
        double weightBook = 0;

        double offsetWFinoAccumulated = 0;
        double totalAfer = 0;

        int idx_a;
        idx_a = 0; // indice do ultimo ponto fisico exato

        for (int idx = inicio; idx<logKmEntries.size(); idx++)
        {
            entry = logKmEntries.get(idx);
            switch (entry.getOdometer().getOrigem().getPhysicalPoint())
            {
                case CTE_PTO_FISICO_NONE:
                    break;

                case CTE_PTO_FISICO_APLICA_DELTA:
                    if (legFocusStatus==LegStatus.CTE_PERNA_NORMAL_OK  ||   legFocusStatus==LegStatus.CTE_PERNA_OK_COM_CORRECAO)
                    {
                        legFocusStatus = LegStatus.CTE_PERNA_OK_COM_CORRECAO;
                        offsetWFinoAccumulated += entry.getOdometer().getGauge().getKmState().getDistance();
                    }
                    else
                    {
                        // A delta point outside an open leg also zeroes any correction collected
                        // so far.
                        offsetWFinoAccumulated = 0;
                    }
                    break;

                case CTE_PTO_FISICO_DESTRUIDOR_PERNA:
                    entry.clearLeg();

                    legFocusStatus = LegStatus.CTE_PERNA_INVALIDA_PTO_DESTRUIDOR;

                    offsetWFinoAccumulated = 0;
                    break;

                case CTE_PTO_FISICO_EXATO:
                    switch (legFocusStatus)
                    {
                        case CTE_PERNA_OK_COM_CORRECAO:
                        case CTE_PERNA_NORMAL_OK:

                            currentEntry = logKmEntries.get(idx_a);
                            AferMath.calculateLeg("CalculaListaAutoW", false, currentEntry, entry, offsetWFinoAccumulated,   legFocusStatus);
                            // Records on the closing entry the index of the exact point where its
                            // leg began.
                            entry.getLeg().getMeasures().setSections(idx_a);
                            break;

                        default:
                            break;
                    }

                    legFocusStatus = LegStatus.CTE_PERNA_NORMAL_OK;
                    offsetWFinoAccumulated = 0;
                    idx_a = idx;
                    break;

                default:
                    break;
            }


            // Each valid sample adds its measured length, and its length times W, to the sums. An
            // invalid sample resets both sums, so the average only covers entries after the last
            // invalid one. Example: lengths 2 and 3 with W 1000 and 1010 give (2000 + 3030) / 5 =
            // 1006.
            if (entry.getSample().isValid())
            {
                totalAfer = entry.getLeg().getMeasures().getMeasuredLength() + totalAfer;
                double sumMileageStep = entry.getLeg().getMeasures().getMeasuredLength();
                double sumW = sumMileageStep * entry.getOdometer().getGauge().getKmState().getPosition().getValue();

                weightBook = sumW + weightBook;
            }
            else
            {
                weightBook = 0.0;
                totalAfer = 0.0;
            }
        }

        if (totalAfer > 0.0)
        {
            averageWeight = (weightBook / totalAfer);
        }
        else
        {
            averageWeight = 0.0;
        }
    }

    /**
     * Records only while enabled is false. It wraps the sample in a new entry, stores and writes
     * it, then reads W back from that just-added last entry to build the error-channel message
     * with the entry count.
     */
    public void addSampleWithMessage(OdometerRecord olsSample, String text)
    {
        KmLogEntry dolj;

        if ( !enabled )
        {
            String t = " PtoFis=" + olsSample.getCalibration().getNav().getOrigemText() + " CorApp=" + AferFormatter.formatFixed(olsSample.getGauge().getKmState().getDistance(), DecimalPlaces.CTE_DOIS_CASA, false);

            String tDetalhe = t + " (" + olsSample.getCalibration().getOrigin().getLabel() + ") Funcao(" + olsSample.getOrigem().getCode() + ")";

            dolj = new KmLogEntry();
            dolj.setOdometer(olsSample);
            addLogKmEntry(dolj);

            double w    = logKmEntries.get(logKmEntries.size()-1).getOdometer().getGauge().getKmState().getPosition().getValue();
            t = t + " W=" + AferFormatter.formatAfer(w, logKmEntries.get(logKmEntries.size()-1).getOdometer().getCalibration().getNav().getOrigem().getOpTipoAfericao());

            listener.onError("Qt=" + logKmEntries.size() + " " + t);
        }
    }

    /**
     * Decompoe a distancia percorrida desde o ultimo km calibrado em km inteiros,
     * fracao (em unidades do km) e km regressivos, e grava o resultado no gauge da amostra.
     */
    public void applySample(OdometerRecord olsSample, boolean pontoFinalizador)
    {
        // nao permite negativo
        if (AferMath.isLess(olsSample.getKmValue(), 0.0))
            olsSample.setKmValue(0.0);

        double weightAcumulado = olsSample.getKmValue();

        TripState h = olsSample.getGauge();
        try
        {
            if (olsSample.getCalibration() != null)
            {
                double lastKmCalibrado = olsSample.getCalibration().getNav().getKmValue();

                // The added 0.000005 lets a difference just below a whole km floor to that km:
                // 1.999996 becomes 2.000001 and gives 2 km, not 1.
                double distanciaConsolidada = weightAcumulado-lastKmCalibrado + 0.0000050000;

                // This is the number of fraction units per km, taken from the calibration; the
                // fraction is the leftover distance times this value.
                double CTE_KM_EM_METROS = olsSample.getCalibration().getNav().getUnitsPerKm();

                int fracao;
                int kmInteiros;
                int kmRegressivos;
                boolean finalizado;

                if (AferMath.isEqual( distanciaConsolidada, 0.0))
                {
                    fracao = 0;
                    kmInteiros = 0;
                    kmRegressivos = 0;
                    finalizado = false;
                }
                else if (distanciaConsolidada >= 0.0)
                {
                    if (pontoFinalizador)
                    {
                        // For a final point, whole km are counted from the floors of both km
                        // values: 5.2 after 3.9 gives 5 - 3 = 2. Since only 1.300005 km was
                        // driven, which is less than 2, the fraction is clamped to 0.
                        kmInteiros = (int) Math.floor(weightAcumulado) - (int) Math.floor(lastKmCalibrado);
                        fracao = Math.max(0, (int) Math.floor((distanciaConsolidada - kmInteiros) * CTE_KM_EM_METROS));
                        kmRegressivos = 0;
                        finalizado = true;
                    }
                    else
                    {
                        // Example with 1000 units per km: a difference of 2.350005 gives 2 whole
                        // km and a fraction of 350.
                        kmInteiros = (int) Math.floor(distanciaConsolidada);
                        fracao = (int) Math.floor((distanciaConsolidada - kmInteiros) * CTE_KM_EM_METROS);
                        kmRegressivos = 0;
                        finalizado = false;
                    }
                }
                else
                {
                    double abs = Math.abs(distanciaConsolidada);
                    if (pontoFinalizador)
                    {
                        kmRegressivos = (int) Math.floor(abs);
                        fracao = 0;
                        kmInteiros = 0;
                        finalizado = true;
                    }
                    else
                    {
                        // Behind the calibrated km, a non-final point counts down to the next
                        // whole km. With 1000 units per km, a difference of -0.4 gives 1 km
                        // regressivo and a fraction of floor(0.6 * 1000) = 600.
                        kmRegressivos = (int) Math.floor(abs) + 1;
                        fracao = (int) Math.floor((kmRegressivos - abs) * CTE_KM_EM_METROS);
                        kmInteiros = 0;
                        finalizado = false;
                    }
                }

                // fracao estourou o km: passa para o proximo km inteiro
                if (fracao >= CTE_KM_EM_METROS)
                {
                    fracao = (int) (fracao - CTE_KM_EM_METROS);
                    kmInteiros++;
                }

                // The results go into the gauge's TripState fields: sent holds km regressivos,
                // received holds whole km, errors holds the fraction and active says whether the
                // point was final. Nothing changes when there is no calibration or when an
                // exception is thrown.
                h.getTripState().setSent(kmRegressivos);
                h.getTripState().setReceived(kmInteiros);
                h.getTripState().setErrors(fracao);
                h.getTripState().setActive(finalizado);
                h.getKmState().setDistance(distanciaConsolidada);
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Queues an entry only while enabled is false, a nav file is open and the app config turns nav
     * logging on; otherwise the entry is dropped without notice.
     */
    public void uploadTnavEntry(TnavLogEntry entry)
    {
        if ( !enabled && navFile != null && AppConfig.getCurrentConfig().isNavLogEnabled() )
        {
            // Writes run in order on a single background thread, and the listener is notified
            // without waiting for them.
            navWriter.execute(new LogWriteTask(navFile, entry));

            listener.onLog(entry.describe());
        }
    }

    public void setEnabled(boolean val)
    {
        enabled = val;
    }

    /**
     * True when AferMath accepts the last computed average for the given calibration type;
     * describeRange prints "ND" otherwise.
     */
    public boolean isInRange(AferType afericaoKind)
    {
        return AferMath.isValidAfer(afericaoKind, averageWeight);
    }

    public TnavLogFile getNavFile()
    {
        return navFile;
    }

    public String describeRange(AferType afericaoKind)
    {
        String resp;

        if ( isInRange(afericaoKind) )
            resp = AferFormatter.formatAfer(getAverageWeight(), afericaoKind);
        else
            resp = "ND";

        return resp;
    }


    public void logEvent(String label)
    {
        for ( int idx=0; idx<logKmEntries.size(); idx++)
        {
        }
    }


    public ArrayList<KmLogEntry> getLogKmEntries() { return logKmEntries; }
    public ArrayList<TnavLogEntry> getTnavEntries() { return tnavEntries; }

    /**
     * Runs the full backwards scan of getUltimoPontoFisico just to test whether it returns
     * something.
     */
    public boolean hasUltimoPontoFisico()
    {
        boolean resp = true;
        if (getUltimoPontoFisico() == null)
            resp = false;

        return resp;
    }

    /*
     * Percorre a lista de entradas de logKm de trás para frente procurando o ponto fisico exato mais recente
     */
    public AdapterItem getUltimoPontoFisico()
    {
        logEvent("getUltimoPontoFisico");
        KmLogEntry e;
        AdapterItem resp;

        if (logKmEntries.size() == 0)
        {
            return null;
        }

        // Sums the distances of delta points found after the exact point. A leg-destroying point
        // found first, an empty list or any exception gives null. Example: exact point A followed
        // by deltas 0.10 and -0.05 returns A with distance 0.05.
        double wAcumulado=0;

        try
        {
            for (int idx = 0; idx < logKmEntries.size(); idx++)
            {
                e = logKmEntries.get((logKmEntries.size() - 1) - idx);

                if ( e.getOdometer().getOrigem().getPhysicalPoint().equals(PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA) )
                {
                    return null;
                }
                else if ( e.getOdometer().getOrigem().getPhysicalPoint().equals(PhysicalPointType.CTE_PTO_FISICO_APLICA_DELTA) )
                {
                    wAcumulado = wAcumulado + e.getOdometer().getGauge().getKmState().getDistance();
                }
                else if ( e.getOdometer().getOrigem().getPhysicalPoint().equals(PhysicalPointType.CTE_PTO_FISICO_EXATO) )
                {
                    resp = new AdapterItem();
                    resp.entry = e;
                    resp.distance = wAcumulado;
                    return resp;
                }
            }
        }
        catch (Exception ex)
        {
            return null;
        }

        return null;
    }


    public LogKmVersion getVersion() { return version; }
    public double getAverageWeight() { return averageWeight; }
}
