/*
 * Result of parsing one line: the record's own line number, used by addInOrder, and a validity
 * flag that stays false until every field converts.
 */
package br.com.talverel.linedata;

public class LineRecord {

	@SuppressWarnings("unused")
	private int       value;
	private int       lineNumber;
	private boolean   valid = false;

	public void setValue( int value )  { this.value = value; }	
	public void setValid( boolean val) { this.valid = val; }
	public int  getLineNumber( ) { return this.lineNumber; }
	public void setLineNumber( int lineNumber ) { this.lineNumber = lineNumber; }
	public boolean isValid( ) { return this.valid; };
	
}
