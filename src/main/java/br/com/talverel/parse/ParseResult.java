/*
 * Records whether a parse succeeded and, if not, its error message and line number, which
 * getDescription joins into one text.
 */
package br.com.talverel.parse;

public class ParseResult
{

	/**
	 * Stays "x" until setErrorMessage is called.
	 */
	private String errorMessage = "x";
	private int lineNumber;

	private boolean ok = false;

	public String getDescription()
	{
		if (ok)
			return "Leitura Ok";
		return "Erro : " + errorMessage + " / Linha :" + lineNumber;
	}

	public void setLineNumber(int lineNumber)
	{
		this.lineNumber = lineNumber;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public void setOk(boolean ok)
	{
		this.ok = ok;
	}

	public boolean isOk()
	{
		return ok;
	}
	
	public String getErrorMessage() { return errorMessage; }

}
