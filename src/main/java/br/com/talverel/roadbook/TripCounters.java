/*
 * Holds three integer counters and a byte flag, all starting at zero. The setters store values as
 * given, with no range checks and no links between the fields.
 */
package br.com.talverel.roadbook;

public class TripCounters 
{
    private byte	flag		= 0;
    private int		counter1	= 0;
    private int		counter2	= 0;
    private int		counter3	= 0;

    public byte getFlag()
    {
        return flag;
    }

    public void setFlag(byte pCntr1)
    {
        flag = pCntr1;
    }

    public void setCounter1(int pCntr1)
    {
        this.counter1 = pCntr1;
    }

    public int getCounter1()
    {
        return this.counter1;
    }

    public void setCounter2(int pCntr2)
    {
        this.counter2 = pCntr2;
    }

    public int getCounter2()
    {
        return this.counter2;
    }

    public void setCounter3(int pCntr3)
    {
        this.counter3 = pCntr3;
    }

    public int getCounter3()
    {
        return this.counter3;
    }
}
