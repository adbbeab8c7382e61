/*
 * Loads a text file of numbered road points into a caller's list of RoadPoint. loadFile reads the
 * lines, passes them through FieldParser.normalizeSpaces and hands them to parseLines. parseLines
 * splits each line on spaces and lets detectType choose between two layouts: type code and line
 * number joined in one token, or kept as separate tokens. It then fills a fresh RoadPoint through
 * parseJoined or parseSeparated. A record is appended only when its line number is one more than
 * the list size, so numbers must run 1, 2, 3 in file order. Parsing stops at the first bad or
 * out-of-order record, and the ParseResult reports the 1-based file line.
 */
package br.com.talverel.linedata;

import br.com.talverel.parse.FieldParser;
import br.com.talverel.parse.ParseResult;
import br.com.talverel.roadbook.RoadPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own: every method is static, and the destination list belongs to the
 * caller.
 */
public class LineParser {

// ------------------------------------------------------------------------

	private static LineType detectType( String[] elements )
	{
		// A 4-character first token is tried first as a type code followed by a number. Otherwise
		// the line needs at least 3 tokens: a numeric first token and a single type-code
		// character second. A numeric 4-character first token can therefore count as separated.
		// An empty line, or one with a leading space, starts with an empty token and stays
		// INDEFINIDO.
		LineType retorno = LineType.EnumLinhaDado_INDEFINIDO;
		// Any exception from the FieldParser checks is caught and leaves the line INDEFINIDO, so
		// detection itself never throws an Exception.
		try {
			if ( elements[0].length() == 4 )
			{
				if ( ( FieldParser.isTypeCode( elements[0].charAt(0)) ) &&
					 ( FieldParser.isNumeric( elements[0].substring(1) ) ) 
				   ) 
					{ retorno = LineType.EnumLinhaDado_TRC_TIPO_NUM_JUNTO; }
			}
			if ( ( retorno == LineType.EnumLinhaDado_INDEFINIDO ) && ( elements.length > 2 ) )
			{
				// The length-1 test short-circuits before charAt, so an empty second token (from a
				// double space) is rejected rather than throwing; with c any character isTypeCode
				// accepts, tokens "12", "c", ... match here.
				if ( (elements[1].length() == 1 ) &&
					 ( FieldParser.isTypeCode( elements[1].charAt(0) ) ) &&
					 FieldParser.isNumeric( elements[0] ) 
				   ) 
					{ retorno = LineType.EnumLinhaDado_TRC_TIPO_NUM_SEPARADO; }
			}
			
		} catch ( Exception e )
		{
			retorno = LineType.EnumLinhaDado_INDEFINIDO;
		}

		return( retorno );
	} 

	
//---------------------------------------------------------------	
	
	private static LineRecord parseSeparated(  String[] linePieces, RoadPoint record )
	{
		// Reads six tokens: [0] line number, [1] type-code character, [2] start and [3] end via
		// parseThousandths, [4] speed via parseTenths when the type is 0 or a duration via
		// parseClockSeconds otherwise, and [5] a delay via parseClockHundredths. The RoadPoint is
		// filled field by field, so after a failure it holds a partial record, which parseLines
		// then discards.
		LineRecord retorno = new LineRecord();
		retorno.setValid( false );
		// A line with fewer than six tokens throws ArrayIndexOutOfBoundsException at the first
		// missing index, and the catch turns that into an invalid record.
		try {
			retorno.setLineNumber( FieldParser.parseInteger( linePieces[0] ) );
			// Each step reads the static FieldParser.lastParseOk left by the call just before it;
			// placing any other FieldParser call in between would make the check test the wrong
			// conversion.
			if ( FieldParser.lastParseOk ) 
			{
				record.setType( FieldParser.parseTypeCode( linePieces[1].charAt(0)));
				if ( FieldParser.lastParseOk ) 
				{
					record.setStart(FieldParser.parseThousandths( linePieces[2] ) );
					if ( FieldParser.lastParseOk )
					{
						record.setEnd(FieldParser.parseThousandths( linePieces[3] ) );
						if ( FieldParser.lastParseOk )
						{
							// Tested after setType so it reflects the code just parsed: 0 selects
							// the speed field, any other value the duration field.
							if ( record.getType() == 0 )
							{
								record.setSpeed(FieldParser.parseTenths( linePieces[4] ));
								if ( ! FieldParser.lastParseOk ) return ( retorno );
							} else
							{
								record.setDuration(FieldParser.parseClockSeconds( linePieces[4] ) );
								if ( ! FieldParser.lastParseOk ) return ( retorno );
							}
							
							// Read for both branches; valid becomes true only if this last
							// conversion also succeeds.
							record.setDelay(FieldParser.parseClockHundredths( linePieces[5] ));
							if ( FieldParser.lastParseOk )
							{
								retorno.setValid( true );
							}
						}
					}
				}
			}
		}
		catch ( Exception ex ) { retorno.setValid( false ); }

		return ( retorno );
		
	}

//---------------------------------------------------------------	
			
