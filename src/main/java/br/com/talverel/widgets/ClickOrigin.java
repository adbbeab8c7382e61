/*
 * Each constant pairs a label with an int value, and fromValue maps an int back to its constant.
 */
package br.com.talverel.widgets;

public enum ClickOrigin{
	CTE_ORIGEM_CLICK_NONE("xxxx", "NONE", 0),
	CTE_ORIGEM_CLICK_VIDRO("xxxx", "CLICK NO VIDRO", 1),
	CTE_ORIGEM_CLICK_FONE_OUVIDO("xxxx", "FONE DE OUVIDO", 2),
	CTE_ORIGEM_CLICK_BLACKBOX("xxxx", "BOTOEIRA SNS BLUE", 3);
	
	
	public static final ClickOrigin	DEFAULT	=	CTE_ORIGEM_CLICK_NONE;
	
	private final String	code;			
	private final String	label;			
	private final int		value;			
	
	private ClickOrigin(String code, String label, int value) {
		this.code	=	code;
		this.label	=	label;
		this.value	=	value;
	}
	
	/**
	 * Linear scan over values(). Any int without a match, such as 7 or -1, returns DEFAULT, which
	 * is CTE_ORIGEM_CLICK_NONE.
	 */
	public static ClickOrigin fromValue(int value) {

		for (ClickOrigin v : values()) 
			if (v.getValue() == value) return v;
		
		return	DEFAULT;		
	}
	
	public int		getValue	()	{ return	value;		}	
	public String 	getLabel	()	{ return	label;		} 
	
}
