/*
 * Logging entry points whose bodies are empty, so calling log or logError has no effect. getWhere
 * finds a call site from a snapshot of all thread stacks.
 */
package br.com.obnelia.pagseguro.util;

import java.util.Map;

public class LogFunctions {

    private static final String TAG = "PlugPagLog";

    public static void log(String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logError(String msg, Exception e) {
    }

    /**
     * For each thread's stack, it finds the first frame whose class name starts with "br." and
     * returns the frame after it as "File.java:42|". If that match is the stack's last frame, it
     * moves on to the next thread. No match, or any exception, yields "".
     */
    private static String getWhere(Map<Thread, StackTraceElement[]> allStackTraces) {
        try {
            Object[] keys = allStackTraces.keySet().toArray();
            for (Object key : keys) {
                Object traces = allStackTraces.get(key);
                if (traces instanceof StackTraceElement[]) {
                    StackTraceElement[] stackTraces = (StackTraceElement[]) traces;
                    if (stackTraces.length != 0) {
                        for (int i = 0; i < stackTraces.length; i++) {
                            if (stackTraces[i].getClassName().startsWith("br.")) {
                                i++;
                                if (i < stackTraces.length) {
                                    return stackTraces[i].getFileName() + ":" + stackTraces[i].getLineNumber() + "|";
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

}
