/*
 * Holds one sound loaded by SoundIndex.loadSound: the entry id, the length read from the record
 * header, and the raw data bytes.
 */
package br.com.talverel.ax.sound;

public class SoundData {
	private int  	size;
	private int     id;
	private byte[]	data;


	public int getSize() {
		return (size);
	}





	public void setId(int id_) {
		this.id = id_;
	}


	public void setData(byte[] data_) {
		this.data = data_;
	}


	public void setSize(int size_) {
		this.size = size_;
	}

	public byte[] getData() {
		return (data);
	}



}
