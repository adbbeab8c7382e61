/*
 * Maps an integer type code to display text (a name, a detail and a short detail) and to whether
 * that type can be selected. Codes 0 to 4 and -1 have fixed results, and the three text methods
 * turn any other code into "ERRO=" followed by the code.
 */
package br.com.talverel.library;

import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.timeformat.KmFormatter;

public class TypeLabels {
	public static String typeName(int type) {
		String typeName;
		
		switch (type) {
		case 0:
			typeName = "VELOCIDADE";
			break;
		case 1:
			typeName = "DESLOCAMENTO";
			break;
		case 2:
			typeName = "NEUTRO";
			break;
		case 3:
			typeName = "AFER";
			break;
		case 4:
			typeName = "A DEFINIR";
			break;
		case -1:
			typeName = "VAZIO";
			break;
		default:
			typeName = "ERRO=" + type;
		}
		
		return typeName;
	}
	
	/**
	 * Code 0 formats velocity, codes 1 and 2 format value, and the other argument is ignored in
	 * each case, e.g. typeDetail(1, 80, v) never reads 80.
	 */
	public static String typeDetail(int type, int velocity, int value) {
		String typeDetail;
		
		switch (type) {
		case 0:
			typeDetail = "v" + KmFormatter.toTenthsString(velocity);
			break;
		case 1:
			typeDetail = AferFormatter.formatHmsRounded(value);
			break;
		case 2:
			typeDetail = AferFormatter.formatHmsRounded(value);
			break;
		case 3:
			typeDetail = "AFERICAO" ;
			break;
		case 4:
			typeDetail = "A DEFINIR";
			break;
		case -1:
			typeDetail = "VAZIO";
			break;
		default:
			typeDetail = "ERRO=" + type;
		}
		
		return typeDetail;
	}

	/**
	 * Like typeDetail() but prefixes D or N on codes 1 and 2 so they stay distinct, and returns an
	 * empty string for -1.
	 */
	public static String typeShortDetail(int type, int velocity, int value) {
		String typeDetail;
		
		switch (type) {
		case 0:
			typeDetail = "v" + KmFormatter.toTenthsString(velocity);
			break;
		case 1:
			typeDetail = "D" + AferFormatter.formatHmsRounded(value);
			break;
		case 2:
			typeDetail = "N" + AferFormatter.formatHmsRounded(value);
			break;
		case 3:
			typeDetail = "AFERICAO" ;
			break;
		case 4:
			typeDetail = "A DEFINIR";
			break;
		case -1:
			typeDetail = "";
			break;
		default:
			typeDetail = "ERRO=" + type;
		}
		
		return typeDetail;
	}

	/**
	 * True for 0, 1, 2 and 4; code 3, -1 and any unknown code are not selectable.
	 */
	public static boolean isSelectable(int type) {
		boolean result = false;
		
		switch (type) {
		
		case 0: //VELOCIDADE
		case 1: //DESLOCAMENTO
		case 2: //NEUTRO
		case 4: //A DEFINIR
			result = true;
			break;
		default:
			break;
		}
		
		return result;
	}
	
}
