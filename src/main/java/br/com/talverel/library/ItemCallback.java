/*
 * Listener told of index changes, completion and reset.
 */
package br.com.talverel.library;

public interface ItemCallback {
		public void onIndexChanged(int index);
		public void onFinished();
		public void onReset();
}
