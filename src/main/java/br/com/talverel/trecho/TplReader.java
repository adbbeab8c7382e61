/*
 * Loads a semicolon-separated TPL file into two caller-owned lists, road points and road segments.
 * load reads the lines, normalizes spaces and hands them to parseLines, which turns each line
 * whose first field is numeric into a Trecho through parseTrecho and stops at the first bad one.
 * buildTrechos then builds the RoadPoint list from the reference lines, and buildRefItems builds
 * one RoadSegment per reference line. Both builders read the same Trecho list, and buildTrechos
 * may rewrite the last reference in place, so the order of the two calls changes the segments
 * produced. Each parse step is checked through the static FieldParser.lastParseOk flag.
 */
package br.com.talverel.trecho;

import br.com.talverel.linedata.LineRecord;
import br.com.talverel.parse.FieldParser;
import br.com.talverel.parse.ParseResult;
import br.com.talverel.roadbook.NbpDirection;
import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.roadbook.RoadSegment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class TplReader
{
	/**
	 * Fills trecho from one split line and returns a record whose value is the sequence and which
	 * is valid only if every needed field parsed. Field 1 decides the shape: numeric gives a
	 * reference line read from fields 0 to 8, text gives a label line read from fields 0 and 1
	 * only. The shared lastParseOk flag is checked after each parse, so any failed field leaves
	 * the record invalid; a short array or an empty field 2 throws and is caught the same way.
	 */
	private static LineRecord parseTrecho(String[] fields, Trecho trecho)
	{
		LineRecord resultado = new LineRecord();
		resultado.setValid(false);

		try
		{
			int sequence;
			int length;
			byte code;
			int km_inicio, km_fim;
			int ref_inicio, ref_fim, gauge;

			sequence = FieldParser.parseInteger(fields[0]);
			trecho.setSequence(sequence);
			resultado.setValue(trecho.getSequence());
			if (FieldParser.lastParseOk)
			{
				if (FieldParser.isNumeric(fields[1]))
				{
					trecho.setKind(LineKind.CTE_LINHA_REF_COMUM);

					length = FieldParser.parseInteger(fields[1]);
					trecho.setLength(length);
					if (FieldParser.lastParseOk)
					{
						trecho.setRefNumber(FieldParser.parseInteger(fields[6]));
						if (FieldParser.lastParseOk)
						{
							code = FieldParser.parseTypeCode(fields[2].charAt(0));
							trecho.setCode(code);
							if (FieldParser.lastParseOk)
							{
								km_inicio = FieldParser.parseThousandths(fields[3]);
								trecho.setStartKm(km_inicio);
								if (FieldParser.lastParseOk)
								{
									km_fim = FieldParser.parseThousandths(fields[7]);
									trecho.setEndKm(km_fim);
									if (FieldParser.lastParseOk)
									{
										// Field 4 is read two ways: with parseTenths into startRef
										// for code 0, otherwise with parseClockSeconds into
										// endRef; buildTrechos reads them back as speed or
										// duration on the same rule.
										if (trecho.getCode() == 0)
										{
											ref_inicio = FieldParser.parseTenths(fields[4]);
											trecho.setStartRef(ref_inicio);
											if (!FieldParser.lastParseOk)
											{
												return resultado;
											}
										}
										else
										{
											ref_fim = FieldParser.parseClockSeconds(fields[4]);
											trecho.setEndRef(ref_fim);
											if (!FieldParser.lastParseOk)
											{
												return resultado;
											}
										}
										gauge = FieldParser.parseClockHundredths(fields[5]);
										trecho.setGauge(gauge);
										if (FieldParser.lastParseOk)
										{
											trecho.setIndex(FieldParser.parseInteger(fields[8]));
											if (FieldParser.lastParseOk)
											{
												resultado.setValid(true);
											}
										}
									}
								}
							}
						}
					}
				}
				else
				{
					// A label line is valid with no further checks; its code stays 0 and its
					// refNumber stays -1, and both builders filter it out.
					trecho.setKind(LineKind.CTE_LINHA_REF_DESENHO_EXTRA);
					trecho.setLabel(fields[1]);

					resultado.setValid(true);
				}
			}
		}
		catch (Exception e)
		{
			resultado.setValid(false);
		}
		return resultado;
	}

	/**
	 * Returns the result of the last stage that ran; trechos and segmentos are cleared and
	 * refilled only when the stages before them succeed. An exception in a builder keeps the
	 * earlier result object but marks it failed, with the stage named in the message.
	 */
	public static ParseResult load(File path, ArrayList<RoadPoint> trechos, ArrayList<RoadSegment> segmentos)
	{
		ParseResult result = new ParseResult();
		result.setOk(false);

		try
		{
			String[] lines = readLines(path);
			FieldParser.normalizeSpaces(lines);

			ArrayList<Trecho> trechosTpl = new ArrayList<Trecho>();

			// vasculha o conteudo do TPL e converte no formato de TRechoRefPonto
			result = parseLines(lines, trechosTpl);

			if (result.isOk())
			{
				try
				{
					// buildTrechos may change the code and refNumber of the last reference Trecho
					// in trechosTpl, and buildRefItems then reads those changed values.
					result = buildTrechos(trechos, trechosTpl);
				}
				catch (Exception e)
				{
					result.setOk(false);
					result.setErrorMessage("Exceção Leitura Trechos " + e.getMessage());
					return result;
				}
			}

			if (result.isOk())
			{
				try
				{
					result = buildRefItems(segmentos, trechosTpl);
				}
				catch (Exception e)
				{
					result.setOk(false);
					result.setErrorMessage("Exceção Leitura Refs " + e.getMessage());
				}
			}
		}

		catch (Exception e)
		{
			// Replaces any partial result with a fresh one that carries only this message.
			result = new ParseResult();
			result.setErrorMessage("Erro Geral LerArquivoTPL = " + e.getMessage());
		}
		return result;
	}// LoadTpl

	/**
	 * Builds one segment per reference line, in file order, into the cleared segments list. Each
	 * entry is compared with its neighbours; a fresh Trecho, with refNumber -1 and all km 0, is
	 * used before the first and after the last.
	 */
	private static ParseResult buildRefItems(ArrayList<RoadSegment> segments, ArrayList<Trecho> trechos)
	{
		ParseResult result = new ParseResult();
		result.setOk(false);

		// copia apenas as linhas que sao Referencias comuns
		ArrayList<Trecho> refs = new ArrayList<>();
		refs.clear();

		for (int i = 0; i < trechos.size(); i++)
		{
			Trecho trecho = trechos.get(i);
			if (trecho.getKind().equals(LineKind.CTE_LINHA_REF_COMUM))
			{
				Trecho ref = new Trecho();
				refs.add(trecho);
			}

		} // loop montando refs

		segments.clear();

		RoadSegment segmento;

		for (int i = 0; i < refs.size(); i++)
		{
			// pega a atual R (Referencia)

			Trecho refAnt;

			if (i > 0)
			{
				refAnt = refs.get(i - 1);
			}
			else
			{
				refAnt = new Trecho();
			}

			Trecho refAtu = refs.get(i);

			Trecho refProx;
			if (i == (refs.size() - 1))
			{
				// o proximo sera vazio
				refProx = new Trecho();
			}
			else
			{
				refProx = refs.get(i + 1);
			}

			segmento = new RoadSegment();

			// A segment starts whenever the reference number changes, so the first one starts
			// unless its own refNumber is -1.
			if (refAtu.getRefNumber() != refAnt.getRefNumber())
			{
				segmento.setSegmentStart(true);
			}
			else
			{
				segmento.setSegmentStart(false);
			}

			segmento.setSelected(false);
			segmento.setCode((byte) 0);
			segmento.setHidden(false);
			segmento.setDirection(NbpDirection.fromValue(refAtu.getIndex()));
			segmento.setSegmentNumber(refAtu.getRefNumber());
			// The cast keeps only the low 16 bits, so lengths above 32767 wrap.
			segmento.setLength((short) refAtu.getLength());

			// For a code-2 line the odometer is the previous line's end km, and noKm is set when
			// the next start km is 0, as it always is after the last line. Otherwise noKm marks a
			// zero start km, and the odometer then takes the previous end km: previous endKm 1500
			// and start 0 give odometer 1500, while at i == 0 it is 0.
			if (refAtu.getCode() == 2)
			{
				segmento.setOdometer(refAnt.getEndKm());
				segmento.setNoKm(false);
				if (refProx.getStartKm() == 0)
					segmento.setNoKm(true);
			}
			else
			{
				segmento.setNoKm(refAtu.getStartKm() == 0);
				if (refAtu.getStartKm() == 0)
				{
					if (i == 0)
						segmento.setOdometer(0);
					else
						segmento.setOdometer(refAnt.getEndKm());
				}
				else
				{
					segmento.setOdometer(refAtu.getStartKm());
				}
			}

			segments.add(segmento);
		} // buildRef

		result.setOk(true);
		return result;
	}

	/**
	 * Turns the reference lines into road points, adding a point each time the reference number
	 * changes. The last reference is made into a code-2 point, each new reference closes the point
	 * before it, and the final point gets an end of 999999.
	 */
	private static ParseResult buildTrechos(ArrayList<RoadPoint> roadPoints, ArrayList<Trecho> trechos)
	{
		ParseResult result = new ParseResult();
		result.setOk(false);
		RoadPoint trecho;

		// copia apenas as linhas que sao Referencias comuns

		ArrayList<Trecho> refs = new ArrayList<>();
		refs.clear();

		for (int i = 0; i < trechos.size(); i++)
		{
			Trecho trecho1 = trechos.get(i);

			if (trecho1.getKind().equals(LineKind.CTE_LINHA_REF_COMUM))
				refs.add(trecho1);
		}

		roadPoints.clear();
		for (int i = 0; i < refs.size(); i++)
		{
			// pega o atual T (Trecho) e o anterior
			Trecho refAnt;
			if (i > 0)
			{
				refAnt = refs.get(i - 1);
			}
			else
			{
				refAnt = new Trecho();
				refAnt.setRefNumber(-1);
			}

			Trecho refAtu = refs.get(i);

			Trecho refProx;
			boolean soh_traco_sem_ini = false;

			if (i == refs.size() - 1)
			{
				// o proximo sera vazio
				refProx = new Trecho();
				soh_traco_sem_ini = true;
			}
			else
			{
				refProx = refs.get(i + 1);
			}

			// a ultima referencia vira uma nova referencia do tipo 2
			if (soh_traco_sem_ini)
			{
				// Unless the last line is already code 2 with a new number, it becomes code 2 with
				// endRef 0 and the next number: previous 4 and a last code-1 line numbered 4 give
				// code 2 numbered 5. This edits the shared Trecho, so its km getters now return 0.
				if ((refAtu.getRefNumber() == refAnt.getRefNumber() || refAtu.getCode() != 2))
				{
					refAtu.setCode((byte) 2);
					refAtu.setEndRef(0);
					refAtu.setRefNumber(refAnt.getRefNumber() + 1);
				}
			}

			if (refAtu.getRefNumber() != refAnt.getRefNumber())
			{
				// fecha o ponto anterior com o km final da referencia anterior
				try
				{
					int refNumber = refAtu.getRefNumber();
					// Reference numbers must count from 1 in point order: reference 3 closes the
					// point at index 1. A bad index is caught and loading fails.
					if (refNumber > 1 && roadPoints.get(refNumber - 2).getType() != 2)
					{
						roadPoints.get(refNumber - 2).setEnd(refAnt.getEndKm());
					}
				}
				catch (Exception e)
				{
					result.setOk(false);
					result.setErrorMessage("Exceççãо falha no vinculo dos trechos".replace("ãо", "ão"));
					return result;
				}

				boolean fl_bRes = (false);
				// Only codes 0, 1 and 2 add a point; a change to any other code adds none, which
				// shifts the index arithmetic above.
				if ((refAtu.getCode() == 1) || (refAtu.getCode() == 2) || (refAtu.getCode() == 0))
					fl_bRes = (true);

				if (fl_bRes)
				{
					trecho = new RoadPoint();

					trecho.setDelay(refAtu.getGauge());
					trecho.setType(refAtu.getCode());

					if (trecho.getType() == 0)
					{
						trecho.setSpeed(refAtu.getStartRef());
					}
					else
					{
						trecho.setDuration(refAtu.getEndRef());
					}

					if (trecho.getType() == 2)
					{
						// A code-2 point is a zero-length mark at the next line's start km, or at
						// 0 when there is no next line or its start km is 0.
						if ((!refProx.getKind().equals(LineKind.CTE_LINHA_INDEFINIDO) && refProx.getStartKm() != 0))
						{
							trecho.setStart(refProx.getStartKm());
							trecho.setEnd(refProx.getStartKm());
						}
						else
						{
							trecho.setStart(0);
							trecho.setEnd(0);
						}
					}
					else
					{
						trecho.setStart(refAtu.getStartKm());
						// The -1 stays only if no later reference closes this point; the last
						// point is overwritten below.
						trecho.setEnd(-1); // depois sera setado com o prox ponto encontrado
					}

					roadPoints.add(trecho);

				} // lendo Declaracao refAtu
			}
		} // loop for - processamento dos trechos

		// With no reference lines the list is empty and this get throws, which load reports as a
		// failure reading the points.
		roadPoints.get(roadPoints.size() - 1).setEnd(999999); // fim da linha

		result.setOk(true);
		return result;
	}

	/**
	 * Returns one entry per line, without line endings, read with the platform default charset;
	 * returns null if the file does not exist or reading throws.
	 */
	private static String[] readLines(File path)
	{
		String[] lines = null;

		List<String> list = new ArrayList<>();

		if (path.exists())
		{
			String line;
			try
			{
				BufferedReader br = new BufferedReader(new FileReader(path));
				while ((line = br.readLine()) != null)
				{
					list.add(line);
				}
				br.close();

				lines = new String[list.size()];
				list.toArray(lines);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return lines;
	}

	/**
	 * Splits each line on ';' and keeps only data lines, so headers and blank lines are skipped.
	 * String.split drops trailing empty fields, so a reference line ending in empty fields gives
	 * fewer than nine entries and fails in parseTrecho. The first failing line stops the loop and
	 * is reported with its 1-based number; trechos is cleared only when lines is not null.
	 */
	private static ParseResult parseLines(String[] lines, ArrayList<Trecho> trechos)
	{
		Trecho trecho;

		ParseResult result = new ParseResult();
		result.setOk(false);

		if (lines != null)
		{
			trechos.clear();

			for (int i = 0; i < lines.length; i++)
			{
				String line = lines[i];
				String[] fields = line.split(";");
				FieldParser.iterateArray(fields, "=====");

				if (LinhaDados(fields, i + 1))
				{
					trecho = new Trecho();
					LineRecord trpResult = parseTrecho(fields, trecho);
					if (trpResult.isValid())
					{
						trechos.add(trecho);
					}
					else
					{
						result.setOk(false);
						result.setLineNumber(i + 1);
						result.setErrorMessage("Falha conversão de dados");
						return result;
					}
				}
			}
			result.setOk(true);
		}

		return result;
	}

	/**
	 * A line counts as data when its first field is numeric; any exception counts as not data, so
	 * the line is skipped rather than reported.
	 */
	private static boolean LinhaDados(String[] fields, int lineNumber)
	{
		boolean res = false;

		try
		{
			// linha de dados comeca com um campo numerico
			if (FieldParser.isNumeric(fields[0]))
				res = true;
		}
		catch (Exception e)
		{

		}
		return res;
	}
}
