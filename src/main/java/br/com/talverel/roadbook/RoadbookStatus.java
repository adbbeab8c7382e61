/*
 * Pairs a RoadbookError with free detail text. It starts as OK with empty detail, and
 * getDescription joins the error's short text and the detail with a space, for example "Hodom
 * Diminuiu" plus the detail.
 */
package br.com.talverel.roadbook;

public class RoadbookStatus 
{
	private RoadbookError	error;
	private String			detail;
	
	public RoadbookStatus()
	{
		this.error  = RoadbookError.CTE_RBERRO_NONE_OK;
		this.detail = "";
	}
	
	public String getDescription()
	{
		// With an empty detail, the result still ends in a trailing space.
		return this.error.getShortText() + " " + detail;
	}

	public void setError( RoadbookError pError )
	{
	    this.error = pError;
	}
	
	public void setDetail( String pDetail )
	{
	    detail = pDetail;
	}
	
	public RoadbookError getError()
	{
	    return this.error;
	}
}