	@SuppressWarnings("resource")
	public static ParseResult loadFile( File parseCarregar, ArrayList<RoadPoint> parseDestino )
	{
		// Never returns null: the result is either what parseLines gives or, after any exception,
		// a new ParseResult whose message is "Erro Indefinido = " followed by the exception
		// message.
		ParseResult parseResultado = null;
		String[]    fileLines       = null;
		
		try {
	        // readLines yields null for a missing or unreadable file; parseLines answers null with
	        // a not-ok result, unless a FieldParser call below throws first and the catch reports
	        // it.
	        fileLines = readLines(parseCarregar);
	        
	        FieldParser.iterateArray( fileLines, "" );

	        
	        // Must come before parseLines, whose split on one space turns each extra space into an
	        // empty token and shifts every later field position.
	        FieldParser.normalizeSpaces( fileLines );

	        FieldParser.iterateArray( fileLines, "" );
	        
	        parseResultado = parseLines( fileLines, parseDestino );
	        
		} catch ( Exception e ) { parseResultado = new ParseResult();
			parseResultado.setErrorMessage("Erro Indefinido = " + e.getMessage() );
		} 
		
		return ( parseResultado );			
	}

//---------------------------------------------------------------	

	private static ParseResult parseLines( String[] sourceLines, ArrayList<RoadPoint> parseDestino )
	{
		// Used as a regex: "a  b" splits into "a", "", "b", while String.split drops trailing
		// empty tokens.
		String   splitBy     = " ";
    
        ParseResult result = new ParseResult();
        result.setOk( false );
		// Null input returns before clearList, so the caller's list keeps its old contents; ok is
		// false and no message or line number is set.
		if ( sourceLines == null ) return ( result );
		// Cleared because addInOrder's numbering rule counts from an empty list.
		clearList( parseDestino );
        
        for ( int iter = 0; iter < sourceLines.length; iter++ )
        {
        	String[] elements = sourceLines[iter].split( splitBy );
        	
        	FieldParser.iterateArray( elements,"=====");

        	LineType parseType = detectType( elements);
        	// INDEFINIDO lines, such as blank lines, lines with a leading space or any other
        	// layout, fall to default and are skipped without error.
        	switch ( parseType )
        	{
	        	case EnumLinhaDado_TRC_TIPO_NUM_JUNTO:
	        		{
	        			RoadPoint ponto = new RoadPoint();
	        			LineRecord record = parseJoined( elements, ponto );
	        			if ( record.isValid() )
	        			{
	        				if ( ! addInOrder(  record.getLineNumber(), ponto, parseDestino ) )
	        				{
	        					result.setOk( false );
	        					result.setLineNumber( iter + 1);
	        					result.setErrorMessage( "Falha ordem de dados" );
	        					return ( result );
	        				}
	        			} else
	        			{
        					// A conversion failure ends parsing; records appended on earlier lines
        					// stay in parseDestino.
        					result.setOk( false );
        					result.setLineNumber( iter + 1);
        					result.setErrorMessage( "Falha conversão de dados" );
        					return ( result );
	        			}
	        		}
	        		break;
	        		
	        	case EnumLinhaDado_TRC_TIPO_NUM_SEPARADO:
	        	{
        			RoadPoint ponto = new RoadPoint();
        			// Handled like the joined case; only the field layout differs.
        			LineRecord record = parseSeparated( elements, ponto );
        			if ( record.isValid() )
        			{
        				if ( ! addInOrder(  record.getLineNumber(), ponto, parseDestino ) )
        				{
        					result.setOk( false );
        					result.setLineNumber( iter + 1);
        					result.setErrorMessage( "Falha ordem de dados" );
        					return ( result );
        				}
        			} else
        			{
    					result.setOk( false );
    					result.setLineNumber( iter + 1);
    					result.setErrorMessage( "Falha conversão de dados" );
    					return ( result );
        			}
	        	}
	        	break;
	        	
	        	default:
	        }
        	        	
        }
        
        // Reached when every recognized line was appended in order, including when no line was
        // recognized and the list stays empty.
        result.setOk( true );
        return ( result );
   
	}
	
	
	private static void clearList( ArrayList<RoadPoint> lista )
	{
		lista.clear();
	}

