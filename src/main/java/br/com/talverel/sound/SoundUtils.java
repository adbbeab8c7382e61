/*
 * Static helpers for the sound package: a curve that turns a 0 to 100 level into a gain in the
 * 0..1 range that MediaPlayer.setVolume takes, a list append, and a lookup from an integer to its
 * numbered voice cue. The list helpers report bad input by returning null instead of throwing, so
 * callers must check for null.
 */
package br.com.talverel.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundUtils {

    /**
     * Converts a 0-100 level into a logarithmic volume gain clamped to 0..1.
     */
    public static float volumeForLevel(int level){
        // Stays 1 only if the try block throws before assigning.
        float gain = 1f;
        try {
            // gain = 1 - log(100 - level) / log(100), so the curve rises slowly at first and
            // steeply near 100: level 0 gives 1 - 1 = 0, level 50 gives 1 - 3.912/4.605 ≈ 0.15,
            // level 90 gives 1 - 0.5 = 0.5, and level 99 gives 1 - 0 = 1.
            gain = (float) (1 - Math.log(100 - level) / Math.log(100));
            // Level 100 makes the log negative infinity, so gain becomes positive infinity and is
            // clamped to 1; a negative level such as -900 gives 1 - 1.5 = -0.5, which is clamped
            // to 0. Above 100 the log is NaN, which fails both comparisons and is returned
            // unchanged.
            if (gain < 0) gain = 0;
            if (gain > 1) gain = 1;
        } catch (Exception ex) {
        }
        return gain;
    }

    public static List<SoundCue> addAllCues(List<SoundCue> target, List<SoundCue> source){
        // A null target or a null source yields null, and nothing is added.
        if( target == null ) return null ; else if( source == null) return null;
        try {
            // Appends in source order, keeps duplicates and modifies the target in place, so the
            // returned list is the caller's own target, not a copy.
            for( int i = 0; i < source.size() ; i ++){
                target.add(source.get(i));
            }
        }
        catch (Exception ex){
            // If add throws, for example on a fixed-size or unmodifiable target, the result is
            // null, but cues appended before the failure stay in the target.
            return null;
        }
        return target;
    }

    /**
     * Returns a list with exactly one cue for the number, e.g. 42 gives [VOZ_42].
     */
    public static List<SoundCue> cueForVoiceNumber( int number ){
        List<SoundCue> cues ;
        try{
            cues = new ArrayList<>();
            SoundCue cue;
            // Only 1 to 100 map to VOZ_n; the switch is explicit, so the result does not depend on
            // enum order.
            switch(number) {
                case 1: cue = SoundCue.VOZ_1; break;
                case 2: cue = SoundCue.VOZ_2; break;
                case 3: cue = SoundCue.VOZ_3; break;
                case 4: cue = SoundCue.VOZ_4; break;
                case 5: cue = SoundCue.VOZ_5; break;
                case 6: cue = SoundCue.VOZ_6; break;
                case 7: cue = SoundCue.VOZ_7; break;
                case 8: cue = SoundCue.VOZ_8; break;
                case 9: cue = SoundCue.VOZ_9; break;
                case 10: cue = SoundCue.VOZ_10; break;
                case 11: cue = SoundCue.VOZ_11; break;
                case 12: cue = SoundCue.VOZ_12; break;
                case 13: cue = SoundCue.VOZ_13; break;
                case 14: cue = SoundCue.VOZ_14; break;
                case 15: cue = SoundCue.VOZ_15; break;
                case 16: cue = SoundCue.VOZ_16; break;
                case 17: cue = SoundCue.VOZ_17; break;
                case 18: cue = SoundCue.VOZ_18; break;
                case 19: cue = SoundCue.VOZ_19; break;
                case 20: cue = SoundCue.VOZ_20; break;
                case 21: cue = SoundCue.VOZ_21; break;
                case 22: cue = SoundCue.VOZ_22; break;
                case 23: cue = SoundCue.VOZ_23; break;
                case 24: cue = SoundCue.VOZ_24; break;
                case 25: cue = SoundCue.VOZ_25; break;
                case 26: cue = SoundCue.VOZ_26; break;
                case 27: cue = SoundCue.VOZ_27; break;
                case 28: cue = SoundCue.VOZ_28; break;
                case 29: cue = SoundCue.VOZ_29; break;
                case 30: cue = SoundCue.VOZ_30; break;
                case 31: cue = SoundCue.VOZ_31; break;
                case 32: cue = SoundCue.VOZ_32; break;
                case 33: cue = SoundCue.VOZ_33; break;
                case 34: cue = SoundCue.VOZ_34; break;
                case 35: cue = SoundCue.VOZ_35; break;
                case 36: cue = SoundCue.VOZ_36; break;
                case 37: cue = SoundCue.VOZ_37; break;
                case 38: cue = SoundCue.VOZ_38; break;
                case 39: cue = SoundCue.VOZ_39; break;
                case 40: cue = SoundCue.VOZ_40; break;
                case 41: cue = SoundCue.VOZ_41; break;
                case 42: cue = SoundCue.VOZ_42; break;
                case 43: cue = SoundCue.VOZ_43; break;
                case 44: cue = SoundCue.VOZ_44; break;
                case 45: cue = SoundCue.VOZ_45; break;
                case 46: cue = SoundCue.VOZ_46; break;
                case 47: cue = SoundCue.VOZ_47; break;
                case 48: cue = SoundCue.VOZ_48; break;
                case 49: cue = SoundCue.VOZ_49; break;
                case 50: cue = SoundCue.VOZ_50; break;
                case 51: cue = SoundCue.VOZ_51; break;
                case 52: cue = SoundCue.VOZ_52; break;
                case 53: cue = SoundCue.VOZ_53; break;
                case 54: cue = SoundCue.VOZ_54; break;
                case 55: cue = SoundCue.VOZ_55; break;
                case 56: cue = SoundCue.VOZ_56; break;
                case 57: cue = SoundCue.VOZ_57; break;
                case 58: cue = SoundCue.VOZ_58; break;
                case 59: cue = SoundCue.VOZ_59; break;
                case 60: cue = SoundCue.VOZ_60; break;
                case 61: cue = SoundCue.VOZ_61; break;
                case 62: cue = SoundCue.VOZ_62; break;
                case 63: cue = SoundCue.VOZ_63; break;
                case 64: cue = SoundCue.VOZ_64; break;
                case 65: cue = SoundCue.VOZ_65; break;
                case 66: cue = SoundCue.VOZ_66; break;
                case 67: cue = SoundCue.VOZ_67; break;
                case 68: cue = SoundCue.VOZ_68; break;
                case 69: cue = SoundCue.VOZ_69; break;
                case 70: cue = SoundCue.VOZ_70; break;
                case 71: cue = SoundCue.VOZ_71; break;
                case 72: cue = SoundCue.VOZ_72; break;
                case 73: cue = SoundCue.VOZ_73; break;
                case 74: cue = SoundCue.VOZ_74; break;
                case 75: cue = SoundCue.VOZ_75; break;
                case 76: cue = SoundCue.VOZ_76; break;
                case 77: cue = SoundCue.VOZ_77; break;
                case 78: cue = SoundCue.VOZ_78; break;
                case 79: cue = SoundCue.VOZ_79; break;
                case 80: cue = SoundCue.VOZ_80; break;
                case 81: cue = SoundCue.VOZ_81; break;
                case 82: cue = SoundCue.VOZ_82; break;
                case 83: cue = SoundCue.VOZ_83; break;
                case 84: cue = SoundCue.VOZ_84; break;
                case 85: cue = SoundCue.VOZ_85; break;
                case 86: cue = SoundCue.VOZ_86; break;
                case 87: cue = SoundCue.VOZ_87; break;
                case 88: cue = SoundCue.VOZ_88; break;
                case 89: cue = SoundCue.VOZ_89; break;
                case 90: cue = SoundCue.VOZ_90; break;
                case 91: cue = SoundCue.VOZ_91; break;
                case 92: cue = SoundCue.VOZ_92; break;
                case 93: cue = SoundCue.VOZ_93; break;
                case 94: cue = SoundCue.VOZ_94; break;
                case 95: cue = SoundCue.VOZ_95; break;
                case 96: cue = SoundCue.VOZ_96; break;
                case 97: cue = SoundCue.VOZ_97; break;
                case 98: cue = SoundCue.VOZ_98; break;
                case 99: cue = SoundCue.VOZ_99; break;
                case 100: cue = SoundCue.VOZ_100; break;
                // Every other number, including 0, negatives and 200, falls through to EXPLOSAO,
                // so callers get an alarm cue rather than null or an empty list.
                default:
                    cue = SoundCue.EXPLOSAO;
            }
            // The list is mutable, so callers can append to it, for example with addAllCues.
            cues.add(cue);
        }
        catch( Exception ex) {
            return null;
        }

        return  cues;
    }
}
