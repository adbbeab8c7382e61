/*
 * Derives per-segment data for the roadbook held by RoadbookApi. applyPriority gives each playable
 * segment that has a direction a category in the sound configuration. markGroups finds runs of
 * segments with a small partial value, records each segment's place in its run and sets group
 * breaks. Both walk segments by index from 0 to RoadbookApi.getSegmentCount() and print and
 * swallow any exception. markGroups reads getPartial(), so partial values must be set before it
 * runs.
 */
package br.com.talverel.engine.route;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.ax.sound.SoundConfig;
import br.com.talverel.ax.sound.SoundEntry;
import br.com.talverel.ax.sound.SoundIndex;
import br.com.talverel.roadbook.GroupPosition;
import br.com.talverel.roadbook.NbpDirection;
import br.com.talverel.roadbook.RoadbookApi;

public class RouteGrouper {
	
	/**
	 * Maps a direction code to the category code given to the sound configuration.
	 * @param cteNbpDirection int: direction code
	 * @return byte: category code, 0 for an unknown direction
	 */
	private static byte toCodeByte(int cteNbpDirection) {
		// Direction codes map as 1→5, 2→2, 3→7, 4→4 and 5→6; any other code, including 0 or a
		// negative one, leaves 0, and every result fits the byte cast unchanged.
		int CodePrioriJP = 0;

		switch (cteNbpDirection) {
			case 1:
				CodePrioriJP = 5;
				break;

			case 2:
				CodePrioriJP = 2;
				break;

			case 3:
				CodePrioriJP = 7;
				break;

			case 4:
				CodePrioriJP = 4;
				break;

			case 5:
				CodePrioriJP = 6;
				break;

			default:
				break;
		}
		return (byte) CodePrioriJP;
	}

    /**
 	 * Sets the category of every playable entry whose segment has a direction.
 	 */
	public static void applyPriority() {
		byte CodePrioriJP;
		SoundEntry lMarcadoWarn;
		
		// The try wraps the whole loop, so an exception on one segment ends the pass and later
		// segments keep their previous category.
		try {

			int lok_existe_talon_base =  RoadbookApi.getSegmentCount();

 	 	  	for (int i = 0; i < lok_existe_talon_base ; i++) {

 	 	  		lMarcadoWarn = SoundIndex.getSoundEntry(i);
 	 	  		
                boolean lok_direction_vallide = !RoadbookApi.getSegment(i)
						.getDirection()
						.equals(NbpDirection.cteNBP_NENHUM);
					    
				// Both conditions must hold; a non-playable entry or a segment whose direction
				// equals cteNBP_NENHUM is left untouched, not reset.
				if (lMarcadoWarn.isPlayable() && lok_direction_vallide)
				{	
 	 	  		  	CodePrioriJP = toCodeByte(RoadbookApi.getSegment(i).getDirection().getValue());

					SoundConfig.setCategory(i,
							CodePrioriJP,
							true);

				}
			}
		} 
		catch (Exception e) {
 	 	  	e.printStackTrace();
		}
	}

	/**
 	 * Marks the groups of segments whose partial value is below the configured threshold.
 	 */
	public static void markGroups()
	{
		boolean bool_get_proximo_counte_trop_petit;
		boolean bool_get_previo_counte_trop_petit;
		boolean bool_get_previsio_parte_groupo;

		boolean VSeu_de_groupo;

		GroupPosition lposition_grupo_actual;
		GroupPosition lposition_getPrevio;


		boolean[] panneau_trop_proche_Counte = new boolean[RoadbookApi.getSegmentCount()];

		try {
			int vTabSize =  RoadbookApi.getSegmentCount();
			int vSeuil = AppConfig.getCurrentConfig().getGroupThreshold();

			// A segment counts as too close only when 0 < partial < threshold; with a threshold of
			// 10, partials 5 and 9 qualify while 0, a negative value and 10 do not.
			for (int j = 0; j < vTabSize; j++) {
				panneau_trop_proche_Counte[j] = false;
				if (RoadbookApi.getSegment(j).getPartial() < vSeuil)
					if (RoadbookApi.getSegment(j).getPartial() > 0)
						panneau_trop_proche_Counte[j] = true;
			}

			lposition_grupo_actual = GroupPosition.CTE_GRP_NONE;

			// Each position depends on the segment's own flag, its neighbours' flags and the
			// position already written to the previous segment in this same loop, so the loop must
			// run forward. With flags F,T,T,F, segment 0 becomes INICIO, so the segment before the
			// first close one opens the group. Segment 1 becomes MEIO through the previous INICIO,
			// segment 2 becomes FIM and segment 3 becomes NONE.
			for (int ZC = 0 ; ZC < vTabSize; ZC++) {
				if (ZC > 0)
					lposition_getPrevio = RoadbookApi.getSegment(ZC - 1).getPosition();
				else
					lposition_getPrevio = GroupPosition.CTE_GRP_NONE;

				lposition_grupo_actual = GroupPosition.CTE_GRP_NONE;

				bool_get_previsio_parte_groupo = (ZC > 0 && panneau_trop_proche_Counte[ZC - 1]);
				bool_get_previo_counte_trop_petit = panneau_trop_proche_Counte[ZC];
				bool_get_proximo_counte_trop_petit = (ZC < vTabSize - 1 &&
						panneau_trop_proche_Counte[ZC + 1]);

				// Only this branch sets the break flag from the current segment, so every new
				// group opens with a break.
				if (!bool_get_previo_counte_trop_petit && bool_get_proximo_counte_trop_petit) {
					lposition_grupo_actual = GroupPosition.CTE_GRP_INICIO;
					VSeu_de_groupo = true;
				}
				else if (bool_get_previsio_parte_groupo && bool_get_previo_counte_trop_petit &&
						bool_get_proximo_counte_trop_petit) {
					lposition_grupo_actual = GroupPosition.CTE_GRP_MEIO;
					VSeu_de_groupo = false;
				}
				else if (!bool_get_previsio_parte_groupo && bool_get_previo_counte_trop_petit &&
						bool_get_proximo_counte_trop_petit &&
						lposition_getPrevio.equals(GroupPosition.CTE_GRP_INICIO)) {
					lposition_grupo_actual = GroupPosition.CTE_GRP_MEIO;
					VSeu_de_groupo = false;
				}
				else if (bool_get_previo_counte_trop_petit && !bool_get_proximo_counte_trop_petit) {
					lposition_grupo_actual = GroupPosition.CTE_GRP_FIM;
					VSeu_de_groupo = false;
				}
				else {
					lposition_grupo_actual = GroupPosition.CTE_GRP_NONE;
					VSeu_de_groupo = false;
				}

				// a group closed by the previous segment also marks a break
				if (lposition_getPrevio.equals(GroupPosition.CTE_GRP_FIM))
					VSeu_de_groupo = true;

				RoadbookApi.getSegment(ZC).setPosition(lposition_grupo_actual);
				// The break flag is stored on the preceding segment; in the F,T,T,F example
				// segment 3 follows a FIM, so segment 2 gets the break.
				RoadbookApi.getSegment(ZC - 1).setGroupBreak(VSeu_de_groupo);

			}
		}
		catch (Exception e)
		{

			e.printStackTrace();
 	 	}
	}

	public static void scanCount()
	{
		for (int i = 0; i <= RoadbookApi.getSegmentCount() - 1; i++) {
		}
	}
}
