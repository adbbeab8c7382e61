/*
 * Records microphone audio into one fixed file and plays saved voice clips. startRecording
 * configures a MediaRecorder with a hard 10-second limit, whose info callback reaches a Handler
 * that finishes the recording. finishRecording, also reached through getResult, stops and releases
 * the recorder, rates the take by elapsed time from RecordingTimer, reads the file bytes and plays
 * a beep or an alarm. Each start and stop reports through setRecording to the AudioCallback.
 * saveVoice writes bytes to a rotating set of four temporary files and queues the file on
 * SoundController.
 */
package br.com.talverel.audio;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.sound.SoundOrigin;
import br.com.talverel.sound.SoundPriority;
import br.com.talverel.sound.SoundSource;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public
class AudioRecorder {
    private final RecordingTimer timer;
    /**
     * finishRecording plays SOUND_BEEP_PIRI after a successful read and SOUND_ALARM for every
     * failure.
     */
    public static final SoundCue SOUND_BEEP_MEME = br.com.talverel.sound.SoundCue.BEEP_MEME;
    public static final SoundCue SOUND_BEEP_PIRI = br.com.talverel.sound.SoundCue.BEEP_PIRI;
    public static final SoundCue SOUND_ALARM = SoundCue.ALARMEWELWEL;
    private AudioCallback listener;
    /**
     * Non-null only while a take is active; stopRecording uses this to tell a real stop from a
     * stop with nothing running.
     */
    private MediaRecorder recorder =null;
    /**
     * Advanced by nextTempPath through 1, 2, 3, 0 and back; it starts at 0, so the first saved
     * clip gets index 1.
     */
    private int fileIndex = 0;
    private boolean recording;
    private String outputPath = "";

    public AudioRecorder( AudioCallback parentListener ) {
        listener = parentListener;
        if( listener != null) {
            listener.onMessage("Audio Controller criado");
        }
        // Every recording overwrites this single path, so bytes must be read by finishRecording
        // before the next start.
        outputPath = StoragePaths.audioTempDir+ "/tempOrg" + ".3gp";
        timer = new RecordingTimer();
    }

    /**
     * maxTime is only stored in the timer and copied into the result, while recorderMaxDuration is
     * the limit MediaRecorder itself enforces in milliseconds.
     */
    private void startRecorder( int maxTime, int recorderMaxDuration, final Handler handler ) {
        // Drops any previous instance first, so starting twice does not leave two recorders
        // holding the microphone.
        releaseRecorder();
        recorder = new MediaRecorder();
        recorder.setOutputFile(outputPath);

        // From ICE_CREAM_SANDWICH on it records AAC at 16000 bps and 44100 Hz; older API levels
        // fall back to 3GPP with AMR_NB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioEncodingBitRate(16000);
            recorder.setAudioSamplingRate(44100);
        } else {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioEncodingBitRate(8000);
            recorder.setAudioSamplingRate(12000);
        }