	/**
	 * Appends only when numberPosition equals size + 1. Trace: empty list and number 1 gives
	 * usuPos 0 == size 0, added; number 2 gives 1 == 1, added; a repeated 2 gives 1 != 2,
	 * rejected; a jump to 4 gives 3 != 2, rejected. Zero or negative numbers give a negative
	 * usuPos and are always rejected.
	 */
	private static boolean addInOrder( int numberPosition, RoadPoint record, ArrayList<RoadPoint> lista )
	{
		boolean result = false;
		
		int usuPos  = numberPosition-1;
		
		if ( usuPos == lista.size() )
		{
			lista.add(record);
			result = true;
		}
		return( result);
	}
	
//----------------------------------------------------------------------------
	

	private static  String[] readLines( File arquivoRecord )
	{ 	
		// Returns null when the file does not exist or reading throws (the stack trace is
		// printed); an empty file gives a zero-length array. FileReader uses the platform default
		// charset, and readLine strips line terminators.
		String[]    result    = null;
		
	    List<String> lines    = new ArrayList<String>();
	    
	    if( arquivoRecord.exists() ) {
	        BufferedReader in = null;
	        try {
	            in = new BufferedReader(new FileReader( arquivoRecord )) ;
	            String line;
	            while ((line = in.readLine()) != null) {
                    lines.add( line );
	            }
	            in.close();
	            result = new String[lines.size()];
	            lines.toArray( result );
	        } catch ( Exception e ) 
	        {
	            e.printStackTrace();		
	        } finally
	        {
	            // Closes again only when an exception skipped the close above; a second close of a
	            // BufferedReader has no effect.
	            if ( in != null )
	            {
	                try { in.close(); } catch ( Exception e ) { }
	            }
	        }	        	            
	    }
	    
	    return result;	
	}

//-------------------------------------------------------------------------


	private static LineRecord parseJoined( String[] elements, RoadPoint registroSaida )
	{
		// Same field sequence as parseSeparated, shifted one token left. The first token holds the
		// type code at charAt(0) and the line number in its remaining three characters, followed
		// by start [1], end [2], speed or duration [3] and delay [4]. A line with fewer than five
		// tokens throws into the catch and stays invalid.
		LineRecord lineRecord = new LineRecord();
		lineRecord.setValid( false );
		try {
		
			lineRecord.setLineNumber( FieldParser.parseInteger( elements[0].substring(1)) );
			if ( FieldParser.lastParseOk ) 
			{
				registroSaida.setType( FieldParser.parseTypeCode( elements[0].charAt(0)) );
				if ( FieldParser.lastParseOk ) 
				{
					registroSaida.setStart(FieldParser.parseThousandths( elements[1] ) );
					if ( FieldParser.lastParseOk )
					{
						registroSaida.setEnd(FieldParser.parseThousandths( elements[2] ) );
						if ( FieldParser.lastParseOk )
						{
							if ( registroSaida.getType() == 0 )
							{
								registroSaida.setSpeed( FieldParser.parseTenths( elements[3] ));
								if ( ! FieldParser.lastParseOk ) return ( lineRecord );
							} else
							{
								registroSaida.setDuration( FieldParser.parseClockSeconds( elements[3] ) );
								if ( ! FieldParser.lastParseOk ) return ( lineRecord );
							}
							
							registroSaida.setDelay(FieldParser.parseClockHundredths( elements[4] ));
							if ( FieldParser.lastParseOk )
							{
								lineRecord.setValid( true );
							}
						}
					}
				}
			}
		}
		catch ( Exception ex ) { lineRecord.setValid( false ); }

		return ( lineRecord );
		
	}
	
//-----------------------------------------------	
	
	
}
