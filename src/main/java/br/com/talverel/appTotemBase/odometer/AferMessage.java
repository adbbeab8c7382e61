/*
 * Plain holder of three text lines. AferDistance.refreshDisplay fills the first two; the third
 * changes only through its own setter. Each line starts empty rather than null, so reading one
 * before any set returns "".
 */
package br.com.talverel.appTotemBase.odometer;

public class AferMessage
{
    String  thirdLine  = "";
    String  firstLine  = "";
    String  secondLine = "";

    public String getThirdLine ()
    {
        return thirdLine;
    }

    public void setThirdLine (String _thirdLine)
    {
        this.thirdLine = _thirdLine;
    }

    public String getFirstLine ()
    {
        return firstLine;
    }

    public void setFirstLine (String _firstLine)
    {
        this.firstLine = _firstLine;
    }

    public String getSecondLine ()
    {
        return secondLine;
    }

    public void setSecondLine (String _secondLine)
    {
        this.secondLine = _secondLine;
    }
}
