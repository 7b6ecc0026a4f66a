// Stand-in for the program-call record of IBM's program-call connector, which can't be had here.
package com.ibm.connector2.iseries.pgmcall;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a program's parameters by dotted name, for example "register.info.PID".
 */
public class ProgramCallRecord {

    private final Map<String, Object> fields = new HashMap<String, Object>();

    public Object getValue(String name) {
        return fields.get(name);
    }

    public Object getValue(String name, int[] indices) {
        return getValue(key(name, indices));
    }

    public void setValue(String name, Object value) {
        fields.put(name, value);
    }

    public void setValue(String name, int[] indices, Object value) {
        setValue(key(name, indices), value);
    }

    /**
     * The stand-in host reports a failed call by exception, never through an error parameter.
     */
    public String getErrParm() {
        return null;
    }

    private static String key(String name, int[] indices) {
        return indices.length == 0 ? name : name + Arrays.toString(indices);
    }
}
