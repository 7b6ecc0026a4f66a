// Stand-in for the debug support of IBM's web tools, which can't be had here.
package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;

import java.util.Map;
import java.util.WeakHashMap;

public class GenericDebugSupport {

    private static final Map<AS400, String> jobNumbers = new WeakHashMap<AS400, String>();
    private static int lastNumber = 0;

    /**
     * The stand-in host's job number for this AS400 object: a new one on the first ask, the same
     * one after.
     */
    public static synchronized String getJobNumber(AS400 as400) {
        String number = jobNumbers.get(as400);
        if (number == null) {
            number = String.format("%06d", ++lastNumber);
            jobNumbers.put(as400, number);
        }
        return number;
    }
}
