/*
 * Holds three mutable int tallies (sent, received and errors), all starting at zero, and an active
 * flag starting false. Values change only through the setters, so callers compute increments
 * themselves, e.g. setSent(getSent() + 1).
 */
package br.com.talverel.bluetooth2;

public class Counters {
	
	public Counters() {
	}
	
	private int sent = 0
	          , received = 0
	          , errors = 0
			  ;

	private boolean active = false;
	
	public int getSent() {
		return sent;
	}
	public void setActive(boolean active) {
	  this.active = active;
	}
	public void setSent(int sent) {
		this.sent = sent;
	}
	public int getReceived() {
		return received;
	}
	public void setReceived(int received) {
		this.received = received;
	}
	public int getErrors() {
		return errors;
	}
	public void setErrors(int errors) {
		this.errors = errors;
	}
	public boolean isActive() {
	  return active;
	}
}
