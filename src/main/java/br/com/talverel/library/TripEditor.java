/*
 * Edits roadbook rows: zeroing or shifting odometers over a range, copying timeout fields to
 * following rows, deleting an order-id range, and recording a checked odometer together with GPS
 * data. Reads come from RoadbookApi segments by global index. Writes go to RoadbookDatabase by row
 * id as a RouteFix whose fields are set for each case. In createZeramento and confirmCapture the
 * writes sit inside dialog listeners, so they depend on the user's answer and not on the method's
 * return. ItemCallback is then told through onReset, onIndexChanged or onFinished.
 */
package br.com.talverel.library;

import android.content.Context;
import android.database.Cursor;

import br.com.talverel.appTotemBase.calibration.CalibrationState;
import br.com.talverel.blackbox.BlackBoxController;
import br.com.talverel.dialog.DialogListener;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

public class TripEditor
{


	private final Context context;
	private final ItemCallback callback;

	public TripEditor(Context context, ItemCallback callback)
	{
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Scans backwards from the last segment and returns the odometer of the first row with record
	 * type 1, or -1 when there is none, including an empty roadbook.
	 */
	public int findLastKm()
	{
		int ultimoKm = -1;
		for (int n = RoadbookApi.getSegmentCount() - 1; n >= 0; n--)
			if ( RoadbookApi.getSegment(n).getRecordType() == 1)
			{

				ultimoKm = RoadbookApi.getSegment(n).getOdometer();
				break;
			}

		return ultimoKm;
	}

	public String signLabel(int val)
	{
		// Zero counts as adding, so it takes the second phrase.
		return val < 0 ? "subtraídas de" : "somadas com";
	}

	public int createZeramento(RoadBookRowAdapter roadbookCursor, RoadbookDatabase database, int indGlobalRow)
	{
		int nLinhaInclusiva = 0;
		final int indNodo = indGlobalRow;

		boolean zeraAtKm = false;
		// Negating the start row's odometer brings that row to 0 and shifts later rows down by the
		// same amount; a start of 12500 gives an offset of -12500.
		int zeramento = RoadbookApi.getSegment(indGlobalRow).getOdometer() * -1;

		for (int i = indNodo; i < RoadbookApi.getSegmentCount(); i++)
		{
			// The sum is odometer(i) minus odometer(start), so the abort happens only when a later
			// row has a smaller odometer than the start row, and no dialog is shown.
			if ((RoadbookApi.getSegment(i).getOdometer() + zeramento) < 0)
			{
				Dialogs.showStaticRedNotice("Hodômetro resultante de \n"
						+ TripMath.describeTrecho(roadbookCursor, i) + "\nseria negativo! Operação abortada!");

				return 0;
			}

			// The range ends at the first odometer-reset row, which can be the start row itself,
			// or else at the last row; zeraAtKm records which of the two stopped the scan.
			if ( RoadbookApi.getSegment(i).isOdometerReset() || i == RoadbookApi.getSegmentCount() - 1)
			{
				nLinhaInclusiva = i;
				zeraAtKm = RoadbookApi.getSegment(nLinhaInclusiva).isOdometerReset();
				break;
			}
		}


		final int nLinhasP = nLinhaInclusiva - indNodo + 1;

		// Reached only if the scan loop never ran; once it runs it stops at or after indNodo,
		// which gives at least one row.
		if ( nLinhasP == 0)
		{
			Dialogs.showStaticRedNotice("Quantidade de linhas zerada. Operação abortada");
			zeramento = 0;
			return zeramento;
		}

		final String sinal = signLabel(zeramento);
		final String deteccao = zeraAtKm ? " (é um zeramento)" : " (é fim de planilha)";

		final String ms = "Criar Zeramento em "
				+ KmFormatter.threeDecimals( RoadbookApi.getSegment(indNodo).getOdometer()) + " até "
				+ KmFormatter.threeDecimals( RoadbookApi.getSegment(nLinhaInclusiva).getOdometer() ) + deteccao
				+ ".\n" + nLinhasP + " linha(s) será(ão) " + sinal + " "
				+ Math.abs(zeramento) + "m.\nContinua?";

				// Copies made because nLinhaInclusiva and zeramento are reassigned above, and the
				// anonymous listener can capture only effectively final locals.
				final int fim = nLinhaInclusiva;
				final int indN = indNodo;
				final int zer = zeramento;
				// Only a range that ran to the last row, with no reset row, passes the offset to
				// onIndexChanged.
				final boolean incrementa = !zeraAtKm;

				Dialogs.showOkCancelDialog(context, "Criar Zeramento", ms,
						"OK", "Cancelar", context.getResources().getColor(R.color.amarelo_1), new DialogListener()
				{
					@Override
					public void onPositive()
					{
						SoundController.playFeedback(FeedbackEvent.opBeepCurto);
						RouteFix e;

						for (int i = indN; i <= fim; i++)
						{
							final long rId = RoadbookApi.getSegment(i).getRowId();

							e = new RouteFix();

							// The start row gets only waitTimeout 1. Later rows get mode set to
							// their shifted odometer, plus a shifted distance when their check
							// odometer is valid. A new RouteFix per row keeps the start row's
							// waitTimeout off the other rows.
							if (i == indN)
								e.waitTimeout = 1;
							else
							{
								e.mode = RoadbookApi.getSegment(i).getOdometer() + zer;
								if ( TripMath.isValidCoord(RoadbookApi.getSegment(i).getOdometerConf()) )
									e.distance = RoadbookApi.getSegment(i).getOdometerConf() + zer;
							}

							database.updateRecord(rId, e);
						}

						callback.onReset();

						if (incrementa) callback.onIndexChanged(zer);
					}

					@Override
					public void onNegative(){ SoundController.playFeedback(FeedbackEvent.opTecCancelar); }
				} );


		// Returns the offset whatever the dialog's outcome; 0 follows either abort above and also
		// a start row whose odometer is already 0.
		return zeramento;
	}

	/**
	 * Deletes every row whose RBE_ORDER_ID lies between the ids at the two cursor positions,
	 * inclusive, and returns deleteWhere's result. If the second id is lower than the first,
	 * nothing matches. Any exception leaves the result at 0.
	 */
	public int countOrderRange(RoadbookDatabase database, Cursor rbExecCursor, int indiceAfer, int indiceAfer2)
	{

		int rs = 0;

		String term;

		try
		{
			rbExecCursor.moveToPosition(indiceAfer);
			long id_init = rbExecCursor.getInt(rbExecCursor.getColumnIndex("RBE_ORDER_ID"));
			rbExecCursor.moveToPosition(indiceAfer2);
			long id_aux = rbExecCursor.getInt(rbExecCursor.getColumnIndex("RBE_ORDER_ID"));

			term = "(RBE_ORDER_ID >= " + id_init + ") and (RBE_ORDER_ID <= " + id_aux + ")";

			rs = database.deleteWhere(term);
		}
		catch (Exception e)
		{
		}

		return rs;
	}

	/**
	 * Only when the two fixes differ, copies ret's three timeout fields to the rows after
	 * indGlobalRow and returns how many rows were written.
	 */
	public int propagateToEnd(RoadbookDatabase database, RouteFix diffFix, RouteFix ret, int indGlobalRow)
	{
		int rs = 0;

		if (RouteFix.differs(diffFix, ret))
		{
			final RouteFix retFilha = new RouteFix();

			retFilha.sendTimeout = ret.sendTimeout;
			retFilha.writeTimeout = ret.writeTimeout;
			retFilha.readTimeout = ret.readTimeout;

			// Stops before the next segment-start row and never reaches the last row, because the
			// bound is count-1.
			for ( int n = indGlobalRow + 1; n < (RoadbookApi.getSegmentCount() - 1) && !RoadbookApi.getSegment(n).isSegmentStart(); n++ )
			{
				rs++;
				database.updateRecord(RoadbookApi.getSegment(n).getRowId(), retFilha);
			}
		}

		return rs;
	}

	/**
	 * Every row in the inclusive range is checked before anything is written, so one negative
	 * result leaves all rows untouched.
	 */
	public void shiftHodometer(RoadBookRowAdapter roadbookCursor, RoadbookDatabase database, int iIndHodometro, int fIndHodometro,
			int zeramento)
	{
		RouteFix e = new RouteFix();

		for (int indGlobalRow = iIndHodometro; indGlobalRow <= fIndHodometro; indGlobalRow++)
			if ((RoadbookApi.getSegment(indGlobalRow).getOdometer() + zeramento) < 0)
			{
				Dialogs.showStaticRedNotice("Hodômetro resultante de \n" + TripMath.describeTrecho(roadbookCursor, indGlobalRow) + "\nseria negativo! Operação abortada!");

				return;
			}


		// One RouteFix is sent for every row, with only mode changed between iterations.
		for (int i = iIndHodometro; i <= fIndHodometro; i++)
		{
			e.mode = RoadbookApi.getSegment(i).getOdometer() + zeramento;
			database.updateRecord(RoadbookApi.getSegment(i).getRowId(), e);
		}
	}


	/**
	 * Sets the in-memory check odometer first, so the segment matches what is written, then
	 * notifies onFinished.
	 */
	public void saveAndRecord(RoadbookDatabase database, int indGlobalRow, RouteFix e, long id)
	{
		RoadbookApi.getSegment(indGlobalRow).setOdometerConf(e.distance);
		database.updateRecord(id, e);
		callback.onFinished();
	}

	/**
	 * Walks from the first row and stops at the first _id equal to the target. An empty cursor
	 * returns false, and the cursor is left on the match or past the last row.
	 */
	public boolean findRecordById(RoadbookDatabase database, Cursor rbExecCursor, long _id)
	{
		boolean achou = false;
		int n = 0;
		long id2;

		if ( rbExecCursor.moveToFirst() )
			do
			{
				String label = " Interação = " + n++;

				database.readRecordFields(rbExecCursor, label);
				id2 = rbExecCursor.getInt(rbExecCursor.getColumnIndex("_id"));

				if (id2 == _id)
				{
					achou = true;
					break;
				}
			}
			while (rbExecCursor.moveToNext());

		return achou;
	}

	/**
	 * Searches backwards from the row before indGlobalRow for a record-type-1 segment start whose
	 * segment type is 0 or 4, and returns -1 if there is none.
	 */
	public int findPreviousTrechoVel(int indGlobalRow)
	{
		RoadbookApi.scanSegments("Debug ProcuraIndTrechoVelAnterior");
		int indAnterior = -1;
		for (int i = indGlobalRow - 1; i >= 0; i--)
			if ( RoadbookApi.getSegment(i).getRecordType() == 1 )
			{
				if ( RoadbookApi.getSegment(i).isSegmentStart() )
					if ( RoadbookApi.getSegment(i).getSegmentType() == 0 ||
							RoadbookApi.getSegment(i).getSegmentType() == 4 )
					{
						indAnterior = i;
						break;
					}
			}

		return indAnterior;
	}

	/**
	 * Stops with -1 as soon as a record-type-1 odometer passes km, which assumes those odometers
	 * rise along the list; the last row is never examined.
	 */
	public int findIndexByKm(int km)
	{
		int hodometro = -1;
		for (int n = 0; n < RoadbookApi.getSegmentCount() - 1; n++)
			if ( RoadbookApi.getSegment(n).getRecordType() == 1 )
			{
				if ( RoadbookApi.getSegment(n).getOdometer() == km)
				{
					hodometro = n;
					break;
				} else if ( RoadbookApi.getSegment(n).getOdometer() > km)
					return -1;
			}

		return hodometro;
	}

	/**
	 * The context parameter shadows the field, so the dialogs here use the caller's context.
	 */
	public void confirmCapture(Context context, boolean capturado, int indGlobalRow, double storedDistance, CalibrationState state, RoadbookDatabase database, BlackBoxController blackBoxController)
	{
		// Converts the stored distance into this row's check odometer; see
		// TripMath.adjustedDistance.
		double rsCalibraKm = TripMath.adjustedDistance(indGlobalRow, storedDistance);

		RouteFix e = new RouteFix();

		e.distance = rsCalibraKm;
		e.rssi = state.getLastRead();
		TripMath.fillLocation(e, blackBoxController);

		final long rId = RoadbookApi.getSegment(indGlobalRow).getRowId();

		// An exception from getRecord leaves foundCursor null and leads to the not-found message.
		// The cursor only proves that the row exists, so it is closed at once.
		Cursor	foundCursor = null;

		try
		{
			foundCursor = database.getRecord( rId );
		}
		catch(Exception ex) {}

		if (foundCursor == null)
			Dialogs.showRedMessage(context, "Não encontrou registro no banco", null);
		else
		{
			foundCursor.close();

			// When the row already has a valid check odometer, capturado asks before overwriting;
			// without it the row is saved at once with a re-captured notice. Without a valid check
			// odometer the row is saved directly.
			if (
					TripMath.isValidCoord(RoadbookApi.getSegment(indGlobalRow).getOdometerConf()) )
			{
				if ( capturado
)
					Dialogs.showOkCancelDialog(context, "Conferência",
							"Já existe conferência na linha.\nSobrescreve os dados?", "SIM", "Cancelar",
							context.getResources().getColor(R.color.amarelo_1), new DialogListener()
							{
								@Override
								public void onPositive()
								{
									saveAndRecord(database, indGlobalRow, e, rId);
								}

								@Override
								public void onNegative() {}
							});
				else
				{
					saveAndRecord(database, indGlobalRow, e, rId);
					Dialogs.showStaticMessage("Hodômetro conferência Re-Capturado");
				}
			}
			else
				saveAndRecord(database, indGlobalRow, e, rId);
		}
	}
}
