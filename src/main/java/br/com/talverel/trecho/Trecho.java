/*
 * Holds one parsed TPL line with plain getters and setters. The defaults mark an unset line: kind
 * undefined, refNumber -1, empty label, index 0.
 */
package br.com.talverel.trecho;

public class Trecho
{
	private byte code;
	private int startKm, endKm;
	/**
	 * Each of these is filled for one code only: startRef for code 0, endRef for the others.
	 */
	private int startRef, endRef;
	private int gauge;
	private int sequence;
	private int length;
	private LineKind kind = LineKind.CTE_LINHA_INDEFINIDO;
	private String label = "";
	/**
	 * -1 means no reference number; a fresh Trecho carries it when the builders compare a
	 * reference with a missing neighbour.
	 */
	private int refNumber = -1;
	private int index = 0;

	public byte getCode()
	{
		return code;
	}

	public void setCode(byte code)
	{
		this.code = code;
	}

	public void setStartKm(int startKm)
	{
		this.startKm = startKm;
	}

	public void setKind(LineKind kind)
	{
		this.kind = kind;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * Code 2 masks the stored value and reads as 0, here and in getEndKm; setting the code to 2
	 * later, as buildTrechos does, hides km already stored.
	 */
	public int getStartKm()
	{
		if (code == 2)
		{
			return 0;
		}
		return startKm;
	}

	public void setEndKm(int endKm)
	{
		this.endKm = endKm;
	}

	public int getEndKm()
	{
		if (code == 2)
		{
			return 0;
		}
		return endKm;
	}

	public void setStartRef(int startRef)
	{
		this.startRef = startRef;
	}

	public int getStartRef()
	{
		return startRef;
	}

	public void setEndRef(int endRef)
	{
		this.endRef = endRef;
	}

	public int getEndRef()
	{
		return endRef;
	}

	public void setGauge(int gauge)
	{
		this.gauge = gauge;
	}

	public int getGauge()
	{
		return gauge;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public int getIndex()
	{
		return index;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public int getLength()
	{
		return length;
	}

	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	public LineKind getKind()
	{
		return kind;
	}

	public int getSequence()
	{
		return sequence;
	}

	public void setRefNumber(int refNumber)
	{
		this.refNumber = refNumber;
	}

	public int getRefNumber()
	{
		return refNumber;
	}
}
