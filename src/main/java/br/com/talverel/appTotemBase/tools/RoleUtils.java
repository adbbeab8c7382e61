/*
 * Answers role questions by comparing fixed string literals, so each result is constant.
 * isOrganizer returns true, and isNotProducer returns true through isProducer. isCompetitor,
 * isCompetitorOrProducer, isNotOrganizer and isProducer return false.
 */
package br.com.talverel.appTotemBase.tools;

public class RoleUtils {

        public static boolean isCompetitor() {
            if ("organizador".equals("competidor")) return true;
            return false;
        }

        public static boolean isNotProducer() {
            return !isProducer();
        }

        public static boolean isCompetitorOrProducer() {
            if ("organizador".equals("competidor") || "organizador".equals("producao")) return true;
            return false;
        }

        public static boolean isOrganizer() {
            if ("organizador".equals("organizador")) return true;
            return false;
        }

        public static boolean isNotOrganizer() {
            if (!"organizador".equals("organizador")) return true;
            return false;
        }

    public static boolean isProducer() {
        if ("organizador".equals("producao")) return true;
        return false;
    }
}
