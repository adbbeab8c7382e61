/*
 * Scales a pixel length by percentages read from the current AppConfig, and ranks a day index
 * against the current one. The config is fetched again on every call, so a change to it applies
 * from the next call on.
 */
package br.com.talverel.library;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.ax.navigation.ReferenceStatus;

public class PercentCalc
{
	public static int percentOfSize(int w)
	{
		// Integer math multiplies before dividing and truncates: 15 percent of 101 is 1515/100 =
		// 15.
		int tamanhoFonte = AppConfig.getCurrentConfig().getFontSizePercent() * w / 100;
		return tamanhoFonte;
	}


	public static int percentOfLeft(int w)
	{
		return AppConfig.getCurrentConfig().getPercentLeft() * w / 100;
	}

	public static int remainderLength(int w)
	{

		final int percentLeft = AppConfig.getCurrentConfig().getPercentLeft();
		final int percentLeftPartSelect = AppConfig.getCurrentConfig().getPercentLeftPartSelect();

		// With w=1000, percentLeft 30 and percentLeftPartSelect 50, this gives 1000-300=700, then
		// 700*50/100=350.
		w = w - (w * percentLeft / 100);

		w = w * percentLeftPartSelect / 100;


		return w;
	}

	public static int partialLength(int w, int dist, int hodoIni)
	{

		final int percentLeft = AppConfig.getCurrentConfig().getPercentLeft();
		final int percentLeftPartSelect = AppConfig.getCurrentConfig().getPercentLeftPartSelect();
		final int w0 = percentLeft * w / 100;

		w = (w - w0) * percentLeftPartSelect / 100;

		// An equal dist gives 0, a larger one gives the left width w0 and a smaller one keeps the
		// scaled remainder; with the figures above that is 0, 300 or 350.
		if (dist == hodoIni)
			w = 0;
		else
			if (dist >= hodoIni)
				w = w0;

		return w;
	}

	public static ReferenceStatus referenceStatus(int indexThatDay, int indexThisDay)
	{
		ReferenceStatus referencePosition;

		// A negative index is invalid before any comparison; otherwise equal, lower and higher map
		// to DA_VEZ, DA_PASSADA and DA_FUTURA.
		if (indexThatDay < 0)
			referencePosition = ReferenceStatus.CTE_REF_POSICAO_INVALIDA;
		else if (indexThatDay == indexThisDay)
			referencePosition = ReferenceStatus.CTE_REF_DA_VEZ;
		else if (indexThatDay < indexThisDay)
			referencePosition = ReferenceStatus.CTE_REF_DA_PASSADA;
		else
			referencePosition = ReferenceStatus.CTE_REF_DA_FUTURA;

		return referencePosition;
	}
}
