/*
 * Records where a click came from, together with a HodometerState. The constructor starts with
 * CTE_ORIGEM_CLICK_NONE and a new HodometerState, so getNav returns a non-null value unless setNav
 * is given null.
 */
package br.com.talverel.roadbook.model;

import br.com.talverel.log.HodometerState;
import br.com.talverel.widgets.ClickOrigin;

public class ClickContext
{

    private ClickOrigin origin;

    public ClickContext()
    {
        this.origin     = ClickOrigin.CTE_ORIGEM_CLICK_NONE;
        this.nav        =new HodometerState();
    }

    public ClickOrigin getOrigin()
    {
        return origin;
    }

    public void setOrigin(ClickOrigin origin)
    {
        this.origin = origin;
    }

    private HodometerState nav;

    public void setNav(HodometerState param)
    {
        nav = param;
    }

    public HodometerState getNav()
    {
        return nav;
    }

}
