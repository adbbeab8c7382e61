/*
 * Records microphone audio to one fixed temp file, extracts stored sounds into four rotating temp
 * files, and queues recorded files on SoundController for playback. startLimited starts a take
 * capped at 10 seconds, and stopRecording ends it and reports the elapsed time and outcome in a
 * SoundRequest. saveToStorage copies a file's bytes into SoundIndex, and extractResource writes
 * stored bytes back out to a file. RecordingState keeps the file index and start time between
 * start and stop, and the recorder field is shared by start, stop and the time-limit callback.
 * Most public methods are synchronized on the instance, but tempIndex is static, so every instance
 * shares it.
 */
package br.com.talverel.ax.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.util.FileUtils;
import br.com.talverel.ax.sound.SoundData;
import br.com.talverel.ax.sound.SoundIndex;
import br.com.talverel.ax.sound.SoundRequest;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.sound.SoundOrigin;
import br.com.talverel.sound.SoundPriority;
import br.com.talverel.sound.SoundSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class AudioRecorder
{

    public static final SoundCue alarmSound = SoundCue.ALARMEWELWEL ;  // Alarme
    public static final SoundCue beepSound = SoundCue.BEEP_MEME ;      // BEEP padrão
    public static final SoundCue beepPiriSound = SoundCue.BEEP_PIRI ;  // BEEP Pequeno

    /**
     * Fixed output file for every take, set once in the constructor. getFilePath and stopRecording
     * report it, and recoverLeftover checks it first.
     */
    private String filePath = "";

    private final AudioLogger logger;

    /**
     * Non-null only from startRecording until resetRecorder or releaseRecorder clears it.
     * stopRecording tests it to tell whether a take is open.
     */
    private MediaRecorder recorder = null;
    private final RecordingState state;

    // ==========================================================================================================================================
    public AudioRecorder(Context context, AudioLogger loggerIn)
    {
        logger = loggerIn;

        if (logger != null)
            logger.log("Audio Controller criado");

        filePath = StoragePaths.audioTempDir + "/temp.3gp";

        state = new RecordingState() ;
    }

    // ==========================================================================================================================================
    // Inicia a gravação; com limitTime > 0 o handler é avisado ao atingir o limite
    // ==========================================================================================================================================
    private void startRecording(int fileIndex, int limitTime, final Handler handler)
    {
        recorder = new MediaRecorder();
        recorder.setOutputFile(filePath);

        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        // Output is AAC in an MPEG-4 container, encoded at 16000 bit/s from 44100 Hz samples.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(16000);
        recorder.setAudioSamplingRate(44100);

        // limitTime is in milliseconds. Zero or less sets no cap and installs no listener, so the
        // take runs until stopRecording.
        if (limitTime > 0)
        {
            recorder.setMaxDuration(limitTime);

            if (handler != null)
            {
                recorder.setOnInfoListener(new MediaRecorder.OnInfoListener()
                {
                    @Override
                    public void onInfo(MediaRecorder mr, int what, int extra)
                    {
                        // Only the max-duration event ends the take here. The recorder is reset
                        // and released before the handler is told, but RecordingState keeps its
                        // start time, so a later stopRecording can still report the duration.
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED)
                        {
                            Message msg = new Message();
                            // The handler built in startLimited does not read what or obj, so
                            // these values serve only as tags.
                            msg.what = 2;
                            msg.obj = "LIMIT TIME";

                            resetRecorder();

                            handler.sendMessage(msg);
                        }
                    }
                });
            }
        }

        try
        {

            // State is marked as recording only after both prepare and start succeed. A failure in
            // either releases the recorder and leaves state idle.
            recorder.prepare();

            recorder.start();

            state.setRecording(true);
            state.setFileIndex(fileIndex);
            state.setStartTime(Calendar.getInstance());
        } catch (Exception e)
        {
            releaseRecorder();
            state.reset() ;
        }
    }

    // -----------------------------------------------------------------------------------------------
    private void releaseRecorder()
    {
        try
        {
            if (recorder != null)
            {
                recorder.release();
                recorder = null;
            }
        } catch(Throwable el)
        {
            el.printStackTrace();
        }
    }

    // -----------------------------------------------------------------------------------------------
    private void resetRecorder()
    {
        if (recorder != null)
        {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    // ==========================================================================================================================================
    // Play Único
    // ==========================================================================================================================================
    public synchronized SoundSource recordAndBuild(int oficinaTrabalhoFile, boolean recordOnly)
    {
        SoundSource sndSrc = null;

        // Each call takes the next of the four rotating temp files, so up to four extracted voices
        // can exist before a path is overwritten.
        String tmpPath = nextFilePath(); // Arquivo para Play Simples

        // hasOk is false when extractResource throws or finds nothing stored, and then no source
        // is returned.
        boolean hasOk = true;
        try
        {
            hasOk = extractResource(oficinaTrabalhoFile, tmpPath) != null;
        } catch (Exception e)
        {
            hasOk = false;
        }

        if (hasOk)
        {
            // When recordOnly is true the extracted file is also queued for playback at once.
            // Either way the caller gets a source that points at the file.
            if (recordOnly)
            {
                queueVoice("main" + oficinaTrabalhoFile, tmpPath, null);
            }

            sndSrc = new SoundSource() ;
            // The cue stays SOM_INVALIDOx and the file path goes into the text, the same shape of
            // source that queueVoice builds.
            sndSrc.setCue(SoundCue.SOM_INVALIDOx) ;
            sndSrc.setOrigin(SoundOrigin.CTE_SOM_ORIGEM_VOZ_GRAVADA) ;
            sndSrc.setText(tmpPath);
        }

        return sndSrc ;
    }

    // ==========================================================================================================================================
    // Arquivos de Audio em geral
    // ==========================================================================================================================================
    private static int tempIndex = 0;

    // -----------------------------------------------------------------------------------------------
    public String nextFilePath()
    {
        // Example: starting from 0, calls return indexes 1, 2, 3, 0, 1, and so on. The first path
        // handed out is therefore VozRecTmp_1.
        tempIndex++;
        if (tempIndex > 3)
        {
            tempIndex = 0;
        }
        return tempFilePath(tempIndex);
    }

    // -----------------------------------------------------------------------------------------------
    public String tempFilePath(int i)
    {
        return StoragePaths.audioTempDir + "/VozRecTmp_" + i + ".3gp" ;
    }

    // -----------------------------------------------------------------------------------------------
    public synchronized void saveToStorage(int filePlacaRecarga, String tempFilePath)
    {
        // Reads the whole file into memory and stores it in SoundIndex under filePlacaRecarga.
        byte[] buffer = FileUtils.readBytes(new File(tempFilePath));
        SoundIndex.storeSound(filePlacaRecarga, buffer , 99999);

        if (logger != null)
            logger.log("Salvou no Random i=" + filePlacaRecarga);
    }

    // ==========================================================================================================================================
    // Enfileira o arquivo gravado para tocar
    // ==========================================================================================================================================
    public synchronized void queueVoice(String remoteName, final String localPathRecorded, final Handler handlerFalar)
    {
        try
        {
            // Builds a one-item playlist holding a recorded-voice source. Any exception from
            // building or playing it is swallowed, so a failed queue leaves no trace.
            ArrayList<SoundSource> sndLst = new ArrayList<SoundSource>() ;

            SoundSource sndSrc = new SoundSource() ;
            sndSrc.setOrigin(SoundOrigin.CTE_SOM_ORIGEM_VOZ_GRAVADA);
            sndSrc.setCue(SoundCue.SOM_INVALIDOx) ;
            sndSrc.setText(localPathRecorded) ;

            sndLst.add(sndSrc) ;


            SoundController.playList("voz gravada", SoundPriority.CTE_SOM_PRIORIDADE_3, sndLst);

        } catch(Exception e)
        {
        }
    }

    // ==========================================================================================================================================
    // Extrai o som armazenado para o arquivo local
    // ==========================================================================================================================================
    public synchronized SoundRequest extractResource(int filePlacaRecarga, String localPath)
    {
        SoundRequest soundRequest = null ;

        // Null when nothing is stored under this index. The method then writes no file and returns
        // null, and recordAndBuild treats that as a failure.
        SoundData sndData = SoundIndex.loadSound(filePlacaRecarga) ;

        if (sndData != null)
        {
            soundRequest = new SoundRequest() ;
            File locPath = new File(localPath);
            FileUtils.writeBytes(locPath, sndData.getData());
            // Here the attempts field carries the stored byte size, while stopRecording puts the
            // take duration in milliseconds into the same field.
            soundRequest.setAttempts(sndData.getSize());
            soundRequest.setPath(locPath.toString());
            soundRequest.setId(filePlacaRecarga);

            if (logger != null)
            {
                logger.log("Extraiu = " + localPath);
            }
        }

        return soundRequest ;
    }

    // ==========================================================================================================================================
    // Toca as vozes gravadas no volume de voz gravada da configuração
    // ==========================================================================================================================================
    public void applyVolume()
    {
        // Only sets SoundController's effect volume from the current configuration. Unlike most
        // methods here, it is not synchronized.
        SoundController.setEffectVolume(AppConfig.getCurrentConfig().getRecordedVoiceVolume());
    }

    // ==========================================================================================================================================
    public RecordingState getState()
    {
        return state;
    }

    // ==========================================================================================================================================
    // Gravação de Só 10 Segundos
    // ==========================================================================================================================================
    public synchronized void startLimited(int fileIndex)
    {
        // 10000 ms gives a 10-second cap. The no-argument Handler binds to the calling thread's
        // Looper, so that thread must have one, and the limit callback runs there.
        startRecording(fileIndex, 10000, new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);

                releaseRecorder();

                if (logger != null)
                {
                    logger.log("Limite do Tempo Permitido");
                }
            }
        });
    }

    // ==========================================================================================================================================
    // Apenas PARA a Gravação, NÃO SALVA
    // ==========================================================================================================================================
    public synchronized SoundRequest stopRecording()
    {
        SoundRequest sndReq = new SoundRequest() ;

        try {
            // Either condition lets the stop go ahead: the recorder is still open, or the limit
            // callback already cleared it while the start time remains.
            if (recorder!=null || state.getStartTime() != null) {
                resetRecorder();

                long tempoGravado = 0;
                // With no start time the elapsed time stays 0, and the take is reported as too
                // short.
                if (state.getStartTime() != null) {
                    tempoGravado = Calendar.getInstance().getTimeInMillis() - state.getStartTime().getTimeInMillis(); // mili segundos
                }

                // Example: a stop 800 ms after the start gives attempts 800 with TEMPO_CURTO,
                // while 1500 ms gives attempts 1500 with NONE_OK. Both cases fill in the file
                // index and filePath.
                if (tempoGravado < 1000) {
                    sndReq.setAttempts((int)tempoGravado) ;
                    sndReq.setId(state.getFileIndex()) ;
                    sndReq.setError(AudioError.CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO) ;
                    sndReq.setPath(getFilePath()) ;
                }
                else{
                    sndReq.setAttempts((int)tempoGravado) ;
                    sndReq.setId(state.getFileIndex()) ;
                    sndReq.setError(AudioError.CTE_ERRO_AUDIO_NONE_OK) ;
                    sndReq.setPath(getFilePath()) ;
                }
            }
            else
            {
                sndReq.setError(AudioError.CTE_ERRO_AUDIO_RECORDER_NULL) ;
            }
        }
        catch(Throwable el)
        {
            el.printStackTrace() ;
            sndReq.setError(AudioError.CTE_ERRO_AUDIO_RECORDER_EXCECAO) ;
        }

        // Runs on every path, errors included. A second stop in a row therefore finds both the
        // recorder and the start time null and reports CTE_ERRO_AUDIO_RECORDER_NULL.
        state.reset() ;

        return sndReq ;
    }

    // ==========================================================================================================================================
    // Gravações antigas, Erros, etc
    // ==========================================================================================================================================
    public synchronized void recoverLeftover()
    {
        try
        {
            // Checks filePath first, then VozRecTmp_0 to VozRecTmp_3, and queues only the first
            // file that exists. No file is deleted here.
            File leftover1 = new File(filePath);
            File leftover2 = new File(tempFilePath(0));
            File leftover3 = new File(tempFilePath(1));
            File leftover4 = new File(tempFilePath(2));
            File leftover5 = new File(tempFilePath(3));
            File leftoverUsed = null;
            if (leftover1.exists())
            {
                leftoverUsed = leftover1;
            }
            else if (leftover2.exists())
            {
                leftoverUsed = leftover2;
            }
            else if (leftover3.exists())
            {
                leftoverUsed = leftover3;
            }
            else if (leftover4.exists())
            {
                leftoverUsed = leftover4;
            }
            else if (leftover5.exists())
            {
                leftoverUsed = leftover5;
            }

            // Se Precisar Usar
            if (leftoverUsed != null)
            {
                queueVoice("ArqQualquer", leftoverUsed.getAbsolutePath(), null);
            }

        } catch(Exception e)
        {
        }
    }

    // ==========================================================================================================================================
    // ==========================================================================================================================================
    public String getFilePath()
    {
        return filePath;
    }
}
