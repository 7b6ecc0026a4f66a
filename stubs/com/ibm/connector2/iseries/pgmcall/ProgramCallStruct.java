// Stand-in for the parameter structure of IBM's program-call connector, which can't be had here.
package com.ibm.connector2.iseries.pgmcall;

/**
 * A structure inside a record: its fields are kept in the parent record.
 */
public class ProgramCallStruct {

    private final ProgramCallRecord parent;

    public ProgramCallStruct(ProgramCallRecord parent) {
        this.parent = parent;
    }

    public Object getValue(String name, int[] indices) {
        return parent.getValue(name, indices);
    }

    public void setValue(String name, int[] indices, Object value) {
        parent.setValue(name, indices, value);
    }

    /**
     * The records of this application hold no arrays, so a structure has no indices.
     */
    public int[] getFullIndices() {
        return new int[0];
    }
}
