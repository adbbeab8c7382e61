/*
 * Mutable holder for one sound request: an id starting at -1, a path, an attempt count, and an
 * error starting as CTE_ERRO_AUDIO_NONE_OK.
 */
package br.com.talverel.ax.sound;

import br.com.talverel.ax.audio.AudioError;

public class SoundRequest {
	private int   id = -1;
	private String path;
	AudioError  error = AudioError.CTE_ERRO_AUDIO_NONE_OK;
	private int attempts = 0;

	public int getId() {
		return id;
	}


	public void setId(int id_) {
		this.id = id_;
	}


	public void setError(AudioError error_) {
		this.error = error_;
	}


	public void setPath(String path_) {
		this.path = path_;
	}


	public AudioError  getError() {
		return (error);
	}


	public void setAttempts(int attempts_) {
		this.attempts = attempts_;
	}
}