        // A zero or negative limit skips both the cap and the listener, and a null handler gives a
        // cap with no notification.
        if (recorderMaxDuration > 0) {
            recorder.setMaxDuration(recorderMaxDuration);
            if (handler != null) {
                recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(MediaRecorder mr, int what, int extra) {

                        // Posts a message with what = 2 to the handler; the handler in
                        // startRecording finishes the recording without checking what.
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            String msg = "LIMIT TIME";
                            Message m = new Message();
                            m.what = 2;
                            m.obj = (String) msg;
                            handler.sendMessage(m);
                        }
                    }
                });
            }
        }

        // The timer is stamped only after start succeeds, so a failed start leaves it reset and
        // isRecording false.
        try {
            recorder.prepare();
            recorder.start();
            if (listener != null) {
            }
            setRecording( true );
            timer.setMaxDuration(maxTime);
            timer.setStartTime(Calendar.getInstance());
        } catch (Throwable t) {
            t.printStackTrace();
            releaseRecorder();
            timer.reset();
            setRecording( false );
            if (listener != null) {
                listener.onMessage("Falha ao iniciar gravação");
            }
        }
    }

    private synchronized void queueVoiceSound(String sNomeCTE, String file, Handler handler ) {

        if( listener != null ) {
        }

        try {
            // Builds a one-item play list whose text is the file path and whose origin marks it as
            // recorded voice, then plays it at priority 3. Any exception is swallowed, so
            // saveVoice still returns its SoundSource.
            final ArrayList<SoundSource> qSons = new ArrayList<SoundSource>();
            SoundSource sOrg = new SoundSource();
            sOrg.setOrigin(SoundOrigin.CTE_SOM_ORIGEM_VOZ_GRAVADA);
            sOrg.setCue(SoundCue.SOM_INVALIDOx);
            sOrg.setText(file);
            qSons.add(sOrg);
            SoundController.playList("voz gravada", SoundPriority.CTE_SOM_PRIORIDADE_3, qSons);
        }
        catch ( final Exception e) {
        }

    }

    private void releaseRecorder() {
        try {
            if (recorder != null) {
                // reset comes before release, and the field is cleared so a later stopRecording
                // sees no active recorder.
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }  catch( final Throwable t ) {
            t.printStackTrace();
        }
    }

    /**
     * Releases the recorder and builds the result from the timer. Every path ends with the timer
     * reset and recording set to false, and status is set on every path.
     */
    private synchronized AudioResult stopRecording() {

        AudioResult res = new AudioResult();

        try {
            if (recorder != null) {
                releaseRecorder();
                //CODIGO DAQUI PARA BAIXO EXECUTA SOMENTE SE PARANDO UMA GRAVAÇÃO EXISTENTE

                long diffMillis = 0;
                // With no start time the elapsed time stays 0, which falls into the short-take
                // branch.
                if (timer.getStartTime() != null) {
                    Calendar nowT = Calendar.getInstance();
                    diffMillis = nowT.getTimeInMillis() - timer.getStartTime().getTimeInMillis();
                }
                // Example: started at 10:00:00.000 and stopped at 10:00:00.600 gives 600 ms, which
                // is under 1000, so the status is TEMPO_CURTO; 1500 ms gives NONE_OK. Both
                // branches store the elapsed time, the requested maximum and the output path in
                // the message.
                if (diffMillis < 1000) {
                    res.setElapsedMillis((int) diffMillis);
                    res.setMaxDuration(timer.getMaxDuration());
                    res.setStatus(AudioError.CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO);
                    res.setMessage(getOutputPath());
                } else {
                    res.setElapsedMillis((int) diffMillis);
                    res.setMaxDuration(timer.getMaxDuration());
                    res.setStatus(AudioError.CTE_ERRO_AUDIO_NONE_OK);
                    res.setMessage(getOutputPath());
                }
            } else {
                // Reached when nothing was recording, for instance on a second stop after the
                // max-duration handler already finished the take.
                res.setStatus(AudioError.CTE_ERRO_AUDIO_RECORDER_NULL);
            }

        } catch ( final  Throwable t ) {
            t.printStackTrace();
            res.setStatus(AudioError.CTE_ERRO_AUDIO_RECORDER_EXCECAO);
        }

        // Runs after the timer values were copied into res; resetting earlier would report a max
        // duration of -1.
        timer.reset();

        setRecording( false );
        return ( res );

    }

    /**
     * Writes to the next rotating temp file, so a fifth save overwrites the file from the first.
     * It returns null if the write throws; otherwise it queues playback and returns a SoundSource
     * that points at the file.
     */
    public synchronized SoundSource saveVoice( byte[] bytes ) {
        SoundSource sOrg = null;
        String gravFileName = nextTempPath();
        boolean gravOk = true;
        try {
            FileUtils.writeBytes(new File(gravFileName ), bytes);
        } catch( Exception e ) {
            gravOk = false;
        }
        if( gravOk ) {
            queueVoiceSound("main", gravFileName, null);
            sOrg = new SoundSource();
            sOrg.setCue(SoundCue.SOM_INVALIDOx);
            sOrg.setOrigin(SoundOrigin.CTE_SOM_ORIGEM_VOZ_GRAVADA);
            sOrg.setText(gravFileName);
        }
        return (sOrg);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
     * that has one. The 10000 ms cap is fixed, whatever maxMillis says.
     */
    public synchronized void startRecording(int maxMillis) {
        if( listener != null ) {
            listener.onMessage("Start - GRAVANDO");
        }
        startRecorder(maxMillis, 10000, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On reaching the cap, the result is produced here and pushed through onResult
                // rather than returned to a caller.
                if( listener != null)
                    listener.onMessage("Time Limite");
                if (listener != null)
                    listener.onResult( finishRecording());
            }
        });
    }

    /**
     * Notifies the listener on every call, even when the value does not change.
     */
    public void setRecording(boolean recording) {
        this.recording = recording;
        if (listener != null) {
            listener.onRecordingChanged( recording );
        }
    }

    public boolean isRecording() {
        return (recording);
    }

    public synchronized byte[] readFile( String file ) {
        return ( FileUtils.readBytes(new File(file))
        );
    }

    public AudioResult getResult() {
        AudioResult res = finishRecording();
        return( res );
    }

    public String tempFilePath( int index ) {
        return( StoragePaths.audioTempDir+ "/VozRecTmp_" + index + ".3gp");
    }

    /**
     * NONE_OK takes get the file bytes and a PIRI beep, and a read failure becomes BYTE_ARRAY with
     * an alarm. TEMPO_CURTO keeps its status with an alarm. RECORDER_NULL and EXCECAO are both
     * rewritten to INDEFINIDO.
     */
    public AudioResult finishRecording() {
        AudioResult res = stopRecording();
        if( res.getStatus().equals(AudioError.CTE_ERRO_AUDIO_NONE_OK) ) {
            try {
                res.setAudioData( readFile( getOutputPath() ) );
                SoundController.play(SOUND_BEEP_PIRI);
            } catch (final Throwable t) {
                SoundController.play(SOUND_ALARM);
                res.setStatus( AudioError.CTE_ERRO_AUDIO_BYTE_ARRAY );
            }
        } else if( res.getStatus().equals(AudioError.CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO) ) {
            SoundController.play(SOUND_ALARM);
        } else {
            res.setStatus( AudioError.CTE_ERRO_AUDIO_INDEFINIDO);
            SoundController.play(SOUND_ALARM);
        }
        return( res );
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * Example: fileIndex 3 becomes 4, is wrapped to 0, and the path ends in VozRecTmp_0.3gp.
     */
    public String nextTempPath() {
        fileIndex ++;
        if( fileIndex > 3 ) { fileIndex = 0; }
        return (tempFilePath(fileIndex));
    }
}
