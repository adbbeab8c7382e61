/*
 * Holds the row positions flagged by the odometer check and, when the current AppConfig enables
 * roadbook errors and any exist, shows them in one static message with ordinal, 1-based line,
 * segment description and error status.
 */
package br.com.talverel.validation;

import android.content.Context;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.library.RoadBookRowAdapter;
import br.com.talverel.library.TripMath;
import br.com.talverel.roadbook.RoadbookApi;

import java.util.ArrayList;
import java.util.List;

public class ErrorCollector
{
  private final Context ctx;
  public List<Integer> errorLines;

  public ErrorCollector(Context context)
  {
    ctx = context;
    errorLines = new ArrayList<Integer>();
  }

  public void reportErrors(RoadBookRowAdapter adapter)
  {
    if (AppConfig.getCurrentConfig().showRoadbookErrors())
    {
      if (errorLines.size() > 0)
      {
        String warnings = "Erros encontrados (" + errorLines.size() + ")";
        int i;

        i = 0;
        int cont = 0;
        while (i < errorLines.size())
        {
          cont++;
          int line = errorLines.get(i);
          warnings = warnings + "\n" + "(" + (i + 1) + ") Lin=" + (line + 1) + " " + TripMath.describeTrecho(adapter, line) + " (" + RoadbookApi.getSegment(line).getStatus().getError() + ")";
          // cont is tested after appending, so at most seven errors are listed, and "Mais..."
          // follows the seventh even when there are exactly seven.
          if (cont > 6)
          {
            warnings = warnings + "\n" + "Mais...";
            break;
          }
          i++;
        }

        Dialogs.showStaticMessage(warnings);
      }
    }
  }
}
